/*
 * Describes one device entry with device_name, device_id and login_time strings and an int
 * on_line. on_line is an int rather than a boolean, and login_time stays text, so callers
 * interpret or parse both themselves.
 */
package cn.callazo.jucat.app.entity;

public class DevicePhoneBean {
    private String device_name;
    private int on_line;
    private String login_time;
    private String device_id;

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public int getOn_line() {
        return on_line;
    }

    public void setOn_line(int on_line) {
        this.on_line = on_line;
    }

    public String getLogin_time() {
        return login_time;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
}
