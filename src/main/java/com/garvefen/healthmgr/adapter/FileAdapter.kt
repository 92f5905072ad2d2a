/*
 * Binds each attachment URL string to one image view: it can resize the view to a square, shows
 * either the loaded picture or a type icon picked from the string's ending, and sets a click
 * action built from the URL and context.
 */
package com.garvefen.healthmgr.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvefen.common.androidktx.core.dp2px
import com.garvefen.common.androidktx.core.load
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.garvefen.healthmgr.R
import app.ui.view.onClickWithView
import chat.navigation.AttachmentClickAction

/**
 * imageSize is read on every bind, so a change reaches only rows bound afterwards; zero or below
 * keeps the layout's own size.
 */
class FileAdapter(
	layoutResId: Int = R.layout.health_item_file,
	data: MutableList<String>,
	var imageSize: Int = 0
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
	override fun convert(holder: BaseViewHolder, item: String) {
		val url = item
		val view = holder.getView<QMUIRadiusImageView2>(R.id.imageview).apply {
			// For example, 120 makes a 120 by 120 square, and reassigning layoutParams makes the
			// view apply it.
			if(imageSize > 0) {
				val params = layoutParams
				params.height = imageSize
				params.width = imageSize
				layoutParams = params
			}
		}
		val context = view.context
		// Pictures are loaded with rounded corners, other files show an icon chosen by extension
		if (url.endsWith("jpeg") || url.endsWith("jpg") || url.endsWith("png") ||url.endsWith(".bmp")) {
			view.load(url, error = 2131231507, roundRadius = context.dp2px(4f))
		} else if (url.endsWith("word") || url.endsWith("doc") || url.endsWith("docx")) {
			// Checks run in order and match case-sensitively on the end of the whole string, so
			// "report.PDF" falls through to the default icon.
			view.load(R.drawable.health_ic_file_word)
		} else if (url.endsWith("pdf")) {
			view.load(R.drawable.health_ic_file_pdf)
		} else if (url.endsWith("excel") || url.endsWith("xls") || url.endsWith("xlsx")) {
			view.load(R.drawable.health_ic_file_excel)
		} else if (url.endsWith("mp3") || url.endsWith("amr") || url.endsWith("m4a")) {
			view.load(R.drawable.health_ic_file_audio)
		} else {
			view.load(R.drawable.health_ic_file_default)
		}
		view.onClickWithView(
			AttachmentClickAction(
				url,
				context
			) as (android.view.View) -> Unit
		)
	}
}
