/*
 * Shows a fixed list of prebuilt page views in a ViewPager, adding each page to the container on
 * demand and removing it on destroy, with the view itself serving as the page key.
 */
package com.miui.systemui

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class MiuiKeyboardViewpagerAdapter(val pagers: ArrayList<*>) : PagerAdapter() {

    override fun destroyItem(viewGroup: ViewGroup, i: Int, obj: Any) {
        viewGroup.removeView(pagers[i] as View?)
    }

    override fun getCount(): Int {
        return pagers.size
    }

    override fun instantiateItem(viewGroup: ViewGroup, i: Int): Any {
        viewGroup.addView(pagers[i] as View?)
        return pagers[i] as View
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
