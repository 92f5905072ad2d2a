/*
 * Queues an update dialog for the given update info using the fragment's context, as a no-argument
 * Kotlin function that returns Unit.
 */
package app.main.tabs;

import android.content.Context;

import com.garvefen.common.bean.UpdateInfo;
import com.garvefen.healthmgr.main.fragment.MainFragment;

import java.lang.ref.WeakReference;

import dialog.queue.DialogQueue;
import dialog.status.UpdateDialogInterceptor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainFragment fragment;
    public final UpdateInfo updateInfo;

    public UpdateDialogAction(MainFragment fragment, UpdateInfo updateInfo) {
        super(0);
        this.fragment = fragment;
        this.updateInfo = updateInfo;
    }

    @Override
    public Unit invoke() {
        // requireContext throws IllegalStateException if the fragment is not attached when this is
        // invoked, so the action must run while it is attached.
        Context context = this.fragment.requireContext();
        // Only a weak reference reaches the queue, so a queued dialog does not keep the context
        // alive.
        WeakReference weakReference = new WeakReference(context);
        DialogQueue dialogQueue = DialogQueue.INSTANCE;
        UpdateInfo updateInfo = this.updateInfo;
        Intrinsics.checkNotNullExpressionValue(updateInfo, "it");
        DialogQueue.enqueue(new UpdateDialogInterceptor(weakReference, false, updateInfo));
        return Unit.INSTANCE;
    }
}
