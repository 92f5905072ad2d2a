/*
 * Binds one Doctor to a list row. It loads the avatar with Glide into a custom target, then fills
 * the name, title plus department, hospital and up to two tags. It recolours the row when the
 * fragment's isBlack flag is set. All steps sit in one try block, so a failure part-way leaves the
 * row partly bound and only prints the stack trace.
 */
package app.consult.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.Glide;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.App;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.ShapeLinearLayout;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.im.bean.Doctor;
import com.garvefen.common.im.fragment.FdtFragment;
import app.ui.view.ViewExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class DoctorItemBinder extends Lambda implements Function3 {
	public final FdtFragment fragment;

	public DoctorItemBinder(FdtFragment fdtFragment) {
		super(3);
		this.fragment = fdtFragment;
	}

	@Override
	public Object invoke(Object viewHolder, Object doctor, Object num) {
		int i;
		ViewHolder viewHolder2 = (ViewHolder) viewHolder;
		Doctor doctor2 = (Doctor) doctor;
		((Number) num).intValue();
		Intrinsics.checkNotNullParameter(viewHolder2, "holder");
		Intrinsics.checkNotNullParameter(doctor2, "t");
		try {
			int i2 = 0;
			Integer gender = doctor2.getGender();
			// Only gender 2 picks icon_new_wm; null or any other value falls back to icon_new_man.
			// The chosen id goes to the avatar target together with the fragment, holder and
			// doctor.
			if (gender == null || gender.intValue() != 2) {
				i = R.mipmap.icon_new_man;
			} else {
				i = R.mipmap.icon_new_wm;
			}
			RequestBuilder<Drawable> request = Glide.with(App.getAppContext()).load(doctor2.getHeadPortrait());
			request.into(new FdtDoctorAvatarTarget(this.fragment, viewHolder2, doctor2, i));
			((TextView) viewHolder2.getView(R.id.tvName)).setText(doctor2.getDoctorName());
			String str = "";
			// A null title becomes an empty string, as does a null or empty department, so the
			// part line never shows "null". For example, title "Chief" with department null gives
			// "  Chief  ".
			String title = doctor2.getTitle() == null ? str : doctor2.getTitle();
			String department = doctor2.getDepartment();
			if (department == null || department.length() == 0) {
				i2 = 1;
			}
			if (i2 == 0) {
				str = String.valueOf(doctor2.getDepartment());
			}
			ViewExtKt.show(viewHolder2.getView(R.id.tvPart));
			((TextView) viewHolder2.getView(R.id.tvPart)).setText("  " + title + "  " + str);
			String str2 = "";
			if (!TextUtils.isEmpty(doctor2.getHospitalName())) {
				// stringPlus appends an empty string, so the row shows the hospital name alone; a
				// null or empty name leaves the field blank.
				str2 = Intrinsics.stringPlus(doctor2.getHospitalName(), str2);
			}
			((TextView) viewHolder2.getView(R.id.tvHospital)).setText(str2);
			// Each tag view is hidden first and shown only if the list holds a tag for it. One tag
			// shows tag 1, two or more show both, and any further tags are ignored.
			ViewExtKt.invisible(viewHolder2.getView(R.id.tv_area_tag_1));
			List<String> tags = doctor2.getTags();
			// A null tag list makes this check throw; the catch below then skips the remaining tag
			// and colour steps.
			Intrinsics.checkNotNull(tags);
			if (tags.size() > 0) {
				List<String> tags2 = doctor2.getTags();
				Intrinsics.checkNotNull(tags2);
				viewHolder2.setText(R.id.tv_area_tag_1, tags2.get(0));
				ViewExtKt.show(viewHolder2.getView(R.id.tv_area_tag_1));
			}
			ViewExtKt.invisible(viewHolder2.getView(R.id.tv_area_tag_2));
			List<String> tags3 = doctor2.getTags();
			Intrinsics.checkNotNull(tags3);
			if (tags3.size() > 1) {
				List<String> tags4 = doctor2.getTags();
				Intrinsics.checkNotNull(tags4);
				viewHolder2.setText(R.id.tv_area_tag_2, tags4.get(1));
				ViewExtKt.show(viewHolder2.getView(R.id.tv_area_tag_2));
			}
			// When the fragment's isBlack flag is set, the row background, text and tag colours
			// switch to fixed dark values.
			if (this.fragment.isBlack) {
				((ShapeLinearLayout) viewHolder2.getView(R.id.content_1)).setSolid(Color.parseColor("#1C2339"));
				((TextView) viewHolder2.getView(R.id.tvName)).setTextColor(Color.parseColor("#FFFFFF"));
				((TextView) viewHolder2.getView(R.id.tvPart)).setTextColor(Color.parseColor("#FFFFFF"));
				((TextView) viewHolder2.getView(R.id.tvHospital)).setTextColor(Color.parseColor("#9092A5"));
				((ShapeTextView) viewHolder2.getView(R.id.tv_area_tag_1)).setTextColor(Color.parseColor("#FFFFFF"));
				((ShapeTextView) viewHolder2.getView(R.id.tv_area_tag_1)).setMSolid(Color.parseColor("#9092A5"));
				((ShapeTextView) viewHolder2.getView(R.id.tv_area_tag_2)).setTextColor(Color.parseColor("#FFFFFF"));
				((ShapeTextView) viewHolder2.getView(R.id.tv_area_tag_2)).setMSolid(Color.parseColor("#9092A5"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Unit.INSTANCE;
	}
}
