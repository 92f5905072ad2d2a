/*
 * Click handler for an article row in SearchArticleActivity, with its behaviour chosen by a
 * selector fixed at construction. Selectors 0 and 2 open DoctorDetailActivity with the author's
 * doctor id as the "doctorId" extra. Selectors 1 and 3 replace the activity's articleList with
 * just this article and then ask the activity's ArticleVM to load audio data for the article's id.
 * The list is set before the request is sent, so it already holds this article when the request
 * starts. Other selectors throw a NullPointerException.
 */
package unnamed;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvefen.common.act.DoctorDetailActivity;
import com.garvefen.common.article.act.SearchArticleActivity;
import com.garvefen.common.bean.Article;
import com.garvefen.common.bean.User;
import com.garvefen.common.vm.ArticleVM;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArticleClickAction extends Lambda implements Function1
{
    /**
     * Cast to Article on every click, so the doctor and id are read at click time and later
     * changes to the same article object are seen.
     */
    public final Object article;
    /**
     * Expected to be a SearchArticleActivity; it is both the Context used to start activities and
     * the owner of articleList and the view model.
     */
    public final Object activity;
    // which of the handlers below this instance runs
    public final int selector;

    @Override
    public final Object invoke(Object obj)
    {
        int i = selector;
        Long l = null;
        // Fallback id of 0, sent to getArticleAudioData when the article id is null.
        long longValue = 0;
        switch (i) {
            case 0: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                Context context = (SearchArticleActivity) this.activity;
                Pair[] extras = new Pair[1];
                User doctor = ((Article) this.article).getDoctor();
                // Example: an article whose doctor has doctor_id 42 gives the pair ("doctorId",
                // 42); an article with no doctor gives ("doctorId", null).
                Long doctorId = doctor != null ? doctor.getDoctor_id() : l;
                extras[0] = new Pair<>("doctorId", doctorId);
                Intent intent = new Intent(context, DoctorDetailActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = CommonExtKt.toBundle(extras);
                // A null bundle from toBundle throws a NullPointerException here, before any
                // activity is started.
                Intrinsics.checkNotNull(bundle);
                intent.putExtras(bundle);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 1: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                ((SearchArticleActivity) this.activity).articleList.clear();
                ((SearchArticleActivity) this.activity).articleList.add((Article) this.article);
                // By this point articleList holds exactly one element, this article, so the list
                // is in place before the audio request goes out.
                ArticleVM articleVM = ((SearchArticleActivity) this.activity).getArticleVM();
                Long id = ((Article) this.article).getId();
                if (id != null) {
                    // Example: an id of 17 requests audio for 17; a null id leaves longValue at 0
                    // and requests id 0.
                    longValue = id.longValue();
                }
                articleVM.getArticleAudioData(longValue);
                return Unit.INSTANCE;
            }
            // Same steps as selector 0.
            case 2: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                Context context = (SearchArticleActivity) this.activity;
                Pair[] extras = new Pair[1];
                User doctor = ((Article) this.article).getDoctor();
                Long doctorId = doctor != null ? doctor.getDoctor_id() : l;
                extras[0] = new Pair<>("doctorId", doctorId);
                Intent intent = new Intent(context, DoctorDetailActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = CommonExtKt.toBundle(extras);
                Intrinsics.checkNotNull(bundle);
                intent.putExtras(bundle);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            // Same steps as selector 1.
            case 3: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                ((SearchArticleActivity) this.activity).articleList.clear();
                ((SearchArticleActivity) this.activity).articleList.add((Article) this.article);
                ArticleVM articleVM = ((SearchArticleActivity) this.activity).getArticleVM();
                Long id = ((Article) this.article).getId();
                if (id != null) {
                    longValue = id.longValue();
                }
                articleVM.getArticleAudioData(longValue);
                return Unit.INSTANCE;
            }
            default: {
                // Throwing null raises a NullPointerException for any selector outside 0 to 3.
                throw null;
            }
        }
    }

    public ArticleClickAction(final int selector, Object activity, Object article) {
        super(1);
        this.selector = selector;
        this.activity = activity;
        this.article = article;
    }
}
