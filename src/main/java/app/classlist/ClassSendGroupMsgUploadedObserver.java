/*
 * Handles one finished image upload for a group message. The emitted value is the uploaded image's
 * URL. It is paired with the local file at currentIndex into an UploadingImgBean and appended to
 * uploadingImages. Then the index advances and uploadOrSend runs again.
 */
package app.classlist;

import androidx.lifecycle.Observer;

import com.garvefen.common.bean.ProjectBean;
import com.garvefen.common.course.act.ClassSendGroupMsgActivity;

import java.io.File;

public final class ClassSendGroupMsgUploadedObserver implements Observer {
    public final ClassSendGroupMsgActivity activity;

    public ClassSendGroupMsgUploadedObserver(final ClassSendGroupMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        final ClassSendGroupMsgActivity classSendGroupMsgActivity = this.activity;
        final String url = (String)o;
        final int default_INDEX = ClassSendGroupMsgActivity.DEFAULT_INDEX;
        // currentIndex must still point at the image just uploaded and be below imagePaths.size();
        // otherwise get throws IndexOutOfBoundsException.
        final File file = new File((String)classSendGroupMsgActivity.getImagePaths().get(classSendGroupMsgActivity.getCurrentIndex()));
        final String string = file.toString();
        final File file2 = new File(string);
        final ProjectBean.UploadingImgBean uploadingImgBean = new ProjectBean.UploadingImgBean("image", "", "", "", "");
        uploadingImgBean.setType("image");
        uploadingImgBean.setPath(string);
        final String name = file2.getName();
        uploadingImgBean.setFileName(name);
        // FileUtils.getSize returns a formatted size string, not a byte count.
        final String fileSize = com.blankj.utilcode.util.FileUtils.getSize(file);
        uploadingImgBean.setFileSize(fileSize);
        uploadingImgBean.setUrl(url);
        classSendGroupMsgActivity.getUploadingImages().add(uploadingImgBean);
        // Move on to the next image.
        classSendGroupMsgActivity.setCurrentIndex(classSendGroupMsgActivity.getCurrentIndex() + 1);
        // The index is advanced before this call, e.g. from 0 to 1 with three paths, so
        // uploadOrSend sees the next image.
        classSendGroupMsgActivity.uploadOrSend();
    }
}
