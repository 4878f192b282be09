/** Stand-in for the retired kotlinx.android.synthetic accessors of layout activity_battle_details. */
package kotlinx.android.synthetic.main.activity_battle_details

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import cn.callazo.jucat.R

val Activity.mRvWinning: RecyclerView get() = findViewById(R.id.mRvWinning)
val Activity.mRvDefeat: RecyclerView get() = findViewById(R.id.mRvDefeat)
