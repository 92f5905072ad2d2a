/*
 * Builds an article home screen with a top bar, a banner carousel, a horizontal row of themes and
 * a tabbed pager that holds one article list per channel. initView gets the view model, wraps the
 * content in a StateLayout, starts the channel, banner and theme loads, and adds a scroll listener
 * that moves the tab strip between two containers. initData observes the three LiveData streams
 * and fills the pager, the banner and the theme row from them. The scroll offsets saved by the
 * scroll listener are read back by the page listener, and the observers use articleVm and
 * stateLayout, so initView has to run before initData.
 */
package com.garvefen.common.frag

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.statelayout.StateLayout
import com.garvefen.common.App
import com.garvefen.common.R
import com.garvefen.common.act.ArticleDetailActivity
import com.garvefen.common.act.ArticleSaveActivity
import com.garvefen.common.act.SearchArticleActivity
import com.garvefen.common.adapter.NewBanner
import com.garvefen.common.adapter.NewBannerAdapter
import com.garvefen.common.androidktx.base.BaseFragment
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.bindFragment
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.horizontal
import com.garvefen.common.androidktx.core.itemClick
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.startActivity
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.garvefen.common.vm.ArticleVM
import com.garvefen.common.widget.AutofitHeightViewPager
import com.youth.banner.indicator.CircleIndicator
import kotlinx.android.synthetic.main.fragment_article.*

class ArticleFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_article
    }

    lateinit var articleVm: ArticleVM

    companion object {
        /**
         * Set to this fragment's pager in initData, and reachable from other classes through the
         * companion.
         */
        var mPager: AutofitHeightViewPager? = null
    }

    lateinit var stateLayout: StateLayout

    override fun initView() {
        articleVm = getVM(ArticleVM::class.java)
        // The top padding is the status bar height plus 8dp, so the top bar is drawn below the
        // status bar.
        rl_top.setPadding(
            0,
            BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(8f),
            0, 0
        )

        // The config block is the retry action for the wrapped llContent, and it reloads only the
        // channel list.
        stateLayout = StateLayout(App.context)
            .config {
                articleVm.getAllChannel()
            }
            .wrap(llContent)
        // The three loads run here, and their results arrive through the LiveData observed in
        // initData.
        articleVm.getAllChannel()
        articleVm.getArticleBanner_2()
        articleVm.getSubject()
        tvSave.click {
            activity?.startActivity<ArticleSaveActivity>()
        }
        scroll.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // The last offsets are kept so that onPageSelected can scroll back to them after a
                // tab switch.
                sx = scrollX
                sy = scrollY
                try {
                    val bottomLoc= IntArray(2)
                    llContentBottomSlid.getLocationOnScreen(bottomLoc)
                    val topLoc= IntArray(2)
                    llContentTopSlid.getLocationOnScreen(topLoc)
                    // Once the bottom container has scrolled above the top container on screen,
                    // the tab strip moves into the top container, and otherwise it moves back. The
                    // parent check stops the view from being moved on every scroll event, and
                    // removeView must come before addView because a view can have only one parent.
                    // Any exception is printed and then ignored.
                    if(bottomLoc[1] < topLoc[1]){
                        if(articleTL.parent != llContentTopSlid){
                            llContentBottomSlid.removeView(articleTL)
                            llContentTopSlid.addView(articleTL)
                        }
                    }else{
                        if(articleTL.parent != llContentBottomSlid){
                            llContentTopSlid.removeView(articleTL)
                            llContentBottomSlid.addView(articleTL)
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

        })
    }

    var sx = 0
    var sy = 0

    override fun initData() {
        mPager = articlePager
        // The block receives the channel list and builds one ArticleListFragment per channel, so
        // each emission rebuilds the pager.
        this.articleVm.channelData.observeWithStateLayout(this, stateLayout) { list ->
            val fs = list.mapIndexed { index, channel ->
                val bundle = Bundle()
                // Each list gets its channel id as a string and its tab index as "po", so the
                // third channel gets po 2.
                bundle.putString("channel_id", "${channel.id}")
                bundle.putInt("po", index)
                val f = ArticleListFragment()
                f.arguments = bundle
                return@mapIndexed f
            }
            // Tab titles come from the channel names, and a null name throws here.
            articlePager.bindFragment(childFragmentManager, fs, list.map { it.name!! })

            // A new listener is added on each channelData emission.
            articlePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                @SuppressLint("RestrictedApi")
                override fun onPageSelected(position: Int) {
                    // The pager is resized to the selected page. Focus is then held by the scroll
                    // view with descendants blocked, and the saved offset is restored so the tab
                    // switch does not move the scroll position.
                    articlePager.updateHeight(position)
                    scroll.setFocusable(true)
                    scroll.setFocusableInTouchMode(true)
                    scroll.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
                    scroll.scrollTo(sx, sy)
                }
            })

            articleTL.setTabPadding(10f)
            articleTL.setTextBoldSize(16f)
            // The tab strip is linked only after the pager has its fragments.
            articleTL.setViewPager(articlePager)
        }
        // The banner is the screen width minus 32dp and half as tall. For example, with a 1080px
        // screen and 32dp equal to 96px, it is 984 by 492.
        val target = ConvertUtils.dp2px(32f)
        val width = ScreenUtils.getScreenWidth() - target
        banner.layoutParams.width = width
        banner.layoutParams.height = (width / 2f).toInt()
        articleVm.articleBanner.observe(this, Observer {
            // An empty list is skipped, so any banner already shown keeps its adapter.
            if (it.size == 0) return@Observer
            banner.setAdapter(ImageAdapter(it))
            banner.setIndicator(CircleIndicator(App.context))
            // Pages advance every 5000 ms.
            banner.setDelayTime(5000)
            banner.start()
        })
        articleVm.articleBanner.state.observe(this, Observer {
            // States other than Success and Empty leave the banner's visibility as it is.
            when (it) {
                StateLiveData.State.Success -> {
                    banner.visible()
                }
                StateLiveData.State.Empty -> {
                    banner.gone()
                }
            }
        })

        articleVm.subjectData.observe(this, Observer {
            // Each theme item loads its cover with 4dp corners and shows the subject word. A click
            // opens the search screen in theme mode with that theme's id, word and cover.
            rvTheme.horizontal().bindData(it, R.layout.item_theme) { h, t, i ->
                h.getView<ImageView>(R.id.iv_img).load(
                    t.cover_image,
                    radius = ConvertUtils.dp2px(4f)
                )
                h.setText(R.id.tvName, "${t.subject_word}")

            }.itemClick { data, holder, i ->
                activity?.startActivity<SearchArticleActivity>(
                    "themeId" to data[i].id,
                    "isTheme" to true,
                    "subjectWord" to data[i].subject_word,
                    "cover_image" to data[i].cover_image
                )
            }
        })
        articleVm.subjectData.state.observe(this, Observer {
            // The theme label follows the theme data state in the same way the banner does.
            when (it) {
                StateLiveData.State.Success -> {
                    tvThemeTag.visible()
                }
                StateLiveData.State.Empty -> {
                    tvThemeTag.gone()
                }
            }
        })

        llSearch.click {
            activity?.startActivity<SearchArticleActivity>()
        }
    }


    // The adapter is an inner class so that its click handler can reach the fragment's activity.
    inner class ImageAdapter(data: List<ArticleVM.ArticleBanner>) :
        NewBannerAdapter<ArticleVM.ArticleBanner, ImageAdapter.BannerViewHolder>(data) {
        /**
         * Each page is a single ImageView that fills the banner and is center-cropped.
         */
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageAdapter.BannerViewHolder {
            val imageView = ImageView(parent.context)
            imageView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return BannerViewHolder(imageView)
        }

        override fun onBindView(
            holder: ImageAdapter.BannerViewHolder?,
            data: ArticleVM.ArticleBanner?,
            position: Int,
            size: Int
        ) {
            // A null data item throws here.
            holder?.imageView?.load(
                data!!.top_pic_url,
                radius = ConvertUtils.dp2px(7f)
            )
            // Tapping the image opens the article detail screen with that banner's id.
            holder?.imageView?.click {
                activity?.startActivity<ArticleDetailActivity>("id" to data?.id)
            }
        }

        inner class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)
    }
}
