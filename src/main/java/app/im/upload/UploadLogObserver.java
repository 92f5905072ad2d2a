/*
 * LiveData observer that handles the result of uploading the error log SendErrorManager holds as
 * currentMessage. On success it removes that message from pendingMessages and launches
 * DeleteErrorMessageCoroutine for it. On failure it launches InsertErrorMessageCoroutine for it
 * instead. While the upload is in progress it marks the manager as sending. Each branch also
 * writes a progress line through Logger.
 */
package app.im.upload;

import androidx.lifecycle.Observer;

import com.just.agentweb.LogUtils;
import com.garvefen.common.im.bean.SendErrorMessageInfo;
import com.garvefen.common.network.model.Resource;

import app.display.Logger;
import n1.p.e;
import n1.t.b.Intrinsics;
import n1.t.b.t;

import o1.a.b0;
import o1.a.j2.o;
import o1.a.q0;

public final class UploadLogObserver implements Observer {
    public final SendErrorManager model;

    public UploadLogObserver(SendErrorManager sendErrorManager) {
        this.model = sendErrorManager;
    }

    @Override
    public final void onChanged(Object obj) {
        SendErrorManager sendErrorManager = this.model;
        Resource resource = (Resource) obj;
        Intrinsics.e(sendErrorManager, "this$0");
        // status ordinal: 0 success, 1 error, 2 loading
        int ordinal = resource.getStatus().ordinal();
        if (ordinal == 0) {
            Logger.log("上传日志成功----");
            // currentMessage is read from the manager at callback time, so it must still name the
            // message whose upload produced this result.
            e<SendErrorMessageInfo> eVar = sendErrorManager.pendingMessages;
            SendErrorMessageInfo sendErrorMessageInfo = sendErrorManager.currentMessage;
            if (eVar instanceof n1.t.b.u.a && !(eVar instanceof n1.t.b.u.b)) {
                t.c(eVar, "kotlin.collections.MutableCollection");
                throw null;
            }
            // The removal runs even when currentMessage is null; the coroutine below starts only
            // for a non-null message.
            eVar.remove(sendErrorMessageInfo);
            SendErrorMessageInfo sendErrorMessageInfo2 = sendErrorManager.currentMessage;
            if (sendErrorMessageInfo2 != null) {
                b0 scope = q0.a;
                LogUtils.j1(LogUtils.c(o.b), null, null, new DeleteErrorMessageCoroutine(sendErrorManager, sendErrorMessageInfo2, null), 3, null);
            }
        } else if (ordinal != 1) {
            if (ordinal == 2) {
                Logger.log("上传日志过程中----");
                // This observer only ever sets sending to true; no branch here clears it.
                sendErrorManager.sending = true;
            }
        } else {
            Logger.log("上传日志失败----");
            // On failure the message is not removed from pendingMessages; it is handed to the
            // insert coroutine instead.
            SendErrorMessageInfo sendErrorMessageInfo3 = sendErrorManager.currentMessage;
            if (sendErrorMessageInfo3 != null) {
                b0 scope2 = q0.a;
                LogUtils.j1(LogUtils.c(o.b), null, null, new InsertErrorMessageCoroutine(sendErrorManager, sendErrorMessageInfo3, null), 3, null);
            }
        }
    }
}
