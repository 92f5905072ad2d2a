package com.garvefen.common.course.act

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.classlist.ImageItemBinder
import app.classlist.SignInHistoryEmptyObserver
import app.classlist.SignInHistoryItemClickHandler
import app.classlist.SignInHistoryStateObserver
import app.display.DateFormatter
import app.support.AdaptUtils
import app.ui.view.hide
import app.ui.view.show
import com.just.agentweb.LogUtils
import com.lxj.easyadapter.ViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.garvefen.common.R
import com.garvefen.common.base.TitleBarActivity
import com.garvefen.common.bean.RecordsBean
import com.garvefen.common.vm.ClassSignInHistoryVM

class ClassSignInHistoryActivity : TitleBarActivity() {
    companion object {
        const val DEFAULT_ID = 0
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_common_refresh_list
    }

    lateinit var classSignInHistoryVM: ClassSignInHistoryVM
    override fun initData() {

        // A missing "id" extra falls back to DEFAULT_ID, so the view model then gets classId 0.
        val id = intent.getLongExtra("id", DEFAULT_ID.toLong())
        classSignInHistoryVM = LogUtils.P0(this, ClassSignInHistoryVM::class.java)
        classSignInHistoryVM.classId = id

        // The margin is only worked out once, and every image row reuses it. All values here are
        // pixels.
        val RV_WIDTH = AdaptUtils.dp2px(332f)
        val SCREEN_WIDTH = AdaptUtils.screenWidth()
        val distance = SCREEN_WIDTH - RV_WIDTH

        // When the screen is no wider than the 332dp list, the margin stays 0.
        var RV_LEFT_MARGIN = 0

        if (distance > 0) {
            //屏幕可放图片适配器
            RV_LEFT_MARGIN = (AdaptUtils.dp2px(16f) - distance / 4f).toInt()
        }

        val rv = findViewById<RecyclerView>(R.id.rv_list)
        LogUtils.A2(rv, 0, false, 3)


        // listData.value must already be non-null here, or the !! throws.
        LogUtils.p(rv, classSignInHistoryVM.listData.value!!, R.layout.item_class_sign_in_history) { it: ViewHolder, bean: RecordsBean, i: Int ->

            val time = DateFormatter.format(bean.pub_time, "yyyy.M.d")
            it.getView<TextView>(R.id.tv_time).text = time

            val tvContent = it.getView<TextView>(R.id.tv_content)
            if (!bean.content.isNullOrEmpty()) {
                tvContent.show()
                tvContent.text = bean.content
            } else {
                tvContent.hide()
            }


            val rvImg = it.getView<RecyclerView>(R.id.rv_img)
            // A null or empty imageList hides the image row rather than showing an empty list.
            bean.imageList.let { images ->
                if (images.isNullOrEmpty()) {
                    rvImg.hide()
                } else {
                    rvImg.show()
                    // The cast only holds while rv_img sits inside a LinearLayout in
                    // item_class_sign_in_history.
                    val layoutParams = rvImg.layoutParams as LinearLayout.LayoutParams

                    // The margins are set again on every bind because recycled rows may come from
                    // another item.
                    layoutParams.marginStart = RV_LEFT_MARGIN
                    layoutParams.marginEnd = RV_LEFT_MARGIN
                    rvImg.layoutParams = layoutParams

                    LogUtils.A2(rvImg, 3, false, 2)
                    LogUtils.p(rvImg, bean.imageList ?: arrayListOf(), R.layout.adapter_class_sign_in_history_img, ImageItemBinder)

                    LogUtils.h1(rvImg, SignInHistoryItemClickHandler(this))
                }
            }
        }


        classSignInHistoryVM.bind(this, findViewById<RecyclerView>(R.id.rv_list), srlRefresh = findViewById<SmartRefreshLayout>(R.id.srl_refresh))
        classSignInHistoryVM.listData.observe(this, SignInHistoryEmptyObserver(this), false)
        classSignInHistoryVM.listData.state.observe(this, SignInHistoryStateObserver(this))

    }

    override fun initView() {

        super.initView()

        val title = intent.getStringExtra("title") ?: ""
        titleBar().setup(title = title)

    }


}
