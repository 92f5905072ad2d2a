/*
 * Binds one cell of the "my projects" grid. A class missing its cover image or its name is drawn
 * as the add tile. Otherwise the cell shows the cover, the name and an unread badge. The badge
 * count is read from NoSQLUtils under a key built from the class's IM group id, so it shows
 * whatever count was last stored under that key.
 */
package com.garvefen.healthmgr.frag

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lxj.easyadapter.ViewHolder
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.visible
import com.blankj.utilcode.util.ConvertUtils
import com.garvefen.common.util.NoSQLUtils
import com.garvefen.common.vm.ProjectVM
import com.garvefen.healthmgr.R

/**
 * 我的项目
 */
class ProjectClassBinder(private val owner: ProjectDataObserver) :(ViewHolder, ProjectVM.ProjectClassBean, Int)->Unit{
    override fun invoke(p1: ViewHolder, t: ProjectVM.ProjectClassBean, index: Int) {
        val mTvNum = p1.getView<TextView>(R.id.tv_red_num)
        // Either field being empty selects the add tile. ProjectDataObserver appends an empty bean
        // to the list, so its cell always takes this branch.
        if (t.classCoverImage.isNullOrEmpty() || t.className.isNullOrEmpty()){
            p1.getView<View>(R.id.rl_add).visible()
            mTvNum.gone()
        } else {
            p1.getView<View>(R.id.rl_add).gone()
            p1.getView<ImageView>(R.id.mIv)
                .load(t.classCoverImage, roundRadius = ConvertUtils.dp2px(8F))
            p1.getView<TextView>(R.id.name).text = "${t.className}"
            // The key is the fixed prefix followed by groupImId.
            val num = NoSQLUtils.getInt("key_unread_num_group"+t.groupImId)
            // A count of zero or less hides the badge, so only positive counts are shown.
            if (num>0){
                mTvNum.visible()
                mTvNum.text = "$num"
            } else mTvNum.gone()
        }
    }
}
