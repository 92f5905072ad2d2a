package com.garvefen.healthmgr.base;

import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomRecyclerView;
import com.garvefen.common.base.NewBaseFragment;

/**
 * Base for fragments whose list scrolls inside a continuous nested layout; subclasses fill
 * recyclerView.
 */
public  abstract class BaseBottomScrollFragment extends NewBaseFragment {

  public QMUIContinuousNestedBottomRecyclerView recyclerView;
}
