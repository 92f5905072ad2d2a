/*
 * Shows a list of articles, either found by a typed keyword or recommended for one theme passed in
 * the intent, with tag chips, doctor info and audio controls on each row. initView sizes the
 * header, reads the intent extras, subscribes to the ArticleVM streams and wires up the search
 * field. initData reads isTheme and themeId, which initView fills from the intent, so it must run
 * after initView. Both article streams render through showArticle, and tapping any theme chip
 * opens a new instance of this same activity in theme mode. audioList is shared: a play tap clears
 * it and seeds it with the tapped article, then the audio observer appends the fetched items and
 * hands the list to FloatWindow.
 */
package com.garvefen.common.act

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.necer.utils.CalendarUtil
import com.garvefen.common.App
import com.garvefen.common.R
import com.garvefen.common.androidktx.base.AdaptActivity
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.divider
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.invisible
import com.garvefen.common.androidktx.core.itemClick
import com.garvefen.common.androidktx.core.jump
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.vertical
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.bean.Article
import com.garvefen.common.bean.Subject
import com.garvefen.common.util.AppUtils
import com.garvefen.common.util.DensityUtil
import com.garvefen.common.util.TimeUtil
import com.garvefen.common.vm.AppVm
import com.garvefen.common.vm.ArticleVM
import com.garvefen.common.widget.FloatWindow

class SearchArticleActivity : AdaptActivity() {
    /**
     * Assigned in initView; initData and the row click handlers use it, so touching it before
     * initView would throw UninitializedPropertyAccessException.
     */
    lateinit var articleVM: ArticleVM
    var isTheme: Boolean = false
    /**
     * Nullable but always set from getLongExtra, which gives 0 when the extra is missing, so the
     * later themeId ?: 0 fallbacks only guard the declared type.
     */
    var themeId: Long? = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_search_article
    }

    override fun initView() {
        // Top spacer: status bar height plus a small margin, but never less than 38dp
        findViewById<View>(R.id.view_top).layoutParams.apply {
            // A failure while measuring gives 0, which forces the fallback. For example, a status
            // bar plus 8dp margin of 90px against a 38dp minimum of 114px at density 3 gives a
            // height of 114, while 130px would be kept as is.
            height = try {  (AppUtils.getStatusBarHeight(this@SearchArticleActivity)+ DensityUtil.dip2px(App.context,8f))} catch (e: Exception) {
                e.printStackTrace()
                0
            }.let { statusHeight ->
                CalendarUtil.dp2px(this@SearchArticleActivity, 38).let{ barHeight ->
                    if(statusHeight !=0 && statusHeight>= barHeight) statusHeight else barHeight.toInt()
                }
            }

        }.let {
            // Assigning the params back, instead of only changing their height, makes the view
            // request a new layout so the new height takes effect.
            findViewById<View>(R.id.view_top).layoutParams = it
        }
        themeId = intent.getLongExtra("themeId",0)
        isTheme = intent.getBooleanExtra("isTheme",false)
        if(isTheme){
            findViewById<LinearLayout>(R.id.llContentTopTheme).visible()
            // A missing subject word becomes an empty string, so the search box, title and later
            // searches never see null.
            val subjectWord =  intent.getStringExtra("subjectWord") ?:""
            findViewById<EditText>(R.id.etKeyWord).setText(subjectWord)
            findViewById<TextView>(R.id.tvThemeTitle).text = "为您推荐"+subjectWord+"文章"
            // The same cover URL is loaded twice: once as a thumbnail with 4dp rounded corners and
            // once as the full background.
            findViewById<ImageView>(R.id.ivThemeImg).load(intent.getStringExtra("cover_image"),radius = DensityUtil.dip2px(this@SearchArticleActivity,4f))
            findViewById<ImageView>(R.id.ivThemeBgImg).load(intent.getStringExtra("cover_image"))
        }else{
            findViewById<LinearLayout>(R.id.llContentTopTheme).gone()
        }

        articleVM = getVM(this,ArticleVM::class.java)
        articleVM.run {
            // Each emission builds a new wrapping flex layout manager and adapter. Tapping a chip
            // starts another SearchArticleActivity on top of this one rather than reloading the
            // current screen.
            subSubjectData.observe(this@SearchArticleActivity){
                FlexboxLayoutManager(this@SearchArticleActivity).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    alignItems = AlignItems.STRETCH
                }.let {
                    findViewById<RecyclerView>(R.id.rvThemeList).layoutManager = it
                }
                findViewById<RecyclerView>(R.id.rvThemeList).bindData(
                    it, R.layout.item_flex_theme) { holder, t, i ->
                    holder.setText(R.id.tvName, t.subject_word ?: "空")
                }.itemClick { data, holder, i ->
                    jump<SearchArticleActivity>(
                        "themeId" to data[i].id,
                        "isTheme" to true,
                        "subjectWord" to data[i].subject_word,
                        "cover_image" to data[i].cover_image)
                }
            }
            // Only Success and Empty change the chip list's visibility, so in any other state it
            // keeps whatever visibility it had last.
            subSubjectData.state.observe(this@SearchArticleActivity) {state->
                when (state) {
                    StateLiveData.State.Success -> {
                        findViewById<RecyclerView>(R.id.rvThemeList).visible()
                    }
                    StateLiveData.State.Empty -> {
                        findViewById<RecyclerView>(R.id.rvThemeList).gone()
                    }
                    else -> { }
                }
            }
            // Theme results and keyword results share one list, so whichever stream emits last
            // replaces the rows shown.
            articleWithSubWord.observe(this@SearchArticleActivity){
                showArticle(it)
            }
            articleSearch.observe(this@SearchArticleActivity){
                showArticle(it)
            }
        }
        findViewById<EditText>(R.id.etKeyWord).imeOptions = EditorInfo.IME_ACTION_SEARCH
        // Only the search action is consumed. Returning false for any other action leaves the
        // default editor behaviour in place.
        findViewById<EditText>(R.id.etKeyWord).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                // The raw text is sent as typed, with no trimming and no check for an empty
                // string.
                articleVM.getArticleSearch(findViewById<EditText>(R.id.etKeyWord).text.toString())
                return@setOnEditorActionListener true
            }
            false
        }
        findViewById<ImageView>(R.id.ivBack).click {
            finish()
        }
    }

    override fun initData() {
        // Only theme mode loads anything at start. Keyword mode stays empty until the user submits
        // a search. With no user value, the customer id sent is 0.
        if(isTheme){
            articleVM.getSubSubject(themeId?:0)
            articleVM.getArticleWithSubWord(themeId?:0,AppVm.user.value?.customer_id ?: 0)
        }

        articleVM.run {
            // Results are appended to audioList, which a play tap has already cleared and seeded,
            // so the float window gets the tapped article first and then the fetched items.
            articleAudioData.observe(this@SearchArticleActivity){
                audioList.addAll(it)
                FloatWindow.getInstance(this@SearchArticleActivity).init().setData(audioList)
            }
            // On an empty result the float window still opens with just the tapped article.
            // Loading and error states are ignored here.
            articleAudioData.state.observe(this@SearchArticleActivity){
                when(it){
                    StateLiveData.State.Empty ->{
                        FloatWindow.getInstance(this@SearchArticleActivity).init().setData(audioList)
                    }
                }
            }
        }
    }

    /**
     * Uses the search field's window token. A flags value of 0 hides the keyboard however it was
     * opened.
     */
    private fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)?.hideSoftInputFromWindow(
            findViewById<EditText>(R.id.etKeyWord).windowToken,
            0
        )
    }
    /**
     * Shared by the play handlers in showArticle and the audio observers in initData, and only
     * ever changed on the main thread.
     */
    var audioList = ArrayList<Article>()

    @SuppressLint("SetTextI18n")
    private fun showArticle(data: List<Article>) {
        val slPaddingLeft = DensityUtil.dip2px(this@SearchArticleActivity, 32f)
        // Cover width is the screen width minus 32dp, and its height is half of that. On a 1080px
        // screen at density 3 this gives 1080 − 96 = 984 wide by 492 tall.
        val wTop = ScreenUtils.getScreenWidth() - slPaddingLeft
        // Each call rebuilds the adapter with a 1pt light divider, and a tap on a row opens
        // ArticleDetailActivity with that article's id.
        findViewById<RecyclerView>(R.id.rvArticleList)?.vertical()?.divider(
            Color.parseColor("#f1f1f1"),
            AdaptScreenUtils.pt2Px(1f)
        )?.bindData(data, R.layout.adapter_article_list) { holder, t, i ->

            if (t.isBigPic) {
                // Every row layout holds both the big-picture block and the compact block. Each
                // bind shows one and hides the other, because recycled views keep whatever
                // visibility they had before.
                holder.getView<View>(R.id.llTop).visible()
                holder.getView<View>(R.id.rlItem).gone()
                holder.setText(R.id.tv_top_title, t.title ?: "")
                if (t.doctor != null) {
                    holder.getView<View>(R.id.llContentDoctor).visible()
                    holder.getView<ImageView>(R.id.ivHeadImg).load(t.doctor?.head_portrait, circle = true)
                    // The parts are joined as they stand. Name "N", hospital "H", department "D"
                    // and title "T" give "NH  D  T", and any empty part is skipped with its
                    // trailing spaces.
                    var name = t.doctor?.doctor_name ?: ""
                    if (!TextUtils.isEmpty(t.doctor?.hospital?.hospital_name)) {
                        name += t.doctor?.hospital?.hospital_name + "  "
                    }
                    if (!TextUtils.isEmpty(t.doctor?.department)) {
                        name += t.doctor?.department + "  "
                    }
                    if (!TextUtils.isEmpty(t.doctor?.title)) {
                        name += t.doctor?.title
                    }
                    holder.setText(R.id.tvName, name)
                    holder.getView<View>(R.id.llContentDoctor).click {
                        jump<DoctorDetailActivity>("doctor" to t.doctor)
                    }
                } else {
                    holder.getView<View>(R.id.llContentDoctor).gone()
                }
                (holder.getView<View>(R.id.rlTop) as RelativeLayout).layoutParams.width = wTop
                (holder.getView<View>(R.id.rlTop) as RelativeLayout).layoutParams.height = (wTop / 2f).toInt()
                holder.getView<ImageView>(R.id.img_big).load(t.cover, radius = DensityUtil.dip2px(this@SearchArticleActivity,8f))

                // Shows the audio length formatted from seconds, or 0 when the length is null.
                holder.setText(R.id.tvTopTime, TimeUtil.formatSecond(t.audio_time_length?:0))
                // Starts playback for this article by resetting the shared list to just this
                // article and requesting its audio. A null id is sent as 0.
                holder.getView<View>(R.id.llTopTime).click {
                    audioList.clear()
                    audioList.add(t)
                    articleVM.getArticleAudioData(t.id?:0)
                }
                // At most the first three subjects are shown as chips. Five subjects give the
                // first three, two give both, and a null list gives no chips.
                val subList: ArrayList<Subject> = arrayListOf()
                if (t.subjectWordList != null) {
                    if (t.subjectWordList?.size!! > 3) {
                        subList.addAll(t.subjectWordList?.subList(0,3) ?: arrayListOf())
                    } else {
                        subList.addAll(t.subjectWordList ?: arrayListOf())
                    }
                }

                // A fresh wrapping flex layout is attached on every bind, so a recycled row never
                // keeps the chip layout of the previous article.
                FlexboxLayoutManager(this@SearchArticleActivity).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    alignItems = AlignItems.STRETCH
                }.let {
                    holder.getView<RecyclerView>(R.id.rvTopTheme).layoutManager = it
                }
                holder.getView<RecyclerView>(R.id.rvTopTheme).bindData(
                    subList,
                    R.layout.item_article_theme
                ) { h, s, i ->
                    h.setText(R.id.tvTxt, s.subject_word.toString())
                }.itemClick { d, h, i ->
                    jump<SearchArticleActivity>(
                        "themeId" to d[i].id,
                        "isTheme" to true,
                        "subjectWord" to d[i].subject_word,
                        "cover_image" to d[i].cover_image)
                }
                holder.setText(R.id.tvTopTags, "${t.read_count}阅读")
            } else {
                holder.getView<View>(R.id.llTop).gone()
                holder.getView<View>(R.id.rlItem).visible()
                holder.getView<TextView>(R.id.tvTitle).text = t.title
                if (t.doctor != null) {
                    holder.getView<View>(R.id.ll_bottom_user).visible()
                    holder.getView<ImageView>(R.id.iv_bottom_head)
                        .load(t.doctor?.head_portrait, circle = true)
                    var name = t.doctor?.doctor_name ?: ""
                    if (!TextUtils.isEmpty(t.doctor?.hospital?.hospital_name)) {
                        name += t.doctor?.hospital?.hospital_name + "  "
                    }
                    if (!TextUtils.isEmpty(t.doctor?.department)) {
                        name += t.doctor?.department + "  "
                    }
                    if (!TextUtils.isEmpty(t.doctor?.title)) {
                        name += t.doctor?.title
                    }
                    holder.setText(R.id.tv_bottom_name, name)
                    holder.getView<View>(R.id.ll_bottom_user).click {
                        jump<DoctorDetailActivity>("doctor" to t.doctor)
                    }
                } else {
                    holder.getView<View>(R.id.ll_bottom_user).gone()
                }

                // With no cover, the right-hand image block is hidden and its play tap is never
                // wired for this bind.
                if (t.cover.isNullOrEmpty()) {
                    holder.getView<View>(R.id.right_img).gone()
                } else {
                    holder.getView<View>(R.id.right_img).visible()
                    holder.getView<ImageView>(R.id.image)
                        .load(t.cover, radius = AdaptScreenUtils.pt2Px(4f))
                    holder.setText(R.id.tvItemTime, TimeUtil.formatSecond(t.audio_time_length?:0))
                    holder.getView<View>(R.id.ivPlay).click {
                        audioList.clear()
                        audioList.add(t)
                        articleVM.getArticleAudioData(t.id?:0)
                    }
                }
                // Same three-subject cap as the big-picture branch: sizes above 3 are cut to
                // indices 0 to 2.
                val subList: ArrayList<Subject> = arrayListOf()
                if (t.subjectWordList != null) {
                    if (t.subjectWordList?.size!! > 3) {
                      subList.addAll(t.subjectWordList?.subList(0,3) ?: arrayListOf())
                    } else {
                       subList.addAll(t.subjectWordList ?: arrayListOf())
                    }
                }

                FlexboxLayoutManager(this@SearchArticleActivity).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    alignItems = AlignItems.STRETCH
                }.let {
                    holder.getView<RecyclerView>(R.id.rvTheme).layoutManager = it
                }
                holder.getView<RecyclerView>(R.id.rvTheme).bindData(
                    subList,
                    R.layout.item_article_theme
                ) { h, s, i ->
                    h.setText(R.id.tvTxt, s.subject_word.toString())
                }.itemClick { d, h, i ->
                    jump<SearchArticleActivity>(
                        "themeId" to d[i].id,
                        "isTheme" to true,
                        "subjectWord" to d[i].subject_word,
                        "cover_image" to d[i].cover_image)
                }
                holder.getView<TextView>(R.id.tvTags).text = "${t.read_count}阅读"
            }
            // Runs for both layouts and sets both play controls. Invisible rather than gone keeps
            // their space, so rows with and without audio keep the same layout.
            if (t?.audio_url.isNullOrEmpty()) {
                holder.getView<View>(R.id.ivPlay).invisible()
                holder.getView<View>(R.id.llTopTime).invisible()
            } else {
                holder.getView<View>(R.id.ivPlay).visible()
                holder.getView<View>(R.id.llTopTime).visible()
            }

            // Both live badges are toggled together, since only one of them sits in the block that
            // is showing.
            if (t.isLive) {
                holder.getView<View>(R.id.llLive).visible()
                holder.getView<View>(R.id.llTopLive).visible()
            } else {
                holder.getView<View>(R.id.llLive).gone()
                holder.getView<View>(R.id.llTopLive).gone()
            }
        }?.itemClick { data, holder, i ->
            jump<ArticleDetailActivity>("id" to data[i].id)
        }

    }

}
