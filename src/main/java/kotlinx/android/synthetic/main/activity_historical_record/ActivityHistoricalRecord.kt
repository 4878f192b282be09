/** Stand-in for the retired kotlinx.android.synthetic accessors of layout activity_historical_record. */
package kotlinx.android.synthetic.main.activity_historical_record

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import cn.callazo.jucat.R
import cn.callazo.jucat.app.view.VpSwipeRefreshLayout

/**
 * Same name and id as mRecyclerView in the other layout packages; importing two of these packages
 * into one file makes the name ambiguous.
 */
val Activity.mRecyclerView: RecyclerView get() = findViewById(R.id.mRecyclerView)
val Activity.mVpSwipeRefreshLayout: VpSwipeRefreshLayout get() = findViewById(R.id.mVpSwipeRefreshLayout)
