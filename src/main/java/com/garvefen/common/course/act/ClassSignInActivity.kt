/*
 * Lets a student write a check-in entry with optional images, uploads each image through
 * ProjectVM, then submits the entry with getProjectTermZoneAdd. imagePaths drives the image grid
 * and keeps an "add" placeholder at the end while it holds fewer than nine entries. Picked images
 * arrive either through addSelectedMedia or through onActivityResult. Tapping tv_sign_in checks
 * the input and the uploading flag and calls submitSignIn. That call uploads the file at
 * currentIndex or, once none is left, submits the text with selectedImages; the observers in
 * initData react to upload progress, results and the submit's outcome.
 */
package com.garvefen.common.course.act

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.classlist.SignInContentObserver
import app.classlist.SignInLoadingObserver
import app.classlist.SignInMediaLambda
import app.classlist.SignInSuccessObserver
import app.classlist.SignInUploadObserver
import app.ui.view.hide
import app.ui.view.onClick
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.toBundle
import com.garvefen.common.androidktx.core.vertical
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.garvefen.common.R
import com.garvefen.common.base.TitleBarActivity
import com.garvefen.common.vm.ProjectVM
import kotlinx.android.synthetic.main.activity_class_sign_in.*
import java.io.File
import java.util.ArrayList

class ClassSignInActivity : TitleBarActivity() {
    lateinit var projectVM: ProjectVM

    companion object {
        /**
         * 状态变量默认值，初始索引
         */
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun addSelectedMedia(activity: ClassSignInActivity, list: ArrayList<LocalMedia>) {
            val imagePaths = activity.imagePaths
            if (activity.imagePaths.size < 10) {
                imagePaths.removeAt(imagePaths.size - 1)
            }
            list.forEach {
                activity.imagePaths.add(it.realPath)
            }
            if (activity.imagePaths.size < 9) {
                activity.imagePaths.add("add")
            }
            activity.findViewById<RecyclerView>(R.id.rv_img).adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The only request code onActivityResult accepts; results for other codes are ignored.
     */
    private val requestCode = 1
    var termId = 0L
    /**
     * Read from the intent, defaulting to 0 when absent, and sent together with termId when the
     * check-in is submitted.
     */
    var orderId = 0L
    var imagePaths = ArrayList<String>()//需要上传的图片
    /**
     * Cleared on each tap before submitting, and nothing in this class adds to it. It is sent only
     * when the grid holds more than the placeholder.
     */
    var selectedImages = ArrayList<String>()//所有上传完毕的图片image_info串
    lateinit var loadingPopup: LoadingPopupView//加载中 Dialog
    var currentIndex = DEFAULT_INDEX//需要上传的图片下标
    var uploading = false//是否正在进行上传操作


    override fun getContentLayoutId(): Int {
        return R.layout.activity_class_sign_in
    }

    override fun initView() {
        super.initView()
        termId = intent.getLongExtra("termId", 0)
        orderId = intent.getLongExtra("orderId", 0)

        // Neither the back key nor an outside touch can dismiss it.
        loadingPopup = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asLoading("正在上传")

        titleBar.setup(title = "打卡", rightText = "我的打卡记录")
        titleBar.rightTextView().onClick {
            val intent = Intent(this@ClassSignInActivity, ClassSignInHistoryActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The history screen receives termId under the key "id".
            intent.putExtras(arrayOf("title" to "我的打卡记录", "id" to termId).toBundle()!!)
            startActivity(intent)
        }
        tv_sign_in.onClick {
            // imagePaths.size == 1 means only the placeholder is present, so the check-in is
            // refused only when both text and images are empty. Gravity 17 is Gravity.CENTER.
            if (TextUtils.isEmpty(et_content.text.toString().trim()) && imagePaths.size == 1) {
                val toast = ToastUtils()
                toast.setGravity(17, 0, 0)
                toast.show("内容与图片不能同时为空")
            } else {
                if (uploading) {
                    val toast = ToastUtils()
                    toast.setGravity(17, 0, 0)
                    toast.show("正在进行上传...")
                } else {
                    // Drops the results of any earlier attempt before starting again.
                    selectedImages.clear()
                    submitSignIn()
                }
            }
        }
    }

    override fun initData() {
        projectVM = getVM(ProjectVM::class.java)
        // When the screen is wider than 332dp, each side margin is 16dp minus a quarter of the
        // extra width; otherwise it is 0. Example at density 2 on a 720px screen: the item is
        // 664px, the excess is 56px, and the margin is 32 - 14 = 18px.
        val itemSize = ConvertUtils.dp2px(332.0f)
        var excess = (ScreenUtils.getScreenWidth() - itemSize)
        val eachMargin = if (excess > 0) (ConvertUtils.dp2px(16.0f) - excess / 4.0f).toInt() else 0
        rv_img.layoutParams = (rv_img.layoutParams as LinearLayout.LayoutParams).apply {
            marginStart = eachMargin
            marginEnd = eachMargin
        }
        // The grid starts with only the placeholder, which the binder renders as the add button.
        with(imagePaths) {
            clear()
            add("add")
        }
        rv_img.vertical(3)
        rv_img.bindData(imagePaths, R.layout.adapter_class_sign_in) { holder: ViewHolder,
                                                                         item: String,
                                                                         position: Int ->
            if (TextUtils.equals("add", item)) {
                //添加图片
                holder.getView<View>(R.id.rl_add).visibility = View.VISIBLE
                // The overlay is made visible explicitly because a recycled holder may have had it
                // hidden by the image branch below.
                holder.getView<View>(R.id.rl_add).onClick(SignInMediaLambda(this@ClassSignInActivity) as View.() -> Unit)
            } else {
                // Real image entries hide the add overlay and load the path into iv_img, passing
                // 8dp converted to pixels.
                holder.getView<View>(R.id.rl_add).hide()
                holder.getView<ImageView>(R.id.iv_img).load(
                    item, 0, 0, false, false, ConvertUtils.dp2px(8.0f),
                    false, false
                )
            }
        }

        projectVM.uploading.observe(
            this,
            SignInLoadingObserver(this),
            false
        )

        projectVM.uploadMessage.state.observe(this, SignInUploadObserver(this))
        projectVM.uploadMessage.observe(this, SignInContentObserver(this), false)
        // Receives the result of the getProjectTermZoneAdd call made in submitSignIn.
        projectVM.zoneAddResult.observe(
            this,
            SignInSuccessObserver(this),
            false
        )
        // A failed check-in resets the upload state like a failed upload, so the user can retry.
        projectVM.zoneAddResult.state.observe(this, SignInUploadObserver(this))
    }

    /**
     * 上传 or 提交
     */
    fun submitSignIn() {
        // Resets the uploading LiveData to false before deciding; postValue delivers the value
        // asynchronously on the main thread.
        projectVM.uploading.postValue(false)
        // The checks run left to right, so imagePaths[currentIndex] is read only within bounds.
        // Example: with ["a", "add"], index 0 uploads "a", while index 1 hits the placeholder and
        // submits. On submit, selectedImages is sent only if the grid holds more than the
        // placeholder; otherwise an empty list is sent.
        if (imagePaths.isNotEmpty() && imagePaths.size > 1 && imagePaths.size >= currentIndex + 1 && !TextUtils.equals(
                "add",
                imagePaths[currentIndex]
            )
        ) {
            //有图时，且还没上传完成，上传
            uploading = true
            val file = File(imagePaths[currentIndex])
            projectVM.mediaUploading(file)
        } else {
            //无图时，或图片已经全部上传完成，发布
            projectVM.getProjectTermZoneAdd(
                termId,
                orderId,
                et_content.text.toString(),
                if (imagePaths.isNotEmpty() && imagePaths.size > 1) selectedImages else arrayListOf()
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only handles successful results that carry data and use this screen's request code.
        if (resultCode == RESULT_OK && null != data && requestCode == this.requestCode) {
            // !! throws if the result lacks the "result" extra.
            val list = data.getStringArrayListExtra("result")!!
            // Merges the same way as addSelectedMedia: the last entry is dropped as the
            // placeholder under ten entries, the paths are appended, and the placeholder is
            // re-added while fewer than nine entries remain.
            if (imagePaths.size < 10) {
                imagePaths.removeAt(imagePaths.size - 1)
            }
            imagePaths.addAll(list)
            if (imagePaths.size < 9) {
                imagePaths.add("add")
            }
            findViewById<RecyclerView>(R.id.rv_img).adapter?.notifyDataSetChanged()
        }
    }
}
