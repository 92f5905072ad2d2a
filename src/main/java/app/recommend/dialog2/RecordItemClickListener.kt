/*
 * Opens RecommendDetailActivity for the tapped Record, passing the record's id as an intent extra
 * under the key "id".
 */
package app.recommend.dialog2

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.garvefen.healthmgr.recommend.act.RecommendDetailActivity
import com.garvefen.healthmgr.recommend.bean.Record
import com.garvefen.healthmgr.recommend.fragment.SuperRecommendHisFragment
import androidx.core.os.bundleOf

class RecordItemClickListener(private val fragment: SuperRecommendHisFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapter.data[position] as Record).run {
            val params = arrayOf<Pair<String, Any?>>("id" to id)
            // If the fragment is no longer attached to an activity, the tap does nothing.
            fragment.activity?.let { activity ->
                val intent = Intent(activity, RecommendDetailActivity::class.java)
                // the detail page is always started with the new-task flag
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The pair array is spread into bundleOf, which picks each extra's type from its
                // value.
                val bundle = bundleOf(*params)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }

}
