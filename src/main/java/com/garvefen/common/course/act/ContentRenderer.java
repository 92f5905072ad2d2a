/*
 * Draws one notice row for the list bound in ClassNoticeActivity, called with the row's view
 * holder, its ProjectTermNotice.DataBean and its position. The boxed overload unboxes the position
 * and forwards to the primitive one. That one writes the notice content into tv_content, shows an
 * empty string when the content is null, and ignores the position.
 */
package com.garvefen.common.course.act;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R;
import com.garvefen.common.bean.ProjectTermNotice;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 内容渲染器
 */
public final class ContentRenderer extends Lambda<Unit> implements Function3<ViewHolder, ProjectTermNotice.DataBean, Integer, Unit> {
    public static final ContentRenderer INSTANCE = new ContentRenderer();

    public ContentRenderer() {
        super(3);
    }

    @Override
    public Unit invoke(ViewHolder viewHolder, ProjectTermNotice.DataBean dataBean, Integer num) {
        invoke(viewHolder, dataBean, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ViewHolder h, ProjectTermNotice.DataBean t, int i) {
        Intrinsics.checkNotNullParameter(h, "h");
        Intrinsics.checkNotNullParameter(t, "t");
        String content = t.getContent();
        h.setText(R.id.tv_content, content == null ? "" : content);
    }
}
