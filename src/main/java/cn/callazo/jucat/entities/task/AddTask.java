/*
 * Mutable record of an int type, an explain string and a content string. It is built either empty
 * and filled by setters, or in one step by the three-argument constructor.
 */
package cn.callazo.jucat.entities.task;

public class AddTask {
    private int type;
    private String explain;
    private String content;

    /**
     * Without this, the three-argument constructor would leave the class with no no-argument
     * constructor. Here the fields start as 0 and null.
     */
    public AddTask() {
    }

    public AddTask(int type, String explain, String content) {
        this.type = type;
        this.explain = explain;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
