/*
 * Shows the members of one term as an A to Z indexed list that can be pulled to refresh, and opens
 * a member's detail screen on tap. initView builds the loading popup and reads the title and
 * termId extras. initData then wires the shared TermUserListVM term-user data, its load state, the
 * index bar, pull-to-refresh and a remarks-changed event to helper observers, and starts a
 * refresh. Each of the three MemberLoadCallback modes reads the current member list back and calls
 * showMembers, which rebinds the RecyclerView and its click action.
 */
package com.garvefen.common.course.act;

import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.androidktx.core.XPopupExtKt;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.bean.User;
import com.garvefen.common.vm.TermUserListVM;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import qdx.indexbarlayout.IndexLayout;

import app.ui.view.ViewExtKt;
import com.garvefen.common.androidktx.livedata.StateLiveData;
import com.garvefen.common.act.ClassStudentsInfoActivity;
import app.classlist.StudentListRefreshObserver;
import app.classlist.StudentListRefreshListener;
import app.classlist.StudentListReloadObserver;
import app.classlist.StudentsIndexListener;

/**
 * 班级学员列表
 */
public final class ClassStudentsListActivity extends TitleBarActivity {

    /**
     * Term id from the launching intent; 0 when the extra is absent.
     */
    public long termId;

    /**
     * Created in initView and handed to observeState in initData, so initData needs initView to
     * have run first.
     */
    public LoadingPopupView loadingPopupView;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_class_send_group_msg_choose;
    }

    @Override
    public void initView() {
        super.initView();

        // Built once per activity; initData passes it to observeState together with the load state
        // of the term-user data.
        loadingPopupView = new XPopup.Builder(this).asLoading("加载中");

        // A missing title extra falls back to an empty title text rather than null.
        String title = getIntent().getStringExtra("title");
        if (title == null) {
            title = "";
        }
        termId = getIntent().getLongExtra("termId", 0L);

        //设置标题
        this.getTitleBar().setup(0, "", title, 0, "");

        // The layout has a send button that is hidden here; nothing in this class shows it again.
        ShapeTextView tvSend = (ShapeTextView) findViewById(R.id.tv_send);
        ViewExtKt.hide(tvSend);
    }

    /**
     * Mode given to the first MemberLoadCallback; modes 1 and 2 are passed as literals beside it.
     */
    public static final int defaultValue = 0;

    @Override
    public void initData() {

        // TermUserListVM is a single shared INSTANCE, so this data is not scoped to this activity.
        StateLiveData termUsers = TermUserListVM.INSTANCE.getTermUsers();

        termUsers.observe(this, new StudentListRefreshObserver(this), false);
        LoadingPopupView loadingPopupView = this.loadingPopupView;

        // Guard on the local copy: if initView has not set the field, this throws
        // UninitializedPropertyAccessException instead of passing null on.
        if (loadingPopupView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingPopupView");
            throw null;
        }

        // observeState gets three callbacks of one class, told apart only by mode 0, 1 and 2, and
        // mode 1 also shows a failure toast. After this, the index bar gets the fixed letters A to
        // Z, letter changes go to StudentsIndexListener, pull-to-refresh goes to
        // StudentListRefreshListener, autoRefresh starts the first load, and a SetRemarksInfo
        // event reloads the list.
        XPopupExtKt.observeState(loadingPopupView, this, termUsers.getState(), null, new MemberLoadCallback(defaultValue, this), new MemberLoadCallback(1, this), new MemberLoadCallback(2, this));

        ((IndexLayout) findViewById(R.id.index_layout)).getIndexBar().setIndexsList(
                CollectionsKt.arrayListOf(new String[]{"A", "B", "C", "D",

                        "E",
                        "F",
                        "G",
                        "H",
                        "I",
                        "J",
                        "K",

                        "L",
                        "M",

                        "N",

                        "O",

                        "P",
                        "Q",
                        "R",
                        "S",
                        "T",
                        "U",
                        "V",
                        "W",
                        "X",
                        "Y",
                        "Z"}));

        ((IndexLayout) findViewById(R.id.index_layout)).getIndexBar().setIndexChangeListener(new StudentsIndexListener(this));

        ((SmartRefreshLayout) findViewById(R.id.memberRefresh)).setOnRefreshListener(new StudentListRefreshListener(this));

        ((SmartRefreshLayout) findViewById(R.id.memberRefresh)).autoRefresh();


        //监听备注修改事件
        LiveEventBus.get("SetRemarksInfo").observe(this, new StudentListReloadObserver(this));
    }

    /**
     * Called from MemberLoadCallback; each call sets a vertical layout, an adapter and a click
     * handler on the same RecyclerView again. The same members list goes to MemberItemBinder, so
     * the binder's look-back at position - 1 reads the list the adapter shows. members must not be
     * null or checkNotNullParameter throws.
     */
    public final void showMembers(final ArrayList<User> members) {
        Intrinsics.checkNotNullParameter(members, "members");
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        RecyclerViewExtKt.vertical(recyclerView, 0, false);
        RecyclerViewExtKt.bindData(recyclerView, members, R.layout.adapter_class_send_group_msg_choose, new MemberItemBinder(members));

        // 点击学员进入学员详情
        final class OpenStudentInfoAction extends Lambda implements Function3 {
            @Override
            public Object invoke(Object dataObj, Object holderObj, Object positionObj) {
                // Reads the tapped row through the data argument and position; five fields of that
                // User plus a flag to show the send-message button become intent extras.
                List data = (List) dataObj;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) holderObj;
                int position = ((Number) positionObj).intValue();
                Intrinsics.checkNotNullParameter(data, "data");
                Intrinsics.checkNotNullParameter(holder, "holder");
                Context context = ClassStudentsListActivity.this;
                Pair[] pairs = new Pair[6];
                pairs[0] = new Pair<>("is_show_send_msg_btn", Boolean.TRUE);
                pairs[1] = new Pair<>("customerId", ((User) data.get(position)).getCustomerId());
                pairs[2] = new Pair<>("termId", ((User) data.get(position)).getTermId());
                pairs[3] = new Pair<>("teamId", ((User) data.get(position)).getTeamId());
                pairs[4] = new Pair<>("orderId", ((User) data.get(position)).getOrderId());
                pairs[5] = new Pair<>("groupImId", ((User) data.get(position)).getGroupImId());
                Intent intent = new Intent(context, ClassStudentsInfoActivity.class);
                // An Intent is never an Activity, so this branch always runs and the flag is added
                // on every tap.
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = CommonExtKt.toBundle(pairs);
                // If toBundle returns null the tap ends here with an exception and no screen
                // opens.
                Intrinsics.checkNotNull(bundle);
                intent.putExtras(bundle);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }

            OpenStudentInfoAction() {
                super(3);
            }
        }
        RecyclerViewExtKt.itemClick(recyclerView, new OpenStudentInfoAction());
    }
}
