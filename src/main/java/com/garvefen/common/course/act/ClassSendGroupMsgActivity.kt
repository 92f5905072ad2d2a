/*
 * Lets the user write a group message and pick images, uploads the picked images one at a time
 * through ProjectVM, then opens ClassSendGroupMsgChooseActivity with the text. imagePaths drives
 * the image grid and ends with an "add" placeholder entry while it holds fewer than nine entries.
 * addSelectedMedia appends picked media in front of that placeholder. Tapping the title bar's
 * right text checks the input and the uploading flag, then calls uploadOrSend. That call either
 * uploads the file at currentIndex or, when no image is left there, calls goToChooseGroup, which
 * hands uploadingImages over through AppInfoHolder.
 */
package com.garvefen.common.course.act

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.audio.player.AppInfoHolder
import app.classlist.ClassSendGroupMsgLoadingObserver
import app.classlist.ClassSendGroupMsgUploadErrorObserver
import app.classlist.ClassSendGroupMsgUploadedObserver
import app.classlist.GroupMsgMediaLambda
import app.ui.view.hide
import app.ui.view.onClick
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.garvefen.common.act.ClassSendGroupMsgChooseActivity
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
import com.garvefen.common.bean.ProjectBean
import com.garvefen.common.vm.ProjectVM
import kotlinx.android.synthetic.main.activity_class_send_group_msg.*
import java.io.File
import java.util.ArrayList

class ClassSendGroupMsgActivity : TitleBarActivity() {
    lateinit var projectVM: ProjectVM
    companion object {
        /**
         * 状态变量默认值，初始索引
         */
        const val DEFAULT_INDEX = 0

        /**
         * Appends the real paths of the picked media to the grid. Under ten entries the last entry
         * is removed first, taken to be the "add" placeholder, and a new placeholder is appended
         * only while fewer than nine entries remain. Example: ["a", "add"] plus three picks
         * becomes ["a"], then four paths, then five entries with the placeholder last. The whole
         * adapter is then refreshed.
         */
        @JvmStatic
        fun addSelectedMedia(activity: ClassSendGroupMsgActivity, list: ArrayList<LocalMedia>) {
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
    var termId = 0L
    var imagePaths = ArrayList<String>()//需要上传的图片
    lateinit var loadingPopup: LoadingPopupView//加载中 Dialog
    /**
     * Index into imagePaths of the file uploadOrSend uploads next; nothing in this class advances
     * it.
     */
    var currentIndex = DEFAULT_INDEX//需要上传的图片下标
    /**
     * Set while an upload is in flight, so a second tap shows a toast instead of starting another
     * upload; goToChooseGroup clears it.
     */
    var uploading = false//是否正在进行上传操作
    /**
     * Cleared before each submit and copied into AppInfoHolder.uploadingImages by goToChooseGroup.
     */
    var uploadingImages = ArrayList<ProjectBean.UploadingImgBean>()//需要上传的图片列表（上传完成之后的回调列表）

    override fun getContentLayoutId(): Int {
        return R.layout.activity_class_send_group_msg
    }

    override fun initView() {
        super.initView()
        val title = intent.getStringExtra("title").orEmpty()
        termId = intent.getLongExtra("termId", 0)

        // Built once here; neither the back key nor an outside touch can dismiss it, so it stays
        // until code dismisses it.
        loadingPopup = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asLoading("正在上传")

        titleBar.setup(title = title, rightText = "下一步")
        titleBar.rightTextView().onClick {
            // A size of 1 means imagePaths holds only the "add" placeholder, so the message is
            // refused only when both text and images are empty. Gravity 17 is Gravity.CENTER.
            if (TextUtils.isEmpty(et_content.text.toString().trim()) && imagePaths.size == 1) {
                val toast = ToastUtils()
                toast.setGravity(17, 0, 0)
                toast.show("群发内容与图片不能同时为空")
            } else {
                if (uploading) {
                    val toast = ToastUtils()
                    toast.setGravity(17, 0, 0)
                    toast.show("正在进行上传...")
                } else {
                    // Results from an earlier attempt are dropped before a new upload sequence
                    // starts.
                    uploadingImages.clear()
                    uploadOrSend()
                }
            }
        }
        et_content.hint = "请输入群发内容"
    }

    override fun initData() {
        projectVM = getVM(ProjectVM::class.java)
        // Side margins for the image grid. When the screen is wider than the 332dp item width, the
        // margin is 16dp minus a quarter of the extra width; otherwise it is 0. Example at density
        // 3 on a 1080px screen: the item is 996px, the excess is 84px, and each side gets 48 - 21
        // = 27px.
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
        rv_img.bindData(imagePaths, R.layout.adapter_class_send_msg) { holder: ViewHolder,
                                                                          item: String,
                                                                          position: Int ->
            if (TextUtils.equals("add", item)) {
                //添加图片
                holder.getView<View>(R.id.rl_add).onClick(GroupMsgMediaLambda(this@ClassSendGroupMsgActivity) as View.() -> Unit)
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
            ClassSendGroupMsgLoadingObserver(this),
            false
        )

        // The upload's failure state and its result are observed through separate observers.
        projectVM.uploadMessage.state.observe(this, ClassSendGroupMsgUploadErrorObserver(this))
        projectVM.uploadMessage.observe(this, ClassSendGroupMsgUploadedObserver(this), false)
    }

    /**
     * 上传 or 提交
     */
    fun uploadOrSend() {
        // Resets the uploading LiveData to false before deciding; postValue delivers the value
        // asynchronously on the main thread.
        projectVM.uploading.postValue(false)
        // The checks run left to right, so imagePaths[currentIndex] is read only once currentIndex
        // is within bounds. Example: with ["a", "b", "add"], index 0 uploads "a", while index 2
        // hits the placeholder and moves on to goToChooseGroup. Each call uploads at most one
        // file.
        if (imagePaths.isNotEmpty() && imagePaths.size > 1 && imagePaths.size >= currentIndex + 1 && !TextUtils.equals(
                "add",
                imagePaths[currentIndex]
            )
        ) {
            //有图时
            uploading = true
            val file = File(imagePaths[currentIndex])
            projectVM.mediaUploading(file)
        } else {
            //无图时，或图片已经全部上传完成
            goToChooseGroup()
        }
    }

    fun goToChooseGroup() {
        uploading = false
        // The shared holder is cleared first, so it ends up holding only this message's
        // uploadingImages, or nothing.
        AppInfoHolder.uploadingImages.clear()
        if (uploadingImages.isNotEmpty()) {
            AppInfoHolder.uploadingImages.addAll(uploadingImages)
        }
        val intent = Intent(
            this@ClassSendGroupMsgActivity,
            ClassSendGroupMsgChooseActivity::class.java
        )
        // The content extra carries the untrimmed text. toBundle returns a nullable Bundle, and !!
        // throws if it is null.
        intent.putExtras(
            (
                arrayOf(
                    "title" to "发送群发",
                    "content" to et_content.text.toString(),
                    "termId" to termId
                ).toBundle()
            )!!
        )
        this@ClassSendGroupMsgActivity.startActivityForResult(intent, 10086)
    }
}
