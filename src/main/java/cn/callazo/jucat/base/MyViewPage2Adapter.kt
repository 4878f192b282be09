/*
 * Feeds a ViewPager2 with pages taken from a caller-supplied list of fragments, one page per list
 * entry.
 */
package cn.callazo.jucat.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 *   自定义的ViewPager2适配器
 */
class MyViewPage2Adapter(fragmentActivity: FragmentActivity, private var fragmentList: ArrayList<Fragment>) :
    FragmentStateAdapter(fragmentActivity) {
    val TAG = "MyViewPage2Adapter"

    private val mFragmentHashCodes: ArrayList<Long> = ArrayList()
    private val creatIds = HashSet<Long>()

    /**
     * Returns the list's own fragment at that index instead of building a new one, so the position
     * must be below the list size.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
