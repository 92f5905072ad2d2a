/*
 * Mirrors media player events onto the row of the activity's sound list that belongs to the
 * currently selected audio. Each callback reads the activity's currentAudio and scans the children
 * of dynamicSoundView for the view whose tag equals that audio's id as a Long. It then updates
 * that row's progress bar, time text or control image. The activity is the only shared state: if
 * currentAudio is null or no row carries a matching tag, the callback changes nothing. Rows must
 * be tagged with Long ids before events arrive, because a tag of another type never compares
 * equal.
 */
package app.intention.upload;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.garvefen.common.record.AudioBean;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.intention.act.TempUploadActivity;

import app.support.UiHelper;
import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class AudioPlayerListener extends IZegoMediaPlayerEventHandler {
    /**
     * Activity whose currentAudio field and sound list are read on every callback; the listener
     * holds it for its whole life.
     */
    public final TempUploadActivity activity;

    public AudioPlayerListener(TempUploadActivity tempUploadActivity) {
        this.activity = tempUploadActivity;
    }

    @Override // im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler
    public void onMediaPlayerPlayingProgress(ZegoMediaPlayer zegoMediaPlayer, long millis) {
        Object found;
        super.onMediaPlayerPlayingProgress(zegoMediaPlayer, millis);
        TempUploadActivity tempUploadActivity = this.activity;
        AudioBean audioBean = tempUploadActivity.currentAudio;
        if (audioBean != null) {
            QMUILinearLayout soundList = (QMUILinearLayout) tempUploadActivity.findViewById(R.id.dynamicSoundView);
            Intrinsics.checkNotNullExpressionValue(soundList, "dynamicSoundView");
            // Indices run from 0 up to, but not including, childCount. An empty list yields no
            // indices, so found stays null and the method returns at the playView check.
            Iterable<Integer> indices = RangesKt.until(0, soundList.getChildCount());
            // The child views are copied into a list first; the capacity argument is only a sizing
            // hint and does not limit the list.
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(indices, 10));
            Iterator<Integer> it = indices.iterator();
            while (it.hasNext()) {
                // The iterator of an int range is an IntIterator, so nextInt reads the index
                // without unboxing.
                arrayList.add(soundList.getChildAt(((IntIterator) it).nextInt()));
            }
            Iterator childIterator = arrayList.iterator();
            while (true) {
                if (!childIterator.hasNext()) {
                    found = null;
                    break;
                }
                found = childIterator.next();
                // Intrinsics.areEqual treats a null tag as unequal to the boxed id and compares
                // Long tags by value; if two rows share an id, the first matching child wins.
                if (Intrinsics.areEqual(((View) found).getTag(), Long.valueOf(audioBean.getId()))) {
                    break;
                }
            }
            View playView = (View) found;
            if (playView == null) {
                return;
            }
            // Integer division drops the sub-second part, e.g. 65999 ms gives 65 seconds. The
            // progress line below computes millis * 100 / totalTime in long arithmetic before the
            // int cast and animates to it, e.g. 30000 against a total of 120000 gives 25.
            long seconds = millis / 1000;
            ((QMUIProgressBar) playView.findViewById(R.id.audioProgressBar)).setProgress((int) ((millis * ((long) 100)) / audioBean.getTotalTime()), true);
            // Pads the seconds within the minute to two digits: 65 seconds gives 65 % 60 = 5,
            // which is not above 9, so the text is "05"; 72 seconds gives "12".
            String secondsText = (seconds % ((long) 60)) > 9 ? String.valueOf(seconds % ((long) 60)) : "0" + (seconds % ((long) 60));
            int recordTimeId = R.id.tvRecordTime;
            TextView textView = (TextView) playView.findViewById(recordTimeId);
            // The minute count is seconds / 60, e.g. 1 for 65 seconds. It is built together with a
            // leading '0', ':' and the padded seconds, and the resulting string is handed to
            // UiHelper with '/' before the total is appended.
            StringBuilder timeText = UiHelper.newBuilderStringChar(UiHelper.newBuilderFromChar('0').append(seconds / ((long) 60)).append(':').append(secondsText).toString(), '/');
            // The text after the separator is the bean's ready-made total time string rather than
            // a value derived from getTotalTime.
            timeText.append(audioBean.getTotalTimeString());
            textView.setText(timeText.toString());
        }
    }

    @Override // im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler
    public void onMediaPlayerStateUpdate(ZegoMediaPlayer zegoMediaPlayer, ZegoMediaPlayerState zegoMediaPlayerState, int errorCode) {
        super.onMediaPlayerStateUpdate(zegoMediaPlayer, zegoMediaPlayerState, errorCode);
        // A switch on a null enum value would throw, so a null state returns before it.
        if (zegoMediaPlayerState == null) {
            return;
        }
        // Each case repeats the same currentAudio and tag lookup as the progress callback; a state
        // without a case leaves the row untouched.
        switch (zegoMediaPlayerState) {
            // Pausing keeps the progress and time text and only swaps the control image to
            // drawable id 2131231087, the same id loaded on end and on no-play.
            case PAUSING: {
                TempUploadActivity tempUploadActivity = this.activity;
                AudioBean audioBean = tempUploadActivity.currentAudio;
                if (audioBean != null) {
                    QMUILinearLayout soundList = (QMUILinearLayout) tempUploadActivity.findViewById(R.id.dynamicSoundView);
                    Intrinsics.checkNotNullExpressionValue(soundList, "dynamicSoundView");
                    Iterable<Integer> indices = RangesKt.until(0, soundList.getChildCount());
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(indices, 10));
                    Iterator<Integer> it = indices.iterator();
                    while (it.hasNext()) {
                        arrayList.add(soundList.getChildAt(((IntIterator) it).nextInt()));
                    }
                    Object found = null;
                    Iterator childIterator = arrayList.iterator();
                    while (childIterator.hasNext()) {
                        Object next = childIterator.next();
                        if (Intrinsics.areEqual(((View) next).getTag(), Long.valueOf(audioBean.getId()))) {
                            found = next;
                            break;
                        }
                    }
                    View playView = (View) found;
                    if (playView == null) {
                        return;
                    }
                    ImageView imageView = (ImageView) playView.findViewById(R.id.imAudioControl);
                    Intrinsics.checkNotNullExpressionValue(imageView, "playView.imAudioControl");
                    ImageViewExtKt.load(imageView, 2131231087, 0, 0, false, false, 0, false, false);
                    return;
                }
                return;
            }
            // Playing is the only state that loads drawable id 2131231086 into the control.
            case PLAYING: {
                TempUploadActivity tempUploadActivity = this.activity;
                AudioBean audioBean = tempUploadActivity.currentAudio;
                if (audioBean != null) {
                    QMUILinearLayout soundList = (QMUILinearLayout) tempUploadActivity.findViewById(R.id.dynamicSoundView);
                    Intrinsics.checkNotNullExpressionValue(soundList, "dynamicSoundView");
                    Iterable<Integer> indices = RangesKt.until(0, soundList.getChildCount());
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(indices, 10));
                    Iterator<Integer> it = indices.iterator();
                    while (it.hasNext()) {
                        arrayList.add(soundList.getChildAt(((IntIterator) it).nextInt()));
                    }
                    Object found = null;
                    Iterator childIterator = arrayList.iterator();
                    while (childIterator.hasNext()) {
                        Object next = childIterator.next();
                        if (Intrinsics.areEqual(((View) next).getTag(), Long.valueOf(audioBean.getId()))) {
                            found = next;
                            break;
                        }
                    }
                    View playView = (View) found;
                    if (playView == null) {
                        return;
                    }
                    ImageView imageView = (ImageView) playView.findViewById(R.id.imAudioControl);
                    // Unlike the other states, a row without the control image returns quietly
                    // here instead of failing a non-null check.
                    if (imageView == null) {
                        return;
                    }
                    ImageViewExtKt.load(imageView, 2131231086, 0, 0, false, false, 0, false, false);
                    return;
                }
                return;
            }
            // On end the bar is filled to 100 and the time text shows the total on both sides of
            // '/', so the final display does not depend on the last progress callback having
            // reached the end.
            case PLAY_ENDED: {
                TempUploadActivity tempUploadActivity = this.activity;
                AudioBean audioBean = tempUploadActivity.currentAudio;
                if (audioBean != null) {
                    QMUILinearLayout soundList = (QMUILinearLayout) tempUploadActivity.findViewById(R.id.dynamicSoundView);
                    Intrinsics.checkNotNullExpressionValue(soundList, "dynamicSoundView");
                    Iterable<Integer> indices = RangesKt.until(0, soundList.getChildCount());
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(indices, 10));
                    Iterator<Integer> it = indices.iterator();
                    while (it.hasNext()) {
                        arrayList.add(soundList.getChildAt(((IntIterator) it).nextInt()));
                    }
                    Object found = null;
                    Iterator childIterator = arrayList.iterator();
                    while (childIterator.hasNext()) {
                        Object next = childIterator.next();
                        if (Intrinsics.areEqual(((View) next).getTag(), Long.valueOf(audioBean.getId()))) {
                            found = next;
                            break;
                        }
                    }
                    View playView = (View) found;
                    if (playView == null) {
                        return;
                    }
                    ((QMUIProgressBar) playView.findViewById(R.id.audioProgressBar)).setProgress(100, true);
                    ((TextView) playView.findViewById(R.id.tvRecordTime)).setText(audioBean.getTotalTimeString() + "/" + audioBean.getTotalTimeString());
                    ImageView imageView = (ImageView) playView.findViewById(R.id.imAudioControl);
                    Intrinsics.checkNotNullExpressionValue(imageView, "playView.imAudioControl");
                    ImageViewExtKt.load(imageView, 2131231087, 0, 0, false, false, 0, false, false);
                    return;
                }
                return;
            }
            // With no playback the bar jumps back to 0 without animation, and the time text keeps
            // its last value.
            case NO_PLAY: {
                TempUploadActivity tempUploadActivity = this.activity;
                AudioBean audioBean = tempUploadActivity.currentAudio;
                if (audioBean != null) {
                    QMUILinearLayout soundList = (QMUILinearLayout) tempUploadActivity.findViewById(R.id.dynamicSoundView);
                    Intrinsics.checkNotNullExpressionValue(soundList, "dynamicSoundView");
                    Iterable<Integer> indices = RangesKt.until(0, soundList.getChildCount());
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(indices, 10));
                    Iterator<Integer> it = indices.iterator();
                    while (it.hasNext()) {
                        arrayList.add(soundList.getChildAt(((IntIterator) it).nextInt()));
                    }
                    Object found = null;
                    Iterator childIterator = arrayList.iterator();
                    while (childIterator.hasNext()) {
                        Object next = childIterator.next();
                        if (Intrinsics.areEqual(((View) next).getTag(), Long.valueOf(audioBean.getId()))) {
                            found = next;
                            break;
                        }
                    }
                    View playView = (View) found;
                    if (playView == null) {
                        return;
                    }
                    ((QMUIProgressBar) playView.findViewById(R.id.audioProgressBar)).setProgress(0, false);
                    ImageView imageView = (ImageView) playView.findViewById(R.id.imAudioControl);
                    Intrinsics.checkNotNullExpressionValue(imageView, "playView.imAudioControl");
                    ImageViewExtKt.load(imageView, 2131231087, 0, 0, false, false, 0, false, false);
                    return;
                }
                return;
            }
        }
    }
}
