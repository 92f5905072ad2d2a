/*
 * Helpers for starting activities with extras, getting activity-scoped ViewModels and posting
 * delayed work. Every start goes through intentOf, which turns the pairs into a Bundle with
 * toBundle and adds the new-task flag when the context is not an Activity.
 */
package com.garvefen.common.androidktx.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ActivityUtils
import com.garvefen.common.androidktx.AndroidKtxConfig
import com.garvefen.common.androidktx.livedata.LifecycleHandler
import kotlin.reflect.KClass

/**
 * toBundle always returns a Bundle, so the !! below cannot throw.
 */
@PublishedApi
internal fun Context.intentOf(clazz: Class<*>, pairs: Array<out Pair<String, Any?>>): Intent =
    Intent(this, clazz).putExtras(pairs.toBundle()!!).apply {
        // Starting an activity from a non-Activity context requires a new task.
        if (this@intentOf !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

/**
 * The reified T supplies the class; for example, startActivity<SomeActivity>("id" to 1) puts an
 * Int extra.
 */
inline fun <reified T> Context.startActivity(vararg pairs: Pair<String, Any?>) {
    startActivity(intentOf(T::class.java, pairs))
}

inline fun <reified T> Activity.startActivityForResult(requestCode: Int, vararg pairs: Pair<String, Any?>) {
    startActivityForResult(intentOf(T::class.java, pairs), requestCode)
}

/** Starts this activity class from the top activity, or from the application without one. */
fun KClass<out Activity>.start(vararg pairs: Pair<String, Any?>) {
    val context: Context = ActivityUtils.getTopActivity() ?: AndroidKtxConfig.context
    context.startActivity(context.intentOf(java, pairs))
}

/**
 * The provider is scoped to the activity, so repeated calls return the same instance until the
 * activity finishes.
 */
fun <T : ViewModel> FragmentActivity.getVM(clazz: Class<T>): T = ViewModelProvider(this).get(clazz)

inline fun <reified T : ViewModel> FragmentActivity.getVM(): T = getVM(T::class.java)

/** Runs action after delay ms unless the activity is destroyed first. */
fun FragmentActivity.postDelay(delay: Long, action: () -> Unit) {
    LifecycleHandler(this, Looper.getMainLooper(), 2).postDelayed({ action() }, delay)
}
