package com.garvefen.common.androidktx.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import app.ui.callback.VerifyViewRunnable

/**
 * "Send code" button: startCountDown disables it and counts resendDuration seconds down in its text,
 * then it shows resendText and is enabled again.
 */
class VerifyView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    ShapeTextView(context, attributeSet, defStyleAttr) {

    var defText = "发送验证码"
    var countDownText = "秒后重新发送"
    var resendText = "重新发送验证码"
    var resendDuration = 60
    private var currTime = 0
    /**
     * The handler uses the main looper, so ticks change the text and enabled state on the UI
     * thread.
     */
    private val countDownHandler = Handler(Looper.getMainLooper())

    init {
        val a = XmlAttrs(context, attributeSet, "vv_defText", "vv_countDownText", "vv_resendText", "vv_resendDuration")
        defText = a.string("vv_defText") ?: defText
        countDownText = a.string("vv_countDownText") ?: countDownText
        resendText = a.string("vv_resendText") ?: resendText
        // The value is in seconds. A value of 0 or less makes startCountDown show resendText and
        // re-enable the button at once.
        resendDuration = a.number("vv_resendDuration", resendDuration)
        a.recycle()
        text = defText
    }

    fun startCountDown() {
        // Any pending tick is dropped, so a second start restarts the count instead of running two
        // counts at once.
        countDownHandler.removeCallbacksAndMessages(null)
        currTime = resendDuration
        refresh()
    }

    /** One tick: shows the seconds left and schedules the next tick, or ends the count. */
    fun refresh() {
        if (currTime <= 0) {
            isEnabled = true
            alpha = 1f
            text = resendText
            return
        }
        isEnabled = false
        alpha = .6f
        // For example, currTime 60 shows "60" followed by countDownText. The last number shown is
        // 1, and the tick after it re-enables the button.
        text = "$currTime$countDownText"
        currTime--
        countDownHandler.postDelayed(VerifyViewRunnable(this), 1000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pending ticks are dropped so nothing keeps posting for a view that is off the window.
        countDownHandler.removeCallbacksAndMessages(null)
    }
}
