/*
 * Holds a cname, an int type and a sort value. sort is a String, so ordering by it compares text,
 * where "10" sorts before "9".
 */
package cn.callazo.jucat.app.entity;

public class TaskTypeBean {
    private String cname;
    private int type;
    private String sort;

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
