/*
 * When the remarks row is tapped, starts ChatRemarksActivity with extras built from the info
 * activity and the captured user. The key/value pairs become a Bundle through toBundle, which must
 * return non-null.
 */
package app.classlist;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvefen.common.act.ChatRemarksActivity;
import com.garvefen.common.bean.User;
import com.garvefen.common.course.act.ClassStudentsInfoActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StudentRemarksClickListener extends Lambda implements Function1 {
    public final ClassStudentsInfoActivity activity;
    /**
     * Holds the User from the emission that created this listener; each later emission creates a
     * new listener with its own user.
     */
    public final User user;

    public StudentRemarksClickListener(ClassStudentsInfoActivity classStudentsInfoActivity, User user) {
        super(1);
        this.activity = classStudentsInfoActivity;
        this.user = user;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "t");
        ClassStudentsInfoActivity classStudentsInfoActivity = this.activity;
        // orderId and customerId are read from the activity at tap time, while remarks and
        // show_type come from the stored user as it was when the listener was created.
        Pair[] pairArr = {new Pair("orderId", classStudentsInfoActivity.orderId), new Pair("customerId", classStudentsInfoActivity.customerId), new Pair("remarks", this.user.getRemarks()), new Pair("show_type", this.user.getShowType())};
        Intent intent = new Intent(classStudentsInfoActivity, ChatRemarksActivity.class);
        // the check is made on the intent, so the new-task flag is always added
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(268435456);
        }
        Bundle bundle = CommonExtKt.toBundle(pairArr);
        // This check throws if toBundle returned null, so the screen is never started without its
        // extras.
        Intrinsics.checkNotNull(bundle);
        intent.putExtras(bundle);
        classStudentsInfoActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
