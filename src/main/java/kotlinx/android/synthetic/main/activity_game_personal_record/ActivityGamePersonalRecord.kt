/** Stand-in for the retired kotlinx.android.synthetic accessors of layout activity_game_personal_record. */
package kotlinx.android.synthetic.main.activity_game_personal_record

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.callazo.jucat.R
import cn.callazo.jucat.app.view.VpSwipeRefreshLayout

/**
 * Looked up again on each read, so reading it in a loop repeats the view-tree search every time.
 */
val Activity.mPersonalRv: RecyclerView get() = findViewById(R.id.mPersonalRv)
/**
 * The declared type VpSwipeRefreshLayout is also the cast target of the generic findViewById.
 */
val Activity.mVpSwipeRefreshLayout: VpSwipeRefreshLayout get() = findViewById(R.id.mVpSwipeRefreshLayout)
val Activity.tv_time: TextView get() = findViewById(R.id.tv_time)
