/** Stand-in for MPAndroidChart 3.1.0 (not served): the tapped point passed to the marker. */
package com.github.mikephil.charting.highlight;

public final class Highlight {
}
