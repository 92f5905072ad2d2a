package app.chat.ui;

import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.just.agentweb.LogUtils;
import com.garvefen.common.R;
import com.garvefen.common.act.CommonWordActivity;

import java.util.ArrayList;

import app.util.AdaptUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rebuilds the common-word list each time the observed list of common words changes.
 */
public final class CommonWordListObserver
implements Observer {
   public final CommonWordActivity commonWordActivity;
   @Override
   public final void onChanged(Object object) {
      CommonWordActivity commonWordActivity = this.commonWordActivity;
      // The observed value is expected to be the full list. It replaces whatever the adapter
      // showed before.
      ArrayList commonWords = (ArrayList)object;
      Intrinsics.checkNotNullParameter((Object)commonWordActivity, (String)"this$0");
      View view = commonWordActivity.findViewById(R.id.rvWord);
      Intrinsics.checkNotNullExpressionValue((Object)view, (String)"rvWord");
      RecyclerView recyclerView = (RecyclerView)view;
      // The divider is set up on every change, before the adapter is attached with the new data.
      LogUtils.A2(recyclerView, 0, false, 3);
      LogUtils.a0(recyclerView, Color.parseColor((String)"#f1f1f1"), AdaptUtils.dp2px(1.0f), false, 4);
      Intrinsics.checkNotNullExpressionValue((Object)commonWords, (String)"it");
      // Each row uses adapter_common_word, and CommonWordItemBinder fills it in with this activity
      // as context.
      LogUtils.p(recyclerView, commonWords, R.layout.adapter_common_word, new CommonWordItemBinder(commonWordActivity));
   }

   public CommonWordListObserver(CommonWordActivity commonWordActivity) {
      this.commonWordActivity = commonWordActivity;
   }
}
