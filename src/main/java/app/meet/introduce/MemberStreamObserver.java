/*
 * Applies a device update for one stream to the member list: each adapter item whose stream ID
 * equals the incoming stream's ID takes its ZegoDevice and is written back at its position, so
 * that row redraws.
 */
package app.meet.introduce;

import androidx.lifecycle.Observer;

import com.garvefen.talverio.call.bean.TalveRioStream;
import com.garvefen.talverio.call.fragment.MemberFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MemberStreamObserver implements Observer {
    public final MemberFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        MemberFragment memberFragment = this.fragment;
        TalveRioStream talveRioStream = (TalveRioStream) obj;
        int i = MemberFragment.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(memberFragment, "this$0");
        Iterable data = memberFragment.getMemberAdapter().getData();
        // i3 holds the index of the item being checked; after each item both counters advance,
        // e.g. the third item is checked with i3 = 2.
        int i2 = 0;
        int i3 = i2;
        for (Object obj2 : data) {
            int i4 = i2 + 1;
            if (i2 >= 0) {
                TalveRioStream talveRioStream2 = (TalveRioStream) obj2;
                if (Intrinsics.areEqual(talveRioStream.getStreamID(), talveRioStream2.getStreamID())) {
                    talveRioStream2.setZegoDevice(talveRioStream.getZegoDevice());
                    // Every match is updated, not only the first.
                    memberFragment.getMemberAdapter().setData(i3, talveRioStream2);
                }
                i2 = i4;
                i3 = i2;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
    }

    public MemberStreamObserver(MemberFragment memberFragment) {
        this.fragment = memberFragment;
    }
}
