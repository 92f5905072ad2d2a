/*
 * Binds one UiItem to an adapter_chat_menu row of ImageCameraFragment's menu, putting its title
 * into the text view and loading its icon into ivImg.
 */
package com.garvefen.common.im.fragment;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R;
import com.garvefen.common.bean.UiItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class MenuItemBinder extends Lambda<Unit> implements Function3<ViewHolder, UiItem, Integer, Unit> {

  public static final MenuItemBinder INSTANCE = new MenuItemBinder();

  public MenuItemBinder() {
    // Arity 3 covers holder, item and position; invoke does not use the position.
    super(3);
  }

  @Override public Unit invoke(ViewHolder holder, UiItem imgMenuItem, Integer integer) {
    TextView tv = holder.getView(R.id.text);
    tv.setText(String.valueOf(imgMenuItem.getTitle()));
    ImageView ivImg = holder.getView(R.id.ivImg);
    ImageViewExtKt.load(ivImg, imgMenuItem.getIcon(), 0, 0, false, false, 0, false, false);
    return Unit.INSTANCE;
  }
}
