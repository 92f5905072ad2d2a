/*
 * Shows a full-screen popup where the user swipes through posters in a gallery banner, then saves
 * or shares the one on screen. onCreate places the title bar below the status bar, wires the three
 * action buttons and fills the banner from list. The page-change listener keeps selectView
 * pointing at the view of the selected page and shows that poster's note in poster_info, so both
 * follow the current page. Each button hands the dialog itself to a helper object, and
 * capturePosterBitmap returns a nullable Bitmap.
 */
package com.garvefen.healthmgr.recommend.dialog

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.core.PermissionRequester
import app.ui.view.onClickWithView
import com.garvefen.common.androidktx.core.sizeDrawable
import app.recommend.dialog.PosterBitmapCapture
import app.recommend.dialog.PosterSelectRunnable
import app.recommend.dialog.PosterVisibilityCallback
import app.recommend.dialog.SharePosterFriendJob
import app.recommend.dialog.SharePosterWxJob
import com.garvefen.common.androidktx.core.dp2px
import com.lxj.xpopup.impl.FullScreenPopupView
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.recommend.adapter.PosterAdapter
import com.garvefen.healthmgr.recommend.bean.PosterInfo
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.android.synthetic.main.dialog_poster.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PosterDialog(var mContext: Context, var list: List<PosterInfo>) : FullScreenPopupView(mContext) {
    /**
     * View of the currently selected banner page; it is null until a page is selected, and also
     * null when the layout manager has not laid out that position.
     */
    var selectView: View? = null


    override fun getImplLayoutId(): Int = R.layout.dialog_poster

    // Runs the poster capture on the IO dispatcher
    suspend fun capturePosterBitmap() = withContext(Dispatchers.IO, PosterBitmapCapture(this, null) as suspend CoroutineScope.() -> Bitmap?)

    override fun onCreate() {
        titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            val statusBarHeight = try {
                BarUtils.getStatusBarHeight()
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }

            val minTopMargin = context.dp2px(30f)
            // The margin is the larger of the status bar height and 30dp. At density 3, 30dp is
            // 90px, so a 72px status bar gives 90 and a 100px one keeps 100. A failed lookup
            // yields 0 and so also falls back to 30dp.
            topMargin = if (statusBarHeight == 0 || statusBarHeight < minTopMargin) minTopMargin.toInt() else statusBarHeight
        }
        titleBar.leftImageView().onClickWithView { dismiss() }
        btnSharWx.sizeDrawable(ConvertUtils.dp2px(40f), topDrawable = R.drawable.icon_wx_share)
        btnSharPyq.sizeDrawable(ConvertUtils.dp2px(40f), topDrawable = R.drawable.icon_pyq_share)
        btnDownload.sizeDrawable(ConvertUtils.dp2px(40f), topDrawable = R.drawable.icon_download_share)
        btnDownload.onClickWithView {
            // Only the "STORAGE" group is requested, and whatever the requester reports is passed
            // on to the callback.
            PermissionRequester.INSTANCE.startRequest(mContext, listOf("STORAGE")) { PosterVisibilityCallback(this@PosterDialog).invoke(it) }
        }

        btnSharPyq.onClickWithView {
            // lifecycleScope ties these share jobs to the popup's lifecycle, so they are cancelled
            // when it is destroyed.
            lifecycleScope.launch { SharePosterFriendJob(this@PosterDialog)() }
        }

        btnSharWx.onClickWithView {
            lifecycleScope.launch { SharePosterWxJob(this@PosterDialog)() }
        }
        banner
            .addBannerLifecycleObserver(this)
            .setAdapter(PosterAdapter(list, ((ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60f)) * 1.2).toInt()), false)
            .setBannerGalleryEffect(18, 12, 0.95f)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    // ViewPager2 keeps its pages in an inner RecyclerView as its first child, so
                    // the selected page's view is looked up through that RecyclerView's layout
                    // manager.
                    val recyclerView = banner.viewPager2.getChildAt(0) as RecyclerView
                    val manager = recyclerView.layoutManager
                    selectView = manager!!.findViewByPosition(position)

                    // A note may hold a literal backslash followed by n, and each one is turned
                    // into a real line break here.
                    poster_info.text = list[position].note?.replace("\\n", "\n")
                }

                override fun onPageScrollStateChanged(state: Int) {


                }
            });
        // With an empty list nothing is shown or posted. Otherwise the first note is shown without
        // the line-break replacement, and the runnable is posted to run 300 ms later on this view.
        if (list.isNotEmpty()) {
            postDelayed(PosterSelectRunnable(this), 300)
            poster_info.text = list[0].note
        }
    }
}
