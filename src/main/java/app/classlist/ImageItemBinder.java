package app.classlist;

import android.widget.ImageView;

import com.just.agentweb.LogUtils;
import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R;

import adapt.util.AdaptUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Binds one image URL to a list cell; the position is read but not used.
 */
public final class ImageItemBinder extends Lambda implements Function3 {
    public static final ImageItemBinder INSTANCE = new ImageItemBinder();

    public ImageItemBinder() {
        super(3);
    }

    @Override
    public Object c(Object obj, Object obj2, Object obj3) {
        ViewHolder holder = (ViewHolder) obj;
        String url = (String) obj2;
        ((Number) obj3).intValue();
        Intrinsics.e(holder, "holder");
        Intrinsics.e(url, "t");
        // Corners are rounded by 8 dp, converted to pixels for the screen's density.
        LogUtils.n1((ImageView) holder.getView(R.id.iv_img), url, 0, 0, false, false, AdaptUtils.dpToPx(8.0f), false, false, 222);
        return Unit.INSTANCE;
    }
}
