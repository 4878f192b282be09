/** Stand-in for DiscreteScrollView (not served): the scroll direction. */
package com.yarolegovich.discretescrollview;

public enum DSVOrientation { HORIZONTAL, VERTICAL }
