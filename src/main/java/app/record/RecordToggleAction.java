package app.record;

import com.garvefen.common.util.MDialog;
import com.garvefen.healthmgr.record.RecordAudioFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RecordToggleAction extends Lambda implements Function1 {
    public final RecordAudioFragment fragment;

    public RecordToggleAction(RecordAudioFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        // Only a true argument acts. False returns without changing any state.
        if ((Boolean) obj) {
            if (fragment.recording) {
                fragment.stopRecord();
            } else {
                // An existing recording is never overwritten silently. The user confirms first,
                // and the delete action then restarts recording.
                if (!fragment.recorded) {
                    fragment.startRecord();
                } else {
                    // ask before discarding the finished recording; the delete action sets the flag
                    // once the user confirms, and a cancel leaves it unchanged
                    MDialog.tip(fragment.requireContext(), "重新录制将删除当前已完成的录音，您确定是否重录？",
                            "取消", "确定",
                            new RecordDeleteAction(fragment, true));
                    return Unit.INSTANCE;
                }
            }

            // The flag flips after starting or stopping a recording.
            fragment.recording = !fragment.recording;
        }
        return Unit.INSTANCE;
    }
}
