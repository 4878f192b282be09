/*
 * Serializable holder of three strings, score, demand and currency_proportion. Each stays text and
 * may be null, so any arithmetic on them needs parsing and a null check first.
 */
package cn.callazo.jucat.entities;

import java.io.Serializable;

public class Upgrade implements Serializable {
    private String score;
    private String demand;
    private String currency_proportion;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getDemand() {
        return demand;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public String getCurrency_proportion() {
        return currency_proportion;
    }

    public void setCurrency_proportion(String currency_proportion) {
        this.currency_proportion = currency_proportion;
    }
}
