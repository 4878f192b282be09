/*
 * Holds score and proportion as strings, set either through the two-argument constructor or
 * through the setters.
 */
package cn.callazo.jucat.app.entity;

public class UserScoreBean {
    private String score;
    private String proportion;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public UserScoreBean(String score, String proportion) {
        this.score = score;
        this.proportion = proportion;
    }

    /**
     * Declaring any constructor removes Java's implicit default constructor, so without this one
     * new UserScoreBean() would not compile.
     */
    public UserScoreBean() {
    }
}
