/** Stand-in for obvadex ad mediation (not served): an ad request (position and orientation). */
package com.obvadex.b.main.info;

import android.view.ViewGroup;

public class ObvaDexAD {
    private String positionid;
    private int orientation;

    public String getPositionid() {
        return positionid;
    }

    public int getOrientation() {
        return orientation;
    }

    public static class Builder {
        private final ObvaDexAD ad = new ObvaDexAD();

        public Builder setPositionid(String positionid) {
            ad.positionid = positionid;
            return this;
        }

        /** No splash is ever shown, so the container is not kept. */
        public Builder setView(ViewGroup view) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            ad.orientation = orientation;
            return this;
        }

        public ObvaDexAD build() {
            return ad;
        }
    }
}
