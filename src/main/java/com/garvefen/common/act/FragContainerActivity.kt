/*
 * Hosts any Fragment named by class in the intent, handing it the passed Bundle as arguments under
 * a title bar. start() packs the title, fragment class name, bundle and optional right-button
 * fields into an intent, and initData unpacks them, builds the fragment and puts it in the
 * container.
 */
package com.garvefen.common.act

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.garvefen.common.App
import com.garvefen.common.R
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.replace
import com.garvefen.common.util.DensityUtil

/**
 * 封装的通用Activity，支持将fragment加入到这个Activity中通过bundle传参
 */
class FragContainerActivity : TitleBarActivity() {

    override fun getBodyLayout() = R.layout.activity_frag_container

    override fun initData() {
        //解析bundle参数传递给Fragment
        val intent = intent
        val bundles = intent?.getBundleExtra("fragBundles")

        titleBar().setup(title = intent.getStringExtra("title") ?: "")

        val rightBtn = intent.getStringExtra("rightBtn") ?: ""
        val is_service = intent.getBooleanExtra("is_service", false)
        // Only a non-empty rightBtn shows the icon; tapping it opens another instance of this
        // activity titled rightBtn, which hosts rightFrag with no arguments and carries is_service
        // along.
        if (!TextUtils.isEmpty(rightBtn)) {
            titleBar().setupRightImage(
                R.mipmap.icon_person,
                DensityUtil.dip2px(this, 10f)
            )
            titleBar().rightImageView().click {
                val rightFrag = intent.getStringExtra("rightFrag") ?: ""
                start(rightBtn, rightFrag, is_service = is_service)
            }
        }

        val container = R.id.container
        // Fragment.instantiate builds the class by reflection from its name, so the extra must be
        // a full class name with a public no-argument constructor.
        val fragment =
            Fragment.instantiate(this, intent.getStringExtra("fragment"), bundles)
        replace(container, fragment)
    }

    companion object {
        fun start(
            title: String = "",
            fName: String? = "",
            fragBundles: Bundle? = null,
            rightBtn: String? = "",
            rightFrag: String? = "",
            is_service: Boolean? = false
        ) {
            val intent = Intent(App.context, FragContainerActivity::class.java)
            // Needed because the launch uses the application context, not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("title", title)
            intent.putExtra("fragment", fName)
            intent.putExtra("fragBundles", fragBundles)
            intent.putExtra("rightBtn", rightBtn)
            intent.putExtra("rightFrag", rightFrag)
            intent.putExtra("is_service", is_service)
            App.context.startActivity(intent)
        }
    }
}
