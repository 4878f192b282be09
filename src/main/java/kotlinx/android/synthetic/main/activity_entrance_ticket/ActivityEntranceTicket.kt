/** Stand-in for the retired kotlinx.android.synthetic accessors of layout activity_entrance_ticket. */
package kotlinx.android.synthetic.main.activity_entrance_ticket

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.callazo.jucat.R

/**
 * Each getter runs findViewById on every read, with no caching, so it reflects the activity's
 * current content view.
 */
val Activity.mRecyclerView: RecyclerView get() = findViewById(R.id.mRecyclerView)
val Activity.mRvHeader: RecyclerView get() = findViewById(R.id.mRvHeader)
/**
 * Typed only as View, so callers get no widget-specific methods.
 */
val Activity.iv_rules: View get() = findViewById(R.id.iv_rules)
val Activity.ll_back: View get() = findViewById(R.id.ll_back)
