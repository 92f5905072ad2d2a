/*
 * Binds one image URL into a list row by loading it into the row's iv_img view. It passes 8 dp,
 * converted to pixels by dp2px, as one of the load options, and uses a single shared instance for
 * every row.
 */
package app.classlist;

import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.widget.ImageView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageItemBinder extends Lambda implements Function3 {
    /**
     * The binder holds no state, so one shared instance can serve every row.
     */
    public static final ImageItemBinder INSTANCE = new ImageItemBinder();

    public ImageItemBinder() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        ViewHolder holder = (ViewHolder) obj;
        String url = (String) obj2;
        ((Number) obj3).intValue();
        // Both holder and url must be non-null, and a null URL throws here instead of loading
        // nothing.
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(url, "t");
        ImageViewExtKt.load((ImageView) holder.getView(R.id.iv_img), url, 0, 0, false, false, ConvertUtils.dp2px(8.0f), false, false);
        return Unit.INSTANCE;
    }
}
