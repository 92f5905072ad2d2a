/*
 * Moves a tapped preview stream into the main view. Adapter position i maps to streams index i +
 * 1, because the preview list leaves out streams[0]. The tapped stream starts rendering on the
 * preview canvas. Then it and the old main stream trade places both in streams and in the adapter.
 * Last, the view model is told about the new main stream with position -1.
 */
package app.talverio.call.observer;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garvefen.talverio.call.activity.TalveRioActivity;
import com.garvefen.talverio.call.bean.TalveRioStream;
import com.garvefen.talverio.call.viewmodel.TalveRioViewModel;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoVideoStreamType;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

//视频流列表项的点击事件
    public final class StreamClickListener implements OnItemClickListener {
        public final TalveRioActivity activity;

        public StreamClickListener(TalveRioActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
            TalveRioActivity activity = this.activity;
            int i2 = TalveRioActivity.DEFAULT_INT;

            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(adapter, "$noName_0");
            Intrinsics.checkNotNullParameter(view, "$noName_1");
            // topDisabled is set on every tap, before any stream changes.
            activity.getTalveRioViewModel().topDisabled = true;
            TalveRioStream previewStream = activity.getMeetAdapter().getData().get(i);
            TalveRioViewModel viewModel = activity.getTalveRioViewModel();
            Intrinsics.checkNotNullParameter(previewStream, "item");
            TalveRioStream mianStream = viewModel.streams.get(0);
            // A local stream is drawn from the camera preview. A remote one is played after the
            // current main stream's play type is set to BIG. With a null engine, both calls are
            // skipped but the swap below still runs.
            if (Intrinsics.areEqual(previewStream.getStreamID(), viewModel.localStreamId)) {
                ZegoExpressEngine zegoExpressEngine = viewModel.engine;
                if (zegoExpressEngine != null) {
                    zegoExpressEngine.startPreview(viewModel.getPreviewCanvas());
                }
            } else {
                ZegoExpressEngine zegoExpressEngine2 = viewModel.engine;
                if (zegoExpressEngine2 != null) {
                    zegoExpressEngine2.setPlayStreamVideoType(viewModel.streams.get(0).getStreamID(), ZegoVideoStreamType.BIG);
                }
                ZegoExpressEngine zegoExpressEngine3 = viewModel.engine;
                if (zegoExpressEngine3 != null) {
                    zegoExpressEngine3.startPlayingStream(previewStream.getStreamID(), viewModel.getPreviewCanvas());
                }
            }
            // With streams [A, B, C] and C tapped at adapter position 1, the loop writes A where C
            // was and C then goes to index 0. This gives streams [C, B, A] and adapter [B, A].
            int index = 0;
            for (Object obj : viewModel.streams) {
                int i3 = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (Intrinsics.areEqual(previewStream.getStreamID(), ((TalveRioStream) obj).getStreamID())) {
                    viewModel.streams.set(index, mianStream);
                }
                index = i3;
            }
            viewModel.streams.set(0, previewStream);
            viewModel.updateCurrentStream(viewModel.streams.get(0).getStreamID(), -1, viewModel.streams.get(0).getMember(), viewModel.streams.get(0).getZegoDevice());
            activity.getMeetAdapter().setData(i, mianStream);
        }
    }
