/*
 * Describes one task item: t_id, type and state as ints, then title, text, btn, score and url
 * strings. No field depends on another, so setting state does not change btn or any other field.
 */
package cn.callazo.jucat.app.entity;

public class TaskDayBean {
    private int t_id;
    private int type;
    private int state;
    private String title;
    private String text;
    private String btn;
    /**
     * score is a String here while UserTaskBean keeps its score as an int, so code moving values
     * between the two beans must parse or format them.
     */
    private String score;
    private String url;

    public int getT_id() {
        return t_id;
    }

    public void setT_id(int t_id) {
        this.t_id = t_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBtn() {
        return btn;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
