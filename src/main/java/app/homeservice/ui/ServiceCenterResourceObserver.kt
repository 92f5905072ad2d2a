/*
 * Builds the service center page from a resource that holds a list of tab-bar modules. On a
 * successful emission it walks the modules in order. For each known moduleType it either fills the
 * top banner area, or inflates a layout, appends it to the secondBody container and stores it on
 * the fragment for later updates. Several branches then start work on the fragment or its view
 * model, such as the delayed refresh runnable, loading services that await confirmation, or
 * pointing reservationDetails at a new loader. Every view lookup goes through fragment.view with a
 * non-null assertion, so this observer must only receive data while the fragment's view exists.
 */
package app.homeservice.ui

import app.data.livedata.ReservationDetailListLoader
import com.blankj.utilcode.util.ConvertUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.hide
import app.ui.view.onClickWithView
import app.ui.view.show
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.garvefen.common.androidktx.core.load
import unnamed.ServiceControlClickHandler
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.garvefen.common.androidktx.widget.ShapeTextView
import com.garvefen.common.network.model.Resource
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.homeservice.adapter.HomeServiceHistoryAdapter
import com.garvefen.healthmgr.homeservice.bean.TabBarContent
import com.garvefen.healthmgr.homeservice.bean.ReservationDetailBean
import com.garvefen.healthmgr.homeservice.fragment.ServiceControlCenterFragment
import com.garvefen.healthmgr.obratra.bean.ShopBanner

class ServiceCenterResourceObserver(
    private val fragment: ServiceControlCenterFragment,
) : Observer<Resource<List<TabBarContent>>> {

    override fun onChanged(resource: Resource<List<TabBarContent>>) {
        // 状态序号 0：按模块类型搭建页面；1：隐藏顶部区域
        when (resource.status.ordinal) {
            // Matching on ordinal ties these branches to the declaration order of the status enum,
            // so reordering its constants changes which branch runs. Any ordinal other than 0 or 1
            // falls through with no effect.
            0 -> {
                // A success with null data leaves the page untouched, while an empty list only
                // hides the top area.
                val items = resource.data ?: return
                if (items.isEmpty()) {
                    fragment.view?.findViewById<RelativeLayout>(R.id.topRlView)!!.visibility = View.GONE
                    return
                }
                // Modules are handled in list order, and each inflated module is appended to
                // secondBody, so the list order becomes the on-screen order. Types without a
                // branch are skipped.
                for (item in items) {
                    when (item.moduleType) {
                        22 -> {
                            // moduleData is parsed as a JSON array of ShopBanner. The anonymous
                            // TypeToken keeps the generic element type that erasure would drop,
                            // and date fields are read with the given pattern.
                            val banners = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                                .fromJson<List<ShopBanner>>(
                                    item.moduleData,
                                    object : TypeToken<List<ShopBanner>>() {}.type,
                                )
                            // Unparseable, null or empty banner data hides the top area and moves on
                            // to the next module instead of stopping the loop.
                            if (banners.isNullOrEmpty()) {
                                fragment.view?.findViewById<RelativeLayout>(R.id.topRlView)!!.visibility = View.GONE
                                continue
                            }
                            // Only the first banner is shown.
                            fragment.view?.findViewById<ImageView>(R.id.imgTopView)!!.load(
                                banners[0].thumbUrl,
                                0, 0, false, false, 0, false, false,
                            )
                            fragment.view?.findViewById<RelativeLayout>(R.id.topRlView)!!.visibility = View.VISIBLE
                            // The fragment's refreshRunnable runs once on its handler 3000 ms
                            // later. It is posted only when a banner exists, and the same holds
                            // for the scroll listener attached next.
                            fragment.handler.postDelayed(fragment.refreshRunnable, 3000)
                            fragment.view?.findViewById<NestedScrollView>(R.id.serviceCenterRv)!!.setOnScrollChangeListener(
                                ServiceCenterScrollListener(fragment)
                            )
                            // A null or empty bannerTitle hides the quick button. Otherwise the
                            // button shows that title, and its click action receives the whole
                            // parsed list, not just the first banner.
                            if (banners[0].bannerTitle.isNullOrEmpty()) {
                                fragment.view?.findViewById<View>(R.id.btnQuick)!!.hide()
                            } else {
                                fragment.view?.findViewById<View>(R.id.btnQuick)!!.show()
                                fragment.view?.findViewById<ShapeTextView>(R.id.btnQuick)!!.text = banners[0].bannerTitle
                                // The cast to a (View) -> Unit function type only succeeds if
                                // ServiceBannerClickAction is one.
                                fragment.view?.findViewById<View>(R.id.btnQuick)!!.onClickWithView(
                                    ServiceBannerClickAction(fragment, banners) as (View) -> Unit
                                )
                            }
                        }

                        3 -> {
                            // Inflating with a null parent and attachToRoot false leaves the view
                            // without layout params, so addView supplies full width and wrapped
                            // height. The same pattern repeats in every inflating branch.
                            fragment.chatBody = LayoutInflater.from(fragment.requireContext())
                                .inflate(2131558741, null, false)
                            fragment.view?.findViewById<LinearLayout>(R.id.secondBody)!!.addView(
                                fragment.chatBody,
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                )
                            )
                            // The new chat view is filled with any daily group and last
                            // conversation message already stored on the fragment, so data held
                            // before this module was built still appears. After that,
                            // refreshChatPoint runs.
                            if (fragment.dailyGroup != null) {
                                fragment.bindDailyService(fragment.dailyGroup!!)
                            }
                            if (fragment.lastConversationMsg != null) {
                                fragment.showConversationMsg(fragment.lastConversationMsg!!)
                            }
                            fragment.refreshChatPoint()
                        }

                        26 -> {
                            fragment.appointView = LayoutInflater.from(fragment.requireContext())
                                .inflate(2131559104, null, false)
                            fragment.view?.findViewById<LinearLayout>(R.id.secondBody)!!.addView(
                                fragment.appointView,
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                )
                            )
                            // Loading starts only after appointView has been created and attached
                            // to secondBody.
                            fragment.viewModel.loadWaitConfirmServices()
                        }

                        25 -> {
                            fragment.serviceNoticeBody = LayoutInflater.from(fragment.requireContext())
                                .inflate(2131559045, null, false)
                            fragment.view?.findViewById<LinearLayout>(R.id.secondBody)!!.addView(
                                fragment.serviceNoticeBody,
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                )
                            )
                            fragment.serviceNoticeBody!!.findViewById<RecyclerView>(R.id.historyRv).layoutManager =
                                LinearLayoutManager(fragment.hostContext, RecyclerView.HORIZONTAL, false)
                            // The adapter starts with an empty list and is stored on the fragment.
                            // Tapping an item opens its detail screen through
                            // ServiceSlideClickListener.
                            fragment.adapter = HomeServiceHistoryAdapter(0, ArrayList<ReservationDetailBean>(), 1)
                            fragment.adapter.setOnItemClickListener(
                                ServiceSlideClickListener(fragment)
                            )
                            fragment.serviceNoticeBody!!.findViewById<RecyclerView>(R.id.historyRv).adapter =
                                fragment.adapter
                            fragment.serviceNoticeBody!!.findViewById<TextView>(R.id.btnMoreHis).onClickWithView(
                                ReservationEntryClickListener(fragment)
                            )
                            // reservationDetails is pointed at the result of a new loader built on
                            // the view model's service API. This runs after the adapter is set,
                            // each time this module is built.
                            fragment.viewModel.reservationDetails.setSource(ReservationDetailListLoader(fragment.viewModel.getServiceApi()).result)
                        }

                        24 -> {
                            // Cases 24, 100 and 23 inflate the same layout into uploadChatBody and
                            // differ only in which buttons show. If more than one of them is in
                            // the list, the field keeps the last one while every inflated copy
                            // stays in secondBody.
                            fragment.uploadChatBody = LayoutInflater.from(fragment.requireContext())
                                .inflate(2131559088, null, false)
                            fragment.view?.findViewById<LinearLayout>(R.id.secondBody)!!.addView(
                                fragment.uploadChatBody,
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                )
                            )
                            // The call button's left margin is dropped, and layoutParams are
                            // assigned back so the change takes effect, since setting them
                            // requests a new layout.
                            val callParams = fragment.uploadChatBody!!.findViewById<QMUIRelativeLayout>(R.id.rlCallPhone)
                                .layoutParams as ViewGroup.MarginLayoutParams
                            callParams.leftMargin = 0
                            fragment.uploadChatBody!!.findViewById<QMUIRelativeLayout>(R.id.rlCallPhone).layoutParams =
                                callParams
                            val iconParams = fragment.uploadChatBody!!.findViewById<ImageView>(R.id.imCallPhone)
                                .layoutParams as RelativeLayout.LayoutParams
                            // dp2px scales by screen density. At density 3.0 the icon becomes 156
                            // px square (52 × 3) and its right margin becomes 72 px (24 × 3).
                            iconParams.width = ConvertUtils.dp2px(52f)
                            iconParams.height = ConvertUtils.dp2px(52f)
                            iconParams.addRule(RelativeLayout.CENTER_VERTICAL)
                            iconParams.rightMargin = ConvertUtils.dp2px(24f)
                            fragment.uploadChatBody!!.findViewById<ImageView>(R.id.imCallPhone).layoutParams = iconParams
                            fragment.uploadChatBody!!.findViewById<QMUIRelativeLayout>(R.id.rlCallPhone).show()
                            fragment.uploadChatBody!!.findViewById<QMUIRelativeLayout>(R.id.rlUpload).hide()
                            // The handler receives code 3 here, while the case 100 buttons use 0
                            // and 1 and case 23 uses 2, so each button has its own code.
                            fragment.uploadChatBody!!.findViewById<QMUIRelativeLayout>(R.id.rlCallPhone).onClickWithView(
                                ServiceControlClickHandler(3, fragment) as (View) -> Unit
                            )
                        }

                        100 -> {
                            fragment.uploadChatBody = LayoutInflater.from(fragment.requireContext())
                                .inflate(2131559088, null, false)
                            fragment.view?.findViewById<LinearLayout>(R.id.secondBody)!!.addView(
                                fragment.uploadChatBody,
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                )
                            )
                            // Both buttons are shown with the layout's own margins and icon sizes:
                            // upload with code 0 and call with code 1.
                            fragment.uploadChatBody!!.findViewById<QMUIRelativeLayout>(R.id.rlUpload).show()
                            fragment.uploadChatBody!!.findViewById<QMUIRelativeLayout>(R.id.rlUpload).onClickWithView(
                                ServiceControlClickHandler(0, fragment) as (View) -> Unit
                            )
                            fragment.uploadChatBody!!.findViewById<QMUIRelativeLayout>(R.id.rlCallPhone).show()
                            fragment.uploadChatBody!!.findViewById<QMUIRelativeLayout>(R.id.rlCallPhone).onClickWithView(
                                ServiceControlClickHandler(1, fragment) as (View) -> Unit
                            )
                        }

                        23 -> {
                            fragment.uploadChatBody = LayoutInflater.from(fragment.requireContext())
                                .inflate(2131559088, null, false)
                            fragment.view?.findViewById<LinearLayout>(R.id.secondBody)!!.addView(
                                fragment.uploadChatBody,
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                )
                            )
                            val uploadParams = fragment.uploadChatBody!!.findViewById<QMUIRelativeLayout>(R.id.rlUpload)
                                .layoutParams as ViewGroup.MarginLayoutParams
                            // This case mirrors case 24 with the roles swapped. The upload button
                            // loses its right margin, its icon gets the same 52 dp size and 24 dp
                            // margin, and the call button is hidden.
                            uploadParams.rightMargin = 0
                            fragment.uploadChatBody!!.findViewById<QMUIRelativeLayout>(R.id.rlUpload).layoutParams =
                                uploadParams
                            val iconParams = fragment.uploadChatBody!!.findViewById<ImageView>(R.id.imUploadMsg)
                                .layoutParams as RelativeLayout.LayoutParams
                            iconParams.width = ConvertUtils.dp2px(52f)
                            iconParams.height = ConvertUtils.dp2px(52f)
                            iconParams.addRule(RelativeLayout.CENTER_VERTICAL)
                            iconParams.rightMargin = ConvertUtils.dp2px(24f)
                            fragment.uploadChatBody!!.findViewById<ImageView>(R.id.imUploadMsg).layoutParams = iconParams
                            fragment.uploadChatBody!!.findViewById<QMUIRelativeLayout>(R.id.rlUpload).show()
                            fragment.uploadChatBody!!.findViewById<QMUIRelativeLayout>(R.id.rlCallPhone).hide()
                            fragment.uploadChatBody!!.findViewById<QMUIRelativeLayout>(R.id.rlUpload).onClickWithView(
                                ServiceControlClickHandler(2, fragment) as (View) -> Unit
                            )
                        }
                    }
                }
            }

            1 -> {
                // Only the top area is hidden, and modules already added to secondBody by earlier
                // emissions stay in place.
                fragment.view?.findViewById<RelativeLayout>(R.id.topRlView)!!.visibility = View.GONE
            }
        }
    }
}
