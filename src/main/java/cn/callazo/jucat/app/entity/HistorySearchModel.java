/*
 * Pairs a keywords string with an int num as one row of the HISTORY_SEARCH_MODEL table.
 */
package cn.callazo.jucat.app.entity;

public class HistorySearchModel {
    private String keywords;
    private int num;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public HistorySearchModel(String keywords, int num) {
        this.keywords = keywords;
        this.num = num;
    }

    /**
     * Leaves keywords null and num 0; a row built this way cannot be inserted until keywords is
     * set, since that column is NOT NULL.
     */
    public HistorySearchModel() {
    }
}
