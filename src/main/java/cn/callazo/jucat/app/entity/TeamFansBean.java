/*
 * Holds a count and a list of FansBean items. The two are set separately, so count need not equal
 * list.size(), and the list is null until set.
 */
package cn.callazo.jucat.app.entity;

import cn.callazo.jucat.entities.FansBean;

import java.util.List;

public class TeamFansBean {
    private int count;
    private List<FansBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<FansBean> getList() {
        return list;
    }

    public void setList(List<FansBean> list) {
        this.list = list;
    }
}
