/*
 * Shows an update dialog built from an UpdateInfo and starts an apk download from its confirm
 * button. Confirm hands the url and a DownloadListener to UpdateVM.downloadApk. On start, the
 * listener posts a start task and then a Timer that posts ProgressTimerTask to the main-thread
 * handler once a second. Success or failure cancels the timer and posts the task that shows the
 * update button or resets the dialog. A non-null timer is what stops the confirm button from
 * starting another download, so every end path, dismissal included, clears it through stopTimer.
 */
package com.garvefen.common.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.bean.UpdateInfo;

import java.util.Timer;
import java.util.TimerTask;

import app.popup.DownloadStartTask;
import app.popup.ProgressTimerTask;
import app.popup.ResetUpdateTask;
import app.popup.ShowUpdateButtonTask;
import app.ui.view.ViewExtKt;
import app.vm.coroutine.UpdateVM;
import kotlin.Unit;

/**
 * App update dialog: shows the new version and its notes; "更新" downloads the apk (UpdateVM
 * installs it) while the bar fills up to 30 steps. A forced update has no cancel button.
 */
public final class UpdatePopup extends CenterPopupView {
    public final boolean force;
    public final UpdateInfo updateInfo;
    /**
     * The Timer runs its task on its own background thread, so every UI step is posted through
     * this main-looper handler instead.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Timer timer;
    /**
     * Read and written only through getProes and setProes; nothing else in this class changes it.
     */
    public int proes;

    public UpdatePopup(Context context, boolean force, UpdateInfo updateInfo) {
        super(context);
        this.force = force;
        this.updateInfo = updateInfo;
    }

    /** The download's progress and result, posted to the main thread. */
    public interface PopupDownloadCallback extends UpdateVM.DownloadCallback {
        void onDownloadStart();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_update;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.tvTitle)).setText("发现新版本 " + (updateInfo.getVersion() == null ? "" : updateInfo.getVersion()));
        ((TextView) findViewById(R.id.tvContent)).setText(updateInfo.getUpdate_info());
        ShapeTextView cancel = (ShapeTextView) findViewById(R.id.tvCancel);
        // Only hidden: its click listener is still attached below, but a hidden view cannot be
        // tapped.
        if (force) {
            ViewExtKt.hide(cancel);
        }
        ViewExtKt.onClickWithView(cancel, view -> {
            dismiss();
            return Unit.INSTANCE;
        });
        ViewExtKt.onClickWithView(findViewById(R.id.tvConfirm), view -> {
            // A second tap while downloading does nothing.
            if (timer == null && updateInfo.getUrl() != null) {
                // A null url makes the button do nothing.
                UpdateVM.downloadApk(updateInfo.getUrl(), new DownloadListener());
            }
            return Unit.INSTANCE;
        });
    }

    public final class DownloadListener implements PopupDownloadCallback {
        @Override
        public void onDownloadStart() {
            handler.post(new DownloadStartTask(UpdatePopup.this));
            timer = new Timer();
            // Delay 0 and period 1000 ms: the first tick is posted at once, the next ones at 1 s,
            // 2 s and so on until stopTimer.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(new ProgressTimerTask(UpdatePopup.this));
                }
            }, 0L, 1000L);
        }

        @Override
        public void onSuccess() {
            // Ticks already posted still run before the success task, because the handler runs
            // posts in order.
            stopTimer();
            handler.post(new ShowUpdateButtonTask(UpdatePopup.this));
        }

        @Override
        public void onFailure2() {
            stopTimer();
            handler.post(new ResetUpdateTask(UpdatePopup.this));
        }
    }

    /**
     * Clearing the field lets confirm start a new download; with no timer running the call does
     * nothing.
     */
    public final void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDismiss() {
        // Stops the timer so it no longer posts progress to a dialog that has closed.
        stopTimer();
        super.onDismiss();
    }

    public final Timer getTimer() {
        return timer;
    }

    public final int getProes() {
        return proes;
    }

    public final void setProes(int proes) {
        this.proes = proes;
    }
}
