/*
 * Handles taps on the member list: only when the current user is a host, and only for another
 * participant's stream, it posts the tapped stream on the "device_dialog_show" event bus channel.
 */
package app.meet.introduce;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.talverio.call.bean.Member;
import com.garvefen.talverio.call.bean.TalveRioStream;
import com.garvefen.talverio.call.fragment.MemberFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MemberItemClickListener implements OnItemClickListener {
    public final MemberFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MemberFragment memberFragment = this.fragment;
        int i2 = MemberFragment.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(memberFragment, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // currentMember must be set; checkNotNull throws a NullPointerException when it is null.
        Member member = memberFragment.talveRioViewModel.currentMember;
        Intrinsics.checkNotNull(member);
        if (member.isHost()) {
            // Builds the tapped member's stream ID as roomId, an underscore and the userId, e.g.
            // room "r1" and user 7 give "r1_7"; a stream with no member yields "r1_null".
            StringBuilder sb = new StringBuilder();
            sb.append(memberFragment.talveRioViewModel.roomId);
            sb.append('_');
            Member member2 = ((TalveRioStream) memberFragment.getMemberAdapter().getData().get(i)).getMember();
            sb.append(member2 == null ? null : Integer.valueOf(member2.getUserId()));
            // Matching localStreamId means the host tapped their own entry, so nothing is posted.
            if (!Intrinsics.areEqual(sb.toString(), memberFragment.talveRioViewModel.localStreamId)) {
                LiveEventBus.get("device_dialog_show").post((TalveRioStream) memberFragment.getMemberAdapter().getData().get(i));
            }
        }
    }

    public MemberItemClickListener(MemberFragment memberFragment) {
        this.fragment = memberFragment;
    }
}
