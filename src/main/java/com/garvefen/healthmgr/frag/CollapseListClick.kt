/*
 * Click handler that collapses the bottom list. It hides rv_zx_list_bottom and srl_fold and shows
 * srl_more, the reverse of ExpandListClick, so that only one toggle button is visible at a time.
 */
package com.garvefen.healthmgr.frag

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.androidktx.widget.ShapeRelativeLayout
import com.garvefen.healthmgr.R

class CollapseListClick(private val outer: HomeFragmentInitData5) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        // Must run only while the fragment's view exists, because view!! throws when it is null.
        outer.fragment.view!!.findViewById<RecyclerView>(R.id.rv_zx_list_bottom).gone()
        outer.fragment.view!!.findViewById<ShapeRelativeLayout>(R.id.srl_more).visible()
        outer.fragment.view!!.findViewById<ShapeRelativeLayout>(R.id.srl_fold).gone()
    }
}
