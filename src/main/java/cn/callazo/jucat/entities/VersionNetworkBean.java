/*
 * Wrapper of an int code and one VersionBean. The field named list holds a single object, not a
 * collection.
 */
package cn.callazo.jucat.entities;

import cn.callazo.jucat.app.entity.VersionBean;

public class VersionNetworkBean {
    private int code;
    private VersionBean list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public VersionBean getList() {
        return list;
    }

    public void setList(VersionBean list) {
        this.list = list;
    }
}
