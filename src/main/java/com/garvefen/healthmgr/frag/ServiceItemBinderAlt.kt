/*
 * Fills one service row from a SpecialServiceII and attaches its click action. Each indicator (red
 * dot, lock shadow and icon, remaining-count badge) is set explicitly on every bind, so reused
 * rows show no stale state. A click from a guest opens an upgrade prompt whose OK starts
 * BuyServiceActivity and then returns early. Non-guests get the lock dialog for a locked service,
 * or else the alert is cleared and confirmed through memberVM and SpecialServiceActivity is
 * started.
 */
package com.garvefen.healthmgr.frag

import android.view.View
import android.widget.ImageView
import com.lxj.easyadapter.ViewHolder
import com.garvefen.common.androidktx.core.click2
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.startActivity
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.util.MDialog
import com.garvefen.common.vm.AppVm
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.act.BuyServiceActivity
import com.garvefen.healthmgr.act.SpecialServiceActivity
import com.garvefen.healthmgr.bean.SpecialServiceII

class ServiceItemBinderAlt(
        private val outer: HomeFragmentInitData5
) : Function3<ViewHolder, SpecialServiceII, Int, Unit> {
    override fun invoke(holder: ViewHolder, t: SpecialServiceII, position: Int) {
        holder.setText(R.id.tv_title, t.serviceTitle ?: "")
        holder.getView<ImageView>(R.id.iv_type).load(t.serviceSmallIconUrl)
        t.apply {
            if (showAlert) {
                holder.getView<View>(R.id.iv_red).visible()
            } else {
                holder.getView<View>(R.id.iv_red).gone()
            }
        }
        t.apply {
            if (service_locked == 1) {//被锁的服务，展示锁
                holder.getView<View>(R.id.view_shaow).visible()
                holder.getView<View>(R.id.iv_lock).visible()
                holder.getView<View>(R.id.iv_remaining_number).gone()
            } else {
                holder.getView<View>(R.id.view_shaow).gone()
                holder.getView<View>(R.id.iv_lock).gone()
                // The count badge needs both showTimes == 1 and unusedTimes above zero; with
                // unusedTimes 0 or a locked service it stays gone.
                if (showTimes == 1 && unusedTimes > 0) {
                    holder.getView<View>(R.id.iv_remaining_number).visible()
                } else {
                    holder.getView<View>(R.id.iv_remaining_number).gone()
                }
            }
        }
        holder.getView<View>(R.id.rl_all).click2 {
            // The prompt opens only when customerStatus has a value and its guest flag is true;
            // return@click2 ends the click without checking the lock.
            if (AppVm.customerStatus.value != null && AppVm.customerStatus.value?.guest!!) {
                MDialog.tip(outer.fragment.context,
                    "尊敬的嘉宾您好",
                    "该服务为蓝湾亲情会员专属，点击升级即可享受更多",
                    "",
                    "升级会员",
                    object : MDialog.MDialogCallBack {
                        override fun onCancel() {

                        }

                        override fun onOk() {
                            BuyServiceActivity.start("套餐升级及套餐续费", 5, true)
                        }

                        override fun onLeft() {

                        }
                    })
                return@click2
            }
            if (t.service_locked == 1) {
                outer.fragment.showLockDialog()
            } else {
                // The dot is cleared locally before the confirm call, and a missing serviceId is
                // reported as 0.
                holder.getView<View>(R.id.iv_red).gone()
                outer.fragment.memberVM.getSpecialServiceAlertConfirm(t.serviceId ?: 0)
                // serviceId.toString() turns a null id into the text "null".
                outer.fragment.startActivity<SpecialServiceActivity>("title" to t.serviceTitle,
                        "service_id" to t.serviceId.toString(),
                        "service_intro_url" to (t.serviceIntroUrl))
            }
        }
    }
}
