/*
 * Handles two clicks on the class info screen, holding the ClassInfoActivity as host and a
 * ProjectBean.ProjectClassBean as item. Mode 0 shows a confirm dialog through
 * UiExt.showConfirmDialog and gives it a ClassChatDialogListener built from the activity and the
 * class bean. Mode 1 starts ClassOpenActivity from the activity, with the class id packed as the
 * class_id extra by CommonExtKt.toBundle. Other modes throw NullPointerException.
 */
package unnamed;

import app.support.UiExt;
import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvefen.common.bean.ProjectBean;
import com.garvefen.healthmgr.act.ClassInfoActivity;
import com.garvefen.healthmgr.act.ClassOpenActivity;
import app.activity.web.ClassChatDialogListener;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClassInfoClickListener extends Lambda implements Function1 {
    public final Object item;
    public final Object host;
    public final int mode;

    public ClassInfoClickListener(int i, Object obj, Object obj2) {
        super(1);
        this.mode = i;
        this.host = obj;
        this.item = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "t");
                ClassInfoActivity classInfoActivity = (ClassInfoActivity) host;
                // The message tells the member that the health management service is open and
                // invites them to enter it; the two buttons read cancel and enter.
                UiExt.showConfirmDialog(classInfoActivity, "亲爱的会员，您的健康管理服务已开通，点击进入服务", "", "取消", "进入", new ClassChatDialogListener(classInfoActivity, (ProjectBean.ProjectClassBean) item));
                return Unit.INSTANCE;
            case 1:
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(view2, "t");
                ClassInfoActivity classInfoActivity3 = (ClassInfoActivity) host;
                Context context = classInfoActivity3;
                Pair[] pairArr = new Pair[1];
                // The boxed Long id goes into the pair as returned, with no null check.
                Long id = ((ProjectBean.ProjectClassBean) item).getId();
                pairArr[0] = new Pair<>("class_id", id);
                Intent intent = new Intent(context, ClassOpenActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = CommonExtKt.toBundle(pairArr);
                // toBundle's result is asserted non-null before it becomes the intent's extras.
                Intrinsics.checkNotNull(bundle);
                intent.putExtras(bundle);
                context.startActivity(intent);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
