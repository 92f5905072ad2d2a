/*
 * Shows a refreshable history list for one class, where each row has a date, optional text and an
 * optional three-column grid of images that open in a full-screen viewer when tapped. initData
 * reads the id from the intent and gives it to the view model. It binds the row adapter to the
 * view model's list data and then hands the list and refresh layout to the view model. Two
 * observers, one on the list contents and one on the load state, both show or hide the same
 * no-data panel.
 */
package com.garvefen.common.act

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.XPopup
import com.garvefen.common.R
import com.garvefen.common.androidktx.core.GlideImageLoader
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.itemClick
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.vertical
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.util.DensityUtil
import com.garvefen.common.vm.ClassSignInHistoryVM

class ClassSignInHistoryActivity: TitleBarActivity() {
    override fun getBodyLayout(): Int  = R.layout.layout_common_refresh_list
    /**
     * Assigned in initData, so reading it earlier throws.
     */
    lateinit var classSignInHistoryVM: ClassSignInHistoryVM
    /**
     * 初始化UI，如TitleBar上各种控件的样式，列表adapter等
     * 子类实现时，记得先调用 super.initView()
     */
    override fun initView() {
        super.initView()
        // A missing "title" extra gives an empty title rather than null.
        titleBar().setup(title = (intent.getStringExtra("title")?:""))

    }

    /**
     * 初始化数据，如 LiveData Observers, 设置列表数据
     */
    override fun initData() {
        // A missing "id" extra falls back to 0, which is passed to the view model unchanged.
        val classId=  intent.getLongExtra("id",0L)

        classSignInHistoryVM=getVM(ClassSignInHistoryVM::class.java)
        classSignInHistoryVM.setId(classId)

        val activity=this
        val paddingPx=DensityUtil.dip2px(activity,332f)
        //要使用负边距,使用负边距需要在动态设置左边元素的左边距为负数,此处计算设置的边距
        var imgContainerMargin = 0
        // The margin stays 0 unless the screen is wider than 332dp. Example: with a 1080px screen
        // at density 3, paddingPx is 996, the spare 84px divided by 4 is 21, and 48px (16dp) minus
        // 21 gives 27px.
        if( ScreenUtils.getScreenWidth()-paddingPx>0){
            imgContainerMargin=((DensityUtil.dip2px(activity,16f)-(ScreenUtils.getScreenWidth()-paddingPx)/4f)).toInt()
        }
        // listData must already hold a value here, because the !! throws on null.
        findViewById<RecyclerView>(R.id.rv_list).vertical().bindData(classSignInHistoryVM.listData.value!!,layout=R.layout.item_class_sign_in_history){
            holder,item,position->
            val date= TimeUtils.millis2String(item.pub_time,"yyyy.M.d")
            holder.getView<TextView>(R.id.tv_time).text=date
            val tvContent=holder.getView<TextView>(R.id.tv_content)
            if(item.content.isNullOrEmpty()){
                tvContent.gone()
            }else{
                tvContent.visible()
                tvContent.text=item.content
            }
            val rvImg=holder.getView<RecyclerView>(R.id.rv_img)
            if(item.imageList.isNullOrEmpty()){
                rvImg.gone()
            }else{
                rvImg.visible()
                // The cast assumes the grid's parent is a LinearLayout. The margins are set again
                // on every bind because row views are reused.
                val layoutParams=rvImg.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMarginStart(imgContainerMargin)
                layoutParams.setMarginEnd(imgContainerMargin)
                rvImg.layoutParams=layoutParams
                // A fresh three-column adapter is bound to the inner list each time the row binds.
                rvImg.vertical(span = 3)
                    .bindData(
                        list = item.imageList?: arrayListOf(),
                        layout = R.layout.adapter_class_sign_in_history_img
                    ) { holderOne: ViewHolder, itemOne: String, positionOne: Int ->
                        holderOne.getView<ImageView>(R.id.iv_img)
                            .load(
                                imgUrl = itemOne,
                                radius = DensityUtil.dip2px(activity, 8f)
                            )
                    }.itemClick { list, v, position ->
                        XPopup.Builder(this@ClassSignInHistoryActivity)
                            .asImageViewer(null, list[position], GlideImageLoader())
                            .show()

                    }
            }
        }

        classSignInHistoryVM.bindRecyclerView(this,rvList = findViewById(R.id.rv_list), rlRefresh = findViewById(R.id.srl_refresh))



        // Shows the panel whenever the list is null or empty.
        classSignInHistoryVM.listData.observe(this, Observer {
            if (it.isNullOrEmpty()) {
                findViewById<RelativeLayout>(R.id.rl_no_data).visible()
            } else {
                findViewById<RelativeLayout>(R.id.rl_no_data).gone()
            }
        })

        // Only Empty and Success change the panel, and other states leave it as it is.
        classSignInHistoryVM.listData.state.observe(this) {
            when (it) {
                StateLiveData.State.Empty -> {
                    findViewById<RelativeLayout>(R.id.rl_no_data).visible()
                }
                StateLiveData.State.Success -> {
                    findViewById<RelativeLayout>(R.id.rl_no_data).gone()
                }
                else -> {}
            }
        }
    }

}
