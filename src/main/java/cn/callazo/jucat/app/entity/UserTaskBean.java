/*
 * Describes one task with id, title, describe, img, url and a score_type string, plus the int
 * score and score_t, a receive int and a complete flag. Every field is set on its own, so complete
 * and receive are not derived from each other.
 */
package cn.callazo.jucat.app.entity;

public class UserTaskBean {
    private int id;
    private String title;
    private String describe;
    private String img;
    private String url;
    private String score_type;
    /**
     * score is an int here, unlike the string scores in the other task beans, so it can be added
     * without parsing.
     */
    private int score;
    private int score_t;
    private int receive;
    /**
     * complete is a boolean while receive is an int, so they are tested differently: isComplete()
     * directly, and receive by comparing it with a number.
     */
    private boolean complete;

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

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getScore_type() {
        return score_type;
    }

    public void setScore_type(String score_type) {
        this.score_type = score_type;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore_t() {
        return score_t;
    }

    public void setScore_t(int score_t) {
        this.score_t = score_t;
    }

    public int getReceive() {
        return receive;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
