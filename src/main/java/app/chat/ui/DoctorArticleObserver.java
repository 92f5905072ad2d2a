/*
 * Observer for a doctor's article list on the doctor detail screen. Each emission shows or hides
 * the section title depending on whether there are records. It then binds the records into a
 * vertical list with ArticleItemBinder and attaches ArticleOpenHandler for item clicks.
 */
package app.chat.ui;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R;
import com.garvefen.common.act.DoctorDetailActivity;
import com.garvefen.common.bean.ListWrapper;

import java.util.Collection;

import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class DoctorArticleObserver
implements Observer {
   public final DoctorDetailActivity doctorDetailActivity;
   @Override
   public final void onChanged(Object object) {
      DoctorDetailActivity doctorDetailActivity = this.doctorDetailActivity;
      ListWrapper listWrapper = (ListWrapper)object;
      Intrinsics.checkNotNullParameter((Object)doctorDetailActivity, (String)"this$0");
      Collection collection = listWrapper.getRecords();
      // Null and empty record lists both count as no articles, so the title is made invisible in
      // either case and shown only when at least one record exists.
      if (collection != null && !collection.isEmpty()) {
         TextView textView = (TextView)doctorDetailActivity.findViewById(R.id.tv_bot_title);
         Intrinsics.checkNotNullExpressionValue((Object)textView, (String)"tv_bot_title");
         ViewExtKt.show((View)textView);
      } else {
         TextView textView = (TextView)doctorDetailActivity.findViewById(R.id.tv_bot_title);
         Intrinsics.checkNotNullExpressionValue((Object)textView, (String)"tv_bot_title");
         ViewExtKt.invisible((View)textView);
      }
      View view = doctorDetailActivity.findViewById(R.id.rv_article);
      Intrinsics.checkNotNullExpressionValue((Object)view, (String)"rv_article");
      RecyclerView recyclerView = (RecyclerView)view;
      RecyclerViewExtKt.vertical(recyclerView, 0, false);
      // The same records drive both the title check above and this binding, so title and list
      // agree for each emission.
      RecyclerViewExtKt.bindData(recyclerView, listWrapper.getRecords(), R.layout.item_doctor_artile, ArticleItemBinder.INSTANCE);
      // The click handler is attached again on each emission, built with this activity so taps
      // open articles from the current screen.
      RecyclerViewExtKt.itemClick(recyclerView, new ArticleOpenHandler(doctorDetailActivity));
   }

   public DoctorArticleObserver(DoctorDetailActivity doctorDetailActivity) {
      this.doctorDetailActivity = doctorDetailActivity;
   }
}
