/*
 * Holds one step of a task: type as text and _type as an int, content, explain, descri, a pick
 * image, an int pick state and a long end_pick_time. getType turns the text type into an int.
 */
package cn.callazo.jucat.entities.task;

public class TaskDetailStep {
    /**
     * type and _type are separate fields, so setType and set_type never affect each other.
     */
    private String type;
    private int _type;
    private String content;
    private String explain;
    private String descri;
    private String pick_img;
    private int pick_state;
    private long end_pick_time;

    public int get_type() {
        return _type;
    }

    public void set_type(int _type) {
        this._type = _type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getDescri() {
        return descri;
    }

    public void setDescri(String descri) {
        this.descri = descri;
    }

    public String getPick_img() {
        return pick_img;
    }

    public void setPick_img(String pick_img) {
        this.pick_img = pick_img;
    }

    public int getPick_state() {
        return pick_state;
    }

    public void setPick_state(int pick_state) {
        this.pick_state = pick_state;
    }

    public long getEnd_pick_time() {
        return end_pick_time;
    }

    public void setEnd_pick_time(long end_pick_time) {
        this.end_pick_time = end_pick_time;
    }

    /**
     * Parses the stored text, so "3" gives 3 and null gives 0. An empty or non-numeric string
     * makes Integer.parseInt throw NumberFormatException.
     */
    public int getType() {
        return type == null ? 0 : Integer.parseInt(type);
    }

    public void setType(String type) {
        this.type = type;
    }
}
