/*
 * Holds one record with int ids, a title, content, a type, an int status, a text creation time and
 * a nested MessageExtra object. The accessors read and write the fields directly.
 */
package cn.callazo.jucat.entities;

public class Commission {
    private int id;
    private int uid;
    private String title;
    private String content;
    private String type;
    /**
     * Status is an int that reads 0 when never set; this class does not define its values.
     */
    private int status;
    private String create_time;
    /**
     * The nested object is returned by reference, so changes made through getExtra affect this
     * record; it is null until set.
     */
    private MessageExtra extra;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public MessageExtra getExtra() {
        return extra;
    }

    public void setExtra(MessageExtra extra) {
        this.extra = extra;
    }
}
