/*
 * Shows the current user's saved articles, reloads them on each resume, and lets every row open
 * the article, its doctor or a topic search, start audio in a floating player, or drop the save.
 * initView puts two observers on articleVM.mySaveData: the state observer switches between the
 * placeholder and the list, and the data observer rebuilds the whole adapter from each list it
 * receives. A play tap puts the article into audioList and asks for audio data, and initData's
 * observers then pass audioList to the FloatWindow singleton. initData and onResume read the
 * lateinit articleVM, so they depend on initView having run first.
 */
package com.garvefen.common.act

import android.graphics.Color
import android.os.Looper
import android.text.TextUtils
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.garvefen.common.R
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.divider
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.invisible
import com.garvefen.common.androidktx.core.itemClick
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.startActivity
import com.garvefen.common.androidktx.core.vertical
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.androidktx.livedata.LifecycleHandler
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.bean.Article
import com.garvefen.common.bean.Subject
import com.garvefen.common.bean.User
import com.garvefen.common.util.DensityUtil
import com.garvefen.common.util.TimeUtil
import com.garvefen.common.vm.AppVm
import com.garvefen.common.vm.ArticleVM
import com.garvefen.common.widget.FloatWindow
import kotlinx.android.synthetic.main.adapter_article_list_del.view.*

class ArticleSaveActivity : TitleBarActivity() {
    // Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
    lateinit var articleVM: ArticleVM
    // Buffer shared by the play buttons and initData: a tap clears it and adds the tapped article,
    // then the audio data observer appends what it receives, so the player gets the tapped article
    // first.
    var audioList: ArrayList<Article> = ArrayList()
    override fun getBodyLayout(): Int = R.layout.activity_article_save
    override fun initView() {
        super.initView()
        titleBar().setup(title = "我的收藏")
        articleVM = getVM(ArticleVM::class.java)
        // Only Success and Empty change visibility; any other state leaves the placeholder and
        // list as they were.
        articleVM.mySaveData.state.observe(this, Observer {
            when (it) {
                StateLiveData.State.Success -> {
                    findViewById<RelativeLayout>(R.id.rlNoData).gone()
                    findViewById<RecyclerView>(R.id.rvData).visible()
                }
                StateLiveData.State.Empty -> {
                    findViewById<RelativeLayout>(R.id.rlNoData).visible()
                    findViewById<RecyclerView>(R.id.rvData).invisible()
                }
            }
        })

        // Each emission binds a new adapter over a fresh copy, mData, so a delete tap's callback
        // works on the copy from the emission that drew it.
        articleVM.mySaveData.observe(this, Observer { d ->
            val mData = ArrayList<Article>()
            mData.addAll(d)

            // Cover width is the screen width less 32dp; for example, 32dp is 96px at density 3,
            // so a 1080px screen gives 984px.
            val dp = DensityUtil.dip2px(this@ArticleSaveActivity, 32f)
            val width = ScreenUtils.getScreenWidth() - dp
            findViewById<RecyclerView>(R.id.rvData)?.vertical()
                ?.divider(color = Color.parseColor("#f1f1f1"), size = AdaptScreenUtils.pt2Px(1f))
                ?.bindData(
                    data = mData,
                    layoutId = R.layout.adapter_article_list_del
                ) { h, t, p ->
                    h.itemView.apply {
                        // isBigPic picks the large card (llTop) or the compact row (rlItem). Both
                        // are set on every bind, because a recycled view may still carry the other
                        // layout.
                        if (t.isBigPic) {
                            llTop.visible()
                            rlItem.gone()
                            tv_top_title.text = t.title

                            if (t.doctor != null) {
                                llContentDoctor.visible()
                                ivHeadImg.load(t.doctor?.head_portrait, isCircle = true)
                                // The name line is the doctor name, then the hospital and
                                // department, each followed by two spaces, then the title. Empty
                                // parts are skipped, so name A, hospital B, department C and title
                                // D give "AB  C  D".
                                var mText = t.doctor?.doctor_name ?: ""
                                if (!TextUtils.isEmpty(t.doctor?.hospital?.hospital_name)) {
                                    mText = mText + t.doctor?.hospital?.hospital_name + "  "
                                }
                                if (!TextUtils.isEmpty(t.doctor?.department)) {
                                    mText = mText + t.doctor?.department + "  "
                                }
                                if (!TextUtils.isEmpty(t.doctor?.title)) {
                                    mText += t.doctor?.title
                                }
                                h.setText(R.id.tvName, mText)
                                llContentDoctor.click {
                                    startActivity(
                                        DoctorDetailActivity::class.java,
                                        "doctor" to t.doctor
                                    )
                                }
                            } else {
                                llContentDoctor.gone()
                            }
                            // The cover box is width by half the width, so 984px becomes 984 by
                            // 492.
                            rlTop.layoutParams.width = width
                            rlTop.layoutParams.height = (width / 2f).toInt()
                            img_big.load(t.cover, radius = DensityUtil.dip2px(this@ArticleSaveActivity, 8f))
                            // A missing audio length is formatted as 0 seconds.
                            h.setText(R.id.tvTopTime, TimeUtil.formatSecond(t.audio_time_length ?: 0))
                            llTopTime.click {
                                audioList.clear()
                                audioList.add(t)
                                // A missing id is sent as 0L. The result arrives through the
                                // articleAudioData observers in initData.
                                articleVM.getArticleAudioData(t.id ?: 0L)
                            }
                            // Only the first three subject words are shown, so five words show the
                            // first three. A null list shows no tags.
                            val dataList = ArrayList<Subject>()
                            if (t.subjectWordList != null) {
                                if (t.subjectWordList?.size!! > 3) {
                                    dataList.addAll(t.subjectWordList?.subList(0, 3) ?: ArrayList())
                                } else {
                                    dataList.addAll(t.subjectWordList ?: ArrayList())
                                }
                            }
                            // Each bind makes a new FlexboxLayoutManager, so the tags flow in rows
                            // and wrap when a row is full.
                            val fbm = FlexboxLayoutManager(this@ArticleSaveActivity)
                            fbm.setFlexDirection(FlexDirection.ROW) //设置主轴排列方式
                            fbm.flexWrap = FlexWrap.WRAP //设置是否换行
                            fbm.alignItems = AlignItems.STRETCH //设置侧轴对齐方式
                            h.getView<RecyclerView>(R.id.rvTopTheme).layoutManager = fbm
                            // Tapping a tag opens SearchArticleActivity in theme mode with that
                            // tag's id, word and cover image.
                            h.getView<RecyclerView>(R.id.rvTopTheme)
                                .bindData(data = dataList, layoutId = R.layout.item_article_theme) { v, m, pos ->
                                    v.setText(R.id.tvTxt, "#${m.subject_word}")
                                }
                                ?.itemClick { data, view, pos ->
                                    startActivity(
                                        SearchArticleActivity::class.java,
                                        "themeId" to data[pos].id, "isTheme" to true,
                                        "subjectWord" to data[pos].subject_word,
                                        "cover_image" to data[pos].cover_image
                                    )
                                }
                            // A null read_count is shown as the text "null" before the suffix.
                            h.setText(R.id.tvTopTags, "${t.read_count}阅读")
                        } else {
                            // Compact row: a title with an optional thumbnail on the right.
                            llTop.gone()
                            rlItem.visible()
                            tvTitle.text = t.title

                            if (t.doctor != null) {
                                ll_bottom_user.visible()
                                iv_bottom_head.load(t.doctor?.head_portrait, isCircle = true)
                                var mText = t.doctor?.doctor_name ?: ""
                                if (!TextUtils.isEmpty(t.doctor?.hospital?.hospital_name)) {
                                    mText = mText + t.doctor?.hospital?.hospital_name + "  "
                                }
                                if (!TextUtils.isEmpty(t.doctor?.department)) {
                                    mText = mText + t.doctor?.department + "  "
                                }
                                if (!TextUtils.isEmpty(t.doctor?.title)) {
                                    mText = mText + t.doctor?.title
                                }
                                h.setText(R.id.tv_bottom_name, mText)
                                ll_bottom_user.click {
                                    startActivity(
                                        DoctorDetailActivity::class.java,
                                        "doctor" to t.doctor
                                    )
                                }
                            } else {
                                ll_bottom_user.gone()
                            }
                            // The thumbnail, duration and ivPlay's click are set only when cover
                            // is non-empty; otherwise the whole right block is hidden.
                            if (!t.cover.isNullOrEmpty()) {
                                right_img.visible()
                                image.load(t.cover, radius = AdaptScreenUtils.pt2Px(4f))
                                h.setText(R.id.tvItemTime, TimeUtil.formatSecond(t.audio_time_length ?: 0))
                                ivPlay.click {
                                    audioList.clear()
                                    audioList.add(t)
                                    articleVM.getArticleAudioData(t.id ?: 0L)
                                }
                            } else {
                                right_img.gone()
                            }
                            // Same three-tag limit as the large card.
                            val dataList = ArrayList<Subject>()
                            if (t.subjectWordList != null) {
                                if (t.subjectWordList?.size!! > 3) {
                                    dataList.addAll(t.subjectWordList?.subList(0, 3) ?: ArrayList())
                                } else {
                                    dataList.addAll(t.subjectWordList ?: ArrayList())
                                }
                            }

                            val fbm = FlexboxLayoutManager(this@ArticleSaveActivity)
                            fbm.setFlexDirection(FlexDirection.ROW) //设置主轴排列方式
                            fbm.flexWrap = FlexWrap.WRAP //设置是否换行
                            fbm.alignItems = AlignItems.STRETCH //设置侧轴对齐方式

                            h.getView<RecyclerView>(R.id.rvTheme).layoutManager = fbm
                            h.getView<RecyclerView>(R.id.rvTheme)
                                .bindData(data = dataList, layoutId = R.layout.item_article_theme) { v, m, pos ->
                                    v.setText(R.id.tvTxt, "#${m.subject_word}")
                                }
                                ?.itemClick { data, view, pos ->
                                    startActivity(
                                        SearchArticleActivity::class.java,
                                        "themeId" to data[pos].id, "isTheme" to true,
                                        "subjectWord" to data[pos].subject_word,
                                        "cover_image" to data[pos].cover_image
                                    )
                                }
                            // Unlike the large card, this sets the view directly and does not go
                            // through the holder.
                            tvTags.text = "${t.read_count}阅读"
                        }
                        // The play controls of both layouts follow audio_url. INVISIBLE keeps
                        // their space, so the rows don't shift in width.
                        if (t.audio_url.isNullOrEmpty()) {
                            ivPlay.invisible()
                            llTopTime.invisible()
                        } else {
                            ivPlay.visible()
                            llTopTime.visible()
                        }
                        // The live badges of both layouts follow isLive, and GONE removes their
                        // space.
                        if (t.isLive) {
                            llLive.visible()
                            llTopLive.visible()
                        } else {
                            llLive.gone()
                            llTopLive.gone()
                        }
                        tv_del.click {
                            // the handler is made here on the main thread and binds the reload below to the activity's lifecycle
                            val handler = LifecycleHandler(this@ArticleSaveActivity, Looper.getMainLooper(), 2)
                            // A missing user falls back to customer id 0 and a missing article id
                            // to 0L, so the call is always made, even when no real id is known.
                            // reload the list once the removal request has finished
                            articleVM.removeSave((AppVm.user.value as User?)?.customer_id ?: 0, t.id ?: 0L) { handler.post {
                                // If this was the last row, the local copy is cleared and the
                                // adapter told at once, so the removed row goes away before the
                                // reload arrives.
                                if (mData.size == 1) {
                                    mData.clear()
                                    this@ArticleSaveActivity.findViewById<RecyclerView>(R.id.rvData).adapter?.notifyDataSetChanged()
                                }
                                // The reload uses the same customer id fallback of 0, and the data
                                // observer above then rebuilds the list.
                                articleVM.getMySaveData((AppVm.user.value as User?)?.customer_id ?: 0)
                            } }
                        }
                        // Tapping the row body opens the article detail by id, which may be null.
                        llContent.click {
                            startActivity(
                                ArticleDetailActivity::class.java,
                                "id" to t.id
                            )
                        }
                    }
                }
                ?.itemClick { adapter, view, pos ->
                }
        })

    }

    // Sets up both observers for articleAudioData. The request for that data comes from the play
    // taps bound in initView.
    override fun initData() {
        articleVM.articleAudioData.observe(this@ArticleSaveActivity, Observer { d ->
            audioList.addAll(d)
            FloatWindow.getInstance(this@ArticleSaveActivity)
                .init()
                .setData(audioList)
        })
        // On Empty the player still opens, with audioList as it stands, which after a play tap
        // holds at least the tapped article.
        articleVM.articleAudioData.state.observe(this@ArticleSaveActivity, Observer {
            when (it) {
                StateLiveData.State.Empty -> {
                    FloatWindow.getInstance(this@ArticleSaveActivity)
                        .init()
                        .setData(audioList)
                }
                else -> {
                }
            }
        })
    }

    // Fetches the saved list on every resume, with customer id 0 when no user is set, and the
    // observers in initView redraw it.
    override fun onResume() {
        super.onResume()
        articleVM.getMySaveData((AppVm.user.value as User?)?.customer_id ?: 0)
    }
}
