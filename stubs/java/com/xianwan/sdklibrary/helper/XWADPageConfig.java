/** Stand-in for Xianwan game wall (not served): page settings; the wall cannot open, so they are not kept. */
package com.xianwan.sdklibrary.helper;

public class XWADPageConfig {
    public static class Builder {
        public Builder(String userId) {
        }

        public Builder pageType(int pageType) {
            return this;
        }

        public Builder actionBarBgColor(String color) {
            return this;
        }

        public Builder actionBarBackImageRes(int resId) {
            return this;
        }

        public Builder actionBarTitle(String title) {
            return this;
        }

        public Builder actionBarTitleColor(String color) {
            return this;
        }

        public Builder msaOAID(String oaid) {
            return this;
        }

        public XWADPageConfig build() {
            return new XWADPageConfig();
        }
    }
}
