/*
 * Completes an audio upload in UploadInformationActivity. Unlike TempUploadCallback, which shares
 * one ZegoMediaPlayer, each uploaded file here gets its own AudioPlayer. That player is kept in
 * the activity's audioPlayers list and reports to an AudioProgressListener2 bound to the new row.
 * The loading dialog is dismissed on either outcome, and on failure no row or bean is added.
 */
package app.intention.upload;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.garvefen.common.bean.Material;
import com.garvefen.common.record.AudioBean;
import com.garvefen.common.record.AudioPlayer;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.intention.act.UploadInformationActivity;

import app.core.oss.UploadCallback;
import app.ui.view.ViewExtKt;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import unnamed.AudioActionListener;

public final class UploadAudioCallback implements UploadCallback {
    public final long audioId;

    public final UploadInformationActivity activity;

    public final File file;

    public UploadAudioCallback(UploadInformationActivity activity, File file, long audioId){
        this.activity = activity;
        this.file = file;
        this.audioId = audioId;
    }


    @Override
    public void onUploadProgress(float progress) {

    }

    @Override
    public void onUploadFinished(boolean success, Material cdnMaterial) {
        activity.getLoadingDialog().dismiss();
        if (success) {
            // A missing CDN name or URL becomes an empty string in the bean below, while a missing
            // file type stays null.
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
                    (cdnMaterial == null ? (String)null : cdnMaterial.getFile_type()),
                    cdnMaterial == null || cdnMaterial.getFile_url() == null ? "" : cdnMaterial.getFile_url(),
                    file.getAbsolutePath(),
                    "",
                    1,
                    null);
            // A fresh player per row means rows do not share playback state.
            AudioPlayer audioPlayer = new AudioPlayer(activity);

            View view = LayoutInflater.from(activity).inflate(2131559057, null, false);
            // The tag is the bean id boxed as a Long, the same value TempUploadCallback stores.
            view.setTag(Long.valueOf(bean.getId()));


            ViewExtKt.show(view.findViewById(R.id.ivDel));
            ImageView ivDel = view.findViewById(R.id.ivDel);
            ViewExtKt.onClickWithView(ivDel, new AudioActionListener(0, activity, view));

            // The total-time box starts as an empty string; the listener's onPrepared fills it and
            // its onProgress reads it.
            Ref.ObjectRef totalTime = new Ref.ObjectRef();
            totalTime.element = "";
            AudioProgressListener2 listener = new AudioProgressListener2((Ref.ObjectRef<String>) totalTime, view);

            audioPlayer.setListener(listener);

            ImageView imAudioControl = view.findViewById(R.id.imAudioControl);
            Intrinsics.checkNotNullExpressionValue(imAudioControl, "view.imAudioControl");
            ViewExtKt.onClickWithView(imAudioControl, new AudioActionListener(1, audioPlayer, activity));

            ((QMUILinearLayout) activity.findViewById(R.id.dynamicSoundView)).addView(view, new ViewGroup.LayoutParams(-1, -2));
            activity.audioPlayers.add(audioPlayer);
            // The listener is attached before load(bean), so it is in place for any callback the
            // load raises; the bean then goes first in audioList.
            audioPlayer.load(bean);
            activity.audioList.add(0,bean);

        }  else {
            activity.getLoadingDialog().dismiss();
        }
    }

}
