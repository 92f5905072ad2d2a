/*
 * Applies a list of home-page image entries to the home fragment's view by first ending the
 * pull-to-refresh and then routing each entry by its display_position. Some positions load an
 * image into an ImageView. Some show or hide a service-guide TextView and attach a tap handler
 * that passes link_url to navOpt. The rest write image_url, link_url or image_name into the
 * fragment's sp() store under fixed keys. Every view lookup goes through fragment.view!!, so
 * onChanged must run while the fragment has a view.
 */
package com.garvefen.healthmgr.frag

import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.garvefen.common.androidktx.core.click2
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.putString
import com.garvefen.common.androidktx.core.sp
import com.garvefen.common.androidktx.core.visible
import com.blankj.utilcode.util.ConvertUtils
import com.garvefen.common.vm.AppVm
import com.garvefen.healthmgr.R

import java.util.ArrayList

/**
 * Bound to one HomeFragment and holds no state of its own, so each emission is applied fresh.
 * Views for positions missing from a list keep whatever state an earlier emission gave them.
 */
class HomeImgObserver(val fragment: HomeFragment) : Observer<ArrayList<AppVm.HomeImg>> {
    override fun onChanged(list: ArrayList<AppVm.HomeImg>) {
        // Ends the refresh before anything else, so even an empty list stops the refresh
        // indicator; with an empty list nothing else changes.
        fragment.view!!.findViewById<SmartRefreshLayout>(R.id.homeRefresh).finishRefresh()
        // Each item is tested against every position with separate ifs, not else-if chains. Items
        // are handled in list order, so two items with the same position act on the same view or
        // key one after the other.
        list.forEach {
            if (it.display_position == "health_doctor") {
                // The corner radius is 10 dp converted to pixels; at density 3.0 that gives 30 px.
                fragment.view!!.findViewById<ImageView>(R.id.ivEnterFdtIntro).load(
                    url = it.image_url,
                    radius = ConvertUtils.dp2px(10f)
                )
                fragment.view!!.findViewById<ImageView>(R.id.ivEnterFdtIntro).click2 {
                    // The tap reads this item's image_url when pressed. A non-empty value that
                    // does not start with http goes to navOpt as is. A null or empty value passes
                    // ROUTE_MANAGEMENT_DETAIL to navOpt instead.
                    if (!it.image_url.isNullOrEmpty()) {
                        if (it.image_url?.startsWith("http", true) == true) {
                        } else {
                            "${it.image_url}".navOpt()
                        }
                    } else {
                        "$ROUTE_MANAGEMENT_DETAIL".navOpt()
                    }
                }
            }
            if (it.display_position == "online_consultative_intro") {
                // The guide link is shown only when link_url is non-empty; otherwise the TextView
                // is set to gone, so a later list without a link hides it again.
                if (!it.link_url.isNullOrEmpty()) {
                    fragment.view!!.findViewById<TextView>(R.id.tv_service_guide_base_service).visible()
                    fragment.view!!.findViewById<TextView>(R.id.tv_service_guide_base_service)
                        .click2 {
                            if (!it.link_url.isNullOrEmpty()) {
                                if (it.link_url?.startsWith("http", true) == true) {
                                    it.link_url!!.navOpt()
                                } else {
                                    "${it.link_url}".navOpt()
                                }
                            }
                        }
                } else {
                    fragment.view!!.findViewById<TextView>(R.id.tv_service_guide_base_service).gone()
                }
            }
            // Same show-or-hide and tap handling as online_consultative_intro, applied to the
            // doctor-guide TextView.
            if (it.display_position == "health_doctor_guide") {
                if (!it.link_url.isNullOrEmpty()) {
                    fragment.view!!.findViewById<TextView>(R.id.tv_service_guide_doctor_guide)
                        .visible()
                    fragment.view!!.findViewById<TextView>(R.id.tv_service_guide_doctor_guide)
                        .click2 {
                            if (!it.link_url.isNullOrEmpty()) {
                                if (it.link_url?.startsWith("http", true) == true) {
                                    it.link_url!!.navOpt()
                                } else {
                                    "${it.link_url}".navOpt()
                                }
                            }
                        }
                } else {
                    fragment.view!!.findViewById<TextView>(R.id.tv_service_guide_doctor_guide)
                        .gone()
                }
            }
            // Only loads the image with the same 10 dp radius; no tap handler is set on iv_zx
            // here.
            if (it.display_position == "health_service") {
                //健康资讯
                fragment.view!!.findViewById<ImageView>(R.id.iv_zx).load(
                    url = it.image_url,
                    radius = ConvertUtils.dp2px(10f)
                )
            }
            // Same show-or-hide and tap handling, applied to the special-service TextView.
            if (it.display_position == "health_service_guide") {
                if (!it.link_url.isNullOrEmpty()) {
                    fragment.view!!.findViewById<TextView>(R.id.tv_service_guide_special_service)
                        .visible()
                    fragment.view!!.findViewById<TextView>(R.id.tv_service_guide_special_service)
                        .click2 {
                            if (!it.link_url.isNullOrEmpty()) {
                                if (it.link_url?.startsWith("http", true) == true) {
                                    it.link_url!!.navOpt()
                                } else {
                                    "${it.link_url}".navOpt()
                                }
                            }
                        }
                } else {
                    fragment.view!!.findViewById<TextView>(R.id.tv_service_guide_special_service)
                        .gone()
                }
            }
            if (it.display_position == "customer_health_records") {
                // image_name!! throws NullPointerException when image_name is null, which ends the
                // forEach, so items later in the list are not applied.
                fragment.sp().putString("records_title", it.image_name!!)
            }
            if (it.display_position == "customer_recommend_bg_image") {
                // As with the other stored positions, a null image_url throws here and the
                // remaining items are skipped.
                fragment.sp().putString("customer_recommend_bg_image", it.image_url!!)
            }
            if (it.display_position == "customer_recommend_share_image") {
                fragment.sp().putString("customer_recommend_share_image", it.image_url!!)
            }
            if (it.display_position == "customer_service_team_show_icon") {
                fragment.sp().putString("customer_service_team_show_icon", it.image_url!!)
                // The icon URL is written before an event with an empty payload is broadcast on
                // "serviceIcon", so a listener that reads the stored value after the event finds
                // the new URL.
                LiveEventBus.get("serviceIcon").broadcast("")
            }
            if (it.display_position == "customer_contract_use_intro") {
                fragment.sp().putString("customer_contract_use_intro", it.link_url!!)
            }
            if (it.display_position == "project_use_intro") {
                // Stored before the visibility check; a null link_url is stored as an empty
                // string and tv_service_guide_project is hidden.
                fragment.sp().putString("project_use_intro", it.link_url ?: "")
                if (!it.link_url.isNullOrEmpty()) {
                    fragment.view!!.findViewById<TextView>(R.id.tv_service_guide_project).visible()
                    fragment.view!!.findViewById<TextView>(R.id.tv_service_guide_project)
                        .click2 {
                            if (!it.link_url.isNullOrEmpty()) {
                                if (it.link_url?.startsWith("http", true) == true) {
                                    it.link_url!!.navOpt()
                                } else {
                                    "${it.link_url}".navOpt()
                                }
                            }
                        }
                } else {
                    fragment.view!!.findViewById<TextView>(R.id.tv_service_guide_project).gone()
                }
            }
            // Same show-or-hide and tap handling, applied to the assist-service TextView.
            if (it.display_position == "assist_service_intro") {
                if (!it.link_url.isNullOrEmpty()) {
                    fragment.view!!.findViewById<TextView>(R.id.tv_service_guide_assist_service)
                        .visible()
                    fragment.view!!.findViewById<TextView>(R.id.tv_service_guide_assist_service)
                        .click2 {
                            if (!it.link_url.isNullOrEmpty()) {
                                if (it.link_url?.startsWith("http", true) == true) {
                                    it.link_url!!.navOpt()
                                } else {

                                    "${it.link_url}".navOpt()
                                }
                            }
                        }
                } else {
                    fragment.view!!.findViewById<TextView>(R.id.tv_service_guide_assist_service)
                        .gone()
                }
            }
            if (it.display_position == "project_customer_use_intro") {
                // Two keys come from one item, and a null image_name throws before link_url is
                // stored.
                fragment.sp().putString("project_customer_use_intro_title", it.image_name!!)
                fragment.sp().putString("project_customer_use_intro", it.link_url!!)
            }
            // This position and the three below it only store a value; nothing on screen changes
            // for them.
            if (it.display_position == "customer_register_confirm_alert_image") {
                fragment.sp().putString("customer_register_confirm_alert_image", it.image_url!!)
            }
            if (it.display_position == "transfer_service_confirm_alert_image") {
                fragment.sp().putString("transfer_service_confirm_alert_image", it.image_url!!)
            }
            if (it.display_position == "customer_associate_confirm_alert_image") {
                fragment.sp().putString("customer_associate_confirm_alert_image", it.image_url!!)
            }
            if (it.display_position == "customer_associate_user_manual") {
                fragment.sp().putString("customer_associate_user_manual", it.link_url!!)
            }
        }
    }
}
