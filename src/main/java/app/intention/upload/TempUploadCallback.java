/*
 * Completes an audio upload in TempUploadActivity, and the loading dialog is dismissed whatever
 * the outcome. On success the uploaded file becomes an AudioBean with a row view that has delete
 * and play controls. The bean is inserted first in the activity's audioList and loaded into the
 * activity's shared ZegoMediaPlayer. It becomes currentAudio only once LoadResourceCallback
 * reports a successful load; until then, a tap on its control reloads it through
 * AudioControlListener's else branch.
 */
package app.intention.upload;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.garvefen.common.bean.Material;
import com.garvefen.common.record.AudioBean;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.intention.act.TempUploadActivity;

import app.core.oss.UploadCallback;
import com.blankj.utilcode.util.LogUtils;
import app.ui.view.ViewExtKt;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.entity.ZegoMediaPlayerResource;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class TempUploadCallback implements UploadCallback {

    public final TempUploadActivity activity;

    /**
     * Id given to the new bean; it also becomes the row view's tag.
     */
    public final long audioId;

    public final File file;


    public TempUploadCallback(
            TempUploadActivity activity, File file, long audioId
    ) {
        this.activity = activity;
        this.file = file;
        this.audioId = audioId;
    }

    @Override
    public void onUploadProgress(float progress) {

    }

    @Override
    public void onUploadFinished(boolean success, final Material cdnMaterial) {
        activity.getLoadingDialog().dismiss();
        if (success) {
            // The CDN name and URL fall back to empty strings when the material or field is null,
            // while a missing file type stays null.
            String path = file.getAbsolutePath();
            // Name, times, ui position, time text and delete flag are the bean's defaults
            AudioBean bean = new AudioBean(
                    audioId,
                    path,
                    "",
                    0L,
                    0L,
                    2,
                    0,
                    cdnMaterial == null || cdnMaterial.getFile_name() == null ? "" : cdnMaterial.getFile_name(),
                    (cdnMaterial == null ? null : cdnMaterial.getFile_type()),
                    cdnMaterial == null || cdnMaterial.getFile_url() == null ? "" : cdnMaterial.getFile_url(),
                    file.getAbsolutePath(),
                    "",
                    1,
                    null);
            // Rows use the same inflated layout as UploadAudioCallback.
            View view = LayoutInflater.from(activity).inflate(2131559057, null, false);

            view.setTag(bean.getId());

            ImageView ivDel_ = view.findViewById( R.id.ivDel);
            Intrinsics.checkNotNullExpressionValue(ivDel_, "view.ivDel");
            ViewExtKt.show(ivDel_);

            ImageView ivDel = view.findViewById( R.id.ivDel);
            Intrinsics.checkNotNullExpressionValue(ivDel, "view.ivDel");
            ViewExtKt.onClickWithView(ivDel,new RemoveSoundAction(activity,bean,view));

            ImageView imAudioControl = view.findViewById( R.id.imAudioControl);
            Intrinsics.checkNotNullExpressionValue(imAudioControl, "view.imAudioControl");
            ViewExtKt.onClickWithView(imAudioControl,new AudioControlListener(activity,bean));

            ((QMUILinearLayout) activity.findViewById(R.id.dynamicSoundView)).addView(view, new ViewGroup.LayoutParams(-1, -2));
            // 播放音频
            activity.getZegoMediaPlayer().stop();
            // The shared player is stopped before the new file is loaded, and unlike
            // AudioControlListener no start position is given.
            ZegoMediaPlayerResource resource = new ZegoMediaPlayerResource();
            resource.filePath = bean.getFileLocalPath();
            ZegoMediaPlayer player = activity.getZegoMediaPlayer();
            if(player!=null){
                LogUtils.d("播放器存在----------");
            }
            activity.getZegoMediaPlayer().loadResourceWithConfig(resource, new LoadResourceCallback(activity,view,bean));
            // Inserting at index 0 keeps the newest audio first in audioList.
            activity.audioList.add(0,bean);

        } else{
            activity.getLoadingDialog().dismiss();
        }

    }
}
