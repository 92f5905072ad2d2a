/*
 * Full-screen guide popup that places its content area next to a target view's on-screen
 * rectangle, paints it with a gradient background and closes on any tap of that area. onCreate
 * reads atViewRect, so the rectangle must be set before the popup is created. The click handler
 * wraps block in a FirstActionRunnable just before dismissing, so block only needs to be set
 * before the user taps.
 */
package com.garvefen.healthmgr.quick;

import android.graphics.Color;
import android.graphics.Rect;
import android.widget.LinearLayout;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.garvefen.healthmgr.R;

import app.ui.view.ViewExtKt;
import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import app.quick.dispatch.FirstActionRunnable;
import app.support.UiHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;

public final class GuideDialog extends FullScreenPopupView {
    public Function0<Unit> block;
    public Rect atViewRect;

    public final Rect getAtViewRect() {
        return atViewRect;
    }

    public final Function0<Unit> getBlock() {
        return block;
    }

    /**
     * 根据 atViewRect 设置内容区的内边距和背景，并设置内容区的点击事件
     */
    @Override
    public void onCreate() {
        // Distance from the target's bottom edge to the screen bottom; e.g. a 2000 px screen with
        // atViewRect.bottom = 1800 gives 200.
        int bottomGap = ScreenUtils.getScreenHeight() - atViewRect.bottom;
        // An extra 87 dp is added below the content on top of that gap; at density 3 this is 261
        // px, so the example's bottom padding becomes 461.
        int pointerHeight = ConvertUtils.dp2px(87F);
        int bottomMargin = bottomGap + pointerHeight;
        // Distance from the target's right edge to the screen's right edge; e.g. 1080 − 1000 = 80
        // px of right padding.
        int rightMargin = ScreenUtils.getScreenWidth() - atViewRect.right;
        LinearLayout dialogBody = findViewById(R.id.dialogBody);
        //初始化dialogBody的shape
        ShapeBuilder shapeBuilder = new ShapeBuilder(UiHelper.contextOfLayout(dialogBody, "context", "context"), null);
        TagDrawable.ShapeConfigBuilder shapeConfigBuilder = UiHelper.newColoredBuilder(
                UiHelper.contextOfLayout(dialogBody, "context", "context")
                , Color.WHITE
                , null
                , 2131100264
                , 2131100265);
        shapeConfigBuilder.setAngle(270);
        shapeBuilder.gradient = shapeConfigBuilder.build();
        shapeBuilder.applyTo(dialogBody);
        // Both paddings are measured from the screen edges, so they line the content's
        // bottom-right corner up with the target only while dialogBody spans the full screen.
        dialogBody.setPadding(0,0,rightMargin,bottomMargin);

        ViewExtKt.onClickWithView(dialogBody, view -> {
            //选中后会触发dismiss，需要自定义runnable执行用户选中的操作
            this.dismissWithRunnable = new FirstActionRunnable(this.block);
            dismiss();
            return Unit.INSTANCE;
        });
    }

    public final void setAtViewRect(Rect rect) {
        // A null rectangle is rejected here with a NullPointerException rather than failing later
        // inside onCreate.
        Intrinsics.checkNotNullParameter(rect, "<set-?>");
        this.atViewRect = rect;
    }

    public final void setBlock(Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "<set-?>");
        this.block = block;
    }

    @Override
    public int getImplLayoutId() {
        return 2131558715;
    }

    protected GuideDialog() {
        super(null);
    }
}
