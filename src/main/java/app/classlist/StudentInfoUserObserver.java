/*
 * Fills the remarks and team rows of the student info screen from a User emission and binds click
 * handlers to both rows on every emission. The remarks row gets a StudentRemarksClickListener
 * holding this user, and the team row gets a TeamManageClickListener that holds only the activity.
 */
package app.classlist;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.common.R;
import com.garvefen.common.bean.User;
import com.garvefen.common.course.act.ClassStudentsInfoActivity;

import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class StudentInfoUserObserver implements Observer {
    public final ClassStudentsInfoActivity activity;

    public StudentInfoUserObserver(ClassStudentsInfoActivity classStudentsInfoActivity) {
        this.activity = classStudentsInfoActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ClassStudentsInfoActivity classStudentsInfoActivity = this.activity;
        User user = (User) obj;
        int defaultValue = ClassStudentsInfoActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(classStudentsInfoActivity, "this$0");
        // Remarks are shown only when showType is 1 and the text is non-empty; every other case,
        // including a null user, sets "" so an earlier user's remarks are not left on screen.
        if ((user != null && user.getShowType() == 1) && !TextUtils.isEmpty(user.getRemarks())) {
            ((TextView) classStudentsInfoActivity.findViewById(R.id.tv_remarks)).setText(user.getRemarks());
        } else {
            ((TextView) classStudentsInfoActivity.findViewById(R.id.tv_remarks)).setText("");
        }
        LinearLayout linearLayout = (LinearLayout) classStudentsInfoActivity.findViewById(R.id.ll_remarks);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "ll_remarks");
        // A new listener is created for each emission and captures that emission's user, whose
        // remarks and showType it reads when tapped.
        ViewExtKt.onClickWithView(linearLayout, new StudentRemarksClickListener(classStudentsInfoActivity, user));
        ((TextView) classStudentsInfoActivity.findViewById(R.id.tv_team_name)).setText(user != null ? user.getTeamName() : "");
        LinearLayout linearLayout2 = (LinearLayout) classStudentsInfoActivity.findViewById(R.id.ll_team_name);
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "ll_team_name");
        // The team listener keeps only the activity and reads teamId when the row is tapped, not
        // at bind time.
        ViewExtKt.onClickWithView(linearLayout2, new TeamManageClickListener(classStudentsInfoActivity));
    }
}
