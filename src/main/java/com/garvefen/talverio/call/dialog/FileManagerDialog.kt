/*
 * The popup pages between one file-list fragment and one fragment per entry of
 * source.openUserInfo, with a tab strip over the pager. type sets the layout. For 0 and 2 the
 * popup sits at the bottom at 80% of the app height; any other value pins it right at full height.
 * onCreate positions the container, builds the fragments with their arguments, binds them through
 * the host FragmentActivity's fragment manager and links the tabs.
 */
package com.garvefen.talverio.call.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.garvefen.common.androidktx.core.bindFragment
import com.garvefen.talverio.R
import com.garvefen.talverio.call.bean.TalveRioSource
import com.garvefen.talverio.call.fragment.FileBrowseFragment
import com.garvefen.talverio.call.fragment.VipUserInfoFragment

/**
 * 会议资料：资料列表一页，每位公开信息的会员一页。type 与成员管理弹窗相同：0、2 在底部，1、3 在右侧
 */
class FileManagerDialog(context: Context, var type: Int, var source: TalveRioSource) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_file_manager
    }

    override fun getInternalFragmentNames(): List<String?> {
        return listOf(FileBrowseFragment::class.simpleName, VipUserInfoFragment::class.simpleName)
    }

    override fun getPopupHeight(): Int {
        val height = XPopupUtils.getAppHeight(context)
        // Example: an app height of 2000 gives 1600 for type 0 or 2, and 2000 for any other type.
        return if (type == 0 || type == 2) (height * 0.8).toInt() else height
    }

    override fun getPopupWidth(): Int {
        // The shorter screen side keeps the width the same in portrait and landscape, e.g. 1080 on
        // a 1080x2340 screen.
        return minOf(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
    }

    override fun onCreate() {
        // The params are changed and then reassigned so the container's new gravity takes effect.
        val lp = bottomPopupContainer.layoutParams as FrameLayout.LayoutParams
        lp.gravity = if (type == 0 || type == 2) Gravity.BOTTOM else Gravity.RIGHT
        bottomPopupContainer.layoutParams = lp

        // The host files and the open files go to the list as the "host" and "open" JSON arguments.
        val files = FileBrowseFragment()
        files.arguments = Bundle().apply {
            putString("host", source.hostData)
            putString("open", source.openData)
        }
        // The file list is always first, so user pages follow it in openUserInfo order.
        val fragments = mutableListOf<Fragment>(files)
        val titles = mutableListOf("会议资料")
        // A null openUserInfo leaves only the file page.
        source.openUserInfo?.forEach { user ->
            fragments.add(VipUserInfoFragment().apply { arguments = Bundle().apply { putParcelable("open_user", user) } })
            // A missing name gives an empty title, keeping titles one-to-one with fragments.
            titles.add(user.userName ?: "")
        }
        val viewPager = findViewById<ViewPager>(R.id.fileVp)
        // The context must be a FragmentActivity, or this cast throws.
        viewPager.bindFragment((context as FragmentActivity).supportFragmentManager, fragments, titles)
        findViewById<TabLayout>(R.id.tablayout).setupWithViewPager(viewPager)
        findViewById<ImageView>(R.id.close).setOnClickListener { dismiss() }
    }
}
