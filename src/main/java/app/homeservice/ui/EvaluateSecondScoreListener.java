/*
 * Star rating listener that writes the chosen score into the second evaluate entry of the
 * fragment's evaluateResult. Taps and drags both store the score, so the entry follows the bar as
 * it moves. The evaluate list must already hold at least two entries.
 */
package app.homeservice.ui;

import com.garvefen.common.widget.CommonRatingBar;
import com.garvefen.healthmgr.homeservice.bean.EvaluateResultBean;
import com.garvefen.healthmgr.homeservice.fragment.EvaluateFragment;

public final class EvaluateSecondScoreListener
  implements CommonRatingBar.OnRatingBarChangeListener
{
  public final EvaluateFragment evaluateFragment;
  
  public EvaluateSecondScoreListener(EvaluateFragment paramEvaluateFragment)
  {
    this.evaluateFragment = paramEvaluateFragment;
  }
  
  @Override
  public void onStarClick(int paramInt)
  {
    ((EvaluateResultBean.Evaluate)this.evaluateFragment.evaluateResult.getEvaluateList().get(1)).setScore(paramInt);
  }
  
  @Override
  public void onStarScroll(int paramInt)
  {
    ((EvaluateResultBean.Evaluate)this.evaluateFragment.evaluateResult.getEvaluateList().get(1)).setScore(paramInt);
  }
}
