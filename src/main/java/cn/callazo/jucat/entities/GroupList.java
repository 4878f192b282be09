/*
 * Pairs a group_id string with a list of GroupId items, through plain getters and setters with no
 * defaults.
 */
package cn.callazo.jucat.entities;

import java.util.List;

public class GroupList {
    private String group_id;
    private List<GroupId> list;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public List<GroupId> getList() {
        return list;
    }

    public void setList(List<GroupId> list) {
        this.list = list;
    }
}
