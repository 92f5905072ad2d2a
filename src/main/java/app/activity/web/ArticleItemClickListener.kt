/*
 * Handles taps on child views of a saved-article row, looking up the row's CollectArticle.Record
 * by adapter position and then either opening its page or removing it from the collection.
 */
package app.activity.web

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.act.ArticleSaveActivityV2
import com.garvefen.healthmgr.act.MemberWebActivity
import com.garvefen.healthmgr.bean.CollectArticle
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class ArticleItemClickListener(private val activity: ArticleSaveActivityV2) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = (adapter.data[position] as CollectArticle.Record)
        when (view.id) {
            R.id.btnRead -> {
                MemberWebActivity.launcher.start("", data.h5Url, "", "null", 2131231093, false, true, 1, activity, null)
            }
            else -> {
                // Any child other than the read button unsaves the article, and the row position
                // is stored on the activity before the request is sent.
                activity.apply {
                    currentPosition = position
                    jkServiceViewModel.unCollect(data.id)
                }
            }
        }
    }
}
