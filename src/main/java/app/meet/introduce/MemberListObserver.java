/*
 * Rebuilds the member list whenever the observed stream list changes. With type 0 it shows every
 * stream as given; with any other type it shows placeholder entries for members in
 * meetNetViewModel that have no stream yet. It then toggles between the list and the empty view
 * and hands the new list to the adapter's diff update.
 */
package app.meet.introduce;

import android.view.View;

import androidx.lifecycle.Observer;

import com.garvefen.talverio.R;
import com.garvefen.talverio.call.bean.Member;
import com.garvefen.talverio.call.bean.TalveRioStream;
import com.garvefen.talverio.call.bean.ZegoDevice;
import com.garvefen.talverio.call.fragment.MemberFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.ui.view.ViewExtKt;

public final class MemberListObserver implements Observer {
    public final MemberFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        View view;
        View view2;
        MemberFragment memberFragment = this.fragment;
        List list = (List) obj;
        int i = MemberFragment.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(memberFragment, "this$0");
        ArrayList arrayList = new ArrayList();
        // Takes a snapshot of the member map's values so the loop below iterates a fixed list.
        Collection values = memberFragment.meetNetViewModel.members.values();
        Intrinsics.checkNotNullExpressionValue(values, "meetNetViewModel.members.values");
        boolean z = true;
        Iterable<Member> list2 = CollectionsKt.toList(values);
        if (memberFragment.type == 0) {
            Intrinsics.checkNotNullExpressionValue(list, "streams");
            Iterator it = list.iterator();
            // The counter only guards against more than Integer.MAX_VALUE items, where
            // throwIndexOverflow is called; otherwise every stream is copied in order.
            int i3 = 0;
            while (it.hasNext()) {
                int i4 = i3 + 1;
                if (i3 >= 0) {
                    arrayList.add((TalveRioStream) it.next());
                    i3 = i4;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        } else {
            // For each member, scans all streams for one whose member has the same userId; a
            // member with no such stream becomes a placeholder. Example: members 1, 2 and 3 with
            // streams for 1 and 3 give a single entry for member 2.
            for (Member member : list2) {
                Intrinsics.checkNotNullExpressionValue(list, "streams");
                Iterator it2 = list.iterator();
                boolean z2 = false;
                while (it2.hasNext()) {
                    Member member2 = ((TalveRioStream) it2.next()).getMember();
                    if (member2 != null && member2.getUserId() == member.getUserId()) {
                        z2 = true;
                    }
                }
                if (!z2) {
                    // A placeholder has an empty stream ID, 0 for the second argument and a
                    // ZegoDevice(0, 0, null).
                    arrayList.add(new TalveRioStream("", 0, member, new ZegoDevice(0, 0, null)));
                }
            }
        }
        // A non-empty list shows recyclerView and hides empty_view; an empty one does the reverse.
        if (arrayList.size() <= 0) {
            z = false;
        }
        if (z) {
            View view3 = memberFragment.getView();
            if (view3 == null) {
                view = null;
            } else {
                view = view3.findViewById(R.id.recyclerView);
            }
            // Requires the fragment's view to exist: when getView() is null, the lookup yields
            // null and this check throws.
            Intrinsics.checkNotNullExpressionValue(view, "recyclerView");
            ViewExtKt.show(view);
            View view4 = memberFragment.getView();
            if (view4 == null) {
                view2 = null;
            } else {
                view2 = view4.findViewById(R.id.empty_view);
            }
            Intrinsics.checkNotNullExpressionValue(view2, "empty_view");
            ViewExtKt.hide(view2);
        } else {
            View view5 = memberFragment.getView();
            if (view5 == null) {
                view = null;
            } else {
                view = view5.findViewById(R.id.recyclerView);
            }
            Intrinsics.checkNotNullExpressionValue(view, "recyclerView");
            ViewExtKt.hide(view);
            View view6 = memberFragment.getView();
            if (view6 == null) {
                view2 = null;
            } else {
                view2 = view6.findViewById(R.id.empty_view);
            }
            Intrinsics.checkNotNullExpressionValue(view2, "empty_view");
            ViewExtKt.show(view2);
        }
        // setDiffNewData replaces the adapter data with arrayList, diffing it against the current
        // items.
        memberFragment.getMemberAdapter().setDiffNewData(arrayList);
    }

    public MemberListObserver(MemberFragment memberFragment) {
        this.fragment = memberFragment;
    }
}
