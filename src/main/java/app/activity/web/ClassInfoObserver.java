/*
 * Fills the class detail screen whenever a ProjectClassBean is delivered. It reveals the bottom
 * bar and, from openStatus, shows either the already-open or the open button with a matching
 * ClassInfoClickListener, then gives tv_go a ChatOrOpenClickHandler carrying the same open flag.
 * Next it binds the article list to rv_list with a vertical layout, a one-dp divider, an item
 * renderer and a click handler, and finally adds a full-width header image scaled to the intro
 * image's aspect ratio. Every listener it creates holds the same activity.
 */
package app.activity.web;

import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.common.bean.ProjectBean;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.act.ClassInfoActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.ScreenUtils;
import unnamed.ClassInfoClickListener;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;

public final class ClassInfoObserver implements Observer {
    public final ClassInfoActivity activity;

    public ClassInfoObserver(ClassInfoActivity classInfoActivity) {
        this.activity = classInfoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ClassInfoActivity activity2 = this.activity;
        ProjectBean.ProjectClassBean it = (ProjectBean.ProjectClassBean) obj;
        int i = ClassInfoActivity.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        LinearLayout linearLayout = (LinearLayout) activity2.findViewById(R$id.ll_bot);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "ll_bot");
        ViewExtKt.show(linearLayout);
        Integer openStatus = it.getOpenStatus();
        // Only an openStatus of exactly 1 counts as open; null, 0 or any other value leads to the
        // open-button branch.
        boolean z = openStatus != null && openStatus.intValue() == 1;
        if (z) {
            TextView textView = (TextView) activity2.findViewById(R$id.tv_have_open);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_have_open");
            ViewExtKt.show(textView);
            TextView textView2 = (TextView) activity2.findViewById(R$id.tv_open);
            Intrinsics.checkNotNullExpressionValue(textView2, "tv_open");
            ViewExtKt.hide(textView2);
            TextView textView3 = (TextView) activity2.findViewById(R$id.tv_have_open);
            Intrinsics.checkNotNullExpressionValue(textView3, "tv_have_open");
            // ClassInfoClickListener gets 0 in the open case and 1 in the not-open case below,
            // each time with the same activity and bean.
            ViewExtKt.onClick(textView3, new ClassInfoClickListener(0, activity2, it));
        } else {
            TextView textView4 = (TextView) activity2.findViewById(R$id.tv_have_open);
            Intrinsics.checkNotNullExpressionValue(textView4, "tv_have_open");
            ViewExtKt.hide(textView4);
            TextView textView5 = (TextView) activity2.findViewById(R$id.tv_open);
            Intrinsics.checkNotNullExpressionValue(textView5, "tv_open");
            ViewExtKt.show(textView5);
            TextView textView6 = (TextView) activity2.findViewById(R$id.tv_open);
            Intrinsics.checkNotNullExpressionValue(textView6, "tv_open");
            ViewExtKt.onClick(textView6, new ClassInfoClickListener(1, activity2, it));
        }
        TextView textView7 = (TextView) activity2.findViewById(R$id.tv_go);
        Intrinsics.checkNotNullExpressionValue(textView7, "tv_go");
        // tv_go gets a handler in both cases; z decides whether a tap opens the chat or offers to
        // open the class.
        ViewExtKt.onClick(textView7, new ChatOrOpenClickHandler(z, activity2, it));
        List arrayList = it.getArticles();
        // A missing article list is replaced by an empty one, so bindData always receives a list
        // and simply shows no rows.
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        Intrinsics.checkNotNullParameter(arrayList, "list");
        // Item width is screen width minus 32 dp; e.g. on a 1080 px wide screen at density 3 that
        // is 1080 - 96 = 984 px, handed to ArticleItemRenderer.
        int dimension = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(32.0f);
        RecyclerView recyclerView = (RecyclerView) activity2.findViewById(R$id.rv_list);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_list");
        // Layout, divider, data and item click are applied again on every delivery, not just the
        // first.
        RecyclerViewExtKt.vertical(recyclerView, 0, false);
        RecyclerViewExtKt.divider(recyclerView, Color.parseColor("#f1f1f1"), ConvertUtils.dp2px(1.0f), true);
        RecyclerViewExtKt.bindData(recyclerView, arrayList, 2131558588, new ArticleItemRenderer(dimension, activity2));
        RecyclerViewExtKt.itemClick(recyclerView, new ArticleClickHandler(activity2));
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Intrinsics.checkNotNullParameter(it, "data");
        ImageView imageView = new ImageView(activity2);
        float width = (float) ScreenUtils.getScreenWidth();
        Integer classIntroImageWidth = it.getClassIntroImageWidth();
        // Both intro image sizes are asserted non-null; a bean without them throws here after the
        // list is already bound.
        Intrinsics.checkNotNull(classIntroImageWidth);
        float intValue = width / ((float) classIntroImageWidth.intValue());
        Integer classIntroImageHeight = it.getClassIntroImageHeight();
        Intrinsics.checkNotNull(classIntroImageHeight);
        // The height keeps the image's aspect ratio at full screen width: an 800x400 image on a
        // 1080 px screen gives scale 1.35 and height 540; the int cast drops any fraction.
        imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, (int) (intValue * ((float) classIntroImageHeight.intValue()))));
        // FIT_XY does not distort here because the view was already given the image's proportions.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageViewExtKt.load(imageView, it.getClassIntroImage(), 0, 0, false, false, 0, false, false);
        RecyclerView recyclerView2 = (RecyclerView) activity2.findViewById(R$id.rv_list);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "rv_list");
        // The header ImageView is created fresh on each delivery and added only after the list is
        // bound.
        RecyclerViewExtKt.addHeader(recyclerView2, imageView);
    }
}
