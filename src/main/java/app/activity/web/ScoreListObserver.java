/*
 * Reacts to new score list data by refreshing the rv_list RecyclerView from scoreVM.listData and
 * then asking for the customer score again through scoreTrigger. The emitted list itself is not
 * read; the rows come from the view model's current value.
 */
package app.activity.web;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.act.ScoreActivity;

import java.util.ArrayList;
import java.util.List;

import app.member.coroutine.CustomerScoreContinuationKt;
import app.support.UiHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ScoreListObserver implements Observer {
    public final  ScoreActivity activity;
    @Override
    public final void onChanged(Object obj) {
        ArrayList dailyLists = (ArrayList) obj;
        int defaultIndex = ScoreActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        RecyclerView bindRv = activity.findViewById(R.id.rv_list);
        if (bindRv != null) {
            // Skipped when the view is missing, but the score request below still runs.
            RecyclerViewExtKt.updateData(bindRv, (List) UiHelper.getNonNullData(activity.getScoreVM().listData, "scoreVM.listData.value!!"));
        }
        // Runs on every list emission, so each page load also refetches the total score.
        activity.getScoreVM().scoreTrigger.launchAndSmartPost((scope, continuation) -> CustomerScoreContinuationKt.getCustomerScore(continuation));
    }

    public ScoreListObserver( ScoreActivity scoreActivity) {
        activity = scoreActivity;
    }
}
