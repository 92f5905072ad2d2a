/*
 * Completes the avatar change started by AvatarPickCallback. When OssUploader reports back, it
 * clears the shared loading flag. On success it stores the uploaded file URL as the user's head
 * portrait, loads it into iv_head_img and uploads the profile; on failure it shows a centred retry
 * toast.
 */
package app.activity.web;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.garvefen.common.bean.Material;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.act.MemberProfileActivity;

import app.core.oss.UploadCallback;
import app.vm.coroutine.AppSession;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarUploadListener implements UploadCallback {
   public final MemberProfileActivity activity;

   public AvatarUploadListener(MemberProfileActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onUploadFinished(boolean success, Material material) {
      AppSession session = AppSession.INSTANCE;
      // Cleared first, so the loading state ends on both success and failure.
      AppSession.INSTANCE.getLoadingData().postValue(Boolean.FALSE);
      if (success) {
         User user = this.activity.user;
         if (user != null) {
            // A successful call with a null Material throws here when a user is loaded.
            Intrinsics.checkNotNull(material);
            user.setHead_portrait(material.getFile_url());
         }

         QMUIRadiusImageView2 headView = (QMUIRadiusImageView2)this.activity.findViewById(R$id.iv_head_img);
         Intrinsics.checkNotNullExpressionValue(headView, "iv_head_img");
         // The image is refreshed even when no user is loaded, so the screen can show a portrait
         // that the uploaded profile does not hold.
         ImageViewExtKt.load(headView, material.getFile_url(), 0, 0, true, false, 0, false, false);
         MemberProfileActivity.uploadProfile(this.activity);
      } else {
         ToastUtils toast = new ToastUtils();
         toast.setGravity(17, 0, 0);
         toast.show("上传失败, 请重试");
      }

   }

   /**
    * Progress is ignored; only the loading flag marks the upload as running.
    */
   @Override
   public void onUploadProgress(float progress) {
   }
}
