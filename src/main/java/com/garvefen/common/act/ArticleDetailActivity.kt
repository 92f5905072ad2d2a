/*
 * Shows one article: it loads the detail for the id passed in the intent, fills the title, doctor
 * and audio header views, and renders the article page in a WebView. The observer on
 * articleDetailData drives everything after the load, including the bookmark toggle, the doctor
 * link and the follow-up request for related audio, whose results are appended to audioList.
 * audioList is shared by the floating player, the bottom list dialog and changeAudio. Sharing goes
 * to the system chooser for doctors and to a WeChat popup otherwise, which ends in
 * shareWebByWXShareManager sending a webpage message through wxApi.
 */
package com.garvefen.common.act

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.garvefen.common.App
import com.garvefen.common.R
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.divider
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.itemClick
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.toBundle
import com.garvefen.common.androidktx.core.vertical
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.androidktx.widget.ShapeLinearLayout
import com.garvefen.common.bean.Article
import com.garvefen.common.util.MMediaPlayer2
import com.garvefen.common.util.TimeUtil
import com.garvefen.common.vm.AppVm
import com.garvefen.common.vm.ArticleVM
import com.garvefen.common.widget.FloatWindow
import com.garvefen.common.widget.SharePop

class ArticleDetailActivity : TitleBarActivity() {
    lateinit var articleVm: ArticleVM
    lateinit var wxApi: IWXAPI
    /**
     * Playback queue: the article itself comes first when it has an audio_url, then the related
     * audio items, so an article with audio and two related items gives three entries.
     */
    var audioList = ArrayList<Article>()

    override fun getBodyLayout(): Int {
        return R.layout.activity_article_detail
    }

    /**
     * Needs articleVm and id from initView: articleVm is lateinit and would throw if this ran
     * first, and id would still be 0. With no signed-in user the second argument is 0.
     */
    override fun initData() {
        articleVm.getArticleDetailData(id, AppVm.user.value?.nowId ?: 0)
        articleVm.addRead(id)
    }

    /**
     * Stays 0 when the intent carries no id extra, and that 0 then goes into every request and
     * share link.
     */
    var id = 0L
    override fun initView() {
        super.initView()
        id = intent.getLongExtra("id", 0L)
        titleBar().setup(title = "")
        titleBar().setupRightImage(R.mipmap.icon_share_white)
        // Doctors share the plain article link as text through the system chooser. Other users get
        // SharePop, whose callbacks pick the WeChat scene.
        titleBar().rightImageView().click {
            if (AppVm.isDoctor) {
                val url = "https://www.article-host.example/article/?id=$id"
                val textIntent = Intent(Intent.ACTION_SEND)
                textIntent.type = "text/plain"
                textIntent.putExtra(Intent.EXTRA_TEXT, url)
                startActivity(Intent.createChooser(textIntent, "分享到"))
            } else {
                XPopup.Builder(this)
                    .asCustom(SharePop(this, shareCallBack()))
                    .show()
            }
        }
        // The WeChat app id depends on the user role, and the same id is used both to create and
        // to register wxApi.
        val appId = if (AppVm.isDoctor) {
            "YOUR_DOCTOR_WX_APP_ID"
        } else {
            "YOUR_WX_APP_ID"
        }
        wxApi = WXAPIFactory.createWXAPI(this, appId, true)
        wxApi.registerApp(appId)
        articleVm = getVM(ArticleVM::class.java)

        // Runs on every detail emission, so the views, WebView settings and click listeners are
        // set again each time rather than once.
        articleVm.articleDetailData.observe(this, Observer {
            findViewById<TextView>(R.id.tvTile).text = it.title
            findViewById<ImageView>(R.id.ivHeadImg).load(it.doctor?.head_portrait, isCircle = true)
            findViewById<TextView>(R.id.tvName).text = it.doctor?.doctor_name ?: ""
            // Joins hospital, department and title, with two spaces after each of the first two
            // and empty parts skipped. Hospital A and title C give "A  C"; a hospital alone leaves
            // trailing spaces.
            var sub = ""
            if (!TextUtils.isEmpty(it.doctor?.hospital?.hospital_name)) {
                sub += it.doctor?.hospital?.hospital_name + "  "
            }
            if (!TextUtils.isEmpty(it.doctor?.department)) {
                sub += it.doctor?.department + "  "
            }
            if (!TextUtils.isEmpty(it.doctor?.title)) {
                sub += it.doctor?.title
            }
            findViewById<TextView>(R.id.tvDoctorSub).text = sub
            if (it.doctor == null) {
                findViewById<LinearLayout>(R.id.llContentDoctor).gone()
            } else {
                findViewById<LinearLayout>(R.id.llContentDoctor).visible()
            }
            findViewById<TextView>(R.id.tvTopAudioTitle).text = it.title
            // A null length is shown as zero seconds.
            findViewById<TextView>(R.id.tvTopAudioTime).text = TimeUtil.formatSecond(it.audio_time_length ?: 0)
            if (TextUtils.isEmpty(it.audio_url)) {
                findViewById<ShapeLinearLayout>(R.id.llContentAudio).gone()
            } else {
                findViewById<ShapeLinearLayout>(R.id.llContentAudio).visible()
            }

            // mixedContentMode only exists from API 21, so older devices skip this setting.
            if (Build.VERSION.SDK_INT >= 21) {
                findViewById<WebView>(R.id.wv).settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            findViewById<WebView>(R.id.wv).settings.javaScriptEnabled = true
            findViewById<WebView>(R.id.wv).settings.useWideViewPort = true
            findViewById<WebView>(R.id.wv).settings.allowFileAccess = false
            findViewById<WebView>(R.id.wv).settings.loadWithOverviewMode = true
            findViewById<WebView>(R.id.wv).settings.domStorageEnabled = true
            findViewById<WebView>(R.id.wv).settings.setSupportZoom(true)
            findViewById<WebView>(R.id.wv).settings.pluginState = WebSettings.PluginState.ON
            findViewById<WebView>(R.id.wv).settings.cacheMode = WebSettings.LOAD_NO_CACHE

            // Built from the intent id, not from the loaded article, and it matches the link used
            // when sharing.
            val url = "https://www.article-host.example/article/?id=$id"
            findViewById<WebView>(R.id.wv).loadUrl(url)
            findViewById<WebView>(R.id.wv).webViewClient = object : WebViewClient() {
                // Loading the link here and returning true keeps every followed link inside this
                // WebView instead of handing it to another app.
                override fun shouldOverrideUrlLoading(view: WebView?, murl: String?): Boolean {
                    findViewById<WebView>(R.id.wv).loadUrl(murl)
                    return true
                }
            }

            if (it.isCollect) {
                titleBar().setupRightImage2(R.mipmap.icon_save_ed)
            } else {
                titleBar().setupRightImage2(R.mipmap.icon_no_save_white)
            }
            // Updates is_collect on the loaded article and swaps the icon at once, instead of
            // waiting for a new detail load. A missing user or article id is sent as 0.
            titleBar().rightImageView2().click { _ ->
                if (it.isCollect) {
                    articleVm.removeSave(AppVm.user.value?.customer_id ?: 0, it.id ?: 0)
                    it.is_collect = 0
                    titleBar().setupRightImage2(R.mipmap.icon_no_save_white)
                } else {
                    articleVm.addSave(AppVm.user.value?.customer_id ?: 0, it.id ?: 0)
                    it.is_collect = 1
                    titleBar().setupRightImage2(R.mipmap.icon_save_ed)
                }
            }
            findViewById<LinearLayout>(R.id.llContentDoctor).click { _ ->
                val doctorIntent = Intent(this, DoctorDetailActivity::class.java)
                doctorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                doctorIntent.putExtras(arrayOf("doctor" to it.doctor).toBundle()!!)
                startActivity(doctorIntent)
            }

            // Rebuilt on each detail load so entries from an earlier load are not kept. The
            // article itself goes first only when it has audio.
            audioList.clear()
            if (!TextUtils.isEmpty(it.audio_url)) {
                audioList.add(it)
            }
            // Related audio is requested only after the detail arrives, and each result is
            // appended after the article entry.
            articleVm.getArticleAudioData(id)
            articleVm.articleAudioData.observe(this, Observer {
                audioList.addAll(it)
                // This button plays only the first related item from this result, not audioList,
                // and does nothing when the result is null or empty.
                findViewById<ImageView>(R.id.ivPlay).click { _ ->
                    if (it == null || it.size == 0)
                        return@click
                    MMediaPlayer2.init(
                        null,
                        findViewById<ImageView>(R.id.ivPlay),
                        findViewById<TextView>(R.id.tvTime)
                    ).btnClick(it[0].audio_url ?: "")
                }
                if (it != null && it.size != 0) {
                    findViewById<ImageView>(R.id.ivHead).load(it[0].audio_cover, isCircle = true)
                    findViewById<TextView>(R.id.tvAudioTitle).text = it[0].title
                    findViewById<TextView>(R.id.tvTitle2).text = ""
                }
            })
        })
        // Opens the floating player with the whole queue, or shows a toast when no audio has been
        // collected yet.
        findViewById<ShapeLinearLayout>(R.id.llContentAudio).click {
            if (audioList.size == 0) {
                ToastUtils.showShort("没有音频")
                return@click
            }
            FloatWindow.getInstance(this).init().setData(audioList)
        }
        // The inline player row starts hidden, and closing it also releases the shared player.
        findViewById<RelativeLayout>(R.id.rvContentPlay).gone()
        findViewById<ImageView>(R.id.ivClose).click {
            findViewById<RelativeLayout>(R.id.rvContentPlay).gone()
            MMediaPlayer2.release()
        }
        findViewById<ImageView>(R.id.ivHead).click {
            XPopup.Builder(this).asCustom(DialogAudioList(this)).show()
        }
    }

    /**
     * These values go into req.scene: 1 for the moments timeline, 0 for a chat.
     */
    val WEIXIN_SHARE_TYPE_FRENDS = 1//朋友圈
    val WEIXIN_SHARE_TYPE_TALK = 0//微信会话

    /**
     * isWX true means a chat share, false means a timeline share.
     */
    fun shareWebByWXShareManager(isWX: Boolean) {
        val type = if (isWX) WEIXIN_SHARE_TYPE_TALK else WEIXIN_SHARE_TYPE_FRENDS
        // Nothing is sent until the detail has loaded; a missing title or intro is sent empty and
        // a missing cover falls back to the app logo.
        val detail = articleVm.articleDetailData.value ?: return
        shareWebByWXShareManager(
            detail.title ?: "",
            detail.intro ?: "",
            "https://www.article-host.example/article/?id=$id",
            detail.cover ?: "",
            type
        )
    }

    /**
     * The thumbnail is always scaled to 150 by 150. Without a cover, the role-specific app logo is
     * decoded and the message goes out at once. With a cover, the send happens only when Glide
     * delivers the bitmap, so a failed load sends nothing.
     */
    fun shareWebByWXShareManager(title: String, desc: String, url: String, pic: String, type: Int) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = desc
        if (TextUtils.isEmpty(pic)) {
            val res = if (AppVm.isDoctor) {
                R.mipmap.ic_doctor_app_logo
            } else {
                R.mipmap.ic_app_logo
            }
            val thumb = BitmapFactory.decodeResource(resources, res)
            val thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true)
            msg.setThumbImage(thumbBmp)
            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("webpage")
            req.message = msg
            req.scene = type
            wxApi.sendReq(req)
        } else {
            Glide.with(App.context)
                .asBitmap()
                .load(pic)
                .into(object : SimpleTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        val thumbBmp = Bitmap.createScaledBitmap(resource, 150, 150, true)
                        msg.setThumbImage(thumbBmp)
                        val req = SendMessageToWX.Req()
                        req.transaction = buildTransaction("webpage")
                        req.message = msg
                        req.scene = type
                        wxApi.sendReq(req)
                    }
                })
        }
    }

    /**
     * Makes a request tag from the type followed by the current time in milliseconds, so "webpage"
     * becomes "webpage" plus the millis digits. A null type gives just the digits.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis()
            .toString() else type + System.currentTimeMillis()
    }

    /**
     * Maps the SharePop buttons to the two share scenes: onWX goes to a chat and onPYQ to the
     * timeline.
     */
    inner class shareCallBack constructor() : SharePop.ShareCallBack {
        override fun onWX() {
            shareWebByWXShareManager(true)
        }

        override fun onPYQ() {
            shareWebByWXShareManager(false)
        }
    }

    /**
     * Called from the audio list dialog. It starts the chosen item through MMediaPlayer2 with the
     * inline play button and time label, then shows that item's cover and title in the header.
     */
    fun changeAudio(data: Article) {
        MMediaPlayer2.init(
            null,
            findViewById<ImageView>(R.id.ivPlay),
            findViewById<TextView>(R.id.tvTime)
        ).btnClick(data.audio_url ?: "")
        findViewById<ImageView>(R.id.ivHead).load(data.audio_cover, isCircle = true)
        findViewById<TextView>(R.id.tvAudioTitle).text = data.title
        findViewById<TextView>(R.id.tvTitle2).text = ""
    }

    /**
     * Bottom sheet listing audioList. It binds the same list instance, so it shows whatever the
     * latest loads put there.
     */
    inner class DialogAudioList(ctx: Context) : BottomPopupView(ctx) {
        override fun getImplLayoutId(): Int {
            return R.layout.dialog_article_audio_list
        }

        lateinit var rvData: RecyclerView
        lateinit var tvClose: TextView

        override fun onCreate() {
            rvData = findViewById(R.id.rvData)
            tvClose = findViewById(R.id.tvClose)
            tvClose.click {
                dismiss()
            }
            // Items without a title show a fallback label, and tapping an item plays it through
            // changeAudio.
            rvData.vertical()
                .divider(Color.parseColor("#EEEEEE"))
                .bindData(audioList, R.layout.item_audio_list) { h, t: Article, i ->
                    h.setText(R.id.tvName, t.title ?: "无")
                }
                .itemClick { data, holder, i ->
                    changeAudio(data[i])
                }

        }

    }

}
