/*
 * Binds one doctor User into a list row: an avatar loaded by Glide with a gender-based default
 * icon, the name, a title-and-department line, the hospital name and up to two tag views. It has
 * no fields, so its single INSTANCE serves every row, and ClassTeamActivity.showDoctors passes it
 * to bindData.
 */
package com.garvefen.common.course.act;

import android.text.TextUtils;
import android.widget.TextView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.App;
import com.garvefen.common.R;
import com.garvefen.common.bean.Hospital;
import com.garvefen.common.bean.User;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;
import app.classlist.AvatarTarget;
import app.support.UiHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * 医生条目
 */
public final class DoctorItemBinder extends Lambda implements Function3 {
    /**
     * Stateless, so one shared instance is enough for all rows.
     */
    public static final DoctorItemBinder INSTANCE = new DoctorItemBinder();

    public Object invoke(Object holderObj, Object itemObj, Object positionObj) {
        ViewHolder holder = (ViewHolder) holderObj;
        User t = (User) itemObj;
        ((Number) positionObj).intValue();
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(t, "t");
        // Gender 2 picks icon_new_wm; null or any other value picks icon_new_man. For example null
        // gives useManIcon = 1 and the man icon.
        Integer gender = t.getGender();
        int useManIcon;
        if (gender != null && gender == 2) {
            useManIcon = 0;
        } else {
            useManIcon = 1;
        }

        int defaultIcon;
        if (useManIcon != 0) {
            defaultIcon = R.mipmap.icon_new_man;

        } else {
            defaultIcon = R.mipmap.icon_new_wm;

        }

        // The request uses the application context rather than the row's context.
        RequestBuilder request = Glide.with(App.getAppContext()).load(t.getHead_portrait());
        AvatarTarget target = new AvatarTarget(holder, t, defaultIcon);
        // The avatar view is tagged with this user before the load starts.
        holder.getView(R.id.ivAvatar).setTag(R.id.ivAvatar, t);
        request.into(target);

        TextView tvName = (TextView) holder.getView(R.id.tvName);

        tvName.setText(t.getDoctor_name());

        // Two spaces lead and separate the parts: title "Chief" and department "Cardiology" give "
        // Chief  Cardiology", and a null title with the same department gives four spaces, then
        // "Cardiology".
        String part = "  ";
        String title = t.getTitle();

        if (title == null) {
            title = "";
        }

        String department = t.getDepartment();
        String departmentText;
        if (department != null && department.length() != 0) {
            departmentText = String.valueOf(t.getDepartment());
        } else {
            departmentText = "";
        }

        TextView tvPart = (TextView) UiHelper.getTwoHolderViews(holder, R.id.tvPart, R.id.tvPart);
        tvPart.setText(part + title + part + departmentText);

        TextView tvHospital = (TextView) holder.getView(R.id.tvHospital);

        String hospitalName = "";
        Hospital hospital = t.getHospital();
        // A null hospital or an empty name leaves hospitalName as ""; otherwise stringPlus with ""
        // yields the name itself.
        if (!TextUtils.isEmpty(hospital == null ? null : hospital.getHospital_name())) {
            Hospital hospital1 = t.getHospital();
            hospitalName = Intrinsics.stringPlus(hospital1 == null ? null : hospital1.getHospital_name(), "");
        }

        tvHospital.setText(String.valueOf(hospitalName));
        // Both tag views start invisible and are shown only when their tag exists, so a reused row
        // keeps no tags from an earlier user.
        ViewExtKt.invisible(holder.getView(R.id.tv_area_tag_1));

        ArrayList<String> tags = t.getTags();
        Integer tagCount = tags == null ? null : tags.size();

        // getTags must not be null: a null list makes tagCount null and checkNotNull throws. With
        // one tag only tv_area_tag_1 shows; with two or more the first two show and the rest are
        // not displayed.
        Intrinsics.checkNotNull(tagCount);
        if (tagCount > 0) {
            ArrayList<String> firstTags = t.getTags();
            Intrinsics.checkNotNull(firstTags);
            holder.setText(R.id.tv_area_tag_1, (CharSequence) firstTags.get(0));

            ViewExtKt.show(holder.getView(R.id.tv_area_tag_1));
        }

        ViewExtKt.invisible(holder.getView(R.id.tv_area_tag_2));

        ArrayList<String> tagsAgain = t.getTags();
        tagCount = tagsAgain == null ? null : tagsAgain.size();

        Intrinsics.checkNotNull(tagCount);
        if (tagCount > 1) {
            ArrayList<String> secondTags = t.getTags();
            Intrinsics.checkNotNull(secondTags);
            holder.setText(R.id.tv_area_tag_2, (CharSequence) secondTags.get(1));

            ViewExtKt.show(holder.getView(R.id.tv_area_tag_2));
        }

        return Unit.INSTANCE;
    }

    public DoctorItemBinder() {
        // Arity 3 matches the holder, item and position arguments of invoke.
        super(3);
    }
}
