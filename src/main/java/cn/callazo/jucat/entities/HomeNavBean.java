/*
 * Wraps a list of HomeMenuBean entries with a pageSize. pageSize has no setter, so it stays 0
 * unless the field is set reflectively.
 */
package cn.callazo.jucat.entities;

import java.util.List;

public class HomeNavBean {
    private List<HomeMenuBean> list;
    private int pageSize;

    public List<HomeMenuBean> getList() {
        return list;
    }

    public void setList(List<HomeMenuBean> list) {
        this.list = list;
    }

    public int getPageSize() {
        return pageSize;
    }
}
