/*
 * Dispatches the menu clicks of a NewMyFragment, one mode per entry. Each mode starts one
 * activity: HealthArchivesActivity, AllServiceActivity, ArticleSaveActivityV2,
 * ReservationManagerActivity, OrderManagerActivity, MeetHistoryActivity hosting
 * MeetHistoryFrament, CommonQuestActivity or ProjectListActivity. Most modes take the context from
 * getActivity and silently skip the click when the fragment is detached. Mode 5 uses
 * requireContext and requireActivity, which throw instead. Only mode 0 also records a tracking
 * event, and any mode outside 0 to 7 ends in throw null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.garvefen.healthmgr.act.ArticleSaveActivityV2;
import com.garvefen.healthmgr.healthProject.act.ProjectListActivity;
import com.garvefen.healthmgr.healthRecord.act.HealthArchivesActivity;
import com.garvefen.healthmgr.homeservice.act.AllServiceActivity;
import com.garvefen.healthmgr.homeservice.act.ReservationManagerActivity;
import com.garvefen.healthmgr.vipcenter.act.CommonQuestActivity;
import com.garvefen.healthmgr.vipcenter.act.OrderManagerActivity;
import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment;
import com.garvefen.talverio.call.activity.MeetHistoryActivity;
import com.garvefen.talverio.call.fragment.MeetHistoryFrament;

import app.vm.coroutine.AppSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyMenuClickListener extends Lambda implements Function1 {
    public final int mode;
    public final Object owner;

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // The tracking event is sent before the activity check, so it is recorded even
                // when no screen opens.
                AppSession.INSTANCE.trackBuriedPoint("mine_health_report_click", 2, "mine_page", "");
                Context context = ((NewMyFragment) this.owner).getActivity();
                // A detached fragment yields null here, and the click is then dropped without
                // error.
                if (context != null) {
                    Intent intent = new Intent(context, HealthArchivesActivity.class);
                    if (!((Object) intent instanceof Activity)) {
                        intent.addFlags(268435456);
                    }
                    context.startActivity(intent);
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Same start pattern as mode 0, without tracking.
                Context context2 = ((NewMyFragment) this.owner).getActivity();
                if (context2 != null) {
                    Intent intent2 = new Intent(context2, AllServiceActivity.class);
                    if (!((Object) intent2 instanceof Activity)) {
                        intent2.addFlags(268435456);
                    }
                    context2.startActivity(intent2);
                }
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Same start pattern as mode 0, without tracking.
                Context context3 = ((NewMyFragment) this.owner).getActivity();
                if (context3 != null) {
                    Intent intent3 = new Intent(context3, ArticleSaveActivityV2.class);
                    if (!((Object) intent3 instanceof Activity)) {
                        intent3.addFlags(268435456);
                    }
                    context3.startActivity(intent3);
                }
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Same start pattern as mode 0, without tracking.
                Context context4 = ((NewMyFragment) this.owner).getActivity();
                if (context4 != null) {
                    Intent intent4 = new Intent(context4, ReservationManagerActivity.class);
                    if (!((Object) intent4 instanceof Activity)) {
                        intent4.addFlags(268435456);
                    }
                    context4.startActivity(intent4);
                }
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Same start pattern as mode 0, without tracking.
                Context context5 = ((NewMyFragment) this.owner).getActivity();
                if (context5 != null) {
                    Intent intent5 = new Intent(context5, OrderManagerActivity.class);
                    if (!((Object) intent5 instanceof Activity)) {
                        intent5.addFlags(268435456);
                    }
                    context5.startActivity(intent5);
                }
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // The intent is built with QMUIFragmentActivity.intentOf so MeetHistoryActivity
                // hosts MeetHistoryFrament. requireContext and requireActivity throw
                // IllegalStateException if the fragment is detached, instead of skipping the
                // click.
                Intent meetIntent = QMUIFragmentActivity.intentOf(((NewMyFragment) this.owner).requireContext(), MeetHistoryActivity.class, MeetHistoryFrament.class);
                ((NewMyFragment) this.owner).requireActivity().startActivity(meetIntent);
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Same start pattern as mode 0, without tracking.
                Context context6 = ((NewMyFragment) this.owner).getActivity();
                if (context6 != null) {
                    Intent intent6 = new Intent(context6, CommonQuestActivity.class);
                    if (!((Object) intent6 instanceof Activity)) {
                        intent6.addFlags(268435456);
                    }
                    context6.startActivity(intent6);
                }
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Same start pattern as mode 0, without tracking.
                Context context7 = ((NewMyFragment) this.owner).getActivity();
                if (context7 != null) {
                    Intent intent7 = new Intent(context7, ProjectListActivity.class);
                    if (!((Object) intent7 instanceof Activity)) {
                        intent7.addFlags(268435456);
                    }
                    context7.startActivity(intent7);
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    /**
     * super(1) gives the Lambda base an arity of one. The owner must be a NewMyFragment for every
     * mode.
     */
    public MyMenuClickListener(int i, Object obj) {
        super(1);
        this.mode = i;
        this.owner = obj;
    }
}
