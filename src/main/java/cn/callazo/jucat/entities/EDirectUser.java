/*
 * Groups three DirectFansSub values, one each under ordinary, vip and service, with plain getters
 * and setters. Any of them is null until assigned, and the getters add no defaults.
 */
package cn.callazo.jucat.entities;

public class EDirectUser {
    private DirectFansSub ordinary;
    private DirectFansSub vip;
    private DirectFansSub service;

    public DirectFansSub getOrdinary() {
        return ordinary;
    }

    public void setOrdinary(DirectFansSub ordinary) {
        this.ordinary = ordinary;
    }

    public DirectFansSub getVip() {
        return vip;
    }

    public void setVip(DirectFansSub vip) {
        this.vip = vip;
    }

    public DirectFansSub getService() {
        return service;
    }

    public void setService(DirectFansSub service) {
        this.service = service;
    }
}
