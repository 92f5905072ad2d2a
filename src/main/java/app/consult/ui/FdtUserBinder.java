/*
 * Row binder for the doctor list that fills one ViewHolder from a User. It picks a gender
 * placeholder and starts a Glide load of the head portrait into an FdtAvatarTarget, which draws
 * the avatar. It then sets the name, a title-and-department line, the hospital name and up to two
 * area tags. Each tag view is made invisible first and shown only when the user has enough tags,
 * so a reused row does not keep another user's tags.
 */
package app.consult.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.Glide;

import android.text.TextUtils;
import android.widget.TextView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.App;
import com.garvefen.common.R;
import com.garvefen.common.bean.Hospital;
import com.garvefen.common.bean.User;
import com.garvefen.common.im.fragment.FdtFragment;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import app.ui.view.ViewExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FdtUserBinder extends Lambda implements Function3 {
    public final FdtFragment fragment;

    public FdtUserBinder(FdtFragment fdtFragment) {
        super(3);
        this.fragment = fdtFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        ViewHolder viewHolder2 = (ViewHolder) obj;
        User user2 = (User) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(viewHolder2, "holder");
        Intrinsics.checkNotNullParameter(user2, "t");
        // icon_new_man is the default; only a gender of exactly 2 switches to icon_new_wm, so null
        // or any other value keeps icon_new_man.
        int i = R.mipmap.icon_new_man;
        Integer gender = user2.getGender();
        if (gender != null && gender.intValue() == 2) {
            i = R.mipmap.icon_new_wm;
        }
        // The request is built on the application context rather than the fragment, which is why
        // FdtAvatarTarget checks the activity itself before drawing.
        RequestBuilder<Drawable> request = Glide.with(App.getAppContext()).load(user2.getHead_portrait());
        // The placeholder id i goes in as the target's position argument and is shown when the
        // load is cleared.
        FdtAvatarTarget target = new FdtAvatarTarget(this.fragment, viewHolder2, user2, i);
        request.into(target);
        ((TextView) viewHolder2.getView(R.id.tvName)).setText(user2.getDoctor_name());
        String title = user2.getTitle();
        // A null title becomes "", so the line below never prints the text "null".
        if (title == null) {
            title = "";
        }
        String department = user2.getDepartment();
        // A null or empty department becomes ""; for example, title "Chief" with no department
        // yields "  Chief  ", with both pairs of leading spaces kept.
        String department2 = (department == null || department.length() == 0) ? "" : String.valueOf(user2.getDepartment());
        ViewExtKt.show(viewHolder2.getView(R.id.tvPart));
        ((TextView) viewHolder2.getView(R.id.tvPart)).setText("  " + title + "  " + department2);
        Hospital hospital = user2.getHospital();
        String hospitalName = "";
        // The name is used only when it is non-empty; stringPlus with "" leaves it unchanged.
        // Otherwise the view is set to "", which clears text left by a reused row.
        if (!TextUtils.isEmpty(hospital == null ? null : hospital.getHospital_name())) {
            Hospital hospital2 = user2.getHospital();
            hospitalName = Intrinsics.stringPlus(hospital2 == null ? null : hospital2.getHospital_name(), "");
        }
        ((TextView) viewHolder2.getView(R.id.tvHospital)).setText(hospitalName);
        int i2 = R.id.tv_area_tag_1;
        // Tag slot 1 is reset on every bind before the tag count is checked.
        ViewExtKt.invisible(viewHolder2.getView(i2));
        ArrayList<String> tags = user2.getTags();
        Integer tagCount = tags == null ? Integer.valueOf(0) : Integer.valueOf(tags.size());
        // A null tag list is treated as empty.
        if (tagCount.intValue() > 0) {
            ArrayList<String> tags2 = user2.getTags();
            Intrinsics.checkNotNull(tags2);
            String str = tags2.get(0);
            Intrinsics.checkNotNullExpressionValue(str, "t.tags!![0]");
            viewHolder2.setText(i2, str);
            ViewExtKt.show(viewHolder2.getView(i2));
        }
        int i3 = R.id.tv_area_tag_2;
        // Slot 2 needs at least two tags; for example, tags ["A"] shows A in slot 1 and leaves
        // slot 2 invisible, and null tags leave both invisible.
        ViewExtKt.invisible(viewHolder2.getView(i3));
        ArrayList<String> tags3 = user2.getTags();
        Integer valueOf = tags3 == null ? Integer.valueOf(0) : Integer.valueOf(tags3.size());
        if (valueOf.intValue() > 1) {
            ArrayList<String> tags4 = user2.getTags();
            Intrinsics.checkNotNull(tags4);
            String str2 = tags4.get(1);
            Intrinsics.checkNotNullExpressionValue(str2, "t.tags!![1]");
            viewHolder2.setText(i3, str2);
            ViewExtKt.show(viewHolder2.getView(i3));
        }
        return Unit.INSTANCE;
    }
}
