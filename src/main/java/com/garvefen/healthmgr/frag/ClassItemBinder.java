/*
 * Binds one class entry to a list cell, putting the cover image into im_class_pic and the class
 * name into the name text. Its shared INSTANCE is the binder that ClassListFragment passes to
 * bindData.
 */
package com.garvefen.healthmgr.frag;

import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.bean.ProjectBean;
import com.garvefen.healthmgr.R;


import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ClassItemBinder extends Lambda<Unit>
    implements Function3<ViewHolder, ProjectBean.ProjectClassBean, Integer, Unit> {
  public static final ClassItemBinder INSTANCE = new ClassItemBinder();

  public ClassItemBinder() {
    super(3);
  }

  @Override public Unit invoke(ViewHolder viewHolder, ProjectBean.ProjectClassBean projectClassBean,
      Integer num) {
    ViewHolder viewHolder2 = viewHolder;
    ProjectBean.ProjectClassBean projectClassBean2 = projectClassBean;
    num.intValue();
    ImageView imageView = (ImageView) viewHolder2.getView(R.id.im_class_pic);
    // 8dp is converted to pixels for the screen density, e.g. 24 px at density 3.0. The name below
    // goes through String.valueOf, so a null class name shows as the text null instead of
    // throwing.
    ImageViewExtKt.load(imageView, projectClassBean2.getClassCoverImage(), 0, 0, false, false,
        ConvertUtils.dp2px((float) 8.0F), false, false);
    ((TextView) viewHolder2.getView(R.id.name)).setText(String.valueOf(projectClassBean2.getClassName()));
    return Unit.INSTANCE;
  }
}
