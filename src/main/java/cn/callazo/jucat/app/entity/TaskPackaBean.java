/*
 * Holds an img, a name and a score, all strings. These are the same first three fields as
 * TaskPackageListBean, without its progress counts or task list.
 */
package cn.callazo.jucat.app.entity;

public class TaskPackaBean {
    private String img;
    private String name;
    private String score;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
