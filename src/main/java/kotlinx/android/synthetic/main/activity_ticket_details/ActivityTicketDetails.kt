/** Stand-in for the retired kotlinx.android.synthetic accessors of layout activity_ticket_details. */
package kotlinx.android.synthetic.main.activity_ticket_details

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import cn.callazo.jucat.R
import cn.callazo.jucat.app.view.VpSwipeRefreshLayout

/**
 * Both use the same R.id values as the historical-record accessors; only the imported package
 * decides which extension a caller gets.
 */
val Activity.mRecyclerView: RecyclerView get() = findViewById(R.id.mRecyclerView)
val Activity.mVpSwipeRefreshLayout: VpSwipeRefreshLayout get() = findViewById(R.id.mVpSwipeRefreshLayout)
