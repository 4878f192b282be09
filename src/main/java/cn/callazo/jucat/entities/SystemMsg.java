/*
 * Mutable record of a message with an int id, title, content, an int status and a create_time kept
 * as a String.
 */
package cn.callazo.jucat.entities;

public class SystemMsg {
    private int id;
    private String title;
    private String content;
    /**
     * status is a plain int with no range check and reads 0 until it is set.
     */
    private int status;
    /**
     * Several other entities keep create_time as a long, but here it is text, so it cannot be
     * compared numerically without parsing.
     */
    private String create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
