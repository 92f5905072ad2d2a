/*
 * Observer that redraws the common-phrase list each time the observed list changes. It sets the
 * RecyclerView up as a vertical list with a light 1dp divider. It then binds every phrase to the
 * adapter_common_word row through CommonWordItemBinder, built with this activity.
 */
package app.chat.ui;

import com.blankj.utilcode.util.ConvertUtils;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R;
import com.garvefen.common.act.CommonWordActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CommonWordListObserver
implements Observer {
   public final CommonWordActivity commonWordActivity;
   @Override
   public final void onChanged(Object object) {
      CommonWordActivity commonWordActivity = this.commonWordActivity;
      // The value must be an ArrayList; a null value passes the cast but then fails the null check
      // before binding.
      ArrayList commonWords = (ArrayList)object;
      Intrinsics.checkNotNullParameter((Object)commonWordActivity, (String)"this$0");
      View view = commonWordActivity.findViewById(R.id.rvWord);
      Intrinsics.checkNotNullExpressionValue((Object)view, (String)"rvWord");
      RecyclerView recyclerView = (RecyclerView)view;
      RecyclerViewExtKt.vertical(recyclerView, 0, false);
      // dp2px converts 1dp to pixels for the current screen density, so the divider keeps the same
      // visual thickness on every screen.
      RecyclerViewExtKt.divider(recyclerView, Color.parseColor((String)"#f1f1f1"), ConvertUtils.dp2px(1.0f), true);
      Intrinsics.checkNotNullExpressionValue((Object)commonWords, (String)"it");
      RecyclerViewExtKt.bindData(recyclerView, commonWords, R.layout.adapter_common_word, new CommonWordItemBinder(commonWordActivity));
   }

   public CommonWordListObserver(CommonWordActivity commonWordActivity) {
      this.commonWordActivity = commonWordActivity;
   }
}
