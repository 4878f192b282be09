/** Stand-in for obvadex ad mediation (not served): a mediation list entry. */
package com.obvadex.admediation.bean;

public class NewAdInfo {
    public static class DataBean {
        private UnionInfoBean unionInfo;
        private String extra_info;

        public UnionInfoBean getUnionInfo() {
            return unionInfo;
        }

        public String getExtra_info() {
            return extra_info;
        }

        public static class UnionInfoBean {
            private String positionId;
            private String appId;

            public String getPositionId() {
                return positionId;
            }

            public String getAppId() {
                return appId;
            }
        }
    }
}
