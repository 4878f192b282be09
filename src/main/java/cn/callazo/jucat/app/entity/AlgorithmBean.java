/*
 * Holds money and score as strings, so whatever text the source supplies is kept unchanged and
 * unparsed.
 */
package cn.callazo.jucat.app.entity;

public class AlgorithmBean {
    private String money;
    private String score;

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
}
