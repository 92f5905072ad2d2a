/*
 * Copies each rating from a star bar, whether set by a tap or by dragging, into the score of the
 * entry at index 3 of the fragment's evaluateResult list.
 */
package app.homeservice.ui;

import com.garvefen.common.widget.CommonRatingBar;
import com.garvefen.healthmgr.homeservice.fragment.EvaluateFragment;

public final class EvaluateRatingListener implements CommonRatingBar.OnRatingBarChangeListener {
    public final EvaluateFragment this$0;

    public EvaluateRatingListener(EvaluateFragment $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public void onStarClick(int rating) {
        // The evaluate list must hold at least four entries, or get(3) throws.
        this.this$0.evaluateResult.getEvaluateList().get(3).setScore(rating);
    }

    @Override
    public void onStarScroll(int rating) {
        this.this$0.evaluateResult.getEvaluateList().get(3).setScore(rating);
    }
}
