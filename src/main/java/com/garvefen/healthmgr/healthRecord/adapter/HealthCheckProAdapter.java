/*
 * Renders a check-item list with four row types registered in the constructor. Type 0 is a title
 * with a small compound drawable. Type 1 is an institution logo with the item name. Type 2 is one
 * measured index. Type 3 only gets a 16dp drawable on a ShapeTextView. convert reads each row's
 * item type and fills only the views of that layout. The index row follows the same placeholder
 * and color rules as bindIndex in HealthCheckNormAdapter.
 */
package com.garvefen.healthmgr.healthRecord.adapter;

import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.androidktx.core.ResourceExtKt;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.healthmgr.healthRecord.bean.HealthCheckProBean;
import com.garvefen.healthmgr.healthRecord.bean.HealthCheckProNetBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.view.SpHelper;

public final class HealthCheckProAdapter extends BaseMultiItemQuickAdapter<HealthCheckProBean, BaseViewHolder> {
	public HealthCheckProAdapter( List data) {
		super( data);
		this.addItemType(0, 2131558821);
		this.addItemType(1, 2131558822);
		this.addItemType(2, 2131558820);
		this.addItemType(3, 2131558819);
	}

	@Override
	public void convert( BaseViewHolder holder,  HealthCheckProBean item) {
		switch(item.getItemType()) {
		case 0:
			TextView tv00 = (TextView)holder.getView(2131363536);
			// The size is 12dp converted to pixels by ConvertUtils, so the drawable scales with
			// screen density. It is passed together with a single drawable id.
			SpHelper.setCompoundDrawablesSquare(tv00, ConvertUtils.dp2px(12.0F), 2131231163, 0, 0, 0, 28);
			tv00.setText(item.getTitleName());

			return;
		case 1:
			QMUIRadiusImageView2 logoView = (QMUIRadiusImageView2)holder.getView(2131362511);
			Integer institutionType = item.getInstitutionType();
			// logo resource chosen by institution type
			int resId;
			// Only the values 1 to 4 get their own logo. Null or any other number, such as 0 or 5,
			// falls through to the last resource.
			if(institutionType != null && institutionType.intValue() == 1) {
				resId = 2131231080;
			} else if(institutionType != null && institutionType.intValue() == 2) {
				resId = 2131231193;
			} else if(institutionType != null && institutionType.intValue() == 3) {
				resId = 2131231301;
			} else if(institutionType != null && institutionType.intValue() == 4) {
				resId = 2131231118;
			} else {
				resId = 2131231194;
			}

			// The logo is loaded from a local drawable id, not from a URL, so the image depends
			// only on the institution type.
			ImageViewExtKt.load(logoView, resId, 0, 0, false, false, 0, false, false);
			holder.setText(2131363472, item.getItemName());
			return;
		case 2:
			HealthCheckProNetBean.Index nameBean = item.getItemBean();
			// checkNotNull throws a NullPointerException when a type 2 row has no item bean, so
			// every type 2 row must carry one. The bean is fetched again and checked before each
			// later use.
			Intrinsics.checkNotNull(nameBean);
			holder.setText(2131363518, nameBean.getIndexName());
			TextView tv = (TextView)holder.getView(2131363521);
			HealthCheckProNetBean.Index valueBean = item.getItemBean();
			Intrinsics.checkNotNull(valueBean);
			String indexValue = valueBean.getIndexValue();
			// The unit placeholder is set up front and replaced only when the unit is non-blank. A
			// unit of "mmol/L" replaces it; a unit of " " keeps "-".
			String unitText = "-";
			String valueText;
			// isBlank treats whitespace-only text as blank, so "  " shows "-" just as null does.
			if(indexValue == null || StringsKt.isBlank(indexValue)) {
				valueText = "-";
			} else {
				HealthCheckProNetBean.Index shownValueBean = item.getItemBean();
				Intrinsics.checkNotNull(shownValueBean);
				valueText = shownValueBean.getIndexValue();
			}

			tv.setText(valueText);
			HealthCheckProNetBean.Index stateBean = item.getItemBean();
			Intrinsics.checkNotNull(stateBean);
			// State 1 takes the first color resource. Any other state uses the second.
			tv.setTextColor(stateBean.getState() == 1 ? ResourceExtKt.color(tv, 2131099990) : ResourceExtKt.color(tv, 2131099745));
			HealthCheckProNetBean.Index rangeBean = item.getItemBean();
			Intrinsics.checkNotNull(rangeBean);
			holder.setText(2131363519, Intrinsics.stringPlus("参考：", rangeBean.getReferenceRange()));
			HealthCheckProNetBean.Index unitBean = item.getItemBean();
			Intrinsics.checkNotNull(unitBean);
			String indexUnit = unitBean.getIndexUnit();
			if(indexUnit != null && !StringsKt.isBlank(indexUnit)) {
				HealthCheckProNetBean.Index shownUnitBean = item.getItemBean();
				Intrinsics.checkNotNull(shownUnitBean);
				unitText = shownUnitBean.getIndexUnit();
			}

			holder.setText(2131363520, Intrinsics.stringPlus("单位：", unitText));
			return;
		case 3:
			// The 16dp size is converted to pixels, and the drawable id goes in a different
			// argument position than in type 0.
			SpHelper.setCompoundDrawablesSquare((ShapeTextView)holder.getView(2131363683), ConvertUtils.dp2px(16.0F), 0, 0, 2131231077, 0, 22);
        }
    }
}
