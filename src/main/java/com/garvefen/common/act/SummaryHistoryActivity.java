/*
 * Lists a chat group's summaries in a RecyclerView built in code; each row shows the send time and
 * content of a ChatMsg. MemberVM gets the group id first, is then bound to the list, and only then
 * asked to load.
 */
package com.garvefen.common.act;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.im.bean.ChatMsg;
import com.garvefen.common.vm.MemberVM;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * The summaries of a chat group ("group_id" extra), newest page first, from chat/summary-list.
 */
public final class SummaryHistoryActivity extends TitleBarActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_summary_detail;
    }

    @Override
    public void initView() {
        super.initView();
        getTitleBar().setup(0, "", "历史小结", 0, "");
    }

    @Override
    public void initData() {
        MemberVM memberVM = ActivityExtKt.getVM(this, MemberVM.class);
        String groupId = getIntent().getStringExtra("group_id");
        // The id is set before loadData so the load knows which group to fetch; a missing extra
        // becomes an empty id.
        memberVM.setGroupId(groupId == null ? "" : groupId);
        RecyclerView recyclerView = new RecyclerView(this);
        ((FrameLayout) findViewById(R.id.flBody)).addView(recyclerView);
        // A span count of 0 gives a plain vertical LinearLayoutManager.
        RecyclerViewExtKt.vertical(recyclerView, 0, false);
        // The adapter starts empty, and each row uses the platform's two-line item layout.
        RecyclerViewExtKt.bindData(recyclerView, new ArrayList<ChatMsg>(), android.R.layout.simple_list_item_2, (holder, msg, position) -> {
            Long sentTime = msg.getSent_time();
            // A message without a send time shows an empty first line instead of failing to unbox
            // null.
            holder.setText(android.R.id.text1, sentTime == null ? "" : TimeUtils.millis2String(sentTime));
            holder.setText(android.R.id.text2, msg.getContent());
            return Unit.INSTANCE;
        });
        memberVM.bind(this, recyclerView, null, null);
        memberVM.loadData();
    }
}
