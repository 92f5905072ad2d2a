/*
 * Turns one click on an article row into one of three actions, chosen by the mode fixed at
 * construction: opening the article's detail screen, opening the detail screen of the article's
 * doctor, or loading the article's audio through the activity's view model. invoke casts owner to
 * ArticleSaveActivity and article to Article without checks. Modes 1 and 3 run the same doctor
 * branch, and modes 2 and 4 run the same audio branch. Each branch returns Unit, so the class can
 * serve as a Kotlin one-argument click callback.
 */
package unnamed;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvefen.common.act.DoctorDetailActivity;
import com.garvefen.common.article.act.ArticleDetailActivity;
import com.garvefen.common.article.act.ArticleSaveActivity;
import com.garvefen.common.bean.Article;
import com.garvefen.common.bean.User;
import com.garvefen.common.vm.ArticleVM;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArticleClickListener extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 4 are handled, and any other value reaches throw
     * null, which raises NullPointerException.
     */
    public final int mode;
    public final Object article;
    public final Object owner;

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The clicked view is only checked for null and is not used further; the action
                // depends solely on the captured owner and article.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ArticleSaveActivity articleSaveActivity = (ArticleSaveActivity) this.owner;
                // The article id, which may be null, goes into the extras under the key "id" for
                // the detail screen.
                Pair[] pairArr = {new Pair<>("id", ((Article) this.article).getId())};
                Intent intent = new Intent(articleSaveActivity, ArticleDetailActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                // toBundle turns the pairs into extras. The non-null check makes a null result
                // fail here rather than start the screen without its id.
                Bundle l2 = CommonExtKt.toBundle(pairArr);
                Intrinsics.checkNotNull(l2);
                intent.putExtras(l2);
                articleSaveActivity.startActivity(intent);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ArticleSaveActivity articleSaveActivity2 = (ArticleSaveActivity) this.owner;
                User doctor = ((Article) this.article).getDoctor();
                // An article with no doctor gets a null doctorId extra; the branch is not skipped,
                // so DoctorDetailActivity still starts.
                Pair[] pairArr2 = {new Pair<>("doctorId", doctor == null ? null : doctor.getDoctor_id())};
                Intent intent2 = new Intent(articleSaveActivity2, DoctorDetailActivity.class);
                if (!((Object) intent2 instanceof Activity)) {
                    intent2.addFlags(268435456);
                }
                Bundle l22 = CommonExtKt.toBundle(pairArr2);
                Intrinsics.checkNotNull(l22);
                intent2.putExtras(l22);
                articleSaveActivity2.startActivity(intent2);
                return Unit.INSTANCE;
            case 2:
                // The activity's articles list is cleared and refilled with only this article
                // before audio is requested, so it holds exactly one entry when the request goes
                // out.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((ArticleSaveActivity) this.owner).articles.clear();
                ((ArticleSaveActivity) this.owner).articles.add((Article) this.article);
                ArticleVM articleVM = ((ArticleSaveActivity) this.owner).getArticleVm();
                Long id = ((Article) this.article).getId();
                // A missing id is sent as 0. For example, an article whose id is null requests
                // audio for 0.
                articleVM.getArticleAudioData(id == null ? 0 : id.longValue());
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ArticleSaveActivity articleSaveActivity3 = (ArticleSaveActivity) this.owner;
                User doctor2 = ((Article) this.article).getDoctor();
                // Same doctor lookup as mode 1, including the null doctorId when the article has
                // no doctor.
                Pair[] pairArr3 = {new Pair<>("doctorId", doctor2 == null ? null : doctor2.getDoctor_id())};
                Intent intent3 = new Intent(articleSaveActivity3, DoctorDetailActivity.class);
                if (!((Object) intent3 instanceof Activity)) {
                    intent3.addFlags(268435456);
                }
                Bundle l23 = CommonExtKt.toBundle(pairArr3);
                Intrinsics.checkNotNull(l23);
                intent3.putExtras(l23);
                articleSaveActivity3.startActivity(intent3);
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((ArticleSaveActivity) this.owner).articles.clear();
                ((ArticleSaveActivity) this.owner).articles.add((Article) this.article);
                ArticleVM articleVM2 = ((ArticleSaveActivity) this.owner).getArticleVm();
                Long id2 = ((Article) this.article).getId();
                // Same as mode 2: the list holds only this article, and a null id is requested as
                // 0.
                articleVM2.getArticleAudioData(id2 == null ? 0 : id2.longValue());
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    /**
     * super(1) gives the Lambda base an arity of one. The first argument becomes owner and the
     * second becomes article.
     */
    public ArticleClickListener(int i, Object obj, Object obj2) {
        super(1);
        this.mode = i;
        this.owner = obj;
        this.article = obj2;
    }
}
