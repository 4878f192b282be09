/*
 * Holds three order counts, unpaid, paid and not_received, as plain ints with no checks; each
 * starts at 0, so a count that was never set reads as zero rather than as missing.
 */
package cn.callazo.jucat.app.entity;

public class OrdercountBean {
    private int unpaid;
    private int paid;
    private int not_received;

    public int getUnpaid() {
        return unpaid;
    }

    public void setUnpaid(int unpaid) {
        this.unpaid = unpaid;
    }

    public int getPaid() {
        return paid;
    }

    public void setPaid(int paid) {
        this.paid = paid;
    }

    public int getNot_received() {
        return not_received;
    }

    public void setNot_received(int not_received) {
        this.not_received = not_received;
    }
}
