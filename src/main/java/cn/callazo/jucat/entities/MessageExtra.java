/*
 * Public fields for extra message data; unset strings stay null and level stays 0.
 */
package cn.callazo.jucat.entities;

public class MessageExtra {
    public String type;
    public String t_id;
    public String orderId;
    public String orderType;

    public String fansName;
    public String money;
    public String time;
    public String orderPrice;
    public String avatar;

    public String agentName;
    public String agentQixian;
    public int level;
}
