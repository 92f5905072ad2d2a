package app.main.tabs;

import android.content.Context;

import com.garvefen.common.bean.UpdateInfo;
import com.garvefen.healthmgr.main.fragment.MainFragment;

import java.lang.ref.WeakReference;

import dialog.queue.DialogQueue;
import dialog.status.UpdateDialogInterceptor;
import n1.Unit;
import n1.t.a.Function0;
import n1.t.b.Intrinsics;
import n1.t.b.Lambda;

/**
 * Queues the update dialog for the host fragment's context instead of showing it at once.
 */
public final class UpdateDialogAction extends Lambda implements Function0<Object> {
    public final MainFragment fragment;
    public final UpdateInfo updateInfo;

    public UpdateDialogAction(MainFragment fragment, UpdateInfo updateInfo) {
        super(0);
        this.fragment = fragment;
        this.updateInfo = updateInfo;
    }

    @Override
    public Object invoke() {
        Context context = this.fragment.K();
        // Held weakly so a queued dialog does not keep the context alive.
        WeakReference weakReference = new WeakReference(context);
        DialogQueue dialogQueue = DialogQueue.INSTANCE;
        UpdateInfo updateInfo = this.updateInfo;
        Intrinsics.d(updateInfo, "it");
        // Passes false as the interceptor's second argument, with the given update info.
        DialogQueue.enqueue(new UpdateDialogInterceptor(weakReference, false, updateInfo));
        return Unit.INSTANCE;
    }
}
