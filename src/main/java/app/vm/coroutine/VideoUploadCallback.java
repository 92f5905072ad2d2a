package app.vm.coroutine;

import com.garvefen.common.bean.Material;
import com.garvefen.common.vm.ChatVM;

import java.io.File;

import app.core.oss.UploadCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * After a video upload, sends the uploaded file's URL as a chat message.
 */
public final class VideoUploadCallback implements UploadCallback {
    public final ChatVM vm;
    public final int msgType;
    public final File file;

    public VideoUploadCallback(ChatVM chatVM, File file, int i2) {
        this.vm = chatVM;
        this.file = file;
        this.msgType = i2;
    }

    @Override
    public void onUploadFinished(boolean z, Material material) {
        // A failed upload sends nothing and reports nothing.
        if (z) {
            ChatVM chatVM = this.vm;
            Intrinsics.checkNotNull(material);
            String file_url = material.getFile_url();
            Intrinsics.checkNotNull(file_url);
            // The local path goes along with the remote URL.
            chatVM.sendMessage(file_url, "video", this.file.getAbsolutePath(), this.msgType, false, null, null, null, null, null);
        }
    }

    @Override
    public void onUploadProgress(float f2) {
    }
}
