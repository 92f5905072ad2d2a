/*
 * Fills the left-hand project category list whenever a new list of ProjectBean.DataBean arrives.
 * The first entry is marked checked, and its class list goes to activity.showProjectClasses, so
 * the right side starts on the first category. The RecyclerView is then styled, bound to
 * item_left_list_cell through ProjectItemRenderer, and given a ProjectListItemSelected click
 * handler.
 */
package app.activity.web;

import android.graphics.Color;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.just.agentweb.LogUtils;
import com.garvefen.common.bean.ProjectBean;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.act.ProjectListActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;

public final class ProjectListObserver implements Observer {
    public final  ProjectListActivity activity;
    @Override
    public final void onChanged(Object obj) {

        int defaultIndex = ProjectListActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        List list = (List<ProjectBean.DataBean>) obj;
        boolean isNullOrEmpty_0 = list == null || list.isEmpty();
        if (!isNullOrEmpty_0) {
            ((ProjectBean.DataBean) list.get(0)).setChecked(true);
            List<ProjectBean.ProjectClassBean> classList = ((ProjectBean.DataBean) list.get(0)).getClassList();
            // A null class list is replaced by an empty list, so showProjectClasses always
            // receives a list.
            activity.showProjectClasses(classList == null ? new ArrayList<>() : classList);
        }

        RecyclerView bindRv = activity.findViewById(R.id.rv_list_left);
        Intrinsics.checkNotNullExpressionValue(bindRv, "rv_list_left");
        LogUtils.A2(bindRv, 0, false, 3);
        LogUtils.a0(bindRv, Color.parseColor("#F0F0F0"), 0, false, 6);
        // A null list gets past the empty check above but throws here, before binding. An empty
        // list is still bound and shows an empty column.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        RecyclerViewExtKt.bindData(bindRv, list, R.layout.item_left_list_cell, ProjectItemRenderer.INSTANCE);
        RecyclerViewExtKt.itemClick(bindRv, new ProjectListItemSelected(activity));
    }

    public ProjectListObserver( ProjectListActivity projectListActivity) {
        activity = projectListActivity;
    }
}
