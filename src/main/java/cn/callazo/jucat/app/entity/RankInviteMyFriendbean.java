/*
 * Wraps a list of rows, each a ListBean with an avatar, a nickname, a reg_time and an isTx int.
 * The list is null until setList is called, so readers must check it before iterating.
 */
package cn.callazo.jucat.app.entity;

import java.util.List;

public class RankInviteMyFriendbean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String avatar;
        private String nickname;
        /**
         * reg_time is kept as a long, so a time value beyond the int range does not overflow.
         */
        private long reg_time;
        private int isTx;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public long getReg_time() {
            return reg_time;
        }

        public void setReg_time(long reg_time) {
            this.reg_time = reg_time;
        }

        public int getIsTx() {
            return isTx;
        }

        public void setIsTx(int isTx) {
            this.isTx = isTx;
        }
    }
}
