/** Stand-in for AutoBundle (not served): the app has no @AutoBundleField fields, so there is nothing to bind or pack. */
package com.yatatsu.autobundle;

import android.os.Bundle;

public final class AutoBundle {
    private AutoBundle() {
    }

    public static void bind(Object target) {
    }

    public static void bind(Object target, Bundle source) {
    }

    public static void pack(Object source, Bundle args) {
    }
}
