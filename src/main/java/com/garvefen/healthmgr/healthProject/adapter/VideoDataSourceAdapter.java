/*
 * Binds each associated content item of a project detail into a playlist row. Every row gets a
 * title. Items with a positive id also get a duration badge with a gradient background and a cover
 * image. The item flagged as currently playing gets a label with a coloured background and an icon
 * chosen by its play state. Both branches of each check set the view state, because rows are
 * recycled and may still carry another item's state.
 */
package com.garvefen.healthmgr.healthProject.adapter;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvefen.common.util.TimeUtil;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthProject.bean.ProjectDetailBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import app.ui.view.ViewExtKt;
import app.support.UiHelper;

public final class VideoDataSourceAdapter extends BaseQuickAdapter<ProjectDetailBean.AssociationContent, BaseViewHolder> {
    public VideoDataSourceAdapter(int i, List<ProjectDetailBean.AssociationContent> list) {
        super(i, list);
        Intrinsics.checkParameterIsNotNull(list, "data");
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ProjectDetailBean.AssociationContent o) {
        ProjectDetailBean.AssociationContent content = (ProjectDetailBean.AssociationContent) o;
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(content, "item");
        baseViewHolder.setText(R.id.recordTitle, content.getTitle());
        // Items whose id is 0 or less get no duration badge and no cover load.
        if (content.getId() > 0) {
            TextView textView = (TextView) baseViewHolder.getView(R.id.videoSourceTime);
            // The badge must be shown again here, since a recycled row may have had it set gone by
            // the else branch.
            ViewExtKt.show(textView);
            // formatSecond turns the file duration into display text. If getFile() returns null,
            // this line throws.
            textView.setText(TimeUtil.formatSecond(content.getFile().getDuration()));
            Context context = textView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            ShapeBuilder shapeBuilder = new ShapeBuilder(context, null);
            // The tag config supplies the badge's gradient colours. The angle of 270 sets the
            // gradient's direction before build().
            TagDrawable.ShapeConfigBuilder tagBuilder = UiHelper.newColoredBuilder(UiHelper.contextOfTextView(textView, "this.context", "context"), -1, null, 2131100264, 2131099910);
            tagBuilder.setAngle(270);
            // The built gradient goes onto the shape builder, which then applies the drawable to
            // the badge view.
            shapeBuilder.gradient = tagBuilder.build();
            shapeBuilder.applyTo(textView);
            ImageViewExtKt.load((ImageView) baseViewHolder.getView(R.id.videoSourceImg), content.getSmallCoverImage(), 0, 0, false, false, 0, false, false);
        } else {
            baseViewHolder.setGone(R.id.videoSourceTime, true);
        }
        boolean currentPlay = content.getCurrentPlay();
        // i holds the icon used for rows that are not playing, and for the playing row when its
        // play state is not 1.
        int i = 2131231229;
        if (currentPlay) {
            baseViewHolder.setGone(R.id.playStatus, false);
            TextView textView2 = (TextView) baseViewHolder.getView(R.id.playStatus);
            Context contextOfTextView = UiHelper.contextOfTextView(textView2, "this.context", "context");
            ShapeBuilder shapeBuilder2 = new ShapeBuilder(contextOfTextView, null);
            // Only two of the four corner radii are non-zero, so the label is rounded on one pair
            // of corners.
            shapeBuilder2.setRadius(6, 0, 0, 6);
            shapeBuilder2.backgroundColor = 2131099861;
            shapeBuilder2.applyTo(textView2);
            textView2.setText("正在播放");
            // A play state of 1 selects the alternate icon. Any other value falls back to i, the
            // same icon a non-current row gets.
            baseViewHolder.setImageResource(R.id.playIco, content.getPlayState() == 1 ? 2131231228 : i);
        } else {
            // Hides the label and resets the icon so a recycled row does not keep the playing
            // look.
            baseViewHolder.setGone(R.id.playStatus, true);
            baseViewHolder.setImageResource(R.id.playIco, 2131231229);
        }
    }
}
