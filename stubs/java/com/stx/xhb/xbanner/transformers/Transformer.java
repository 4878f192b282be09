/** Stand-in for XBanner 1.x (not served): the page change effects XBanner applies. */
package com.stx.xhb.xbanner.transformers;

public enum Transformer {
    Default, Rotate, Scale, ZoomFade
}
