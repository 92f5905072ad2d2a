/*
 * Keeps the inflated view for the fragment's lifetime and defers initView and initData until the
 * first onResume. Subclasses supply the layout and both init steps.
 */
package com.garvefen.common.androidktx.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** Fragment that inflates getLayoutId() once and runs initView and initData on its first resume. */
abstract class BaseFragment : Fragment() {
    var cacheView: View? = null
    var isInit = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Later onCreateView calls return the same view instead of inflating a new one.
        if (cacheView == null) cacheView = inflater.inflate(getLayoutId(), container, false)
        return cacheView
    }

    override fun onResume() {
        super.onResume()
        // The flag makes the init pair run once per instance, not on every resume.
        if (!isInit) {
            isInit = true
            initView()
            initData()
        }
    }

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initData()
}
