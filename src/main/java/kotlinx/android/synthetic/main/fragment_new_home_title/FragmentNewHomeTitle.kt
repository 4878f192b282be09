/** Stand-in for the retired kotlinx.android.synthetic accessors of layout fragment_new_home_title. */
package kotlinx.android.synthetic.main.fragment_new_home_title

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.callazo.jucat.R
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Same requireView() rule as the home accessors: reading before the fragment's view exists, or
 * after it is destroyed, throws IllegalStateException.
 */
val Fragment.f_home_coin: ImageView get() = requireView().findViewById(R.id.f_home_coin)
val Fragment.imvGif: ImageView get() = requireView().findViewById(R.id.imvGif)
val Fragment.layoutSearch: View get() = requireView().findViewById(R.id.layoutSearch)
/**
 * MagicIndicator comes from the imported net.lucode.hackware library; the getter only finds and
 * casts it.
 */
val Fragment.mIndicator: MagicIndicator get() = requireView().findViewById(R.id.mIndicator)
val Fragment.rltChange: View get() = requireView().findViewById(R.id.rltChange)
val Fragment.rltIndicator: View get() = requireView().findViewById(R.id.rltIndicator)
val Fragment.vBar: View get() = requireView().findViewById(R.id.vBar)
/**
 * viewPager is the androidx.viewpager ViewPager, not ViewPager2.
 */
val Fragment.viewPager: ViewPager get() = requireView().findViewById(R.id.viewPager)
