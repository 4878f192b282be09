/*
 * Holds money and score totals alongside a list of ListBean rows, each with an int type, a
 * type_name, a create_time string, an int state and a num string. The totals and the rows are set
 * separately, so the totals need not equal the sum of the rows.
 */
package cn.callazo.jucat.app.entity;

import java.util.List;

public class WalletEarmDetailBean {
    private String money;
    private String score;
    private List<ListBean> list;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int type;
        private String type_name;
        /**
         * create_time is a String here, unlike the long times in other beans, so it is shown or
         * parsed as text.
         */
        private String create_time;
        private int state;
        /**
         * num is a String, so a signed value such as "-5" keeps its sign as text and needs parsing
         * before any arithmetic.
         */
        private String num;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
