/*
 * Binds each associate service row in a list. Rows whose service still has times left show a
 * number input and a transferable-count label, and other rows hide that section. Each bind creates
 * a new AssociateTextWatcher for the EditText and keeps it in the view's tag, so the next bind of
 * a recycled view can detach it first.
 */
package com.garvefen.healthmgr.account.adapter

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.ui.view.hide
import app.ui.view.show
import account.associate.AssociateTextWatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.bean.AssociateServiceUiBean

class AccountAddAdapter(
    @LayoutRes layoutResId: Int,
    data: MutableList<AssociateServiceUiBean>,
    block: (AssociateServiceUiBean) -> Unit
) : BaseQuickAdapter<AssociateServiceUiBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Starts as the constructor's block and is a var, so the callback can be swapped after
     * construction.
     */
    var onBeanChanged: (AssociateServiceUiBean) -> Unit = block

    override fun convert(holder: BaseViewHolder, item: AssociateServiceUiBean) {
        // A serviceTimes of zero or below hides linAssociate and leaves the EditText and its
        // watcher untouched.
        if (item.associateServiceBean.serviceTimes > 0) {
            val editTextTag = AssociateTextWatcher(item, this)
            val editNumber = holder.getView<EditText>(R.id.editNumber)
            // The watcher is kept in the tag so a recycled view can drop the old one
            val tagTextview = editNumber.tag
            if (tagTextview is TextWatcher) {
                editNumber.removeTextChangedListener(tagTextview)
            }
            // The text is set after the old watcher is removed and before the new one is added, so
            // filling the field triggers neither watcher.
            editNumber.setText(
                if (item.inputNumVal > 0) {
                    item.inputNumVal.toString()
                } else {
                    ""
                }
            )
            holder.getView<View>(R.id.linAssociate).show()
            holder.getView<TextView>(R.id.tvTransferable).text =
                if (item.associateServiceBean.serviceId == -1) {
                    "我的可转${item.associateServiceBean.serviceName}:${item.associateServiceBean.serviceTimes}"
                } else {
                    "可转${item.associateServiceBean.serviceName}次数:  ${item.associateServiceBean.serviceTimes}次"
                }
            editNumber.addTextChangedListener(editTextTag)
            // The tag is set after the listener is added, so a later bind of this view finds the
            // watcher that is actually attached.
            editNumber.tag = editTextTag
        } else {
            holder.getView<View>(R.id.linAssociate).hide()
        }
    }
}
