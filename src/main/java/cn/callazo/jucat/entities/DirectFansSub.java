/*
 * Wraps a list of DirectFans entries with a total held as text; the total is not computed from the
 * list, so the two are set independently.
 */
package cn.callazo.jucat.entities;

import java.util.List;

public class DirectFansSub {
    private String total;
    private List<DirectFans> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<DirectFans> getList() {
        return list;
    }

    public void setList(List<DirectFans> list) {
        this.list = list;
    }
}
