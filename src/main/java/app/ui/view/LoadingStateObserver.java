/*
 * Drives a loading popup from the values of a StateLiveData. One state shows the popup and at once
 * runs onDismiss. Three other states each call delayDismissWith with a 500 ms delay and a runnable
 * that holds their own callback (onError, onRetry, onEmpty). The popup and the callbacks are fixed
 * at construction, so one observer serves one popup, and any callback may be null.
 */
package app.ui.view;

import androidx.lifecycle.Observer;

import com.garvefen.common.androidktx.livedata.StateLiveData;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/*
 * 根据加载状态控制 LoadingPopupView 并执行对应回调
 * */
public final class LoadingStateObserver implements Observer {

    @Override
    public final void onChanged(Object value) {
        BasePopupView $this$observeState = this.loadingPopup;
        Function0 onDismiss = this.onDismiss;
        Function0 onError = this.onError;
        Function0 onRetry = this.onRetry;
        Function0 onEmpty = this.onEmpty;
        // The cast assumes every emitted value is a StateLiveData.State; any other type throws
        // ClassCastException before the switch runs.
        StateLiveData.State it = (StateLiveData.State) value;
        // The receiver and the state are each checked twice under different names, so a null popup
        // or a null state throws here before any popup call.
        Intrinsics.checkNotNullParameter($this$observeState, "$this_observeState");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Intrinsics.checkNotNullParameter($this$observeState, "<this>");
        Intrinsics.checkNotNullParameter(it, "state");
        // Dispatch is by ordinal, so reordering or inserting State constants changes which
        // callback runs; ordinal 0 and any above 4 do nothing.
        switch (it.ordinal()) {
            case 1:
                // onDismiss runs directly after show(), not through delayDismissWith.
                $this$observeState.show();
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
                break;
            case 2:
                // Cases 2 to 4 each give delayDismissWith the same 500L and a runnable that skips a null
                // callback.
                $this$observeState.delayDismissWith(500L, new NullableActionRunnable(onError));
                break;
            case 3:
                $this$observeState.delayDismissWith(500L, new DelayedActionRunnable(onRetry));
                break;
            case 4:
                $this$observeState.delayDismissWith(500L, new DelayedOptionalActionRunnable(onEmpty));
                break;
        }

    }

    /**
     * Only loadingPopup must be non-null, since onChanged checks it; each of the four callbacks is
     * tested for null before it runs.
     */
    public LoadingStateObserver(LoadingPopupView loadingPopup, Function0< Unit> onDismiss, Function0<Unit> onError, Function0<Unit> onRetry, Function0<Unit> onEmpty) {
        this.loadingPopup = loadingPopup;
        this.onDismiss = onDismiss;
        this.onError = onError;
        this.onRetry = onRetry;
        this.onEmpty = onEmpty;
    }

   public final LoadingPopupView loadingPopup;

    public  final Function0<Unit> onDismiss;

    public  final Function0<Unit> onError;

     public final Function0<Unit> onRetry;

   public final Function0<Unit> onEmpty;

}
