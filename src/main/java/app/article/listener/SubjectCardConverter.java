package app.article.listener;

import android.widget.ImageView;

import com.just.agentweb.LogUtils;
import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.bean.Subject;

import l1.a.a.a.AdaptUtils;

import n1.Unit;
import n1.t.a.Function3;
import n1.t.b.Intrinsics;
import n1.t.b.Lambda;

/**
 * Stateless binder for a subject card; one shared INSTANCE is reused.
 */
public final class SubjectCardConverter extends Lambda implements Function3 {

    public static final SubjectCardConverter INSTANCE;

    public SubjectCardConverter() {
        super(3);
    }

    @Override
    public Object invoke(Object holder, Object subject, Object position) {
        ViewHolder h = (ViewHolder) holder;
        Subject t = (Subject) subject;
        int index = ((Number) position).intValue();
        Intrinsics.e(h, "h");
        Intrinsics.e(t, "t");
        // Loads the cover image with corners of 4dp converted to pixels.
        LogUtils.n1((ImageView) h.getView(2131362612), t.getCover_image(), 0, 0, false, false, AdaptUtils.dpToPx(4.0f), false, false, 222);
        // String.valueOf turns a null subject word into the text "null".
        h.a(2131363573, String.valueOf(t.getSubject_word()));
        return Unit.INSTANCE;
    }

    static {
        SubjectCardConverter instance = new SubjectCardConverter();
        INSTANCE = instance;
    }
}
