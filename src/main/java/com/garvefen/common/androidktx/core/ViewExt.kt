package com.garvefen.common.androidktx.core

import android.os.SystemClock
import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.isVisible() = visibility == View.VISIBLE

fun View.click(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

/** Like click, but taps within 500 ms of the last handled one are dropped (no double submits). */
fun View.click2(action: (View) -> Unit) {
    // Kept per listener, so calling click2 again starts a fresh timer.
    var last = 0L
    setOnClickListener {
        // elapsedRealtime ignores wall-clock changes. Taps at 1000, 1300 and 1600 ms run the
        // action at 1000 and 1600.
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= 500) {
            last = now
            action(it)
        }
    }
}
