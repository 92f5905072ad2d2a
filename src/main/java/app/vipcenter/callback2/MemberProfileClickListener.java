package app.vipcenter.callback2;

import android.content.Intent;
import android.view.View;

import com.garvefen.healthmgr.act.MemberProfileActivity;
import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click on the Me tab user header: opens the member profile (is_show false, as from the old Me
 * screen).
 */
public final class MemberProfileClickListener extends Lambda implements Function1 {
    public final NewMyFragment fragment;

    public MemberProfileClickListener(NewMyFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object view) {
        Intent intent = new Intent(((View) view).getContext(), MemberProfileActivity.class);
        intent.putExtra("is_show", false);
        // Started through the fragment rather than the view's context, so its host activity
        // launches the screen.
        fragment.startActivity(intent);
        return Unit.INSTANCE;
    }
}
