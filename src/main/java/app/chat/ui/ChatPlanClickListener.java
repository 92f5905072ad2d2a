/*
 * Sends a click on one of the chat's plan, notice or sign-in views to the matching course screen,
 * picking the target and its extras from the clicked view's id and the AppSession.isDoctor flag.
 * Extras are built as key/value pairs, turned into a Bundle by CommonExtKt.toBundle and attached
 * to the intent. The project id comes from the activity's projectId, which ProjectInfoObserver
 * fills in from the project info result. Ids other than the six handled ones fail every test and
 * do nothing.
 */
package app.chat.ui;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvefen.common.R$id;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.course.act.ClassNoticeActivity;
import com.garvefen.common.course.act.ClassPlanActivity;
import com.garvefen.common.course.act.ClassPublishPlanActivity;
import com.garvefen.common.course.act.ClassSignInHistoryActivity;

import app.support.UiHelper;
import app.vm.coroutine.AppSession;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ChatPlanClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public ChatPlanClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ChatActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int id = view.getId();
        int tvRightPlanDesc = R$id.tv_right_plan_desc;
        // Boxed zero is passed as the id, orderId and customerId extras in the doctor branches,
        // where no project or order value is sent.
        Long zero = 0L;
        // Because the tests are negated, a plan-description click lands in the outermost else and
        // a notice click in the inner else; only the two sign-in ids reach the innermost test.
        if (id != tvRightPlanDesc && view.getId() != R$id.tv_left_plan_desc) {
            if (view.getId() != R$id.ll_right_notice && view.getId() != R$id.ll_left_notice) {
                if (view.getId() == R$id.tv_right_signin_content || view.getId() == R$id.tv_left_signin_content) {
                    // Both sign-in branches open ClassSignInHistoryActivity. A doctor gets the
                    // first title with id 0, and anyone else gets the second title with the chat's
                    // projectId.
                    if (AppSession.isDoctor) {
                        Pair[] pairs = {new Pair<>("title", "\u4f1a\u5458\u6253\u5361"), new Pair<>("id", zero)};
                        Intent intent = new Intent(activity, ClassSignInHistoryActivity.class);
                        if (!((Object) intent instanceof Activity)) {
                            intent.addFlags(268435456);
                        }
                        Bundle bundle = CommonExtKt.toBundle(pairs);
                        Intrinsics.checkNotNull(bundle);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    } else {
                        Pair[] pairs = new Pair[2];
                        pairs[0] = new Pair<>("title", "\u6211\u7684\u6253\u5361\u8bb0\u5f55");
                        Long projectId = activity.projectId;
                        pairs[1] = new Pair<>("id", projectId);
                        Intent intent = new Intent(activity, ClassSignInHistoryActivity.class);
                        if (!((Object) intent instanceof Activity)) {
                            intent.addFlags(268435456);
                        }
                        Bundle bundle = CommonExtKt.toBundle(pairs);
                        Intrinsics.checkNotNull(bundle);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                }
            } else {
                // Notice clicks open ClassNoticeActivity with the project id under the key termId.
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair<>("title", "\u9879\u76ee\u516c\u544a");
                Long projectId = activity.projectId;
                pairs[1] = new Pair<>("termId", projectId);
                Intent intent = new Intent(activity, ClassNoticeActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = CommonExtKt.toBundle(pairs);
                Intrinsics.checkNotNull(bundle);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        } else {
            // For plan-description clicks a doctor opens the publish screen, and anyone else opens
            // the plan list.
            if (AppSession.isDoctor) {
                Pair[] pairs = new Pair[3];
                Long projectId = activity.projectId;
                pairs[0] = new Pair<>("termId", projectId);
                pairs[1] = new Pair<>("orderId", zero);
                pairs[2] = new Pair<>("customerId", zero);
                // The publish screen is started for a result under the activity's planRequestCode,
                // so its answer comes back to ChatActivity with that code. This is the only branch
                // that adds no extra flag to the intent.
                int requestCode = activity.planRequestCode;
                Intent intent = new Intent(activity, ClassPublishPlanActivity.class);
                Bundle bundle = CommonExtKt.toBundle(pairs);
                Intrinsics.checkNotNull(bundle);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, requestCode);
            } else {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                Pair[] pairs = new Pair[1];
                Long projectId = activity.projectId;
                // The plan list reads the project id under term_id, not under the termId key that
                // the publish and notice screens use.
                pairs[0] = new Pair<>("term_id", projectId);
                Context context = view.getContext();
                // This intent is built from the clicked view's context rather than from the
                // activity, and it is started through UiHelper.startContextActivity instead of
                // activity.startActivity.
                Intent intent = UiHelper.newIntentForClass(context, "context", context, ClassPlanActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = CommonExtKt.toBundle(pairs);
                UiHelper.startContextActivity(bundle, intent, bundle, context, intent);
            }
        }
    }
}
