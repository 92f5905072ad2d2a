/*
 * Abstract fragment base that holds the nested-scroll bottom list and the scroll notifier passed
 * in by its container. A notifier set after the list exists is injected into it at once; otherwise
 * it is only stored in the field.
 */
package com.garvefen.healthmgr.base;

import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedScrollCommon;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomRecyclerView;
import com.garvefen.common.base.NewBaseFragment;

public  abstract class BaseBottomScrollFragment extends NewBaseFragment {

  /**
   * Unset here; NewArticleListFragment assigns it in initViews, and setNotifier skips injection
   * while it is still null.
   */
  public QMUIContinuousNestedBottomRecyclerView recyclerView;

  public IQMUIContinuousNestedScrollCommon.OnScrollNotifier notifier;

  public QMUIContinuousNestedBottomRecyclerView getRecyclerView() {
    return recyclerView;
  }

  /** Keeps the pager's scroll notifier and hands it to the list once it exists. */
  public void setNotifier(IQMUIContinuousNestedScrollCommon.OnScrollNotifier notifier) {
    this.notifier = notifier;
    if (recyclerView != null) recyclerView.injectScrollNotifier(notifier);
  }
}
