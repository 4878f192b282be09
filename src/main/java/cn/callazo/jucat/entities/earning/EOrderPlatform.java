/*
 * Leaf of the earnings tree, holding total and money as Strings, so both need parsing before any
 * sum.
 */
package cn.callazo.jucat.entities.earning;

public class EOrderPlatform {
    private String total;
    private String money;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
