/*
 * Touchable text span that runs a no-argument action when clicked, after logging an error-level
 * message. The color argument goes to the superclass twice, followed by the two remaining ints.
 */
package app.ui.view;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.qmuiteam.qmui.span.QMUITouchableSpan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClickableActionSpan extends QMUITouchableSpan {

    @Override
    public void onSpanClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        LogUtils.e("点击事件发生了");
        this.action.invoke();
    }
    public  final Function0<Unit> action;

    public ClickableActionSpan(Function0<Unit> action, int color, int backgourndColor,int open) {
        super(color, color, backgourndColor, open);
        this.action = action;
    }


}
