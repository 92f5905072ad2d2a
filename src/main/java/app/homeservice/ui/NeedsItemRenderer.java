/*
 * Binds one needs entry into a list row. The JSON in the entry's user profile is parsed into
 * SubscribeImgEvent items, and their URLs feed a horizontal FileAdapter list. The needs text is
 * hidden when empty; otherwise position 0 shows it as is, and later positions put a fixed prefix
 * in front of it.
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

import java.util.ArrayList;
import java.util.List;

import app.ui.view.ViewExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NeedsItemRenderer extends Lambda<Unit> implements Function3<ViewHolder, NeedsContents, Integer, Unit> {
    public static final NeedsItemRenderer INSTANCE = new NeedsItemRenderer();

    public NeedsItemRenderer() {
        super(3);
    }

    @Override // kotlin.jvm.functions.Function3
    public Unit invoke(ViewHolder viewHolder, NeedsContents needsContents, Integer num) {
        // Unboxes the position and forwards it to the int overload, then returns Unit as Kotlin's
        // Function3 requires.
        invoke(viewHolder, needsContents, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ViewHolder viewHolder, NeedsContents needsContents, int i) {
        ArrayList arrayList = new ArrayList();
        List list = (List) GsonUtils.fromJson(needsContents.getUserProfile(), new SubscribeImgListType().getType());
        // If parsing yields null, the adapter still gets a new empty list rather than null.
        if (list != null) {
            for (SubscribeImgEvent event : (List<SubscribeImgEvent>) list) {
                arrayList.add(event.getUrl());
            }
        }
        RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.rv_list);
        RecyclerViewExtKt.horizontal(recyclerView, 0, false);
        recyclerView.setAdapter(new FileAdapter(R.layout.health_item_file, arrayList, 0));
        TextView textView = (TextView) viewHolder.getView(R.id.tv_detail);
        // TextUtils.isEmpty treats both null and the empty string as empty, so either one hides
        // the view.
        if (!TextUtils.isEmpty(needsContents.getNeedsContent())) {
            ViewExtKt.show(textView);
            if (i == 0) {
                textView.setText(needsContents.getNeedsContent());
            } else {
                textView.setText(Intrinsics.stringPlus("追加：", needsContents.getNeedsContent()));
            }
        } else {
            ViewExtKt.hide(textView);
        }
    }
}
