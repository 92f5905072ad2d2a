/*
 * Binds the rows of a health-check detail list through the BRVAH multi-type adapter. The
 * constructor maps seven item types to layouts. convert sends each row, by its type, either to
 * bindIndex, which fills a measured value with its reference range and unit, or to bindInterpret,
 * which fills a name, a value and a meaning text. Types 4 and 7 also paint a gradient background
 * onto a header view before they fill the interpretation fields.
 */
package com.garvefen.healthmgr.healthRecord.adapter;

import com.garvefen.common.androidktx.core.ResourceExtKt;
import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvefen.healthmgr.healthRecord.bean.HealthCheckProDetailBean;
import com.garvefen.healthmgr.healthRecord.bean.HealthNormExplainBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import app.support.UiHelper;

public final class HealthCheckNormAdapter extends BaseMultiItemQuickAdapter<HealthNormExplainBean, BaseViewHolder> {
	/**
	 * The base adapter takes the list. Each element's getItemType selects one of the layouts
	 * registered below.
	 */
	public HealthCheckNormAdapter( List data) {
		super( data);
		this.addItemType(1, 2131558817);
		this.addItemType(2, 2131558818);
		this.addItemType(3, 2131558812);
		this.addItemType(4, 2131558815);
		this.addItemType(5, 2131558814);
		this.addItemType(6, 2131558813);
		this.addItemType(7, 2131558816);
	}

	public final void bindIndex( BaseViewHolder holder, HealthCheckProDetailBean.Index item) {
		holder.setText(2131363518, item.getIndexName());

		TextView valueView = (TextView)holder.getView(2131363521);
		String indexValue = item.getIndexValue();
		// A null, empty or whitespace-only value, such as "  ", is shown as "-" so the field is
		// never blank.
		valueView.setText(indexValue == null || StringsKt.isBlank(indexValue) ? "-" : item.getIndexValue());
		// State 1 selects the first color resource. Every other state, including 0, gets the
		// second.
		valueView.setTextColor(item.getState() == 1 ? ResourceExtKt.color(valueView, 2131099990) : ResourceExtKt.color(valueView, 2131099745));
		// The reference range is appended as it is, so a null range prints as the text null after
		// the prefix label.
		holder.setText(2131363519, Intrinsics.stringPlus("参考：", item.getReferenceRange()));
		String indexUnit = item.getIndexUnit();
		// The unit falls back to "-" by the same blank test as the value, so a unit of " " shows
		// as the label followed by "-".
		holder.setText(2131363520, Intrinsics.stringPlus("单位：", indexUnit == null || StringsKt.isBlank(indexUnit) ? "-" : item.getIndexUnit()));
	}

	public final void bindInterpret( BaseViewHolder holder, HealthCheckProDetailBean.Interpret item) {
		holder.setText(2131363525, item.getIndexName());
		holder.setText(2131363526, item.getIndexValue());
		holder.setText(2131363524, item.getSenseValue());
	}

	@Override
	public void convert( BaseViewHolder holder,  HealthNormExplainBean item) {
		// Type 1 has a layout but matches no case here, so its rows are inflated and left unbound.
		switch(item.getItemType()) {
		case 5:
		case 6:
			bindInterpret(holder, item.getInterpret());
			return;
		case 2:
		case 3:
			bindIndex(holder, item.getIndex());
			return;
		// Types 4 and 7 run the same steps. They build a shape with radii 8, 8, 0, 0 and a
		// gradient at angle 270 made from two color resources, apply it to the header view, and
		// then bind the interpretation fields as types 5 and 6 do.
		case 4:
			TextView tv01 = (TextView)holder.getView(2131363422);
			Context context = UiHelper.contextOfTextView(tv01, "context", "context");
			ShapeBuilder builder = new ShapeBuilder(context, null);
			builder.setRadius(8, 8, 0, 0);
			TagDrawable.ShapeConfigBuilder shapeConfigBuilder = UiHelper.newColoredBuilder(UiHelper.contextOfTextView(tv01, "this.context", "context"), -1, null, 2131099834, 2131100301);
			shapeConfigBuilder.setAngle(270);
			builder.gradient = shapeConfigBuilder.build();
			builder.applyTo(tv01);

			bindInterpret(holder, item.getInterpret());
			return;
		case 7:
			// This uses the same view id as type 4, so both layouts must contain that header
			// TextView for the cast to succeed.
			TextView tv07 = (TextView)holder.getView(2131363422);
			Context context7 = UiHelper.contextOfTextView(tv07, "context", "context");
			ShapeBuilder builder7 = new ShapeBuilder(context7, null);
			builder7.setRadius(8, 8, 0, 0);
			TagDrawable.ShapeConfigBuilder shapeConfigBuilder7 = UiHelper.newColoredBuilder(UiHelper.contextOfTextView(tv07, "this.context", "context"), -1, null, 2131099834, 2131100301);
			shapeConfigBuilder7.setAngle(270);
			builder7.gradient = shapeConfigBuilder7.build();
			builder7.applyTo(tv07);

			bindInterpret(holder, item.getInterpret());
		}
	}

}
