/*
 * Binds one needs-content row through the Kotlin Function3 interface, using one shared stateless
 * instance. From the view holder, the item and its position, it fills a horizontal file list with
 * the item's image URLs and shows the item's text. Rows after the first get an addition prefix.
 */
package app.homeservice.ui;

import com.blankj.utilcode.util.GsonUtils;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.adapter.FileAdapter;
import com.garvefen.healthmgr.homeservice.bean.NeedsContents;
import com.garvefen.healthmgr.homeservice.bean.SubscribeImgEvent;

import app.ui.view.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class NeedsContentsBinder extends Lambda implements Function3 {
  public static final NeedsContentsBinder instance = new NeedsContentsBinder();

  public NeedsContentsBinder() {
    super(3);
  }

  @Override
  public Object invoke(Object h, Object t, Object i) {
    ViewHolder h1 = (ViewHolder) h;
    NeedsContents t1 = (NeedsContents) t;
    int position = ((Number) i).intValue();
    Intrinsics.checkNotNullParameter(h1, "h");
    Intrinsics.checkNotNullParameter(t1, "t");
    List imgUrlList = new ArrayList();
    // userProfile is parsed as a JSON list of image events, and each event's url is collected in
    // order; if parsing yields null, the file list is left empty.
    Iterable imgEvents = (List) GsonUtils.fromJson(t1.getUserProfile(), (new SubscribeImgTypeToken()).getType());
    if (imgEvents != null) {
      for (SubscribeImgEvent it : (Iterable<SubscribeImgEvent>) imgEvents) {
        imgUrlList.add(it.getUrl());
      }
    }

    RecyclerView fileRv = (RecyclerView) h1.getView(R.id.fileRv);
    RecyclerViewExtKt.horizontal(fileRv, 0, false);
    // A new adapter is set on every bind, so a recycled row never keeps the previous item's
    // images.
    fileRv.setAdapter(new FileAdapter(R.layout.health_item_file, imgUrlList, 0));
    TextView contentView = (TextView) h1.getView(R.id.contentView);
    if (!TextUtils.isEmpty(t1.getNeedsContent())) {
      ViewExtKt.show(contentView);
      // Position 0 shows the text as is; later positions get the 追加： prefix, so text X at position
      // 2 shows as 追加：X.
      if (position == 0) {
        contentView.setText(t1.getNeedsContent());
      } else {
        contentView.setText("追加：" + t1.getNeedsContent());
      }
    } else {
      // Null or empty content hides the view, which also clears a recycled row that previously
      // showed text.
      ViewExtKt.hide(contentView);
    }

    return Unit.INSTANCE;
  }
}
