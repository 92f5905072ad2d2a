/*
 * Upload callback for a chat file: after a successful upload it sends a "file" message to the
 * target, carrying the uploaded URL plus the local file's name and size.
 */
package app.vm.coroutine;

import com.garvefen.common.bean.Material;
import com.garvefen.common.im.bean.FileInfo;
import com.garvefen.common.vm.ChatVM;

import java.io.File;
import java.util.Objects;

import app.core.oss.UploadCallback;
import com.blankj.utilcode.util.FileUtils;

public final class FileUploadCallback implements UploadCallback {
    public final ChatVM chatVm;
    public final String targetId;
    public final File file;

    @Override
    public void onUploadFinished(boolean flag, Material material) {
        // A failed upload sends nothing and reports nothing; progress updates are ignored too.
        if (flag) {
            ChatVM chatVm = this.chatVm;
            // A success with no material or no URL throws NullPointerException here instead of
            // sending.
            Objects.requireNonNull(material);
            String fileUrl = material.getFile_url();
            Objects.requireNonNull(fileUrl);
            String fileName = this.file.getName();
            FileInfo fileInfo = new FileInfo(fileName, FileUtils.getSize(this.file));
            chatVm.sendMessage(fileUrl, "file", this.targetId, 0, false, fileInfo, null, null, null, null);
        }
    }

    @Override
    public void onUploadProgress(float progress) {
    }

    public FileUploadCallback(ChatVM chatVm, String targetId, File file) {
        this.chatVm = chatVm;
        this.targetId = targetId;
        this.file = file;
    }
}
