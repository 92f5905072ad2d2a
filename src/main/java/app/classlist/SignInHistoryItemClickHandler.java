/*
 * Handles a tap on a sign-in history row by opening an XPopup image viewer on the data item at the
 * tapped position, with images loaded by SmartGlideImageLoader.
 */
package app.classlist;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.course.act.ClassSignInHistoryActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

public final class SignInHistoryItemClickHandler extends Lambda implements Function3 {
    public final ClassSignInHistoryActivity activity;

    public SignInHistoryItemClickHandler(ClassSignInHistoryActivity classSignInHistoryActivity) {
        super(3);
        this.activity = classSignInHistoryActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        List data = (List) obj;
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) obj2;
        // position indexes data directly, so it must lie in 0..size-1: position 2 of a three-item
        // list shows the third item, while a position past the end throws
        // IndexOutOfBoundsException.
        int position = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The item object itself is handed to the viewer, and the viewer relies on the given image
        // loader to load it.
        new XPopup.Builder(this.activity).asImageViewer(null, data.get(position), new SmartGlideImageLoader()).show();
        return Unit.INSTANCE;
    }
}
