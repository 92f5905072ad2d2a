/*
 * Handles the picture-selector result for MemberProfileActivity. It requires a first item with a
 * non-empty sandbox path and shows a centred toast if either is missing. On success it posts true
 * to AppSession's loading flag and hands the file to OssUploader under "user", with an
 * AvatarUploadListener to finish the change.
 */
package app.activity.web;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.garvefen.healthmgr.act.MemberProfileActivity;

import java.io.File;
import java.util.ArrayList;

import app.core.oss.OssUploader;
import app.vm.coroutine.AppSession;
import kotlin.jvm.internal.Intrinsics;

/**
 * Uploads the picked image as the new head portrait.
 */
public final class AvatarPickCallback implements OnResultCallbackListener<LocalMedia> {
   public final MemberProfileActivity activity;

   public AvatarPickCallback(MemberProfileActivity activity) {
      this.activity = activity;
   }

   /**
    * Cancelling leaves the profile untouched, with no toast and no loading flag.
    */
   @Override
   public void onCancel() {
   }

   @Override
   public void onResult(ArrayList<LocalMedia> list) {
      // A null list skips this check; media then stays null and the path check below fails
      // instead.
      if (list != null && list.size() == 0) {
         ToastUtils toast = new ToastUtils();
         toast.setGravity(17, 0, 0);
         toast.show("获取图片失败");
         return;
      }

      LocalMedia media = list == null ? null : list.get(0);
      String path = media == null ? null : media.getSandboxPath();
      if (path == null || path.length() == 0) {
         ToastUtils toast = new ToastUtils();
         toast.setGravity(17, 0, 0);
         toast.show("获取图片地址失败");
         return;
      }

      AppSession session = AppSession.INSTANCE;
      // This is set before the upload starts, and AvatarUploadListener posts false when the
      // uploader reports back.
      AppSession.INSTANCE.getLoadingData().postValue(Boolean.TRUE);
      OssUploader uploader = OssUploader.companion.getInstance(this.activity);
      // media cannot be null here, because the path check above returns whenever media or its path
      // is missing.
      Intrinsics.checkNotNull(media);
      String sandboxPath = media.getSandboxPath();
      File file = new File(sandboxPath);
      uploader.uploadFile("user", file, new AvatarUploadListener(this.activity));
   }
}
