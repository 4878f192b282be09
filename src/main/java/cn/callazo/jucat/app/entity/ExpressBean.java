/*
 * Wraps a list of DataBean entries, each pairing a remark with a datetime string. The list keeps
 * whatever order the setter was given, and neither field is parsed or sorted here.
 */
package cn.callazo.jucat.app.entity;

import java.util.List;

public class ExpressBean {
    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    public static class DataBean {
        private String remark;
        private String datetime;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }
    }
}
