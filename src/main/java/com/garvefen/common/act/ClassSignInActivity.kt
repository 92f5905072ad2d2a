/*
 * Collects a text entry and a grid of image paths, uploads the images one at a time, then submits
 * the text with the returned URLs as a sign-in. Images arrive in two ways: the camera screen posts
 * a path on the "TypeUpload" bus key, and the gallery picker returns a list of paths in
 * onActivityResult. Tapping sign-in starts doUpload; each URL that ProjectVM.mediaUploadingData
 * returns advances position and calls doUpload again, until it calls getProjectTermZoneAdd. The
 * shared state is imgPathList with its trailing "add" placeholder, imgUrlList, position and
 * isUploading, and the error observers reset that state. On success the trimmed content is
 * returned with result code 10001 and the activity finishes.
 */
package com.garvefen.common.act

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.garvefen.common.R
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.startActivity
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.vertical
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.androidktx.widget.ShapeTextView
import com.garvefen.common.util.DensityUtil
import com.garvefen.common.vm.ProjectVM
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISListConfig
import java.io.File

class ClassSignInActivity : TitleBarActivity() {

    /**
     * Read from the "termId" extra, defaulting to 0. It is passed both to the history screen and
     * to the submission.
     */
    var termId = 0L

    lateinit var projectVM: ProjectVM

    /**
     * Request code for the gallery picker, matched again in onActivityResult.
     */
    val CodePickImage = 1

    /**
     * Backs the RecyclerView adapter directly, so every change must be followed by
     * notifyDataSetChanged. Besides local paths it may end with the "add" sentinel, which is drawn
     * as the add tile.
     */
    var imgPathList = arrayListOf<String>() //图片列表
    /**
     * Remote URLs in upload order. It is cleared before each sign-in attempt so a retry does not
     * append the same URLs twice.
     */
    var imgUrlList = arrayListOf<String>()

    var orderId = 0L

    // 上传loading
    lateinit var loadingPopupView: LoadingPopupView

    override fun getBodyLayout() = R.layout.activity_class_sign_in

    override fun initView() {
        super.initView()


        termId = intent.getLongExtra("termId", 0L)
        orderId = intent.getLongExtra("orderId", 0L)

        // The user cannot close this popup; only the uploadingData observer shows and hides it.
        loadingPopupView = XPopup.Builder(this@ClassSignInActivity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asLoading("正在上传")
        
        titleBar().setup(title = "打卡", rightText = "我的打卡记录")
        
        titleBar().rightTextView().click {
            startActivity<ClassSignInHistoryActivity>("title" to "我的打卡记录", "id" to termId)
        }
        // 打卡
        findViewById<ShapeTextView>(R.id.tv_sign_in).click {
            val content = findViewById<EditText>(R.id.et_content).text.toString()
            // A list of size 1 can only be the lone "add" placeholder from initData, because
            // adding an image always leaves at least the image plus a placeholder. So this means
            // no text and no images.
            if ((content.trim().isEmpty()) && imgPathList.size == 1) {
                ToastUtils.showShort("内容与图片不能同时为空")
            } else {
                // 上传中，无法提交
                if (isUploading) {
                    ToastUtils.showShort("正在进行上传...")
                } else {
                    // 上传图片
                    imgUrlList.clear()
                    doUpload()
                }
            }
        }
    }

    override fun initData() {
        projectVM = getVM(ProjectVM::class.java)

        // The margin is dip2px(16) minus a quarter of the width left after 332dp, or 0 if nothing
        // is left. For example, 48px − 400px/4 gives −52.
        val rvImgPadding = DensityUtil.dip2px(this, 332f)
        val screenW = ScreenUtils.getScreenWidth() - rvImgPadding
        var w = if (screenW > 0) {
            (DensityUtil.dip2px(this, 16f) - screenW / 4f).toInt()
        } else {
            0
        }

        val lp = findViewById<RecyclerView>(R.id.rv_img).layoutParams as LinearLayout.LayoutParams
        lp.marginStart = w
        lp.marginEnd = w
        findViewById<RecyclerView>(R.id.rv_img).layoutParams = lp

        // Seeding with the placeholder makes the grid start with a single add tile.
        imgPathList.clear()
        imgPathList.add("add")

        // ----------- 图片 ------------
        findViewById<RecyclerView>(R.id.rv_img)
            .vertical(3) // 设置RecyclerView的布局方向为vertical，每行3列
            .bindData(
                imgPathList, // 要显示的数据的集合
                R.layout.adapter_class_sign_in // item布局
            ) { holder, item, _ ->
                if (TextUtils.equals("add", item)) {
                    holder.getView<View>(R.id.rl_add).visible() // 可见
                    holder.getView<View>(R.id.rl_add).click {
                        // 图片上传
                        showUploadPop()
                    }
                } else {
                    holder.getView<View>(R.id.rl_add).gone() // 隐藏
                    holder.getView<ImageView>(R.id.iv_img).load(
                        item,
                        radius = DensityUtil.dip2px(this, 8f)
                    )
                }
            }

        // 构建照片事件监听
        LiveEventBus.get("TypeUpload").observe(this, object : Observer<Any?> {
            override fun onChanged(item: Any?) {
                val item1 = item as String
                // Below 10 entries the last entry is taken to be the placeholder and dropped
                // before the new path is appended.
                if (imgPathList.size < 10) {
                    imgPathList.removeAt(imgPathList.size - 1)
                }

                imgPathList.add(item1)
                // The placeholder comes back only under 9 entries. With 8 images: remove "add"
                // (8), add the image (9), and no add tile remains.
                if (imgPathList.size < 9) {
                    imgPathList.add("add")
                }

                // 更新适配器
                findViewById<RecyclerView>(R.id.rv_img).adapter?.notifyDataSetChanged()
            }

        })


        // doUpload posts false before each step, so the popup hides between steps.
        projectVM.uploadingData.observe(this, object : Observer<Boolean> {
            override fun onChanged(b: Boolean) {
                if (b) {
                    loadingPopupView.show()
                } else {
                    loadingPopupView.dismiss()
                }
            }

        })



        projectVM.mediaUploadingData.state.observe(
            this,
            object : Observer<StateLiveData.State?> {
                override fun onChanged(state: StateLiveData.State?) {
                    // Null states return early, and only Error acts.
                    when (state ?: return) {
                        StateLiveData.State.Error -> {
                            // Hides loading and resets position, so the next tap restarts from the
                            // first image; imgUrlList is cleared on that tap.
                            projectVM.uploadingData.postValueAndSuccess(false)
                            ToastUtils.showShort("上传失败, 请重试")

                            isUploading = false

                            position = 0
                        }
                        else -> {
                        }
                    }
                }
            })

        // 上传成功-上传下一张
        projectVM.mediaUploadingData.observe(this, object : Observer<String> {
            // This is the loop step: store the URL, move to the next index, and let doUpload
            // decide whether to upload again or submit.
            override fun onChanged(item: String) {
                imgUrlList.add(item)
                position++
                doUpload()
            }

        })

        // 上传
        projectVM.projectTermZoneAddData.observe(this, object : Observer<ProjectVM.ProjectClassBean?> {
            // isUploading is cleared before the result is set so the activity is no longer marked
            // busy.
            override fun onChanged(bean: ProjectVM.ProjectClassBean?) {
                ToastUtils.showShort("打卡成功")

                isUploading = false

                // 返回打卡内容
                val i = Intent()
                val content = findViewById<EditText>(R.id.et_content).text.toString().trim()
                i.putExtra("content", content)
                // The caller receives the trimmed text under "content" with this code instead of
                // RESULT_OK.
                setResult(10001, i)
                finish()


            }

        })

        // A failed sign-in resets the upload state like a failed upload, so the user can retry.
        projectVM.projectTermZoneAddData.state.observe(this, object : Observer<StateLiveData.State?> {
            override fun onChanged(state: StateLiveData.State?) {
                if (state == StateLiveData.State.Error) {
                    ToastUtils.showShort("上传失败, 请重试")
                    isUploading = false
                    position = 0
                }
            }
        })
    }

    /**
     * Becomes true when an image upload starts, and false on success or on either error.
     */
    var isUploading = false
    /**
     * Index into imgPathList of the next file to upload. It is reset to 0 only by the error
     * observers.
     */
    var position = 0 //当前上传的第几张图片
    /**
     * Each call picks one of three branches: with no images it submits an empty URL list; if the
     * entry at position is a real path it uploads that file; otherwise every image is done and it
     * submits imgUrlList.
     */
    fun doUpload() {
        // 关闭loading
        projectVM.uploadingData.postValueAndSuccess(false)

        when {
            imgPathList.isEmpty() || imgPathList.size <= 1 -> {
                projectVM.getProjectTermZoneAdd(
                    termId,
                    orderId,
                    findViewById<EditText>(R.id.et_content).text.toString().trim(),
                    arrayListOf()
                )
            }
            // For ["a","b","add"]: position 0 uploads a, position 1 uploads b, and position 2
            // reaches "add", so the else branch submits. With 9 paths and no placeholder, position
            // 9 fails the size check and also submits.
            imgPathList.size >= position + 1 && !TextUtils.equals("add", imgPathList[position]) -> {

                isUploading = true

                val file = File(imgPathList[position])
                projectVM.mediaUploading(file)
            }
            else -> {
                projectVM.getProjectTermZoneAdd(
                    termId,
                    orderId,
                    findViewById<EditText>(R.id.et_content).text.toString().trim(),
                    imgUrlList
                )
            }
        }
    }

    /**
     * Bottom list items: index 0 opens the camera after a permission request, index 1 opens the
     * gallery, and "取消" matches neither branch.
     */
    fun showUploadPop(){
        val builder = XPopup.Builder(this).asBottomList(
            "",
            arrayOf("摄像头", "相册", "取消")
        ) { i, _ ->
            if (i == 0) {
                //拍摄
                PermissionUtils.permission(
                    "CAMERA",
                    "MICROPHONE",
                    "STORAGE"
                ).callback(object :PermissionUtils.SimpleCallback{
                    override fun onGranted() {
                        // The "type" extra equals the bus key observed in initData, which is how
                        // the captured path comes back here.
                        startActivity<CameraActivity>("type" to "TypeUpload")
                    }

                    override fun onDenied() {
                        ToastUtils.showShort("权限拒绝，无法使用拍摄功能")
                    }
                })
                    .request()
            }

            if (i == 1) {
                //选择相册
                val maxNum = 10 - imgPathList.size
                val config = ISListConfig.Builder()
                    // 是否多选
                    .multiSelect(true)
                    // 是否记住上次选中记录
                    .rememberSelected(false)
                    // “确定”按钮背景色
                    .btnBgColor(Color.parseColor("#538EFF"))
                    // “确定”按钮文字颜色
                    .btnTextColor(Color.WHITE)
                    // 状态栏颜色
                    .statusBarColor(Color.parseColor("#538EFF"))
                    // 标题
                    .title("图片")
                    // 标题文字颜色
                    .titleColor(Color.WHITE)
                    // TitleBar背景色
                    .titleBgColor(Color.parseColor("#538EFF"))
                    // 不裁剪
                    .needCrop(false)
                    // 第一个是否显示相机
                    .needCamera(false)
                    // 最大选择图片数量
                    .maxNum(maxNum)
                    .build()

                // 跳转到图片选择器
                ISNav.getInstance().toListActivity(this, config, CodePickImage)

            }
        }
        builder.show()

    }

    /**
     * Only an OK result from the gallery picker with data is handled; camera results come back
     * over the event bus instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == CodePickImage) {
                val list = data.getStringArrayListExtra("result")
                // The same placeholder handling as the bus observer, but applied to a whole batch
                // of picked paths.
                if (imgPathList.size < 10) {
                    imgPathList.removeAt(imgPathList.size - 1)
                }
                imgPathList.addAll(list)

                if (imgPathList.size < 9) {
                    imgPathList.add("add")
                }

                // 更新适配器
                findViewById<RecyclerView>(R.id.rv_img).adapter?.notifyDataSetChanged()


            }
        }
    }
}
