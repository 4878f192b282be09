/*
 * Carries two lists of ActionBean entries, list and banner; each setter stores the reference it is
 * given, and each getter returns that same reference.
 */
package cn.callazo.jucat.app.entity;

import java.util.List;

public class Action1Bean {
    private List<ActionBean> list;
    private List<ActionBean> banner;

    public List<ActionBean> getList() {
        return list;
    }

    public void setList(List<ActionBean> list) {
        this.list = list;
    }

    public List<ActionBean> getBanner() {
        return banner;
    }

    public void setBanner(List<ActionBean> banner) {
        this.banner = banner;
    }
}
