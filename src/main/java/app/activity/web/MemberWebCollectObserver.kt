package app.activity.web

import androidx.lifecycle.Observer
import app.ui.view.hide
import app.ui.view.onClick
import app.ui.view.show
import com.garvefen.common.androidktx.core.dp
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.bean.CollectUIBean
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.act.MemberWebActivity
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel
import unnamed.CollectClickListener

/**
 * Shows the collect star in the title bar when the article can be collected.
 */
class MemberWebCollectObserver(
        private val activity: MemberWebActivity
) : Observer<Any> {

    private var lastCollectStatusObserver: CollectStatusObserver? = null

    override fun onChanged(t: Any?) {
        val bean = t as CollectUIBean
        activity.apply {
            if (bean.visible) {
                // With a share icon (shareState set), the second right icon is used and the title
                // padding is widened to make room for it.
                if (shareState != 0) {
                    titleBar.rightImageView2().show()
                    titleBar.titleTextView().setPadding(48f.dp, 0, 48f.dp, 0)
                    // An outline star means not collected, and a filled star means collected.
                    val resource = if (!bean.isCollect) R.drawable.ic_star_outline else R.drawable.ic_star
                    titleBar.let { it.setRightImage2(resource, it.rightImagePadding) }
                    // The first argument of CollectClickListener picks which title-bar icon the
                    // click handler belongs to.
                    titleBar.rightImageView2().onClick { CollectClickListener(0, activity, bean).invoke(this) }
                } else {
                    titleBar.rightImageView2().hide()
                    val resource = if (!bean.isCollect) R.drawable.ic_star_outline else R.drawable.ic_star
                    titleBar.let { it.setRightImage(resource, it.rightImagePadding) }
                    titleBar.rightImageView().onClick { CollectClickListener(1, activity, bean).invoke(this) }
                }

                jkServiceViewModel = getVM(JkServiceViewModel::class.java)
                // The observer from the previous change is replaced, so only one
                // collect-state observer is active.
                this@MemberWebCollectObserver.lastCollectStatusObserver?.let { jkServiceViewModel.collectResult.removeObserver(it) }
                this@MemberWebCollectObserver.lastCollectStatusObserver = CollectStatusObserver(bean, this).also {
                    jkServiceViewModel.collectResult.observe(this, it)
                }
            } else {
                titleBar.rightImageView2().hide()
            }
        }
    }
}
