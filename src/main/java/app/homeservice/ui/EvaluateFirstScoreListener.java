/*
 * Star rating listener that writes the chosen score into the first evaluate entry of the
 * fragment's evaluateResult. Taps and drags both store the score, so the entry follows the bar as
 * it moves. The evaluate list must already hold at least one entry.
 */
package app.homeservice.ui;

import com.garvefen.common.widget.CommonRatingBar;
import com.garvefen.healthmgr.homeservice.bean.EvaluateResultBean;
import com.garvefen.healthmgr.homeservice.fragment.EvaluateFragment;

public final class EvaluateFirstScoreListener
  implements CommonRatingBar.OnRatingBarChangeListener
{
  public final EvaluateFragment evaluateFragment;
  
  public EvaluateFirstScoreListener(EvaluateFragment paramEvaluateFragment)
  {
    this.evaluateFragment = paramEvaluateFragment;
  }
  
  @Override
  public void onStarClick(int paramInt)
  {
    ((EvaluateResultBean.Evaluate)this.evaluateFragment.evaluateResult.getEvaluateList().get(0)).setScore(paramInt);
  }
  
  @Override
  public void onStarScroll(int paramInt)
  {
    ((EvaluateResultBean.Evaluate)this.evaluateFragment.evaluateResult.getEvaluateList().get(0)).setScore(paramInt);
  }
}
