/*
 * Moves the member manager dialog's view pager to item 1 when tapped. The move is skipped if the
 * shared MemberPageState.currentPage already reads 1, and this listener only reads that index.
 */
package app.dialog.click;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.garvefen.talverio.R;
import com.garvefen.talverio.call.dialog.MemberManagerDialog;

public final class MemberManagerPageTwoClickListener implements View.OnClickListener {
    public final MemberManagerDialog dialog;

    @Override
    public final void onClick(View view) {
        if (MemberPageState.currentPage != 1) {
            ((ViewPager) dialog.findViewById(R.id.viewPager)).setCurrentItem(1);
        }
    }

    public MemberManagerPageTwoClickListener(MemberManagerDialog dialog) {
        this.dialog = dialog;
    }
}
