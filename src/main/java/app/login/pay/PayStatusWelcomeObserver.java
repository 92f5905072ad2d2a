/*
 * Opens a chat through the application-wide App.engine when the observed Resource reaches a final
 * state. Ordinal 0 passes the Resource data as a single welcome pair. Ordinal 1 opens the chat
 * with no pairs, so a failed fetch still leads into chat. Other ordinals do nothing. When
 * App.engine is null, nothing happens for any status.
 */
package app.login.pay;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.garvefen.common.App;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.login.fragment.PayVipStatusFragment;

import app.core.ImGroupService;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PayStatusWelcomeObserver implements Observer {
    public final PayVipStatusFragment fragment;

    public PayStatusWelcomeObserver(PayVipStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        Resource resource = (Resource) obj;
        int i = PayVipStatusFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int ordinal = resource.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                ImGroupService service = App.engine;
                if (service != null) {
                    // requireContext throws when the fragment is not attached, so values must
                    // arrive while it is.
                    Context requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    service.startChat(requireContext, null);
                    return;
                }
                return;
            }
            return;
        }
        ImGroupService service2 = App.engine;
        if (service2 != null) {
            Context requireContext2 = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            Pair[] pairs = new Pair[1];
            Object data = resource.getData();
            // The data is wrapped as it is, null included, because nothing checks it before
            // building the pair.
            pairs[0] = new Pair<>("welcome", data);
            service2.startChat(requireContext2, pairs);
        }
    }
}
