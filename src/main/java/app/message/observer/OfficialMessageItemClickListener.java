/*
 * Row tap handler of the official message list. It reads the tapped record and, when the record
 * has a URL, starts the member web screen with that URL and the record's title.
 */
package app.message.observer;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garvefen.healthmgr.act.MemberWebActivity;
import com.garvefen.healthmgr.sysMsg.act.OfficialMessageActivity;
import com.garvefen.healthmgr.sysMsg.bean.InnerMessageListBean;

/**
 * Opens an official message's link, if it has one, in the member web page.
 */
public final class OfficialMessageItemClickListener implements OnItemClickListener {
    public final OfficialMessageActivity activity;

    public OfficialMessageItemClickListener(OfficialMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        InnerMessageListBean.Record record = (InnerMessageListBean.Record) adapter.getData().get(position);
        // TextUtils.isEmpty treats null and the empty string alike, so a record without a link
        // ignores the tap.
        if (TextUtils.isEmpty(record.getUrl())) return;
        // A null title becomes an empty string before it is passed on.
        String title = record.getTitle() == null ? "" : record.getTitle();
        MemberWebActivity.launcher.start(title, record.getUrl(), "", "", 2131231093, Boolean.FALSE, true, 0, activity, null);
    }
}
