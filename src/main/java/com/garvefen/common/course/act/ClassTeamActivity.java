/*
 * Lists the doctors of a class team with pull-to-refresh and a no-data view, and opens a doctor's
 * detail screen on tap. initView reads the title and teamId extras and turns off load-more, so
 * loading starts only from pull-to-refresh. initData obtains ProjectVM, wires either its user-list
 * data or its users data to a state observer and a list observer depending on AppSession.isDoctor,
 * and then posts ClassTeamFinishRefreshTask so it runs on the UI thread after initData returns.
 * showDoctors binds a list through DoctorItemBinder, and updateEmptyView ends the refresh and
 * toggles the no-data view by state.
 */
package com.garvefen.common.course.act;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.R;
import com.garvefen.common.act.DoctorDetailActivity;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.bean.User;
import com.garvefen.common.vm.ProjectVM;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.vm.coroutine.AppSession;
import app.ui.view.ViewExtKt;
import com.garvefen.common.androidktx.livedata.StateLiveData;
import app.classlist.ClassTeamRefreshListener;
import app.classlist.ClassTeamFinishRefreshTask;
import app.classlist.ClassTeamStateObserver;
import app.classlist.ClassTeamListObserver;
import app.classlist.ClassTeamStateRelayObserver;
import app.classlist.ClassTeamListRelayObserver;

/**
 * 班级团队的医生列表
 */
public final class ClassTeamActivity extends TitleBarActivity {

    /**
     * Team id from the launching intent; 0 when the extra is absent.
     */
    public long teamId;
    /**
     * Set only in initData; read it through getProjectVM, which throws while it is still null.
     */
    public ProjectVM projectVM;

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_common_refresh_list;
    }

    @Override
    public void initView() {
        super.initView();

        // A missing title falls back to an empty string.
        String title = getIntent().getStringExtra("title");
        if (title == null) {
            title = "";
        }

        teamId = getIntent().getLongExtra("teamId", 0L);

        //设置标题
        this.getTitleBar().setup(0, "", title, 0, "");

        ((SmartRefreshLayout) findViewById(R.id.srl_refresh)).setEnableAutoLoadMore(false);
        ((SmartRefreshLayout) findViewById(R.id.srl_refresh)).setEnableLoadMore(false);

        ((SmartRefreshLayout) findViewById(R.id.srl_refresh)).setOnRefreshListener(new ClassTeamRefreshListener(this));
    }

    public static final int defaultValue = 0;

    @Override
    public void initData() {

        // The VM is stored before any getProjectVM call below, which would throw otherwise.
        ProjectVM projectVM = (ProjectVM) ActivityExtKt.getVM(this, ProjectVM.class);
        this.projectVM = projectVM;

        // Doctors watch getUserList and everyone else watches getUsers; only one pair of observers
        // is attached, chosen by the flag's value at this moment.
        if (AppSession.isDoctor) {

            // For doctors the state goes to ClassTeamStateObserver and the list to a relay
            // observer; the other branch swaps which side is the relay.
            getProjectVM().getUserList().getState().observe(this, new ClassTeamStateObserver(this));

            getProjectVM().getUserList().observe(this, new ClassTeamListRelayObserver(this), false);

        } else {
            getProjectVM().getUsers().getState().observe(this, new ClassTeamStateRelayObserver(this));

            getProjectVM().getUsers().observe(this, new ClassTeamListObserver(this), false);
        }

        ((SmartRefreshLayout) this.findViewById(R.id.srl_refresh)).post(new ClassTeamFinishRefreshTask(this));
    }

    // 点击医生进入医生详情
    private final class DoctorClickListener extends Lambda implements Function3 {
        /**
         * Opens DoctorDetailActivity for the tapped row, passing only that User's doctor id as the
         * doctorId extra.
         */
        public Object invoke(Object dataObj, Object holderObj, Object positionObj) {
            List data = (List) dataObj;
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) holderObj;
            int pos = ((Number) positionObj).intValue();
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(holder, "holder");

            Context context = ClassTeamActivity.this;
            Pair[] pairs = new Pair[]{new Pair<>("doctorId", ((User) data.get(pos)).getDoctor_id())};
            Intent intent = new Intent(context, (Class)DoctorDetailActivity.class);
            // An Intent is never an Activity, so the flag is always added.
            if (!((Object) intent instanceof Activity)) {
                intent.addFlags(268435456);
            }
            Bundle bundle = CommonExtKt.toBundle(pairs);
            // A null bundle from toBundle throws here and no screen opens.
            Intrinsics.checkNotNull(bundle);
            intent.putExtras(bundle);
            context.startActivity(intent);
            return Unit.INSTANCE;
        }

        DoctorClickListener() {
            super(3);
        }
    }

    /**
     * Returns the stored ProjectVM, or throws UninitializedPropertyAccessException if initData has
     * not stored it yet.
     */
    public final ProjectVM getProjectVM() {

        ProjectVM vm = this.projectVM;
        if (vm != null) {
            return vm;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("projectVM");
            throw null;
        }
    }

    /**
     * Each call binds again with a vertical layout, the shared DoctorItemBinder and a new click
     * listener; it must not be null.
     */
    public final void showDoctors(List<User> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.rv_list);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_list");
        RecyclerViewExtKt.vertical(recyclerView, 0, false);
        RecyclerViewExtKt.bindData(recyclerView, it, R.layout.adapter_fdt3, DoctorItemBinder.INSTANCE);
        RecyclerViewExtKt.itemClick(recyclerView, new DoctorClickListener());
    }

    /**
     * The refresh animation is finished for every state before the state is examined.
     */
    public final void updateEmptyView(StateLiveData.State it) {

        Intrinsics.checkNotNullParameter(it, "it");
        ((SmartRefreshLayout) this.findViewById(R.id.srl_refresh)).finishRefresh();

        // Acts on the ordinal only: 2 hides rl_no_data, 4 shows it, and 0, 1, 3 or any other value
        // fall to default and leave it as it is. For example, ordinal 3 returns after only
        // finishing the refresh.
        int id = it.ordinal();
        switch(id) {
            case 0:
            case 1:
            default:
                return;
            case 2:
                RelativeLayout noDataToHide = (RelativeLayout) this.findViewById(R.id.rl_no_data);
                Intrinsics.checkNotNullExpressionValue(noDataToHide, "rl_no_data");
                ViewExtKt.hide(noDataToHide);
                break;
            case 4:
                RelativeLayout noDataToShow = (RelativeLayout) this.findViewById(R.id.rl_no_data);
                Intrinsics.checkNotNullExpressionValue(noDataToShow, "rl_no_data");
                ViewExtKt.show(noDataToShow);
        }

    }
}
