/*
 * Wraps a list of HomePicMenu items behind a plain getter and setter; the list may be null.
 */
package cn.callazo.jucat.entities;

import java.util.List;

public class EHomePicMenu {
    private List<HomePicMenu> homePicMenuList;

    public List<HomePicMenu> getHomePicMenuList() {
        return homePicMenuList;
    }

    public void setHomePicMenuList(List<HomePicMenu> homePicMenuList) {
        this.homePicMenuList = homePicMenuList;
    }
}
