/*
 * Click handler that flips a shared boolean and swaps the title bar's second right image to match:
 * icon_person_x when true, icon_person when false. MemberConversationFrament.initPatientView
 * creates the Ref set to true and shows icon_person_x first, so the first tap shows icon_person.
 */
package com.garvefen.common.im.fragment;

import com.blankj.utilcode.util.ConvertUtils;

import android.view.View;

import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.TitleBar;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class TitleBarToggleListener extends Lambda<Unit> implements Function1<View, Unit> {

  private final Ref.BooleanRef toggleState;
  private final MemberConversationFrament fragment;

  @Override public Unit invoke(View view) {
    // The state is flipped before it is read, so the image always reflects the new state.
    toggleState.element = !toggleState.element;
    boolean up = toggleState.element;
    if (up) {
      ((TitleBar) fragment.requireView().findViewById(R.id.titleBar)).setRightImage2(R.drawable.icon_person_x, ConvertUtils.dp2px(10.0F));
    } else {
      ((TitleBar) fragment.requireView().findViewById(R.id.titleBar)).setRightImage2(R.drawable.icon_person, ConvertUtils.dp2px(10.0F));
    }
    return Unit.INSTANCE;
  }

  public TitleBarToggleListener(Ref.BooleanRef toggleState,MemberConversationFrament fragment) {
    super(1);
    this.toggleState = toggleState;
    this.fragment = fragment;
  }
}
