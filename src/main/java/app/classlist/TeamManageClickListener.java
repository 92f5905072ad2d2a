/*
 * When the team row is tapped, starts ClassTeamActivity with a fixed title and the activity's
 * teamId, packed into extras through toBundle.
 */
package app.classlist;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvefen.common.course.act.ClassStudentsInfoActivity;
import com.garvefen.common.course.act.ClassTeamActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TeamManageClickListener extends Lambda implements Function1 {
    public final ClassStudentsInfoActivity activity;

    public TeamManageClickListener(ClassStudentsInfoActivity classStudentsInfoActivity) {
        super(1);
        this.activity = classStudentsInfoActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ClassStudentsInfoActivity classStudentsInfoActivity = this.activity;
        // teamId is read when the row is tapped, not when the listener is bound, so the activity's
        // latest value is sent.
        Pair[] pairArr = {new Pair("title", "管理团队"), new Pair("teamId", classStudentsInfoActivity.teamId)};
        Intent intent = new Intent(classStudentsInfoActivity, ClassTeamActivity.class);
        // the check is made on the intent, so the new-task flag is always added
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(268435456);
        }
        Bundle bundle = CommonExtKt.toBundle(pairArr);
        // A null bundle makes this check throw before startActivity, so the team screen never
        // opens without its title and teamId.
        Intrinsics.checkNotNull(bundle);
        intent.putExtras(bundle);
        classStudentsInfoActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
