/*
 * Finishes a chat video upload. It clears the view model's loading flag, then on success sends a
 * video message with the uploaded file's URL. On failure it marks the matching SENDING row FAILED
 * and reposts the list.
 */
package app.vm.coroutine;

import com.garvefen.common.bean.Material;
import com.garvefen.common.im.bean.ChatMsg;
import com.garvefen.common.vm.ChatVM;

import io.rong.imlib.model.Message;

import java.io.File;
import java.util.ArrayList;

import app.core.oss.UploadCallback;
import kotlin.jvm.internal.Intrinsics;

public final class VideoUploadCallback implements UploadCallback {
    public final ChatVM vm;
    /**
     * Passed through unchanged to sendMessage.
     */
    public final int msgType;
    public final File file;

    public VideoUploadCallback(ChatVM chatVM, File file, int i2) {
        this.vm = chatVM;
        this.file = file;
        this.msgType = i2;
    }

    @Override
    public void onUploadFinished(boolean z, Material material) {
        // The loading ends either way; a failed upload sends nothing and marks this file's
        // SENDING placeholder as FAILED.
        this.vm.loading.postValue(false);
        if (z) {
            ChatVM chatVM = this.vm;
            // A successful upload must carry a material with a file URL; if either is null, the
            // check throws.
            Intrinsics.checkNotNull(material);
            String file_url = material.getFile_url();
            Intrinsics.checkNotNull(file_url);
            // The local path goes along with the remote URL.
            chatVM.sendMessage(file_url, "video", this.file.getAbsolutePath(), this.msgType, false, null, null, null, null, null);
        } else {
            ArrayList<ChatMsg> list = this.vm.listData.getValue();
            for (ChatMsg item : list) {
                // Rows are matched by this file's absolute path. Only the first SENDING match
                // changes, and a list with no match is reposted unchanged.
                if (this.file.getAbsolutePath().equals(item.getLocal_url()) && item.getSent_status() == Message.SentStatus.SENDING) {
                    item.setSent_status(Message.SentStatus.FAILED);
                    break;
                }
            }
            this.vm.listData.postValueAndSuccess(list);
        }
    }

    @Override
    public void onUploadProgress(float f2) {
    }
}
