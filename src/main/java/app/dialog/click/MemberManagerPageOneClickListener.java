/*
 * Moves the member manager dialog's view pager to item 0 when tapped. The move is skipped if the
 * shared MemberPageState.currentPage already reads 0, and this listener only reads that index.
 */
package app.dialog.click;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.garvefen.talverio.R;
import com.garvefen.talverio.call.dialog.MemberManagerDialog;

public final class MemberManagerPageOneClickListener implements View.OnClickListener {
    public final MemberManagerDialog dialog;

    @Override
    public final void onClick(View view) {
        if (MemberPageState.currentPage != 0) {
            ((ViewPager) dialog.findViewById(R.id.viewPager)).setCurrentItem(0);
        }
    }

    public MemberManagerPageOneClickListener(MemberManagerDialog dialog) {
        this.dialog = dialog;
    }
}
