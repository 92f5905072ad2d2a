package app.activity.web

import androidx.lifecycle.Observer
import app.ktx.view.hide
import app.ktx.view.onClick
import app.ktx.view.show
import com.just.agentweb.LogUtils
import com.garvefen.common.bean.CollectUIBean
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.act.MemberWebActivity
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel
import unnamed.ArticleClick

/**
 * Shows the collect star in the title bar when the article can be collected.
 */
class MemberWebCollectObserver(
        private val activity: MemberWebActivity
) : Observer<Any> {

    override fun onChanged(t: Any?) {
        val bean = t as CollectUIBean
        activity.apply {
            if (bean.visible) {
                // With cacheEnabled set, the second right icon is used and the title padding is
                // widened to make room for it.
                if (cacheEnabled != 0) {
                    titleBar().rightImageView2().show()
                    titleBar().setTitlePadding(48)
                    // An outline star means not collected, and a filled star means collected.
                    val resource = if (!bean.isCollect) R.drawable.ic_star_outline else R.drawable.ic_star
                    titleBar().let { it.setRightImage2(resource, it.rightImage2Size) }
                    // The first argument of ArticleClick picks which title-bar icon the click
                    // handler belongs to.
                    titleBar().rightImageView2().onClick(ArticleClick(0, activity, bean))
                } else {
                    titleBar().rightImageView2().hide()
                    val resource = if (!bean.isCollect) R.drawable.ic_star_outline else R.drawable.ic_star
                    titleBar().let { it.setRightImage(resource, it.rightImageSize) }
                    titleBar().rightImageView().onClick(ArticleClick(1, activity, bean))
                }

                jkServiceViewModel = LogUtils.P0(this, JkServiceViewModel::class.java)
                // A new observer is added on each change, so repeated emissions add more
                // collect-state observers.
                jkServiceViewModel.collectState.observe(this, ArticleObserver(bean, this))
            } else {
                titleBar().rightImageView2().hide()
            }
        }
    }
}
