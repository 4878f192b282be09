/*
 * The outer class has no fields of its own and serves only to hold LevelMoneyBean, which pairs an
 * int level with money and node strings.
 */
package cn.callazo.jucat.app.entity;

public class RedBaoHongBean {

    public static class LevelMoneyBean {
        private int level;
        /**
         * money is a String, so any arithmetic on it needs a parse first.
         */
        private String money;
        private String node;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNode() {
            return node;
        }

        public void setNode(String node) {
            this.node = node;
        }
    }
}
