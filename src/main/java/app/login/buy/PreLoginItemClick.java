/*
 * Routes child-view clicks in the pre-login list to one of three screens by the clicked view's id.
 * One id opens ApplyVipActivity, another opens KnowUsActivity and a third opens LoginActivity. The
 * adapter and item index are not used, so the same child id opens the same screen from any item,
 * and any other id does nothing.
 */
package app.login.buy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garvefen.healthmgr.login.act.ApplyVipActivity;
import com.garvefen.healthmgr.login.act.KnowUsActivity;
import com.garvefen.healthmgr.login.act.LoginActivity;
import com.garvefen.healthmgr.login.act.PreLoginActivity;

public final class PreLoginItemClick implements OnItemChildClickListener {

    public final PreLoginActivity activity;

    public PreLoginItemClick(PreLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int index) {
        // The activity itself is the context used to build and start each intent.
        Context context = this.activity;
        int id = view.getId();
        // The ids are compared as raw integers, so they must equal the ids the layout gives those
        // child views.
        if (id != 2131361915) {
            if (id != 2131363541) {
                if (id == 2131363999) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    if (!((Object) intent instanceof Activity)) {
                        intent.addFlags(268435456);
                    }
                    context.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(context, KnowUsActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                context.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(context, ApplyVipActivity.class);
            if (!((Object) intent instanceof Activity)) {
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
        }
    }
}
