/*
 * Holds an int status and a nested DataBean whose only value, number, is a String; the accessors
 * read and write the fields directly with no checks, so data stays null until set.
 */
package cn.callazo.jucat.app.entity;

public class GoldChangeBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as a String rather than a numeric type, so any sum or comparison needs parsing
         * first.
         */
        private String number;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
