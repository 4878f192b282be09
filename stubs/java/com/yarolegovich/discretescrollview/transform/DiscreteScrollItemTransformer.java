/** Stand-in for DiscreteScrollView (not served): changes an item by its distance from the centre (-1 to 1). */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
