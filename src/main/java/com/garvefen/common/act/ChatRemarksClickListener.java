/*
 * Handles the three clicks of ChatRemarksActivity in one Kotlin function object, switching on
 * clickType and casting target to that activity. Types 1 and 2 set the activity's showType and
 * swap which of the name and remark icons is visible. Type 0 hides the keyboard, trims the typed
 * remark and starts a save through a view model's launchAndSmartPost. It picks the order request
 * or the contact request from the activity's hasOrder flag.
 */
package com.garvefen.common.act;

import com.blankj.utilcode.util.KeyboardUtils;
import android.view.View;
import android.widget.ImageView;

import com.garvefen.common.R;
import com.garvefen.common.view.ClearEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.ui.view.ViewExtKt;
import app.vm.coroutine.MemberRemarksCoroutineKt;
import app.vm.coroutine.DoctorCustomerRemarksCoroutineKt;
import com.garvefen.common.bean.ProjectBean;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// clickType 0: save remarks, 1: show by name, 2: show by remarks
public final class ChatRemarksClickListener extends Lambda implements Function1 {
    /**
     * Fixed at construction; a value outside 0 to 2 reaches throw null and so raises a
     * NullPointerException on click.
     */
    public final int clickType;
    /**
     * Held as Object and cast to ChatRemarksActivity in every branch, so a target of another type
     * fails with ClassCastException on click.
     */
    public final Object target;

    public ChatRemarksClickListener(int i, Object obj) {
        // Arity 1, because invoke takes the clicked view and returns Unit.
        super(1);
        this.clickType = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.clickType;
        if (i != 0) {
            if (i == 1) {
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ((ChatRemarksActivity) this.target).showType = 0;
                ImageView iv_name = (ImageView) ((ChatRemarksActivity) this.target).findViewById(R.id.iv_name);
                Intrinsics.checkNotNullExpressionValue(iv_name, "iv_name");
                ViewExtKt.show(iv_name);
                ImageView iv_remarks = (ImageView) ((ChatRemarksActivity) this.target).findViewById(R.id.iv_remarks);
                Intrinsics.checkNotNullExpressionValue(iv_remarks, "iv_remarks");
                ViewExtKt.hide(iv_remarks);
                return Unit.INSTANCE;
            } else if (i == 2) {
                View it2 = (View) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                ((ChatRemarksActivity) this.target).showType = 1;
                ImageView iv_name2 = (ImageView) ((ChatRemarksActivity) this.target).findViewById(R.id.iv_name);
                Intrinsics.checkNotNullExpressionValue(iv_name2, "iv_name");
                ViewExtKt.hide(iv_name2);
                ImageView iv_remarks2 = (ImageView) ((ChatRemarksActivity) this.target).findViewById(R.id.iv_remarks);
                Intrinsics.checkNotNullExpressionValue(iv_remarks2, "iv_remarks");
                ViewExtKt.show(iv_remarks2);
                return Unit.INSTANCE;
            } else {
                throw null;
            }
        } else {
            View it3 = (View) obj;
            Intrinsics.checkNotNullParameter(it3, "it");
            KeyboardUtils.hideSoftInput((ClearEditText) ((ChatRemarksActivity) this.target).findViewById(R.id.et_remarks));
            ChatRemarksActivity activity = (ChatRemarksActivity) this.target;
            // Trimming drops outer whitespace, so "  hi " is sent as "hi" and blank input is sent
            // as an empty string.
            String remarks = StringsKt.trim((CharSequence) String.valueOf(((ClearEditText) activity.findViewById(R.id.et_remarks)).getText())).toString();
            // hasOrder was set in initView from orderId, so this branch matches the label the user
            // saw.
            if (activity.hasOrder){
                // The order path sends showType as an int, and the result lands in ProjectVM's
                // project-class update, which RemarksResultObserver watches.
                activity.getProjectVM().getProjectClassUpdate().launchAndSmartPost((Function2<CoroutineScope, Continuation<? super ProjectBean.ProjectClassBean>, Object>) (scope, continuation) ->
                        DoctorCustomerRemarksCoroutineKt.getProjectDoctorCustomerRemarks(scope, activity.orderId, activity.customerId, remarks, (int) activity.showType, continuation));
            }else{
                // The contact path sends showType as a string, so 1 becomes "1", and the result
                // posts to MemberVM's message, which RemarksSaveObserver watches.
                activity.getMemberVM().getMessage().launchAndSmartPost((Function2<CoroutineScope, Continuation<? super String>, Object>) (scope, continuation) ->
                        MemberRemarksCoroutineKt.saveContractRemarks(activity.id, remarks, String.valueOf(activity.showType), continuation));
            }
            return Unit.INSTANCE;
        }
    }
}
