/*
 * Restarts the official-message list from page 1 whenever the observed value changes, whatever
 * that value is. Setting refreshing first makes OfficialMessageListObserver clear the old records
 * when this page arrives.
 */
package app.message.observer;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.sysMsg.act.OfficialMessageActivity;

public final class OfficialMessageRefreshObserver implements Observer {
    public final OfficialMessageActivity activity;

    public OfficialMessageRefreshObserver(OfficialMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        OfficialMessageActivity activity = this.activity;
        activity.refreshing = true;
        activity.pageNum = 1;
        activity.getMessageViewModel().loadPage(activity.pageNum, activity.pageSize);
    }
}
