/*
 * Renders one reservation detail into AppointDetailFragment's view each time the observed resource
 * reports success with data. It fills the header views, title bar and status icon first. Then it
 * stores the appointment state in the fragment's selectedIndex and rebuilds step_body from
 * appointNodeList, inflating one item_record_file_body per node. Each node's type decides how its
 * step is filled: an optional button, a horizontal attachment list, operator details with free
 * text, pay groups, or a vertical list of needed contents. Attachments and pay info are parsed
 * from the node's JSON info string with Gson and kept on the fragment, which also draws the
 * operate buttons through bindOperateButton.
 */
package app.homeservice.ui

import app.support.appointTimeText
import app.support.showAppointState
import com.blankj.utilcode.util.ConvertUtils
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.horizontal
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.vertical
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lxj.easyadapter.ViewHolder
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.garvefen.common.androidktx.widget.TitleBar
import com.garvefen.common.network.model.Resource
import app.network.Status
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.homeservice.bean.Material
import com.garvefen.healthmgr.homeservice.bean.Operator
import com.garvefen.healthmgr.homeservice.bean.PayInfo
import com.garvefen.healthmgr.homeservice.bean.ReservationDetailBean
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailFragment
import com.garvefen.common.widget.shape.ShapeBuilder
import app.support.UiHelper
import app.ui.view.hide
import app.ui.view.onClickWithView
import app.ui.view.show
import kotlinx.android.synthetic.main.item_appoint_pay_layout.view.*
import kotlinx.android.synthetic.main.item_record_file_body.view.*

/**
 * AppointDetailFragment 的预约详情数据 Observer：渲染标题、预约状态以及各个步骤视图.
 */
internal class AppointDetailRenderer(
    private val fragment: AppointDetailFragment,
) : Observer<Resource<ReservationDetailBean>> {

    // Only SUCCESS changes the screen; ERROR and LOADING leave whatever was rendered before
    // untouched. Every lookup below goes through fragment.view with !!, so this must only run
    // while the fragment's view exists.
    override fun onChanged(it: Resource<ReservationDetailBean>) {
                when (it.status) {
                    Status.ERROR -> {
                    }
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {
                        // A success without data returns here, before any view is touched.
                        val appoint = it.data ?: return
                        fragment.view?.findViewById<TitleBar>(R.id.title_bar)!!.setTitle(appoint.commodityName)
                        fragment.view?.findViewById<TextView>(R.id.tv_status_title)!!.text = appoint.appointStateMsg
                        fragment.view?.findViewById<TextView>(R.id.tv_status_sub)!!.text = appoint.appointStateTitle
                        (fragment.view?.findViewById<ImageView>(R.id.im_thumb)!!).load(appoint.thumbnail, 0, 0, false, false, 0, false, false)
                        fragment.view?.findViewById<TextView>(R.id.item_title)!!.text = appoint.commodityName
                        fragment.view?.findViewById<TextView>(R.id.item_time)!!.text = appointTimeText(appoint.appointDate)
                        // selectedIndex holds the raw appointment state and has to be stored
                        // before the step loop, because type 5 steps read it to decide whether
                        // their button shows.
                        fragment.selectedIndex = appoint.appointState
                        appoint.appointStateName
                        val appointState = appoint.appointState
                        val btnImage =
                                fragment.view?.findViewById<ImageView>(R.id.im_record_status)!!
                        // The state code picks the status icon and the colour pair passed to
                        // showAppointState along with the state name. State 0 uses the secondary
                        // and main text colours; 1 through 4 and any unlisted code use the assist
                        // pair; 5 uses red; 99 uses the cancel icon with the grey pair. For
                        // example, state 5 shows ic_appoint_status with R.color.red and
                        // R.color.red_30.
                        when (appointState) {
                            0 -> {
                                btnImage.setImageResource(R.mipmap.ic_appoint_status)
                                showAppointState(fragment, R.color.text_color_secondary, R.color.text_color_main, appoint.appointStateName)
                            }
                            1 -> {
                                btnImage.setImageResource(R.mipmap.ic_appoint_status)
                                showAppointState(fragment, R.color.text_color_assist, R.color.text_color_assist_1, appoint.appointStateName)
                            }
                            2 -> {
                                if (appoint.appointState == 0) {
                                    btnImage.setImageResource(R.mipmap.ic_waiting)
                                } else {
                                    btnImage.setImageResource(R.mipmap.ic_appoint_status)
                                }
                                showAppointState(fragment, R.color.text_color_assist, R.color.text_color_assist_1, appoint.appointStateName)
                            }
                            3 -> {
                                if (appoint.appointState == 0) {
                                    btnImage.setImageResource(R.mipmap.ic_waiting)
                                } else {
                                    btnImage.setImageResource(R.mipmap.ic_appoint_status)
                                }
                                showAppointState(fragment, R.color.text_color_assist, R.color.text_color_assist_1, appoint.appointStateName)
                            }
                            4 -> {
                                if (appoint.appointState == 0) {
                                    btnImage.setImageResource(R.mipmap.ic_waiting)
                                } else {
                                    btnImage.setImageResource(R.mipmap.ic_appoint_status)
                                }
                                showAppointState(fragment, R.color.text_color_assist, R.color.text_color_assist_1, appoint.appointStateName)
                            }
                            5 -> {
                                btnImage.setImageResource(R.mipmap.ic_appoint_status)
                                showAppointState(fragment, R.color.red, R.color.red_30, appoint.appointStateName)
                            }
                            99 -> {
                                btnImage.setImageResource(R.mipmap.ic_cancel)
                                showAppointState(fragment, R.color.gary, R.color.gary_r1, appoint.appointStateName)
                            }
                            else -> {
                                btnImage.setImageResource(R.mipmap.ic_appoint_status)
                                showAppointState(fragment, R.color.text_color_assist, R.color.text_color_assist_1, appoint.appointStateName)
                            }
                        }

                        // step_body is cleared first so that a later success emission replaces the
                        // steps instead of appending a second copy.
                        val list = fragment.view?.findViewById<QMUILinearLayout>(R.id.step_body)!!
                        list.removeAllViews()
                        // Each node is inserted at position 0 of step_body, so the container shows
                        // the nodes in reverse order: for nodes [A, B, C] the result from top to
                        // bottom is C, B, A. The connector line is hidden for index 0, which after
                        // the reversal is the bottom-most step.
                        appoint.appointNodeList.forEachIndexed { index, bean ->
                            //更新步骤
                            val stepView =
                                    LayoutInflater.from(fragment.requireContext())
                                            .inflate(R.layout.item_record_file_body, null, false)
                            stepView.appoint_step_line.visibility = if (index == 0) View.GONE else View.VISIBLE
                            stepView.record_file_title.text = bean.name
                            stepView.record_sub_title.text = bean.title
                            // The default button visibility follows operate being non-zero; the
                            // type branches below may override it.
                            stepView.record_btn.visibility = if (bean.operate == 0) View.GONE else View.VISIBLE
                            // layParams is the params object of the bottom spacer empty_bottom.
                            // Branches add a BELOW rule that anchors the spacer under the last
                            // visible block and assign the params back so the change takes effect.
                            // Types 3 and 4 hand it to UiHelper.setOperatorLayout instead, and the
                            // fallback type adds no rule.
                            val layParams =
                                    stepView.empty_bottom.layoutParams as RelativeLayout.LayoutParams
                            when (bean.type) {
                                // Type 1 has no attachments, so the spacer sits under the
                                // subtitle. The button appears only when operate is exactly 1, so
                                // a value such as 2 keeps it hidden here despite the default
                                // above. Its outlined style is white with a stroke of 1 and radius
                                // 4, and clicks go to ReportOpenLambda.
                                1 -> {//暂无附件
                                    list.addView(stepView, 0)
                                    layParams.addRule(RelativeLayout.BELOW, R.id.record_sub_title)
                                    stepView.empty_bottom.layoutParams = layParams
                                    stepView.record_rv_file.visibility = View.GONE
                                    stepView.rich_body.visibility = View.GONE
                                    val btn = stepView.record_btn
                                    if (bean.operate == 1) {
                                        btn.show()
                                        val shape = ShapeBuilder(fragment.requireContext(), null)
                                        shape.backgroundColor = R.color.white
                                        shape.setStroke(1, R.color.text_color_main)
                                        shape.setRadius(4)
                                        shape.applyTo(btn)
                                        btn.text = bean.operateName
                                        btn.setTextColor(btn.resources.getColor(R.color.primary))
                                        btn.onClickWithView(ReportOpenLambda(fragment) as (View) -> Unit)
                                    } else {
                                        btn.hide()
                                    }
                                }
                                // Type 2 parses info as a JSON array of Material and stores it on
                                // fragment.attachments. A later type 2 node overwrites it, so
                                // after the loop the fragment holds only the last one's list. An
                                // empty list hides the file row and anchors the spacer under the
                                // subtitle. Otherwise the spacer goes under rich_body and the
                                // files show in a horizontal list bound through
                                // MaterialItemBinder.
                                2 -> {//附件
                                    list.addView(stepView, 0)
                                    stepView.rich_body.visibility = View.GONE
                                    val attachments = bean.info
                                    val attachmentsType =
                                            object : TypeToken<List<Material>>() {}.type
                                    fragment.attachments =
                                            Gson().fromJson(attachments, attachmentsType)
                                    if (fragment.attachments.isEmpty()) {
                                        stepView.record_rv_file.visibility = View.GONE
                                        layParams.addRule(RelativeLayout.BELOW, R.id.record_sub_title)
                                        stepView.empty_bottom.layoutParams = layParams
                                    } else {
                                        stepView.record_rv_file.visibility = View.VISIBLE
                                        layParams.addRule(RelativeLayout.BELOW, R.id.rich_body)
                                        stepView.empty_bottom.layoutParams = layParams
                                        val shape = ShapeBuilder(fragment.requireContext(), null)
                                        shape.backgroundColor = R.color.secondary
                                        shape.setRadius(8)
                                        shape.applyTo(stepView.record_rv_file)
                                        stepView.record_rv_file.horizontal(0, false)
                                        stepView.record_rv_file.bindData(fragment.attachments, R.layout.item_record_file_file, MaterialItemBinder(fragment) as (ViewHolder, Any?, Int) -> Unit)
                                    }
                                }
                                // Type 3 shows operator details. UiHelper.setOperatorLayout
                                // receives the step, the spacer id and its params, already
                                // anchored under tv_user_remark, and returns the Operator whose
                                // avatar, name and title fill the row. setOperatorLabel writes
                                // that operator's label into tv_user_remark, using btnTxt with a
                                // space separator. The operate button is bound with a zero pay
                                // amount, no pay commodity and the non-pay flag.
                                3 -> {
                                    list.addView(stepView, 0)
                                    stepView.record_rv_file.visibility = View.GONE
                                    stepView.rich_body.visibility = View.VISIBLE
                                    val btnTxt = StringBuilder()
                                    layParams.addRule(RelativeLayout.BELOW, R.id.tv_user_remark)
                                    val operator =
                                            UiHelper.setOperatorLayout(stepView, R.id.empty_bottom, layParams, bean)
                                    stepView.im_user.load(operator.headPortrait, 0, 0, false, false, 0, false, false)
                                    stepView.tv_user_name.text = operator.doctorName
                                    stepView.tv_user_title.text = operator.title
                                    UiHelper.setOperatorLabel(operator, btnTxt, ' ', stepView.tv_user_remark)
                                    stepView.tv_appoint_time.text = bean.operateTime
                                    //渲染底部按钮
                                    fragment.bindOperateButton(stepView, bean, 0, bean.webviewTitle, null, index, false)
                                    val info = bean.info

                                    // The node's info is shown as plain text in a new TextView
                                    // appended to qmui_ll_dynamic: 14sp, at most three lines
                                    // ending in an ellipsis, with 6dp of top padding.
                                    val tv = TextView(fragment.requireContext())
                                    tv.gravity = Gravity.START
                                    tv.textSize = 14f

                                    tv.setMaxLines(3)
                                    tv.setEllipsize(TextUtils.TruncateAt.END)
                                    tv.setLineSpacing(15f, 1f)
                                    tv.setTextColor(
                                            fragment.resources.getColor(R.color.text_color_important)
                                    )
                                    tv.setText(info)
                                    tv.setPadding(0, ConvertUtils.dp2px(6f), 0, 0)
                                    stepView.qmui_ll_dynamic.addView(tv)
                                }
                                // Type 4 fills the same operator row as type 3, then lists the pay
                                // groups and binds a pay button.
                                4 -> {//缴费
                                    list.addView(stepView, 0)
                                    stepView.record_rv_file.visibility = View.GONE
                                    stepView.rich_body.visibility = View.VISIBLE
                                    val btnTxt = StringBuilder()
                                    layParams.addRule(RelativeLayout.BELOW, R.id.tv_user_remark)
                                    val operator: Operator =
                                            UiHelper.setOperatorLayout(
                                                    stepView,
                                                    R.id.empty_bottom,
                                                    layParams,
                                                    bean
                                            )
                                    stepView.im_user.load(operator.headPortrait, 0, 0, false, false, 0, false, false)
                                    stepView.tv_user_name.text = operator.doctorName
                                    stepView.tv_user_title.text = operator.title
                                    UiHelper.setOperatorLabel(operator, btnTxt, ' ', stepView.tv_user_remark)
                                    stepView.tv_appoint_time.text = bean.operateTime
                                    //解析缴费内容
                                    bean.info
                                    // info is parsed as one PayInfo object onto fragment.payInfo,
                                    // replacing any earlier pay node's value. The pay button
                                    // binding below reads needPay through !!, so the parsed object
                                    // and its needPay must both be non-null.
                                    fragment.payInfo = Gson().fromJson(bean.info, object : TypeToken<PayInfo>() {}.type)
                                    // Each pay group inflates one item_appoint_pay_layout holding
                                    // the group name and one text line per entry. Every line in
                                    // the group uses the group's colour string, and
                                    // Color.parseColor throws IllegalArgumentException if that
                                    // string is not a valid colour.
                                    fragment.payInfo?.info?.forEach { payInfo ->
                                        val colorStr = payInfo.color
                                        val view =
                                                LayoutInflater.from(fragment.requireContext())
                                                        .inflate(
                                                                R.layout.item_appoint_pay_layout,
                                                                null,
                                                                false
                                                        )
                                        view.tv_price_name.text = payInfo.name
                                        val ll = view.ll_price_detail
                                        ll.removeAllViews()
                                        payInfo.info.forEach {
                                            val tv =
                                                    LayoutInflater.from(fragment.requireContext())
                                                            .inflate(
                                                                    R.layout.item_pay_info_line,
                                                                    null,
                                                                    false
                                                            ) as
                                                            TextView
                                            tv.layoutParams =
                                                    LinearLayout.LayoutParams(
                                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                                    )
                                                            .apply {
                                                                // When a group has more than one line, every line
                                                                // gets a 6dp bottom margin, the last one included; a
                                                                // single-line group gets none. So a group of three
                                                                // lines gets three margins, and a group of one gets
                                                                // none.
                                                                if (payInfo.info.size > 1) {
                                                                    bottomMargin = ConvertUtils.dp2px(6f)
                                                                }
                                                            }
                                            tv.text = it
                                            tv.setTextColor(Color.parseColor(colorStr))
                                            ll.addView(tv, tv.layoutParams)
                                        }
                                        stepView.qmui_ll_dynamic.addView(
                                                view,
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                    }
                                    //渲染底部缴费按钮
                                    fragment.bindOperateButton(
                                            stepView,
                                            bean,
                                            fragment.payInfo?.needPay!!,
                                            bean.webviewTitle,
                                            fragment.payInfo?.payCommodityInfo,
                                            index,
                                            true
                                    )
                                }
                                // Type 5 adds the step before the local val list below shadows the
                                // step_body container, so this addView still targets the
                                // container.
                                5 -> {//填写必要信息
                                    list.addView(stepView, 0)
                                    stepView.rich_body.visibility = View.GONE
                                    stepView.record_rv_file.visibility = View.GONE
                                    val list = bean.needsContents
                                    // With needed contents, the spacer goes under ll_doctor and
                                    // the entries show in a vertical list with the secondary
                                    // background and radius 8, bound by the shared
                                    // NeedsContentsBinder. With none, the list is hidden and the
                                    // spacer goes under the subtitle.
                                    if (!list.isNullOrEmpty()) {
                                        stepView.rv_list.visibility = View.VISIBLE
                                        layParams.addRule(RelativeLayout.BELOW, R.id.ll_doctor)
                                        stepView.empty_bottom.layoutParams = layParams
                                        val shape = ShapeBuilder(fragment.requireContext(), null)
                                        shape.backgroundColor = R.color.secondary
                                        shape.setRadius(8)
                                        shape.applyTo(stepView.rv_list)
                                        stepView.rv_list.vertical(0, false)
                                        stepView.rv_list.bindData(bean.needsContents, R.layout.item_need_content_layout, NeedsContentsBinder.instance)
                                    } else {
                                        stepView.rv_list.visibility = View.GONE
                                        stepView.rv_list.visibility = View.GONE
                                        layParams.addRule(RelativeLayout.BELOW, R.id.record_sub_title)
                                        stepView.empty_bottom.layoutParams = layParams
                                    }
                                    // The button hides once the state stored in selectedIndex is
                                    // above 2, for example state 3 or 99, and shows for states 0
                                    // to 2. bindOperateButton then receives the step with that
                                    // visibility already set.
                                    stepView.record_btn.visibility = if (fragment.selectedIndex > 2) View.GONE else View.VISIBLE
                                    fragment.bindOperateButton(stepView, bean, 0, bean.webviewTitle, null, index, false)
                                }
                                else -> {//无图无文
                                    // Any other type adds the step with the files, rich body and
                                    // needs list all hidden, and leaves the spacer params
                                    // unchanged.
                                    list.addView(stepView, 0)
                                    stepView.record_rv_file.visibility = View.GONE
                                    stepView.rich_body.visibility = View.GONE
                                    stepView.rv_list.visibility = View.GONE
                                }
                            }
                        }
                    }
                }

    }
}
