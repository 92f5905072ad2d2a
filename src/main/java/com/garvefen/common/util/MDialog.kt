package com.garvefen.common.util

import android.content.Context
import app.audio.player.ActionListener
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * Tip dialogs: the right button calls listener.onStart, the left one listener.onFinish; an empty
 * left text hides the left button.
 */
object MDialog {
    /** Tip callback named by button: onOk = right button, onLeft = left button. */
    interface MDialogCallBack : ActionListener {
        fun onOk()
        fun onLeft()
        /**
         * The right button reaches onOk through onStart, and the left button reaches onLeft
         * through onFinish.
         */
        override fun onStart() = onOk()
        override fun onFinish() = onLeft()
    }

    @JvmStatic
    fun tip(context: Context, content: CharSequence, leftBtn: String, rightBtn: String, listener: ActionListener?): BasePopupView =
        tip(context, "", content, leftBtn, rightBtn, listener)

    @JvmStatic
    fun tip(context: Context, title: CharSequence, content: CharSequence, leftBtn: String, rightBtn: String, listener: ActionListener?): BasePopupView {
        val popup = ConfirmPopupView(context, 0)
        popup.setTitleContent(title, content, null)
        popup.setCancelText(leftBtn)
        popup.setConfirmText(rightBtn)
        // An empty left text hides the left button.
        popup.isHideCancel = leftBtn.isEmpty()
        popup.setListener({ listener?.onStart() }, { listener?.onFinish() })
        // A fresh PopupInfo replaces the popup's defaults. A touch outside does not close this
        // dialog.
        popup.popupInfo = PopupInfo().apply { isDismissOnTouchOutside = false }
        return popup.show()
    }

    /** As tip above; with hint set the user may also close it by back or a touch outside, which calls onCancel. */
    @JvmStatic
    fun tip(context: Context, title: CharSequence, content: CharSequence, leftBtn: String, rightBtn: String, hint: Boolean, listener: MDialogCallBack): BasePopupView {
        // Either button sets chosen, so the dismiss that follows a button press does not also call
        // onCancel.
        var chosen = false
        val popup = ConfirmPopupView(context, 0)
        popup.setTitleContent(title, content, null)
        popup.setCancelText(leftBtn)
        popup.setConfirmText(rightBtn)
        popup.isHideCancel = leftBtn.isEmpty()
        popup.setListener({ chosen = true; listener.onOk() }, { chosen = true; listener.onLeft() })
        popup.popupInfo = PopupInfo().apply {
            isDismissOnTouchOutside = hint
            isDismissOnBackPressed = hint
            xPopupCallback = object : SimpleCallback() {
                // onCancel runs only for a dismiss without a button: back or an outside touch,
                // which only hint allows.
                override fun onDismiss(popupView: BasePopupView) { if (!chosen) listener.onCancel() }
            }
        }
        // The shown popup is returned so the caller can dismiss it.
        return popup.show()
    }
}
