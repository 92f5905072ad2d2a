/*
 * Fragment versions of the activity-start and ViewModel helpers, plus adding or replacing
 * fragments in a container.
 */
package com.garvefen.common.androidktx.core

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified T> Fragment.startActivity(vararg pairs: Pair<String, Any?>) {
    requireContext().startActivity<T>(*pairs)
}

/**
 * Scoped to the fragment, so it is a different instance from the one the host activity's getVM
 * returns.
 */
fun <T : ViewModel> Fragment.getVM(clazz: Class<T>): T = ViewModelProvider(this).get(clazz)

inline fun <reified T : ViewModel> Fragment.getVM(): T = getVM(T::class.java)

fun FragmentActivity.add(@IdRes containerId: Int, fragment: Fragment, tag: String? = null) {
    // This commits even after state is saved; such a transaction can be lost if the activity is
    // restored.
    supportFragmentManager.beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss()
}

fun FragmentActivity.replace(@IdRes containerId: Int, fragment: Fragment) {
    supportFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
}
