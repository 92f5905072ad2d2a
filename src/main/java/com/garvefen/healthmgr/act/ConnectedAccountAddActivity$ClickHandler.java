/*
 * Click logic for the add-connected-account form, with one class serving two buttons and kind
 * choosing the branch. Kind 0 toggles the activity's isChecked flag, swaps the checkmark image and
 * shows or hides the rl_bot_et block. Kind 1 reads the form, checks any transfer amounts against
 * the activity's maxScore, maxConsultTimes and associateServices, and sends an
 * AddConnectedAccountRequest through AppViewModel.connectedAccountAdd. Every field it reads or
 * writes belongs to the target activity, so that activity's state must be filled in before submit
 * is pressed.
 */
package com.garvefen.healthmgr.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.bean.AssociateServiceBean;
import com.garvefen.healthmgr.R;

import app.module.common.ktx.ext.ViewClickUtil;
import app.module.common.vm.AddConnectedAccountRequest;
import app.module.common.vm.AppViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class ConnectedAccountAddActivity$ClickHandler extends Lambda implements Function1 {
    /**
     * Branch selector: 0 for the checkbox row, 1 for submit; any other value falls to default and
     * throws.
     */
    public final int kind;
    /**
     * The owning ConnectedAccountAddActivity, cast again on each use.
     */
    public final Object target;

    @Override
    public final Object invoke(Object p1) {
        switch(this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((View)p1, "it");
                ConnectedAccountAddActivity activity = (ConnectedAccountAddActivity)this.target;
                // Flips the flag first, then brings the icon and the extra-field block in line
                // with the new value.
                if (activity.isChecked) {
                    activity.isChecked = false;
                    ((ImageView)((ConnectedAccountAddActivity)this.target).findViewById(R.id.iv_checked)).setImageResource(2131231046);
                    LinearLayout hiddenLayout = (LinearLayout)((ConnectedAccountAddActivity)this.target).findViewById(R.id.rl_bot_et);
                    Intrinsics.checkNotNullExpressionValue(hiddenLayout, "rl_bot_et");
                    // Hiding the block goes with isChecked being false, and submit then skips
                    // every field inside it.
                    ViewClickUtil.gone((View)hiddenLayout);
                } else {
                    activity.isChecked = true;
                    ((ImageView)((ConnectedAccountAddActivity)this.target).findViewById(R.id.iv_checked)).setImageResource(2131231045);
                    LinearLayout shownLayout = (LinearLayout)((ConnectedAccountAddActivity)this.target).findViewById(R.id.rl_bot_et);
                    Intrinsics.checkNotNullExpressionValue(shownLayout, "rl_bot_et");
                    ViewClickUtil.visible((View)shownLayout);
                }

                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View)p1, "it");
                // Name and phone are trimmed but not checked for emptiness here; InputWatcher in
                // the activity sets tv_submit clickable only when both are non-blank.
                String userName = StringsKt.trim(((EditText)((ConnectedAccountAddActivity)this.target).findViewById(R.id.et_name)).getText().toString()).toString();
                String phone = StringsKt.trim(((EditText)((ConnectedAccountAddActivity)this.target).findViewById(R.id.et_phone)).getText().toString()).toString();
                // Score and consultation count stay 0 when the section is unchecked or a field is
                // blank, so the request always carries numbers.
                long serviceScore = 0L;
                int serviceTimes = ConnectedAccountAddActivity.DEFAULT_INT;
                ArrayList serviceList = new ArrayList();
                ConnectedAccountAddActivity addActivity = (ConnectedAccountAddActivity)this.target;
                // Only when transfer is checked are score, consultation count and services read;
                // otherwise the request has 0, 0 and an empty list.
                if (addActivity.isChecked) {
                    String totalScore = StringsKt.trim(((EditText)addActivity.findViewById(R.id.et_total_score_num)).getText().toString()).toString();
                    boolean isEmpty;
                    if (totalScore != null && totalScore.length() != 0) {
                        isEmpty = false;
                    } else {
                        isEmpty = true;
                    }

                    if (!isEmpty) {
                        // Example: with maxScore 500, an entry of "600" shows the toast and
                        // returns before any request, while "500" is accepted and parsed again
                        // into serviceScore.
                        if (Long.parseLong(totalScore) > (long)((ConnectedAccountAddActivity)this.target).maxScore) {
                            ToastUtils.showShort("转赠分数大于可转积分");
                            return Unit.INSTANCE;
                        }
                        else {
                            serviceScore = Long.parseLong(totalScore);
                        }
                    }

                    String consultTimes = StringsKt.trim(((EditText)addActivity.findViewById(R.id.et_consultative_num)).getText().toString()).toString();
                    if (consultTimes != null && consultTimes.length() != 0) {
                        isEmpty = false;
                    } else {
                        isEmpty = true;
                    }

                    if (!isEmpty) {
                        // Same rule as the score, checked against maxConsultTimes: any count above
                        // the limit aborts the whole submit.
                        if (Integer.parseInt(consultTimes) > ((ConnectedAccountAddActivity)this.target).maxConsultTimes) {
                            ToastUtils.showShort("日常咨询转赠次数大于可转次数");
                            return Unit.INSTANCE;
                        }

                        serviceTimes = Integer.parseInt(consultTimes);
                    }

                    if (!((ConnectedAccountAddActivity)this.target).selectedServices.isEmpty()) {
                        addActivity = (ConnectedAccountAddActivity)this.target;
                        // Each selected entry is matched to associateServices by serviceId; an
                        // entry with no matching id is added without a limit check. Example:
                        // selected {7 → 3 times} with available id 7 at 2 times aborts.
                        for (Map.Entry entry : addActivity.selectedServices.entrySet()) {
                            Iterator<AssociateServiceBean> iterator = addActivity.associateServices.iterator();
                            while (iterator.hasNext()) {
                                AssociateServiceBean bean = iterator.next();
                                // 所选次数超过该服务的可转次数时提示并中止提交
                                if (((Number)entry.getKey()).intValue() == bean.getServiceId()
                                        && ((AssociateServiceBean)entry.getValue()).getServiceTimes() > bean.getServiceTimes()) {
                                    // The toast text starts with the service name, so the user
                                    // sees which service is over its limit.
                                    ToastUtils.showShort(Intrinsics.stringPlus(bean.getServiceName(), "转赠次数大于可转次数"));
                                    return Unit.INSTANCE;
                                }
                            }
                            // Added only after the scan finds no violation; the list follows
                            // HashMap iteration order, not the order of selection.
                            serviceList.add(entry.getValue());
                        }
                    }
                }
                AppViewModel appVM = AppViewModel.INSTANCE;
                // The reply is handled by ConnectedAccountAddResultObserver, which the activity
                // registers in initData.
                AppViewModel.connectedAccountAdd.request(new AddConnectedAccountRequest(userName, phone, serviceScore, serviceTimes, serviceList, null));

                return Unit.INSTANCE;
            default:
                // Throwing null raises a NullPointerException for any kind other than 0 or 1.
                throw null;
        }
    }

    /**
     * super(1) declares this Kotlin lambda to take one argument, the clicked View.
     */
    public ConnectedAccountAddActivity$ClickHandler(int kind,Object target) {
        super(1);
        this.kind = kind;
        this.target=target;
    }
}
