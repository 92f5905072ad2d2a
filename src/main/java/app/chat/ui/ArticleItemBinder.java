/*
 * Binds one article row in a list adapter from a view holder, an article and a position: it loads
 * the cover image, sets the title and shows the publish time as a span relative to now. The binder
 * keeps no state, so one shared instance serves every row.
 */
package app.chat.ui;

import com.blankj.utilcode.util.TimeUtils;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.widget.ImageView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R;
import com.garvefen.common.bean.Article;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArticleItemBinder extends Lambda implements Function3 {
    public static final ArticleItemBinder INSTANCE = new ArticleItemBinder();

    public ArticleItemBinder() {
        super(3);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        ViewHolder viewHolder2 = (ViewHolder) obj;
        Article article2 = (Article) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(viewHolder2, "h");
        Intrinsics.checkNotNullParameter(article2, "t");
        ImageViewExtKt.load((ImageView) viewHolder2.getView(R.id.iv_img_article), article2.getCover(), 0, 0, false, false, 0, false, false);
        viewHolder2.setText(R.id.tv_title, article2.getTitle());
        int i = R.id.tv_time;
        Long pub_time = article2.getPub_time();
        // Publish time must be present: a null pub_time fails here, after the cover and title are
        // already bound but before any text is set in the time field.
        Intrinsics.checkNotNull(pub_time);
        String friendlyTime = TimeUtils.getFriendlyTimeSpanByNow(pub_time);
        Intrinsics.checkNotNullExpressionValue(friendlyTime, "getFriendlyTimeSpanByNow(t.pub_time!!)");
        viewHolder2.setText(i, friendlyTime);
        return Unit.INSTANCE;
    }
}
