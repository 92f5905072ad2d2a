/*
 * Shows a newly loaded customer score total in tv_score and posts the same total, as a string, on
 * the LiveEventBus key "mscore" for other subscribers.
 */
package app.activity.web;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.act.ScoreActivity;
import com.garvefen.healthmgr.bean.CustomerScoreData;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreTotalObserver implements Observer {
    public final  ScoreActivity activity;
    @Override
    public final void onChanged(Object obj) {
        int defaultIndex = ScoreActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null emission throws at the getter call below, before any view changes.
        CustomerScoreData scoreData = (CustomerScoreData) obj;
        ((TextView) activity.findViewById(R.id.tv_score)).setText(String.valueOf(scoreData.getTotal_score()));
        // Posted as a String, not a number, so subscribers on "mscore" receive text.
        LiveEventBus.get("mscore").post(String.valueOf(scoreData.getTotal_score()));
    }

    public ScoreTotalObserver( ScoreActivity scoreActivity) {
        activity = scoreActivity;
    }
}
