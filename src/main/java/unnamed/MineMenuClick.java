/*
 * Click callback for entries of NewMyFragment, selected by kind. Kinds 0 to 2 record a tracking
 * event through AppSession before navigating, while kind 3 navigates without tracking. Each kind
 * asks the fragment for its activity and starts a screen only when that is non-null. Kind 0 opens
 * ConnectedAccountActivity, kinds 1 and 2 open SuperRecommendActivity with a type extra of 1 or 2,
 * and kind 3 opens RecommendActivity. The clicked view is checked for null but not otherwise read.
 */
package unnamed;

import com.garvefen.common.androidktx.core.CommonExtKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garvefen.healthmgr.account.act.ConnectedAccountActivity;
import com.garvefen.healthmgr.recommend.act.RecommendActivity;
import com.garvefen.healthmgr.recommend.act.SuperRecommendActivity;
import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.vm.coroutine.AppSession;

public final class MineMenuClick extends Lambda implements Function1 {
  /**
   * The NewMyFragment that owns the entries; cast on every call, so another type fails with
   * ClassCastException.
   */
  public final Object receiver$0;

  // Selects which entry of the "mine" page was clicked.
  public final int kind;

  public MineMenuClick(int i, Object receiver$0) {
    // Arity 1 matches invoke taking the clicked view.
    super(1);
    this.kind = i;
    this.receiver$0 = receiver$0;
  }

  @Override
  public final Object invoke(Object it) {
    switch (this.kind) {
      case 0: {
        Intrinsics.checkNotNullParameter((View) it, "it");
        // The trailing 8 is the default-argument mask of the tracking call.
        AppSession.INSTANCE.trackBuriedPoint("mine_connect_family_click", 2, "mine_page", "");
        // getActivity returns null when the fragment is not attached; then nothing starts, but the
        // event above has already been recorded and Unit is still returned.
        Context activity = ((NewMyFragment) this.receiver$0).getActivity();
        if (activity != null) {
          Intent intent = new Intent(activity, ConnectedAccountActivity.class);
          if (!((Object) intent instanceof Activity)) {
            // FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(268435456);
          }
          activity.startActivity(intent);
        }

        return Unit.INSTANCE;
      }
      case 1: {
        Intrinsics.checkNotNullParameter((View) it, "it");
        // The extra is built before the null check, so it exists even when no activity is started.
        Pair[] params = new Pair[]{new Pair<>("type", 1)};
        // Tracking runs before the activity lookup, so the click is recorded even if navigation is
        // skipped.
        AppSession.INSTANCE.trackBuriedPoint("mine_share_membership_click", 2, "mine_page", "");
        Fragment fragment = (NewMyFragment) this.receiver$0;
        Context activity = fragment.getActivity();
        if (activity != null) {
          Intent intent = new Intent(activity, SuperRecommendActivity.class);
          if (!((Object) intent instanceof Activity)) {
            intent.addFlags(268435456);
          }

          Bundle bundle = CommonExtKt.toBundle(params);
          // Throws when toBundle returns null, after the tracking event has been recorded but
          // before the activity starts.
          Intrinsics.checkNotNull(bundle);
          intent.putExtras(bundle);
          activity.startActivity(intent);
        }

        return Unit.INSTANCE;
      }
      case 2: {
        Intrinsics.checkNotNullParameter((View) it, "it");
        // Same target screen as kind 1; only the type extra (2 instead of 1) and the event name
        // differ.
        Pair[] params = new Pair[]{new Pair<>("type", 2)};
        AppSession.INSTANCE.trackBuriedPoint("mine_for_friend_apply_click", 2, "mine_page", "");
        Fragment fragment = (NewMyFragment) this.receiver$0;
        Context activity = fragment.getActivity();
        if (activity != null) {
          Intent intent = new Intent(activity, SuperRecommendActivity.class);
          if (!((Object) intent instanceof Activity)) {
            intent.addFlags(268435456);
          }

          Bundle bundle = CommonExtKt.toBundle(params);
          Intrinsics.checkNotNull(bundle);
          intent.putExtras(bundle);
          activity.startActivity(intent);
        }

        return Unit.INSTANCE;
      }
      case 3: {
        Intrinsics.checkNotNullParameter((View) it, "it");
        // The only kind that records no tracking event before navigating.
        Context activity = ((NewMyFragment) this.receiver$0).getActivity();
        if (activity != null) {
          Intent intent = new Intent(activity, RecommendActivity.class);
          if (!((Object) intent instanceof Activity)) {
            intent.addFlags(268435456);
          }
          activity.startActivity(intent);
        }

        return Unit.INSTANCE;
      }
      default:
        // Any kind outside 0 to 3 throws NullPointerException.
        throw null;
    }
  }
}
