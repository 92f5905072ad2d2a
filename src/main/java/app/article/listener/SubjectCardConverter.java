/*
 * Binds one subject card in an easyadapter list. It loads the subject's cover image into an image
 * view with rounded corners and sets the subject word as the card's text. One shared, stateless
 * INSTANCE is made in the static initializer.
 */
package app.article.listener;

import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.widget.ImageView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.bean.Subject;


import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubjectCardConverter extends Lambda implements Function3 {

    public static final SubjectCardConverter INSTANCE;

    public SubjectCardConverter() {
        // Arity 3, matching the holder, item and position arguments.
        super(3);
    }

    @Override
    public Object invoke(Object holder, Object subject, Object position) {
        ViewHolder h = (ViewHolder) holder;
        Subject t = (Subject) subject;
        int index = ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(h, "h");
        Intrinsics.checkNotNullParameter(t, "t");
        // The 4 dp corner radius is converted to pixels at runtime, so it scales with screen
        // density.
        ImageViewExtKt.load((ImageView) h.getView(2131362612), t.getCover_image(), 0, 0, false, false, ConvertUtils.dp2px(4.0f), false, false);
        // String.valueOf turns a null subject word into the text "null".
        h.setText(2131363573, String.valueOf(t.getSubject_word()));
        return Unit.INSTANCE;
    }

    static {
        SubjectCardConverter instance = new SubjectCardConverter();
        INSTANCE = instance;
    }
}
