/*
 * Shows the sign-in history of one class as a refreshable list. initData reads the class id from
 * the intent into ClassSignInHistoryVM, then binds the list's rows: each row shows a formatted
 * publish time, optional text, and an optional nested image list with clickable items. After that,
 * the view model is attached to the list and refresh layout, and observers react to empty data and
 * state changes. initView sets the title bar from the intent's "title" extra.
 */
package com.garvefen.common.course.act

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.classlist.ImageItemBinder
import app.classlist.SignInHistoryEmptyObserver
import app.classlist.SignInHistoryItemClickHandler
import app.classlist.SignInHistoryStateObserver
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import app.ui.view.hide
import app.ui.view.show
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.itemClick
import com.garvefen.common.androidktx.core.vertical
import com.lxj.easyadapter.ViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.garvefen.common.R
import com.garvefen.common.base.TitleBarActivity
import com.garvefen.common.bean.RecordsBean
import com.garvefen.common.vm.ClassSignInHistoryVM

class ClassSignInHistoryActivity : TitleBarActivity() {
    companion object {
        /**
         * Used as the class id when the intent carries no "id" extra.
         */
        const val DEFAULT_ID = 0
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_common_refresh_list
    }

    lateinit var classSignInHistoryVM: ClassSignInHistoryVM
    override fun initData() {

        // A missing extra yields 0L, which is then passed to the view model like any other id.
        val id = intent.getLongExtra("id", DEFAULT_ID.toLong())
        classSignInHistoryVM = getVM(ClassSignInHistoryVM::class.java)
        classSignInHistoryVM.classId = id

        // The horizontal gap between the screen width and a 332dp block sets the side margin of
        // every nested image list.
        val RV_WIDTH = ConvertUtils.dp2px(332f)
        val SCREEN_WIDTH = ScreenUtils.getScreenWidth()
        val distance = SCREEN_WIDTH - RV_WIDTH

        var RV_LEFT_MARGIN = 0

        // Example: at 3 px per dp on a 1080px screen, 332dp is 996px, so distance is 84 and the
        // margin is 48 - 21 = 27px. With distance 0 or less, the margin stays 0. It goes negative
        // once distance passes 64dp.
        if (distance > 0) {
            //屏幕可放图片适配器
            RV_LEFT_MARGIN = (ConvertUtils.dp2px(16f) - distance / 4f).toInt()
        }

        val rv = findViewById<RecyclerView>(R.id.rv_list)
        rv.vertical()


        // The `!!` throws if listData has no value yet, so the view model must start with a
        // non-null list.
        rv.bindData(classSignInHistoryVM.listData.value!!, R.layout.item_class_sign_in_history) { it: ViewHolder, bean: RecordsBean, i: Int ->

            val time = TimeUtils.millis2String(bean.pub_time, "yyyy.M.d")
            // The "yyyy.M.d" pattern writes the month and day without zero padding.
            it.getView<TextView>(R.id.tv_time).text = time

            val tvContent = it.getView<TextView>(R.id.tv_content)
            if (!bean.content.isNullOrEmpty()) {
                tvContent.show()
                tvContent.text = bean.content
            } else {
                tvContent.hide()
            }


            val rvImg = it.getView<RecyclerView>(R.id.rv_img)
            bean.imageList.let { images ->
                if (images.isNullOrEmpty()) {
                    rvImg.hide()
                } else {
                    rvImg.show()
                    // This cast needs the item layout to place rv_img inside a LinearLayout, or it
                    // throws ClassCastException.
                    val layoutParams = rvImg.layoutParams as LinearLayout.LayoutParams

                    layoutParams.marginStart = RV_LEFT_MARGIN
                    layoutParams.marginEnd = RV_LEFT_MARGIN
                    // Assigning layoutParams back applies the changed margins, since editing the
                    // object alone does not request a new layout.
                    rvImg.layoutParams = layoutParams

                    rvImg.vertical(3)
                    // The `?:` fallback is never reached here, because this branch only runs for a
                    // non-empty imageList.
                    rvImg.bindData(bean.imageList ?: arrayListOf(), R.layout.adapter_class_sign_in_history_img, ImageItemBinder.INSTANCE as (ViewHolder, String, Int) -> Unit)

                    rvImg.itemClick(SignInHistoryItemClickHandler(this) as (List<String>, RecyclerView.ViewHolder, Int) -> Unit)
                }
            }
        }


        // Passes null as the fourth argument, after the same rv_list that was bound above.
        classSignInHistoryVM.bind(this, findViewById<RecyclerView>(R.id.rv_list), findViewById<SmartRefreshLayout>(R.id.srl_refresh), null)
        classSignInHistoryVM.listData.observe(this, SignInHistoryEmptyObserver(this), false)
        classSignInHistoryVM.listData.state.observe(this, SignInHistoryStateObserver(this))

    }

    override fun initView() {

        super.initView()

        val title = intent.getStringExtra("title") ?: ""
        // A missing "title" extra gives an empty title instead of null.
        titleBar.setup(title = title)

    }


}
