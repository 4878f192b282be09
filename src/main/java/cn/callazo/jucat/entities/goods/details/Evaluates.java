/*
 * One scored entry in a Seller's evaluates list, with title, score and levelText all kept as
 * Strings.
 */
package cn.callazo.jucat.entities.goods.details;

public class Evaluates {
    private String title;
    /**
     * score is text, so numeric comparison needs parsing first.
     */
    private String score;
    private String levelText;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getLevelText() {
        return levelText;
    }

    public void setLevelText(String levelText) {
        this.levelText = levelText;
    }
}
