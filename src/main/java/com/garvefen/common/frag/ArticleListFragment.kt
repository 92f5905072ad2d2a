/*
 * Shows a vertical list of articles, either a recommended feed (no fragment arguments) or one
 * channel's articles, and starts audio playback through FloatWindow. initView picks the mode on
 * ArticleVM, registers the view with ArticleFragment.mPager and observes the article list and its
 * load state. Each article is bound into a large-cover layout or a small-thumbnail layout.
 * initData then requests the articles and observes audio results. The code needs initView to
 * assign articleVm, and set channel_id in channel mode, before initData reads them. audioList is
 * shared state: a play tap clears it and adds the tapped article, then audio results are added and
 * the list is handed to FloatWindow.
 */
package com.garvefen.common.frag

import android.graphics.Color
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.easyadapter.ViewHolder
import com.garvefen.common.R
import com.garvefen.common.act.ArticleDetailActivity
import com.garvefen.common.act.DoctorDetailActivity
import com.garvefen.common.act.SearchArticleActivity
import com.garvefen.common.androidktx.base.PagerLazyFragment
import com.garvefen.common.androidktx.core.act
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.divider
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.invisible
import com.garvefen.common.androidktx.core.itemClick
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.vertical
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.bean.Article
import com.garvefen.common.bean.Subject
import com.garvefen.common.bean.User
import com.blankj.utilcode.util.ConvertUtils
import com.garvefen.common.util.TimeUtil
import com.garvefen.common.vm.AppVm
import com.garvefen.common.vm.ArticleVM
import com.garvefen.common.widget.FloatWindow

class ArticleListFragment : PagerLazyFragment() {
    override fun getLayoutId(): Int = R.layout.layout_article
    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var articleVm: ArticleVM
    /**
     * Position taken from the "po" argument (0 when absent) and passed with cacheView to
     * ArticleFragment.mPager.setViewPosition.
     */
    var po: Int = 0

    /**
     * Playlist for FloatWindow: the play handlers reset it to the tapped article, and both
     * articleAudioData observers in initData read it.
     */
    var audioList = arrayListOf<Article>()

    override fun initView() {
        articleVm = getVM(ArticleVM::class.java)

        // With no arguments only the recommend flag is set, so channel_id keeps whatever ArticleVM
        // already holds when initData parses it.
        if (arguments == null) {
            articleVm.set_recommend(true)
        } else {
            val channelId = arguments?.getString("channel_id")
            // getInt already defaults to 0; the elvis only covers null arguments.
            po = (arguments?.getInt("po", 0) ?: 0)
            articleVm.set_recommend(false)
            // The non-null assertion throws if arguments exist but lack "channel_id".
            articleVm.channel_id = channelId!!
        }
        ArticleFragment.mPager?.setViewPosition(cacheView, po)
        // Only Success and Empty change the no-data panel; any other state leaves it as it was.
        articleVm.channelArticle.state.observe(this@ArticleListFragment, Observer {
            when (it) {
                StateLiveData.State.Success -> {
                    requireView().findViewById<RelativeLayout>(R.id.rlNoData).gone()
                }
                StateLiveData.State.Empty -> {
                    requireView().findViewById<RelativeLayout>(R.id.rlNoData).visible()
                }
                else -> {
                }
            }
        })
        // Big covers span the screen width minus 32dp. For example, a 1080px screen at density 3
        // gives 1080 - 96 = 984px wide and 492px high. The value is computed once here, not per
        // row.
        var dip2px = ConvertUtils.dp2px(32f)
        var width = ScreenUtils.getScreenWidth() - dip2px
        // Every new list value re-applies the orientation, divider and adapter to the same
        // RecyclerView.
        articleVm.channelArticle.observe(this@ArticleListFragment, Observer {
            requireView().findViewById<RecyclerView>(R.id.recyclerView)
                    ?.vertical()
                    ?.divider(Color.parseColor("#f1f1f1"), AdaptScreenUtils.pt2Px(1f))
                    ?.bindData(it, R.layout.adapter_article_list) { holder: ViewHolder, item: Article, pos: Int ->
                        holder.setIsRecyclable(false)
                        // Exactly one of llTop or rlItem is shown per row, so the two layouts
                        // never overlap.
                        if (item.isBigPic) {//显示大图
                            holder.getView<View>(R.id.llTop).visible()
                            holder.getView<View>(R.id.rlItem).gone()
                            holder.setText(R.id.tv_top_title, item.title ?: "")
                            if (item.doctor != null) {
                                holder.getView<View>(R.id.llContentDoctor).visible()
                                holder.getView<ImageView>(R.id.ivHeadImg).load(item.doctor?.head_portrait, isCircle = true)
                                var name = item.doctor?.doctor_name ?: ""
                                // The doctor's title is appended after a space only when it is
                                // non-empty; name "A" with title "B" gives "A B", and no title
                                // gives "A".
                                if (!TextUtils.isEmpty(item.doctor?.title )) {
                                    holder.setText(R.id.tvName, "$name ${item.doctor?.title}")
                                }else{
                                    holder.setText(R.id.tvName, name)
                                }
                                // Passes the whole doctor object to the detail screen under the
                                // "doctor" key.
                                holder.getView<View>(R.id.llContentDoctor).click {
                                    act<DoctorDetailActivity>("doctor" to item.doctor)
                                }
                            }else{
                                holder.getView<View>(R.id.llContentDoctor).gone()

                            }

                            // Height is half the width, keeping the cover at 2:1.
                            holder.getView<RelativeLayout>(R.id.rlTop).layoutParams.width = width
                            holder.getView<RelativeLayout>(R.id.rlTop).layoutParams.height = (width / 2f).toInt()
                            holder.getView<ImageView>(R.id.img_big).load(item.cover, corner = ConvertUtils.dp2px(8f))
                            // Audio length is truncated to Int and formatted as seconds; a missing
                            // length shows 0.
                            holder.setText(R.id.tvTopTime, TimeUtil.formatSecond(item.audio_time_length?.toInt() ?: 0))
                            // Tapping the duration label in the big layout plays audio the same
                            // way as ivPlay; a missing id is sent as 0.
                            holder.getView<View>(R.id.llTopTime).click {
                                audioList.clear()
                                audioList.add(item)
                                articleVm.getArticleAudioData(item.id ?: 0L)
                            }
                            // At most the first three subjects are shown. A list of 5 yields items
                            // 0 to 2, copied into a new list, so the article's list is not
                            // changed.
                            var subjectWordList = arrayListOf<Subject>()
                            if (item.subjectWordList != null) {
                                // Elvis binds tighter than the comparison here, so a null list
                                // counts as size 0.
                                if (item.subjectWordList?.size ?: 0 > 3) {
                                    subjectWordList.addAll(item.subjectWordList?.subList(0, 3) ?: arrayListOf())
                                } else {
                                    subjectWordList.addAll(item.subjectWordList ?: arrayListOf())
                                }
                            }
                            // Flexbox lays tags out in rows that wrap onto new lines when they
                            // exceed the width.
                            holder.getView<RecyclerView>(R.id.rvTopTheme).layoutManager = FlexboxLayoutManager(context).apply {
                                this.flexDirection = FlexDirection.ROW
                                this.flexWrap = FlexWrap.WRAP
                                this.alignItems = AlignItems.STRETCH
                            }
                            // Tapping a tag opens the search screen in theme mode with that
                            // subject's id, word and cover image.
                            holder.getView<RecyclerView>(R.id.rvTopTheme)
                                .bindData(subjectWordList, R.layout.item_article_theme) { h: ViewHolder, t: Subject, pos: Int ->
                                    h.setText(R.id.tvTxt, "${t.subject_word}")
                                }
                                .itemClick { datas: List<Subject>, holder: RecyclerView.ViewHolder, adapterPos: Int ->
                                    act<SearchArticleActivity>("themeId" to datas[adapterPos].id, "isTheme" to true, "subjectWord" to datas[adapterPos].subject_word, "cover_image" to datas[adapterPos].cover_image)
                                }
                            // Read count with a fixed suffix; for example, 12 renders "12阅读".
                            holder.setText(R.id.tvTopTags, "${item.read_count}阅读")
                        } else {//显示小图
                            holder.getView<View>(R.id.llTop).gone()
                            holder.getView<View>(R.id.rlItem).visible()
                            holder.getView<TextView>(R.id.tvTitle).text = item.title
                            if (item.doctor != null) {
                                holder.getView<View>(R.id.ll_bottom_user).visible()
                                holder.getView<ImageView>(R.id.iv_bottom_head).load(item.doctor?.head_portrait, isCircle = true)
                                var name = item.doctor?.doctor_name ?: ""
                                if (!TextUtils.isEmpty(item.doctor?.title )) {
                                    holder.setText(R.id.tv_bottom_name, "$name ${item.doctor?.title}")
                                }else{
                                    holder.setText(R.id.tv_bottom_name, name)
                                }
                                holder.getView<View>(R.id.ll_bottom_user).click {
                                    act<DoctorDetailActivity>("doctor" to item.doctor)
                                }
                            }else{
                                holder.getView<View>(R.id.ll_bottom_user).gone()
                            }

                            // The thumbnail area is hidden when the cover is null or empty.
                            if (item.cover.isNullOrEmpty()) {
                                holder.getView<View>(R.id.right_img).gone()
                            } else {
                                holder.getView<View>(R.id.right_img).visible()
                                holder.getView<ImageView>(R.id.image).load(item.cover, corner = AdaptScreenUtils.pt2Px(4f))
                            }
                            // Same three-tag cap as the big layout.
                            var subjectWordList = arrayListOf<Subject>()
                            if (item.subjectWordList != null) {
                                if (item.subjectWordList?.size ?: 0 > 3) {
                                    subjectWordList.addAll(item.subjectWordList?.subList(0, 3) ?: arrayListOf())
                                } else {
                                    subjectWordList.addAll(item.subjectWordList ?: arrayListOf())
                                }
                            }
                            holder.getView<RecyclerView>(R.id.rvTheme).layoutManager = FlexboxLayoutManager(context).apply {
                                this.flexDirection = FlexDirection.ROW
                                this.flexWrap = FlexWrap.WRAP
                                this.alignItems = AlignItems.STRETCH
                            }
                            holder.getView<RecyclerView>(R.id.rvTheme)
                                .bindData(subjectWordList, R.layout.item_article_theme) { h: ViewHolder, t: Subject, pos: Int ->
                                    h.setText(R.id.tvTxt, "${t.subject_word}")
                                }
                                .itemClick { datas: List<Subject>, holder: RecyclerView.ViewHolder, adapterPos: Int ->
                                    act<SearchArticleActivity>("themeId" to datas[adapterPos].id, "isTheme" to true, "subjectWord" to datas[adapterPos].subject_word, "cover_image" to datas[adapterPos].cover_image)
                                }
                            // Read count for the small layout, in the same format as tvTopTags.
                            var mTextview = holder.getView<TextView>(R.id.tvTags)
                            mTextview.text = "${item.read_count}阅读"
                        }

                        // Applies to both layouts: ivPlay and llTopTime are toggled together.
                        // invisible keeps their space in the row, unlike gone.
                        if (!item.audio_url.isNullOrEmpty()) {//如果有语音，显示语音按钮
                            holder.getView<View>(R.id.ivPlay).visible()
                            holder.getView<View>(R.id.llTopTime).visible()
                            holder.setText(R.id.tvItemTime, TimeUtil.formatSecond(item.audio_time_length?.toInt() ?: 0))
                            holder.getView<View>(R.id.ivPlay).click {
                                audioList.clear()
                                audioList.add(item)
                                articleVm.getArticleAudioData(item.id ?: 0L)
                            }
                        } else {
                            holder.getView<View>(R.id.ivPlay).invisible()
                            holder.getView<View>(R.id.llTopTime).invisible()
                        }
                        // Both live markers are toggled regardless of which layout is showing.
                        if (item.isLive) {//如果是正在直播
                            holder.getView<View>(R.id.llLive).visible()
                            holder.getView<View>(R.id.llTopLive).visible()
                        } else {
                            holder.getView<View>(R.id.llLive).gone()
                            holder.getView<View>(R.id.llTopLive).gone()
                        }
                        // Called after every row bind, so it runs once per bound row.
                        ArticleFragment.mPager?.upDate()

                    }
                    ?.itemClick { datas: List<Article>, holder: RecyclerView.ViewHolder, adapterPos: Int ->
                        act<ArticleDetailActivity>("id" to datas[adapterPos].id)
                    }
        })

    }

    /**
     * channel_id must parse as a Long or toLong throws. The customer id falls back to 0 when
     * AppVm.user holds no User.
     */
    override fun initData() {
        var channel_id = articleVm.channel_id
        articleVm.getChannelArticle(channel_id.toLong(), (AppVm.user.value as User?)?.customer_id ?: 0L)
        // Each result is appended after the tapped article already in audioList, and the combined
        // list is given to FloatWindow.
        articleVm.articleAudioData.observe(this@ArticleListFragment, Observer {
            audioList.addAll(it)
            FloatWindow.getInstance(context).init().apply {
                setData(audioList)
            }
        })
        // When no audio comes back, FloatWindow still receives audioList, which then holds only
        // the tapped article.
        articleVm.articleAudioData.state.observe(this@ArticleListFragment, Observer {
            when (it) {
                StateLiveData.State.Empty -> {
                    FloatWindow.getInstance(context).init().apply { setData(audioList) }
                }
                else -> {
                }
            }
        })
    }
}
