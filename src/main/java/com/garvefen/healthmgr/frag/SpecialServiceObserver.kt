/*
 * Observes the special-service list and lays it out on the home fragment. It ends the
 * pull-to-refresh, sorts the list, splits it by serviceBelong into internal services (1) and
 * external services (2), and binds the results into three RecyclerViews. Internal services fill a
 * top list of at most two items, and the rest go to a bottom list that starts hidden, with a
 * "more" control that gets moreClickListener(this) and a fold control that gets
 * foldClickListener(this). Clicks on external items are checked for guest status and lock state
 * before SpecialServiceActivity opens. Every view is fetched through requireView(), so updates
 * must arrive while the fragment has a view.
 */
package com.garvefen.healthmgr.frag

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.lxj.easyadapter.ViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.click2
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.horizontal
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.toBundle
import com.garvefen.common.androidktx.core.vertical
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.androidktx.widget.ShapeRelativeLayout
import com.blankj.utilcode.util.ConvertUtils
import com.garvefen.common.util.MDialog
import com.garvefen.common.vm.AppVm
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.act.SpecialServiceActivity
import com.garvefen.healthmgr.bean.SpecialServiceII

class SpecialServiceObserver(private val fragment: HomeFragment) :
    Observer<List<SpecialServiceII>> {
    override fun onChanged(t: List<SpecialServiceII>) {
        // The refresh is finished first, so the spinner stops on every update, including an empty
        // list.
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.homeRefresh)
            .finishRefresh()

        // The split below keeps this sorted order within each group.
        val sortedWith = t.sortedWith(serviceSortComparator())

        val topServiceList = mutableListOf<SpecialServiceII>()

        val outsideServiceList = mutableListOf<SpecialServiceII>()

        //先分内部和外部服务
        sortedWith.forEach {
            // Services whose serviceBelong is neither 1 nor 2 are dropped.
            if (it.serviceBelong == 1) {
                topServiceList.add(it)
            } else if (it.serviceBelong == 2) {
                outsideServiceList.add(it)
            }
        }

        val topRealList = mutableListOf<SpecialServiceII>()
        val bottomRealList = mutableListOf<SpecialServiceII>()

        //内部服务分高低层
        if (topServiceList.size > 2) {
            topRealList.addAll(topServiceList.subList(0, 2))
            bottomRealList.addAll(topServiceList.subList(2, topServiceList.size));

            // The bottom list starts collapsed, and only the more control is shown.
            fragment.requireView().findViewById<RecyclerView>(R.id.rv_zx_list_bottom).gone()
            fragment.requireView().findViewById<ShapeRelativeLayout>(R.id.srl_more).visible()
            fragment.requireView().findViewById<ShapeRelativeLayout>(R.id.srl_fold).gone()

            fragment.requireView().findViewById<ShapeRelativeLayout>(R.id.srl_more)
                .click2(moreClickListener(this))

            fragment.requireView().findViewById<ShapeRelativeLayout>(R.id.srl_fold)
                .click2(foldClickListener(this))
        } else {
            // The bottom list is still bound below, but with an empty list.
            topRealList.addAll(topServiceList)

            fragment.requireView().findViewById<RecyclerView>(R.id.rv_zx_list_bottom).gone()
            fragment.requireView().findViewById<ShapeRelativeLayout>(R.id.srl_more).gone()
            fragment.requireView().findViewById<ShapeRelativeLayout>(R.id.srl_fold).gone()
        }

        //Top内部特色服务

        fragment.requireView().findViewById<RecyclerView>(R.id.rv_zx_list).vertical()
            .bindData(
                topRealList,
                R.layout.item_special_service,
                specialServiceItemBinder(this)
            )

        //Bottom内部特色服务

        fragment.requireView().findViewById<RecyclerView>(R.id.rv_zx_list_bottom).vertical(2)
            .bindData(
                bottomRealList,
                R.layout.item_special_service_bot,
                specialServiceBottomItemBinder(this)
            )

        // The whole assist section, both the header layout and the list, is shown or hidden
        // together based on whether any external services exist.
        if (outsideServiceList.isNotEmpty()) {
            fragment.requireView().findViewById<LinearLayout>(R.id.ll_assist_service).visible()
            fragment.requireView().findViewById<RecyclerView>(R.id.rv_assist_service).visible()

            fragment.requireView().findViewById<RecyclerView>(R.id.rv_assist_service).horizontal()
                .bindData<SpecialServiceII>(
                    outsideServiceList,
                    R.layout.item_assist_service,
                    { holder: ViewHolder, item: SpecialServiceII, pos: Int ->
                        holder.getView<ImageView>(R.id.iv_icon).load(
                            item.serviceSmallIconUrl,
                            0,
                            0,
                            false,
                            false,
                            ConvertUtils.dp2px(8f),
                            false,
                            false
                        )

                        // The red dot follows showAlert each time an item is bound.
                        if (item.showAlert) {
                            holder.getView<View>(R.id.iv_red).visible()
                        } else {
                            holder.getView<View>(R.id.iv_red).gone()
                        }

                        // A locked service gets both a dark overlay and a lock icon.
                        if (item.service_locked == 1) {
                            holder.getView<View>(R.id.view_black).visible()
                            holder.getView<View>(R.id.iv_lock).visible()
                        } else {
                            holder.getView<View>(R.id.view_black).gone()
                            holder.getView<View>(R.id.iv_lock).gone()
                        }

                        holder.getView<View>(R.id.rl_all).click2 {
                            // Guests get an upgrade tip dialog handled by ShowVipUpgradeCallBack.
                            // The return skips the lock check, the alert confirmation and
                            // navigation.
                            if (AppVm.customerStatus.value != null && AppVm.customerStatus.value?.guest!!) {
                                MDialog.tip(
                                    fragment.context,
                                    "尊敬的嘉宾您好",
                                    "该服务为橙杏亲情会员专属，点击升级即可享受更多",
                                    "",
                                    "升级会员",
                                    ShowVipUpgradeCallBack()
                                );

                                return@click2;
                            }

                            // A locked item only shows the fragment's lock dialog, so its red dot
                            // and alert state stay unchanged.
                            if (item.service_locked == 1) {
                                fragment.showLockDialog()
                            } else {
                                // The dot is hidden locally right away, and the confirm call with
                                // the service id (0 when null) reports that the alert was seen.
                                holder.getView<View>(R.id.iv_red).gone()

                                fragment.memberVM.getSpecialServiceAlertConfirm(
                                    item.serviceId ?: 0L
                                );

                                // service_id goes as a string; a null serviceId becomes the text
                                // "null".
                                val pairs = arrayOf<Pair<String, Any?>>(
                                    "title" to item.serviceTitle,
                                    "service_id" to item.serviceId.toString(),
                                    "service_intro_url" to item.serviceIntroUrl
                                )
                                // If the fragment is no longer attached, activity is null and
                                // nothing starts.
                                fragment.activity?.let { context ->
                                    val intent = Intent(context, SpecialServiceActivity::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    intent.putExtras(pairs.toBundle()!!)
                                    context.startActivity(intent)
                                }
                            }
                        }
                    })
        } else {
            // Hides the assist section so it leaves no empty gap when there are no external
            // services.
            fragment.requireView().findViewById<LinearLayout>(R.id.ll_assist_service).gone()
            fragment.requireView().findViewById<RecyclerView>(R.id.rv_assist_service).gone()
        }
    }
}
