/*
 * Bottom popup that lays out up to seven quick-entrance images in fixed slots sized from the
 * screen width, loads each module's placeholder image into its slot and wires each tap to
 * ModuleClickListener. Tapping the cancel button or the dialog body dismisses the popup, wrapping
 * block in a different runnable class on each path. quickServiceList must be set before onCreate,
 * which iterates over it. mContext must be set before an image is tapped, because the listener
 * reads it then. List items after the seventh are never shown.
 */
package com.garvefen.healthmgr.quick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.quick.bean.QuickModule;

import java.util.Iterator;
import java.util.List;

import app.ui.view.ViewExtKt;
import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import app.quick.dispatch.SecondActionRunnable;
import app.quick.dispatch.ThirdActionRunnable;
import app.support.UiHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;


/**
 * 快捷入口
 */
public final class QuickEntranceDialog extends BottomPopupView {
    public Function0<Unit> block;
    public List<QuickModule> quickServiceList;
    public Context mContext;

    @Override
    public int getImplLayoutId() {
        return 2131558728;
    }

    public final Function0<Unit> getBlock() {
        return block;
    }

    public final Context getMContext() {
        return mContext;
    }

    public final List<QuickModule> getQuickServiceList() {
        return quickServiceList;
    }

    @Override
    public void onCreate() {
        // Width of a two-per-row image: screen width minus 44 dp, halved. For example, a 1080 px
        // screen at density 3 gives (1080 − 132) / 2 = 474.
        int imageWidth = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(44.0F)) / 2;
        double ratio = 0.436D;
        double widthValue = (double) imageWidth;
        // The int cast truncates: 0.436 × 474 = 206.66 becomes 206. This height is used for slots
        // 1 and 2.
        int imageHeight12 = (int) (ratio * widthValue);
        ratio = 0.606D;
        // The taller height for slots 3 and 4: 0.606 × 474 = 287.24 becomes 287.
        int imageHeight3 = (int) (ratio * widthValue);
        // Width of a three-per-row image: screen width minus 52 dp, divided by 3. On the same
        // screen, (1080 − 156) / 3 = 308.
        int imageWidth3 = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(52.0F)) / 3;
        ratio = 1.111D;
        widthValue = (double) imageWidth3;
        // 1.111 × 308 = 342.19 becomes 342, so slots 5 to 7 come out slightly taller than they are
        // wide.
        int imageHeight3X1 = (int) (ratio * widthValue);

        int viewId = R.id.btnCancel;
        TextView btnCancel = (TextView) this.findViewById(viewId);
        //初始化btnCancel的shape
        ShapeBuilder shapeBuilder = new ShapeBuilder(UiHelper.contextOfTextView(btnCancel, "context", "context"), null);
        TagDrawable.ShapeConfigBuilder shapeConfigBuilder = UiHelper.newColoredBuilder(
                UiHelper.contextOfTextView(btnCancel, "context", "context"), Color.WHITE, null, 2131099785, 2131099770);
        shapeConfigBuilder.setAngle(180);
        shapeBuilder.gradient = shapeConfigBuilder.build();
        shapeBuilder.setRadius(10);
        // Builds the cancel button's background with a 180° gradient angle and a radius of 10
        // before any click handler is attached.
        shapeBuilder.applyTo(btnCancel);

        TextView btnCancelx = (TextView) this.findViewById(viewId);
        // Throws at once if the inflated layout has no btnCancel, instead of failing later inside
        // the click wiring.
        Intrinsics.checkNotNullExpressionValue(btnCancelx, "btnCancel");
        ViewExtKt.onClickWithView(btnCancelx, (it) -> {
            //选中后会触发dismiss，需要自定义runnable执行用户选中的操作
            this.dismissWithRunnable = new SecondActionRunnable(this.block);
            dismiss();
            return Unit.INSTANCE;
        });
        QMUIRelativeLayout layout = (QMUIRelativeLayout) this.findViewById(R.id.dialogBody);
        Intrinsics.checkNotNullExpressionValue(layout, "dialogBody");
        ViewExtKt.onClickWithView(layout, (it) -> {
            //设置 自定义runnable
            this.dismissWithRunnable = new ThirdActionRunnable(this.block);
            dismiss();
            return Unit.INSTANCE;
        });
        // Walks the list with a hand-kept index so each item can be matched to a slot by its
        // position.
        Iterator iterator = this.quickServiceList.iterator();

        int index = 0;

        QuickModule item;
        int nextIndex;
        while (true) {
            // With an empty list the method returns here with no image set up, but the cancel and
            // body handlers are already attached.
            if (!iterator.hasNext()) {
                return;
            }

            Object next = iterator.next();
            nextIndex = index + 1;
            // The index can only become negative by wrapping past Integer.MAX_VALUE, and
            // throwIndexOverflow throws in that case.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }

            item = (QuickModule) next;
            // Slot mapping: indexes 0 and 1 get imageWidth × imageHeight12 (474 × 206 in the
            // example), 2 and 3 get imageWidth × imageHeight3 (474 × 287), and 4 to 6 get
            // imageWidth3 × imageHeight3X1 (308 × 342). An index of 7 or more matches no case, so
            // the item is skipped and the loop still runs to the end of the list.
            switch (index) {
                case 0:
                    viewId = R.id.imQuick1;
                    ImageView imQuick1 = (ImageView) this.findViewById(viewId);

                    Intrinsics.checkNotNullExpressionValue(imQuick1, "imQuick1");
                    this.resizeView(imQuick1, imageWidth, imageHeight12);
                    ImageView imQuick1Image = (ImageView) this.findViewById(viewId);
                    Intrinsics.checkNotNullExpressionValue(imQuick1Image, "imQuick1");
                    // Shows the module's placeholder image in the slot; the remaining arguments
                    // are fixed values passed the same way in every slot.
                    ImageViewExtKt.load(imQuick1Image, item.getPlaceholder(), 0, 0, false, false, 0, false, false);
                    ImageView imQuick1Click = (ImageView) this.findViewById(viewId);
                    Intrinsics.checkNotNullExpressionValue(imQuick1Click, "imQuick1");
                    // The position passed to the listener equals the slot index, which keeps it
                    // inside the 0 to 6 range that ModuleClickListener accepts.
                    ViewExtKt.onClickWithView(imQuick1Click, new ModuleClickListener(0, this, item));
                    break;
                case 1:
                    viewId = R.id.imQuick2;
                    ImageView imQuick2 = (ImageView) this.findViewById(viewId);

                    Intrinsics.checkNotNullExpressionValue(imQuick2, "imQuick2");
                    this.resizeView(imQuick2, imageWidth, imageHeight12);
                    ImageView imQuick2Image = (ImageView) this.findViewById(viewId);
                    Intrinsics.checkNotNullExpressionValue(imQuick2Image, "imQuick2");
                    ImageViewExtKt.load(imQuick2Image, item.getPlaceholder(), 0, 0, false, false, 0, false, false);
                    ImageView imQuick2Click = (ImageView) this.findViewById(viewId);
                    Intrinsics.checkNotNullExpressionValue(imQuick2Click, "imQuick2");
                    ViewExtKt.onClickWithView(imQuick2Click, new ModuleClickListener(1, this, item));
                    break;
                case 2:
                    viewId = R.id.imQuick3;
                    ImageView imQuick3 = (ImageView) this.findViewById(viewId);
                    Intrinsics.checkNotNullExpressionValue(imQuick3, "imQuick3");
                    this.resizeView(imQuick3, imageWidth, imageHeight3);
                    ImageView imQuick3Image = (ImageView) this.findViewById(viewId);
                    Intrinsics.checkNotNullExpressionValue(imQuick3Image, "imQuick3");
                    ImageViewExtKt.load(imQuick3Image, item.getPlaceholder(), 0, 0, false, false, 0, false, false);
                    ImageView imQuick3Click = (ImageView) this.findViewById(viewId);
                    Intrinsics.checkNotNullExpressionValue(imQuick3Click, "imQuick3");
                    ViewExtKt.onClickWithView(imQuick3Click, new ModuleClickListener(2, this, item));
                    break;
                case 3:
                    viewId = R.id.imQuick4;
                    View imQuick4 = (ImageView) this.findViewById(viewId);

                    Intrinsics.checkNotNullExpressionValue(imQuick4, "imQuick4");
                    this.resizeView((ImageView) imQuick4, imageWidth, imageHeight3);

                    ImageView imQuick4Image = (ImageView) this.findViewById(viewId);
                    Intrinsics.checkNotNullExpressionValue(imQuick4Image, "imQuick4");
                    ImageViewExtKt.load(imQuick4Image, item.getPlaceholder(), 0, 0, false, false, 0, false, false);

                    ImageView imQuick4Click = (ImageView) this.findViewById(viewId);
                    Intrinsics.checkNotNullExpressionValue(imQuick4Click, "imQuick4");
                    ViewExtKt.onClickWithView(imQuick4Click, new ModuleClickListener(3, this, item));
                    break;
                case 4:
                    viewId = R.id.imQuick5;
                    ImageView imQuick5 = (ImageView) this.findViewById(viewId);

                    Intrinsics.checkNotNullExpressionValue(imQuick5, "imQuick5");
                    this.resizeView(imQuick5, imageWidth3, imageHeight3X1);
                    ImageView imQuick5Image = (ImageView) this.findViewById(viewId);
                    Intrinsics.checkNotNullExpressionValue(imQuick5Image, "imQuick5");
                    ImageViewExtKt.load(imQuick5Image, item.getPlaceholder(), 0, 0, false, false, 0, false, false);
                    ImageView imQuick5Click = (ImageView) this.findViewById(viewId);
                    Intrinsics.checkNotNullExpressionValue(imQuick5Click, "imQuick5");
                    ViewExtKt.onClickWithView(imQuick5Click, new ModuleClickListener(4, this, item));
                    break;
                case 5:
                    viewId = R.id.imQuick6;
                    ImageView imQuick6 = (ImageView) this.findViewById(viewId);

                    Intrinsics.checkNotNullExpressionValue(imQuick6, "imQuick6");
                    this.resizeView(imQuick6, imageWidth3, imageHeight3X1);
                    ImageView imQuick6Image = (ImageView) this.findViewById(viewId);
                    Intrinsics.checkNotNullExpressionValue(imQuick6Image, "imQuick6");
                    ImageViewExtKt.load(imQuick6Image, item.getPlaceholder(), 0, 0, false, false, 0, false, false);
                    ImageView imQuick6Click = (ImageView) this.findViewById(viewId);
                    Intrinsics.checkNotNullExpressionValue(imQuick6Click, "imQuick6");
                    ViewExtKt.onClickWithView(imQuick6Click, new ModuleClickListener(5, this, item));
                    break;
                case 6:
                    viewId = R.id.imQuick7;
                    ImageView imQuick7 = (ImageView) this.findViewById(viewId);

                    Intrinsics.checkNotNullExpressionValue(imQuick7, "imQuick7");
                    this.resizeView((ImageView) imQuick7, imageWidth3, imageHeight3X1);
                    ImageView imQuick7Image = (ImageView) this.findViewById(viewId);
                    Intrinsics.checkNotNullExpressionValue(imQuick7Image, "imQuick7");
                    ImageViewExtKt.load(imQuick7Image, item.getPlaceholder(), 0, 0, false, false, 0, false, false);

                    ImageView imQuick7Click = (ImageView) this.findViewById(viewId);
                    Intrinsics.checkNotNullExpressionValue(imQuick7Click, "imQuick7");
                    ViewExtKt.onClickWithView(imQuick7Click, new ModuleClickListener(6, this, item));

            }

            // The index is only advanced after the switch, so the next item goes to the next slot.
            index = nextIndex;
        }
    }

    public final void setBlock(Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "<set-?>");
        this.block = block;
    }

    public final void setMContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.mContext = context;
    }

    public final void setQuickServiceList(List<QuickModule> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.quickServiceList = list;
    }

    public final void resizeView(ImageView view, int width, int height) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Changes the view's existing layout params in place and then sets them again, so the view
        // is laid out with the new size. getLayoutParams returns null for a view that has no
        // params yet, and the width assignment would then throw.
        ViewGroup.LayoutParams imageParams = view.getLayoutParams();
        imageParams.width = width;
        imageParams.height = height;
        view.setLayoutParams(imageParams);
    }

    protected QuickEntranceDialog() {
        super(null);
    }
}
