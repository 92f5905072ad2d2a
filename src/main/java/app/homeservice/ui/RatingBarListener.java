/*
 * Writes the star count from the rating bar into the third entry of the evaluation list on both a
 * click and a drag, so the stored score follows the bar either way.
 */
package app.homeservice.ui;

import com.garvefen.common.widget.CommonRatingBar;
import com.garvefen.healthmgr.homeservice.bean.EvaluateResultBean;
import com.garvefen.healthmgr.homeservice.fragment.EvaluateFragment;

public final class RatingBarListener implements CommonRatingBar.OnRatingBarChangeListener {
    public final EvaluateFragment fragment;

    public RatingBarListener(EvaluateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStarClick(int i) {
        // The list needs at least three entries, or get(2) throws IndexOutOfBoundsException.
        fragment.evaluateResult.getEvaluateList().get(2).setScore(i);
    }

    @Override
    public void onStarScroll(int i) {
        fragment.evaluateResult.getEvaluateList().get(2).setScore(i);
    }
}
