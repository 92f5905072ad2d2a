/*
 * Handles a tap on a project in the project list. It makes the tapped entry the only checked one
 * and refreshes the rv_list_left adapter so rows restyle. It then passes that project's class list
 * to the activity for display. Arguments arrive as the data list, the view holder and the tapped
 * position, in that order.
 */
package app.activity.web;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.bean.ProjectBean;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.act.ProjectListActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 项目列表选中到的item
 */
public final class ProjectListItemSelected extends Lambda implements Function3 {
    public final ProjectListActivity activity;

    public ProjectListItemSelected(ProjectListActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        List<ProjectBean.DataBean> list = (List) object;
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) object2;
        int i = ((Number) object3).intValue();
        Intrinsics.checkNotNullParameter(list, "data");
        Intrinsics.checkNotNullParameter(viewHolder, "$noName_1");
        Iterator iterator = list.iterator();
        // Clearing every flag first leaves exactly one project checked; tapping position 2 after 0
        // leaves only item 2 checked.
        while (iterator.hasNext()) {
            ProjectBean.DataBean value = (ProjectBean.DataBean) iterator.next();
            value.setChecked(false);
        }
        list.get(i).setChecked(true);
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(R.id.rv_list_left)).getAdapter();
        if (adapter != null) {
            // A full refresh covers both changed rows, the old selection and the new one.
            adapter.notifyDataSetChanged();
        }

        ProjectListActivity activity = this.activity;
        List<ProjectBean.ProjectClassBean> classList = list.get(i).getClassList();
        // A project without classes gets an empty list, so showProjectClasses never receives null.
        if (classList == null) {
            classList = new ArrayList();
        }

        activity.showProjectClasses(classList);

        return Unit.INSTANCE;
    }
}
