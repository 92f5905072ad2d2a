/*
 * Shows a bottom popup where the user picks a year, a month, a state tab and one check item. All
 * picks live in tempQuery, which onCreate resets. Button clicks go to HealthCheckSelectClickAction
 * and HealthCheckFilterAction objects, each of which receives this dialog. The update and refresh
 * methods then redraw the controls from tempQuery. Check items are chips in a float layout. A "更多"
 * chip swaps itself for the otherList chips, and at most one chip id is kept selected at a time.
 */
package com.garvefen.healthmgr.healthRecord.dialog

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children

import app.ui.view.onClick
import app.ui.view.onClickWithView
import com.blankj.utilcode.util.ConvertUtils
import app.ui.view.show

import com.garvefen.common.androidktx.core.color
import com.garvefen.common.androidktx.core.drawable
import com.garvefen.common.androidktx.core.toStyleSpan
import com.lxj.xpopup.core.BottomPopupView
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import com.garvefen.common.androidktx.widget.ShapeTextView
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.healthRecord.bean.QueryConfigBean
import com.garvefen.healthmgr.healthRecord.bean.QueryParamsBean

import java.util.Calendar

import com.blankj.utilcode.util.ScreenUtils
import unnamed.HealthCheckFilterAction
import unnamed.HealthCheckSelectClickAction

/**
 * queryConfigBean's hotList supplies the chips shown at once, and its otherList supplies the chips
 * revealed by the more chip.
 */
class HealthCheckSelectDialog(
    context: Context,
    var queryConfigBean: QueryConfigBean,
    var block: (query: QueryParamsBean) -> Unit
) : BottomPopupView(context) {

    companion object {
        /**
         * Has two roles: as a month it means no month chosen, shown as empty text, and in
         * addItemView it is the index of the single chosen id in tempQuery.itemIds.
         */
        const val NO_ITEM_ID = 0
    }

    /**
     * Lower bound for the year controls: when tempQuery.year equals 2000, the reduce button is
     * hidden.
     */
    val startYear = 2000
    val currentYear: Int

    /**
     * Working copy of the chosen filters; it is lateinit, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tempQuery: QueryParamsBean

    init {
        // Read once at construction, so currentYear stays fixed for the life of this dialog even
        // if the calendar year changes.
        currentYear = Calendar.getInstance().get(Calendar.YEAR)
    }

    override fun onCreate() {
        // Rebuilt on every onCreate from currentYear and 0, so the controls below start from this
        // fresh value.
        tempQuery = QueryParamsBean(currentYear, 0)
        // The state tabs are found by position in llState (child 0 is btnAll, child 1 is btnSome),
        // so reordering them in the layout swaps their roles.
        val btnSome = findViewById<LinearLayout>(R.id.llState).getChildAt(1) as ShapeTextView
        val btnAll = findViewById<LinearLayout>(R.id.llState).getChildAt(0) as ShapeTextView
        //初始化
        //1、年份控制按钮
        updateYearControls()
        //2、月份控制按钮
        updateMonthControls()
        //3、筛选状态
        refreshStateTabs(btnAll, btnSome)

        findViewById<TextView>(R.id.btnPackUp).apply {
            setPadding(ConvertUtils.dp2px(16f), paddingTop, paddingRight, paddingBottom)
            // Gives the pack-up button 16dp of left padding and an up arrow on its right.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_up_white_s, 0)
        }.onClick(HealthCheckSelectClickAction(1, this))
        //年减
        findViewById<ImageView>(R.id.btnYearReduce).onClickWithView(HealthCheckSelectClickAction(2, this))
        //年加
        findViewById<ImageView>(R.id.btnYearAdd).onClickWithView(HealthCheckSelectClickAction(3, this))
        //月减
        findViewById<ImageView>(R.id.btnMonthReduce).onClickWithView(HealthCheckSelectClickAction(4, this))
        //月加
        findViewById<ImageView>(R.id.btnMonthAdd).onClickWithView(HealthCheckSelectClickAction(5, this))
        //输入年
        findViewById<ShapeTextView>(R.id.tvInputYear).onClickWithView(HealthCheckSelectClickAction(6, this))
        //输入月
        findViewById<ShapeTextView>(R.id.tvInputMonth).onClickWithView(HealthCheckSelectClickAction(7, this))

        // Each filter action gets both tabs so it can restyle the pair together; the cancel button
        // also uses a HealthCheckFilterAction, with code 0.
        btnSome.onClickWithView(HealthCheckFilterAction(1, this, btnAll, btnSome))
        btnAll.onClickWithView(HealthCheckFilterAction(2, this, btnAll, btnSome))
        //取消、确定
        findViewById<ShapeTextView>(R.id.tv_cancel).onClickWithView(
            HealthCheckFilterAction(0, this, btnAll, btnSome)
        )
        findViewById<ShapeTextView>(R.id.tv_ok).onClickWithView(HealthCheckSelectClickAction(0, this))


        //筛选项

        findViewById<QMUIFloatLayout>(R.id.checkProLayout).apply {
            // Adds a 7dp gap between chips in a row.
            setChildHorizontalSpacing(ConvertUtils.dp2px(7f))
        }

        // Hot items come first, in list order; each chip starts selected if its id is already in
        // tempQuery.itemIds.
        for (it in queryConfigBean.hotList) {
            addItemView(findViewById(R.id.checkProLayout), it.itemName, it.itemId)
        }

        if (queryConfigBean.otherList.isNotEmpty()) {
            // The more chip gets id -100, which addItemView's click handler checks for to expand
            // otherList in its place.
            addItemView(findViewById(R.id.checkProLayout), "更多", -100)
        }

    }

    /**
     * state 1 selects btnSome; any other non-null state selects btnAll; a null state leaves both
     * tabs in the normal style.
     */
    fun refreshStateTabs(btnAll: ShapeTextView, btnSome: ShapeTextView) {
        tempQuery.state?.let {
            if (1 == it.toInt()) {
                applySelectedStyle(btnSome)
                applyNormalStyle(btnAll)
            } else {
                applyNormalStyle(btnSome)
                applySelectedStyle(btnAll)
            }

        }
        if (null == tempQuery.state) {
            applyNormalStyle(btnAll)
            applyNormalStyle(btnSome)
        }
    }

    /**
     * Grey text, bg_152 fill and span style 0 over the whole text; applySelectedStyle reverses all
     * three.
     */
    private fun applyNormalStyle(button: ShapeTextView) {
        button.setTextColor(button.color(R.color.Grey6))
        button.mSolid = button.color(R.color.bg_152)
        button.text = button.text.toString().toStyleSpan(0, IntRange(0, button.text.toString().length)
        )
    }

    /**
     * Blue text, blue_152 fill and span style 1, matching the selected chip styling in
     * addItemView.
     */
    fun applySelectedStyle(button: ShapeTextView) {
        button.setTextColor(button.color(R.color.blue))
        button.mSolid = button.color(R.color.blue_152)
        button.text = button.text.toString().toStyleSpan(1, IntRange(0, button.text.toString().length))
    }

    /**
     * 初始化月份
     */
    fun updateMonthControls() {
        // At month 12 the add button is hidden, and at month 1 the reduce button is hidden; at
        // month 0 (no month) both stay visible. For example, month 12 leaves only reduce shown.
        val bool = tempQuery.month == 12
        if (bool) {
            // INVISIBLE rather than GONE keeps the button's space, so the month text does not
            // shift.
            findViewById<ImageView>(R.id.btnMonthAdd).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.btnMonthAdd).setImageResource(R.drawable.icon_add_month_disable)
        } else {
            findViewById<ImageView>(R.id.btnMonthAdd).show()
            findViewById<ImageView>(R.id.btnMonthAdd).setImageResource(R.drawable.icon_add_month)
        }

        if (tempQuery.month == 1) {
            findViewById<ImageView>(R.id.btnMonthReduce).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.btnMonthReduce).setImageResource(R.drawable.icon_reduce_month_disable)
        } else {
            findViewById<ImageView>(R.id.btnMonthReduce).show()
            findViewById<ImageView>(R.id.btnMonthReduce).setImageResource(R.drawable.icon_reduce_month)
        }
        findViewById<ShapeTextView>(R.id.tvInputMonth).apply {
            // NO_ITEM_ID shows as empty text instead of "0".
            text = if (tempQuery.month == NO_ITEM_ID) {
                ""
            } else {
                tempQuery.month.toString()
            }
        }
    }

    /**
     * 年份
     */
    fun updateYearControls() {
        // The add button is hidden only when the year equals currentYear, and the reduce button
        // only when it equals startYear, so years between them show both buttons.
        if (tempQuery.year == null || tempQuery.year != currentYear) {
            findViewById<ImageView>(R.id.btnYearAdd).show()
            findViewById<ImageView>(R.id.btnYearAdd).setImageResource(R.drawable.icon_add_month)
        } else {
            findViewById<ImageView>(R.id.btnYearAdd).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.btnYearAdd).setImageResource(R.drawable.icon_add_month_disable)
        }

        if (tempQuery.year == null || tempQuery.year != startYear) {
            findViewById<ImageView>(R.id.btnYearReduce).show()
            findViewById<ImageView>(R.id.btnYearReduce).setImageResource(R.drawable.icon_reduce_month)
        } else {
            findViewById<ImageView>(R.id.btnYearReduce).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.btnYearReduce).setImageResource(R.drawable.icon_reduce_month_disable)
        }

        findViewById<ShapeTextView>(R.id.tvInputYear).apply {
            // Shows the year as plain digits.
            text = tempQuery.year.toString()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_health_check_select
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 80% of the screen height; for example, a 2000 px screen gives 1600.
        return (ScreenUtils.getScreenHeight() * 0.8).toInt()
    }


    /**
     * 添加条目
     * isSelect 是否选中，根据其来设置相应的配色
     */
    fun addItemView(
        layout: QMUIFloatLayout, itemName: String,
        itemId: Int
    ) {
        // Each chip is a rounded QMUILinearLayout that wraps one ShapeTextView, and the click
        // handler later reads that text view back as child 0.
        val autoLinearView = QMUILinearLayout(context)
            .also {
                val textView = ShapeTextView(context)
                // Non-null when this id is already chosen, which decides the chip's starting
                // colors.
                val isSelect = tempQuery.itemIds.find {
                    it == itemId
                }

                // The tag lets a later click find this chip again by id to clear its selection.
                it.tag = itemId

                with(it) {
                    gravity = Gravity.CENTER
                }

                textView.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    setPadding(ConvertUtils.dp2px(8f), 0, ConvertUtils.dp2px(8f), 0)
                    gravity = Gravity.CENTER
                    setSingleLine()
                    ellipsize = TextUtils.TruncateAt.END
                }


                // Only the more chip gets the wider left padding and a down arrow.
                when (itemId) {
                    -100 -> {
                        textView.setPadding(ConvertUtils.dp2px(16f), textView.paddingTop, textView.paddingRight, textView.paddingBottom)
                        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_down_gray_s, 0)
                        textView.compoundDrawablePadding = ConvertUtils.dp2px(2f)
                    }
                }

                if (null != isSelect) {
                    textView.setTextColor(textView.color(R.color.blue))
                    textView.text = itemName.toStyleSpan(1, IntRange(0, itemName.length))
                } else {
                    textView.text = itemName.toStyleSpan(0, IntRange(0, itemName.length))

                    textView.setTextColor(
                        ContextCompat.getColor(
                            textView.context,
                            R.color.Grey6
                        )
                    )
                }

                // Rounds the chip to a 16dp radius; the background below is picked by selection in
                // the same way as the text color.
                it.radius = ConvertUtils.dp2px(16f)

                val defaultBackground = if (null != isSelect) {
                    it.drawable(R.color.blue_152)
                } else {
                    it.drawable(R.color.bg_152)
                }

                it.background = defaultBackground

                // Inside this handler, it means the chip wrapper from the enclosing also block,
                // except inside the find and let lambdas, where it is shadowed.
                it.onClickWithView { _ ->
                    if (itemId == -100) {
                        findViewById<TextView>(R.id.btnPackUp).show()
                        val layout = findViewById<QMUIFloatLayout>(R.id.checkProLayout)
                        layout.removeView(it)
                        queryConfigBean.otherList.forEach {
                            addItemView(findViewById(R.id.checkProLayout), it.itemName, it.itemId)
                        }
                        return@onClickWithView
                    }

                    // Keeps a single selection: if another id is chosen, that chip is reset and
                    // replaced. Clicking the chip that is already chosen does nothing, so there is
                    // no deselect. Example: itemIds [5], click chip 8 → chip tagged 5 turns grey
                    // and itemIds becomes [8].
                    if (tempQuery.itemIds.size != 0) {
                        if (tempQuery.itemIds.size > NO_ITEM_ID) {
                            if (tempQuery.itemIds[NO_ITEM_ID] != itemId) {
                                //清除上次选择 指标
                                findViewById<QMUIFloatLayout>(R.id.checkProLayout).children.find {
                                    // Matches by tag, which addItemView set to the item id.
                                    it.tag == tempQuery.itemIds[NO_ITEM_ID]
                                }.let {
                                    it as QMUILinearLayout
                                    val btn = it.getChildAt(0) as ShapeTextView
                                    btn.text = btn.text.toString().toStyleSpan(0, IntRange(0, btn.text.toString().length)
                                    )
                                    btn.setTextColor(btn.color(R.color.Grey6))
                                    it.background = it.drawable(R.color.bg_152)

                                }

                                //清除旧数据
                                tempQuery.itemIds.clear()

                                // After the clear, itemIds holds exactly this one id.
                                tempQuery.itemIds.add(itemId)

                                //设置选中
                                val textView = it.getChildAt(0) as ShapeTextView
                                // Here it refers to the clicked chip wrapper again, because the
                                // let lambda's shadowing has ended.
                                textView.setTextColor(textView.color(R.color.blue))
                                textView.text = textView.text.toString().toStyleSpan(1, IntRange(0, textView.text.toString().length)
                                )
                                it.background = it.drawable(R.color.blue_152)

                            }
                        }

                    } else {
                        // First pick: no chip needs resetting, so this chip is only styled and its
                        // id added.
                        val textView = it.getChildAt(0) as ShapeTextView
                        textView.setTextColor(textView.color(R.color.blue))
                        textView.text = textView.text.toString().toStyleSpan(1, IntRange(0, textView.text.toString().length)
                        )
                        it.background = it.drawable(R.color.blue_152)
                        tempQuery.itemIds.add(itemId)
                    }
                }
                // The text fills the chip's height, with its width set by the text.
                it.addView(
                    textView,
                    ViewGroup.LayoutParams(
                        WRAP_CONTENT, MATCH_PARENT
                    )
                )

            }

        // Roughly a third of the screen width minus 48dp; for example, 1080 px at density 3 gives
        // (1080 − 144) × 0.333 = 311.688, truncated to 311, with a fixed height of 32dp.
        val itemWidth = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48f)).let {
            it * 0.333
        }.toInt()

        layout.addView(
            autoLinearView,
            ViewGroup.LayoutParams(
                itemWidth,
                ConvertUtils.dp2px(32f)
            )
        )

    }
}
