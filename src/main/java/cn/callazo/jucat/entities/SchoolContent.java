/*
 * Public title, url and time; the constructor sets title and time but leaves url null.
 */
package cn.callazo.jucat.entities;

public class SchoolContent {
    public String title;
    public String url;
    public String time;

    public SchoolContent(String title, String time) {
        this.title = title;
        this.time = time;
    }
}
