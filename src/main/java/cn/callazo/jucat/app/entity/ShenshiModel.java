/*
 * Holds a keyword with a total count and three further counts. ShenshiModelDao stores each
 * instance as one row, with keywords as the unique column.
 */
package cn.callazo.jucat.app.entity;

/**
 * 搜索深拾 model
 */
public class ShenshiModel {
    private String keywords;
    private int numToall;
    private int numF;
    private int numD;
    private int numB;

    /**
     * ShenshiModelDao.readEntity calls this constructor. Its argument order must match the column
     * order: keywords, numToall, numF, numD, numB.
     */
    public ShenshiModel(String keywords, int numToall, int numF, int numD, int numB) {
        this.keywords = keywords;
        this.numToall = numToall;
        this.numF = numF;
        this.numD = numD;
        this.numB = numB;
    }

    /**
     * Leaves keywords null and every count 0. Give keywords a value before insert, because its
     * column is NOT NULL.
     */
    public ShenshiModel() {
    }

    public int getNumToall() {
        return numToall;
    }

    public void setNumToall(int numToall) {
        this.numToall = numToall;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getNumF() {
        return numF;
    }

    public void setNumF(int numF) {
        this.numF = numF;
    }

    public int getNumD() {
        return numD;
    }

    public void setNumD(int numD) {
        this.numD = numD;
    }

    public int getNumB() {
        return numB;
    }

    public void setNumB(int numB) {
        this.numB = numB;
    }
}
