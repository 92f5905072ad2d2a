/*
 * Click handler for items in the card details list. When the clicked item is a card section that
 * carries an equity, it puts that equity in a bundle as a Parcelable. It then starts the
 * appointment service detail screen hosting the card services fragment with that bundle. Any other
 * item does nothing.
 */
package app.vipcenter.callback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import com.garvefen.healthmgr.vipcenter.act.VipCardDetailsActivity;
import com.garvefen.healthmgr.vipcenter.bean.CardSection;
import com.garvefen.healthmgr.vipcenter.fragment.CardContainServiceFrament;

import kotlin.jvm.internal.Intrinsics;

public final class VipCardItemClickListener implements OnItemClickListener {
    public final VipCardDetailsActivity activity;

    public VipCardItemClickListener(VipCardDetailsActivity vipCardDetailsActivity) {
        this.activity = vipCardDetailsActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i2) {
        VipCardDetailsActivity vipCardDetailsActivity = this.activity;
        VipCardDetailsActivity.Companion companion = VipCardDetailsActivity.Companion;
        Intrinsics.checkNotNullParameter(vipCardDetailsActivity, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        // The item is looked up in the adapter's own data by the clicked position, so sections and
        // other row kinds share one index space.
        Object item = baseQuickAdapter.getData().get(i2);
        if (item instanceof CardSection) {
            CardSection cardSection = (CardSection) item;
            // Sections without an equity do nothing.
            if (cardSection.getCardEquityX() != null) {
                Bundle bundle = new Bundle();
                // The fragment reads the equity from the arguments under the key "card_equity".
                bundle.putParcelable("card_equity", cardSection.getCardEquityX());
                Context context = vipCardDetailsActivity.mContext;
                // mContext must be set before the first click. Otherwise an uninitialized-property
                // exception is thrown and no screen opens.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                // intentOf builds an intent for the host activity, with the fragment class to show
                // first and the bundle as that fragment's arguments.
                Intent intent = QMUIFragmentActivity.intentOf(context, AppointServiceDetailActivity.class,
                        CardContainServiceFrament.class, bundle);
                Context context2 = vipCardDetailsActivity.mContext;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                context2.startActivity(intent);
            }
        }
    }
}
