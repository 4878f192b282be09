/** Stand-in for the retired kotlinx.android.synthetic accessors of layout fragment_new_home. */
package kotlinx.android.synthetic.main.fragment_new_home

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.callazo.jucat.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Every getter goes through requireView(), which throws IllegalStateException when the fragment
 * has no view, so these can be read only between onCreateView and onDestroyView.
 */
val Fragment.swipeRefresh: SmartRefreshLayout get() = requireView().findViewById(R.id.swipeRefresh)
/**
 * No result is cached, so each read searches the fragment's view tree again.
 */
val Fragment.ll_menu: View get() = requireView().findViewById(R.id.ll_menu)
val Fragment.ll_msg: View get() = requireView().findViewById(R.id.ll_msg)
val Fragment.tv_home_msg: TextView get() = requireView().findViewById(R.id.tv_home_msg)
/**
 * vp_home_menu is a ViewPager2, while the title layout's viewPager is the older ViewPager class.
 */
val Fragment.vp_home_menu: ViewPager2 get() = requireView().findViewById(R.id.vp_home_menu)
/**
 * Typed as ViewGroup, so callers can add or remove child views in it.
 */
val Fragment.ll_indicator: ViewGroup get() = requireView().findViewById(R.id.ll_indicator)
val Fragment.layout_home_top_jfsc: View get() = requireView().findViewById(R.id.layout_home_top_jfsc)
val Fragment.layout_home_top_qfg: View get() = requireView().findViewById(R.id.layout_home_top_qfg)
val Fragment.f_feature_layoutCjfl: View get() = requireView().findViewById(R.id.f_feature_layoutCjfl)
val Fragment.f_feature_layoutJdJ: View get() = requireView().findViewById(R.id.f_feature_layoutJdJ)
/**
 * The two goods lists and rlvTimeTitle are typed RecyclerView, so adapters and layout managers are
 * set straight on the returned value.
 */
val Fragment.rlvGuessLikeGoodsList: RecyclerView get() = requireView().findViewById(R.id.rlvGuessLikeGoodsList)
val Fragment.rlvRecommendGoodsList: RecyclerView get() = requireView().findViewById(R.id.rlvRecommendGoodsList)
val Fragment.rltTopBg: View get() = requireView().findViewById(R.id.rltTopBg)
val Fragment.iv_dh_01: ImageView get() = requireView().findViewById(R.id.iv_dh_01)
val Fragment.iv_dh_02: ImageView get() = requireView().findViewById(R.id.iv_dh_02)
val Fragment.rlvTimeTitle: RecyclerView get() = requireView().findViewById(R.id.rlvTimeTitle)
