/** Stand-in for JD Kepler (not served): the SDK's own strings are absent, so a lookup answers the key itself. */
package com.jd.kepler.res;

public class ApkResources {
    private static final ApkResources INSTANCE = new ApkResources();

    public static ApkResources getSingleton() {
        return INSTANCE;
    }

    public String getString(String name) {
        return name;
    }
}
