/*
 * Shows the classes of one project item as a list. initData reads a JSON string from the
 * class_data argument and parses it with Gson. It then either reveals rl_no_data or fills rv_list
 * through ClassItemBinder, null-checking getView() before each lookup. Tapping a row opens
 * ClassInfoActivity with that row's name and id, while initView and onVisible do nothing.
 */
package com.garvefen.healthmgr.frag;

import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.garvefen.common.base.PagerLazyFragment;
import com.garvefen.common.bean.ProjectBean;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.act.ClassInfoActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.view.ViewExtKt;
import app.support.UiHelper;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ClassListFragment extends PagerLazyFragment {

  @Override public int getLayoutId() {
    return 2131558762;
  }

  @Override public void initView() {
  }

  @Override public void initData() {
    String string;
    Bundle arguments = getArguments();
    String str = "";
    if (arguments != null && (string = arguments.getString("class_data")) != null) {
      str = string;
    }
    // An absent or empty class_data leaves the screen untouched, so neither the empty view nor the
    // list is shown or hidden.
    if (!(str.length() == 0)) {
      // A non-empty string must parse as JSON for ItemListBean; malformed text makes Gson throw
      // here.
      ProjectBean.ItemListBean itemListBean =
          new Gson().fromJson(str, ProjectBean.ItemListBean.class);
      boolean z = true;
      View view = null;
      // A null classList and one with zero entries both count as no data and lead to rl_no_data
      // being shown.
      if (itemListBean.getClassList() == null || itemListBean.getClassList().isEmpty()) {
        z = false;
      }
      if (!z) {
        View view2 = getView();
        if (view2 != null) {
          view = view2.findViewById(R.id.rl_no_data);
        }
        ViewExtKt.show(view);
      } else {
        View view3 = getView();
        View findViewById = view3 == null ? null : view3.findViewById(R.id.rl_no_data);
        ViewExtKt.hide(findViewById);
        View view4 = getView();
        View findViewById2 = view4 == null ? null : view4.findViewById(R.id.rv_list);
        RecyclerView recyclerView = (RecyclerView) findViewById2;
        // The vertical layout is applied before bindData so the adapter is attached to a list that
        // already has its layout.
        RecyclerViewExtKt.vertical(recyclerView, 3, false);
        List<ProjectBean.ProjectClassBean> classList = itemListBean.getClassList();
        if (classList == null) {
          classList = new ArrayList<>();
        }
        RecyclerViewExtKt.bindData(recyclerView, classList, 2131558599,
            ClassItemBinder.INSTANCE);
        final class ClassItemClickListener extends Lambda<Unit> implements
            Function3<List<? extends ProjectBean.ProjectClassBean>, RecyclerView.ViewHolder, Integer, Unit> {
          ClassItemClickListener() {
            super(3);
          }

          /**
           * list and num come from the itemClick helper. num is the tapped position used to index
           * list twice, so title and class_id always describe the same row.
           */
          @Override public Unit invoke(List<? extends ProjectBean.ProjectClassBean> list,
              RecyclerView.ViewHolder holder, Integer num) {
            List<? extends ProjectBean.ProjectClassBean> list2 = list;
            int intValue = num.intValue();
            ClassListFragment classListFragment = ClassListFragment.this;
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair<>("title", list2.get(intValue).getClassName());
            pairs[1] = new Pair<>("class_id", list2.get(intValue).getId());
            FragmentActivity activity = classListFragment.getActivity();
            if (activity != null) {
              Intent intent = new Intent(activity, ClassInfoActivity.class);
              if (!((Object) intent instanceof Activity)) {
                intent.addFlags(268435456);
              }
              // The two pairs become the extras bundle, keyed title and class_id, which
              // UiHelper.startFragmentActivity receives together with the intent and the activity.
              Bundle bundle = CommonExtKt.toBundle(pairs);
              UiHelper.startFragmentActivity(bundle, intent, bundle, activity, intent);
            }
            return Unit.INSTANCE;
          }
        }
        RecyclerViewExtKt.itemClick(recyclerView, new ClassItemClickListener());
      }
    }
  }

  @Override public void onVisible() {
  }
}
