/*
 * Builds an article home screen from a collapsing top area and a bottom area with channel content.
 * The top area holds a banner sized to the screen and a theme list. Both areas sit inside a nested
 * scroll layout, which a state layout wraps. initViews gets the ArticleVM, builds both areas and
 * attaches observer objects to the banner, subject and channel LiveData and to their state
 * LiveData. It passes the fragment to those observers so they can update its public views.
 * initData starts the three loads, and the state layout's retry callback repeats them.
 */
package com.garvefen.healthmgr.community.fragment

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.lxj.statelayout.StateLayout
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomAreaBehavior
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopAreaBehavior
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopLinearLayout
import com.garvefen.common.article.act.ArticleSaveActivity
import com.garvefen.common.article.act.SearchArticleActivity
import com.garvefen.common.base.NewBaseFragment
import com.garvefen.common.bean.ArticleBanner
import com.garvefen.common.vm.ArticleVM
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.community.widget.ArticleBottomView
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import app.vm.coroutine.ArticleBannerCoroutine
import app.vm.coroutine.ArticleSubjectLoader
import com.garvefen.common.androidktx.core.getVM
import app.ui.view.onClick
import app.ui.view.onClickWithView
import com.garvefen.common.androidktx.core.sizeDrawable
import com.garvefen.common.androidktx.core.load
import app.article.listener.BannerClickAction
import app.article.listener.BannerDataObserver
import app.article.listener.BannerVisibilityObserver
import app.article.listener.ArticleStateObserver
import app.article.listener.ChannelTabsObserver
import app.article.listener.ThemeListObserver
import app.article.listener.ThemeVisibilityObserver
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * Fragment whose public views (topView, bottomView, stateLayout) are filled in by the observer
 * classes it hands itself to.
 */
class NewArticleFragment: NewBaseFragment() {
    companion object { const val INITIAL_INDEX = 0 }

    private lateinit var articleVm: ArticleVM
    private lateinit var mTopLinearLayout: QMUIContinuousNestedTopLinearLayout
    lateinit var bottomView: ArticleBottomView
    lateinit var topView: View
    lateinit var stateLayout: StateLayout

    /**
     * Exposed as a plain field for outside code; it starts empty and nothing in this class adds to
     * it.
     */
    @JvmField var listFragments: MutableList<NewArticleListFragment> = mutableListOf()

    override fun getLayoutViewId2(): Int = 2131558784

    /**
     * Reads articleVm, which is only assigned in initViews, so initViews must have run first or
     * the lateinit access throws.
     */
    override fun initData() {
        articleVm.banners.launchAndSmartPost { ArticleBannerCoroutine.getArticleBanner() }
        articleVm.subjects.launchAndSmartPost { ArticleSubjectLoader().load() }
        articleVm.getAllChannel()
    }

    override fun initViews(rootView: View) {

        // Must come first, because every later observer registration and the retry callback go
        // through articleVm.
        articleVm = getVM(ArticleVM::class.java)

        view?.findViewById<View>(R.id.tvBack)!!.onClickWithView {
            popBackStack()
        }

        // 设置内容界面顶部边距
        view?.findViewById<LinearLayout>(R.id.content_1)!!.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // requireContext throws when the fragment is not attached. That case, or any failure
            // reading the status bar height, falls back to a zero top margin.
            this.topMargin = try {
                requireContext()
                BarUtils.getStatusBarHeight()
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }

        mTopLinearLayout = QMUIContinuousNestedTopLinearLayout(context)
        mTopLinearLayout.orientation = LinearLayout.VERTICAL
        topView = LayoutInflater.from(context).inflate(2131558785, null, false)
        // The banner fills the screen width minus 24dp and keeps a 2:1 ratio. For example, a
        // 1080px screen at density 3 gives 1080 - 72 = 1008px wide and 1008 / 2 = 504px high.
        val bannerWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(24f)
        topView.findViewById<Banner<*, *>>(R.id.banner).layoutParams.width = bannerWidth
        topView.findViewById<Banner<*, *>>(R.id.banner).layoutParams.height = (bannerWidth / 2f).toInt()

        // The state observers switch the banner and theme sections on or off, and the data
        // observers fill them. Each receives this fragment so it can reach topView.
        articleVm.banners.state.observe(this, BannerVisibilityObserver(this))
        articleVm.banners.observe(viewLifecycleOwner, BannerDataObserver(this))
        articleVm.subjects.state.observe(viewLifecycleOwner, ThemeVisibilityObserver(this))
        articleVm.subjects.observe(viewLifecycleOwner, ThemeListObserver(this))
        mTopLinearLayout.addView(topView)

        val lp= CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The top area wraps its content and uses the top-area behavior, so it scrolls away before
        // the bottom area takes over the scrolling.
        lp.behavior =QMUIContinuousNestedTopAreaBehavior(context,null)
        val coordinator = view?.findViewById<QMUIContinuousNestedScrollLayout>(R.id.coordinator)
        coordinator!!.setTopAreaView(mTopLinearLayout,lp)

        bottomView = ArticleBottomView(requireContext())

        val lp2= CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The bottom area fills the layout under the matching bottom-area behavior, pairing with
        // the top area set just above.
        lp2.behavior =QMUIContinuousNestedBottomAreaBehavior()
        coordinator.setBottomAreaView(bottomView,lp2)

        val scrollListener = ScrollListener()
        run {
            coordinator.addOnScrollListener(scrollListener)
        }

        // 频道
        articleVm.channels.state.observe(this, ArticleStateObserver(this))
        articleVm.channels.observe(this, ChannelTabsObserver(this))

        stateLayout = StateLayout(requireContext())
        // The retry callback sends the same three requests as initData, so a retry reloads
        // channels, banners and subjects together.
        stateLayout.config { _: View ->
            articleVm.getAllChannel()
            articleVm.banners.launchAndSmartPost { ArticleBannerCoroutine.getArticleBanner() }
            articleVm.subjects.launchAndSmartPost { ArticleSubjectLoader().load() }
        }
        // Wrapping happens after both areas are attached, so the state layout surrounds the
        // complete scroll content.
        stateLayout.wrap(coordinator)

        view?.findViewById<View>(R.id.llSearch)!!.onClick {
            activity?.let { host ->
                val intent = Intent(host, SearchArticleActivity::class.java)
                if ((intent as Any) !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                host.startActivity(intent)
            }
        }

        val tvSave = view?.findViewById<TextView>(R.id.tvSave)!!
        tvSave.sizeDrawable(ConvertUtils.dp2px(20f), 0, 2131231257, 0, 0)
        tvSave.onClick {
            activity?.let { host ->
                val intent = Intent(host, ArticleSaveActivity::class.java)
                if ((intent as Any) !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                host.startActivity(intent)
            }
        }
    }

    /**
     * Feeds ArticleBanner items into the banner, with one full-size ImageView per page.
     */
    inner class ImageAdapter(list: MutableList<ArticleBanner>) :
        BannerAdapter<ArticleBanner, ImageAdapter.BannerViewHolder>(list) {

        inner class BannerViewHolder(val imageView: ImageView) :
            RecyclerView.ViewHolder(imageView)

        override fun onBindView(holder: BannerViewHolder, data: ArticleBanner?, position: Int, size: Int) {
            /**
             * data is non-null asserted, so a null item throws here. The image is loaded with 7dp
             * rounded corners.
             */
            holder.imageView.load(data!!.top_pic_url, roundRadius = ConvertUtils.dp2px(7f))
            /**
             * Each bind sets a new click handler carrying that page's banner, so a click acts on
             * the item currently shown rather than on a recycled one.
             */
            holder.imageView.onClick(BannerClickAction(this@NewArticleFragment, data) as View.() -> Unit)
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val view = ImageView(parent.context)
            view.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The page fills the banner and is center-cropped, so the image covers the whole 2:1
            // area without distortion.
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            return BannerViewHolder(view)
        }
    }

    private class ScrollListener : QMUIContinuousNestedScrollLayout.OnScrollListener {

        override fun onScrollStateChange(
            layout: QMUIContinuousNestedScrollLayout?,
            totalScrollY: Int,
            isInTopHiddenRangeEnd: Boolean,
        ) {
        }

        override fun onScroll(
            layout: QMUIContinuousNestedScrollLayout?,
            l: Int, t: Int,
            oldl: Int, oldt: Int,
            dx: Int, dy: Int,
        ) {
        }
    }
}
