/** Stand-in for JD Kepler (not served): extra open parameters (none are set). */
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
