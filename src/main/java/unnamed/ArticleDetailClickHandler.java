/*
 * One-argument click callback for the article detail screen, with two behaviours chosen by the
 * action field. Action 0 toggles whether the current user has saved the article. A saved article
 * is removed through the screen's ArticleVM, and an unsaved one is added by a coroutine launched
 * on GlobalScope. In both cases the article's collect flag and the title bar's right icon switch
 * at once, without waiting for the request. Action 1 opens the doctor detail screen for the
 * article's doctor.
 */
package unnamed;

import com.garvefen.common.androidktx.core.CommonExtKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvefen.common.R$drawable;
import com.garvefen.common.act.DoctorDetailActivity;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.article.act.ArticleDetailActivity;
import com.garvefen.common.bean.Article;
import com.garvefen.common.bean.User;
import com.garvefen.common.vm.ArticleVM;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.vm.coroutine.AppSession;
import app.vm.coroutine.ArticleCollectAddCoroutine;

public final class ArticleDetailClickHandler extends Lambda implements Function1 {
    /**
     * 0 toggles the saved state and 1 opens the doctor page. Other values throw a
     * NullPointerException from throw null.
     */
    public final int action;
    public final Object article;
    public final Object activity;

    public ArticleDetailClickHandler(int action, Object article, Object activity) {
        super(1);
        this.action = action;
        this.article = article;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (action) {
            case 0: {
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                boolean collect = ((Article) article).isCollect();
                // Used as the article id when getId() returns null, so the request then carries 0.
                long fallbackId = 0L;
                if (collect) {
                    ArticleVM articleVm = ((ArticleDetailActivity) activity).getArticleVm();
                    AppSession session = AppSession.INSTANCE;
                    User user = AppSession.userData.getValue();
                    Long customerId;
                    long customerIdValue;
                    // A missing user or customer id falls back to 0. For example, a user with
                    // customer id 42 sends 42, and no logged-in user sends 0.
                    if (user != null && (customerId = user.getCustomer_id()) != null) {
                        customerIdValue = customerId;
                    } else {
                        customerIdValue = 0L;
                    }
                    Long id = ((Article) article).getId();
                    articleVm.removeSave(customerIdValue, id != null ? id.longValue() : fallbackId);
                    ((Article) article).set_collect(0);
                    TitleBar titleBar = ((ArticleDetailActivity) activity).getTitleBar();
                    Intrinsics.checkNotNullExpressionValue(titleBar, "titleBar()");
                    int icon = R$drawable.icon_no_save_black;
                    int defaultValue = titleBar.getRightImagePadding();
                    // The current right-image padding is read back and passed in again, so only
                    // the image argument differs from the present state.
                    titleBar.setRightImage2(icon, titleBar.getRightImagePadding());
                } else {
                    ((ArticleDetailActivity) activity).getArticleVm();
                    AppSession session = AppSession.INSTANCE;
                    User user = AppSession.userData.getValue();
                    Long customerId;
                    long customerIdValue;
                    if (user != null && (customerId = user.getCustomer_id()) != null) {
                        customerIdValue = customerId;
                    } else {
                        customerIdValue = 0L;
                    }
                    Long id = ((Article) article).getId();
                    // The add request runs on GlobalScope, so it is not tied to the activity's
                    // lifecycle and keeps running if the screen closes.
                    long articleId = id != null ? id.longValue() : fallbackId;
                    // Saving the article runs in a coroutine
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArticleCollectAddCoroutine(customerIdValue, articleId, null));
                    ((Article) article).set_collect(1);
                    // The flag and icon change before the coroutine completes, and nothing here
                    // reverts them based on its outcome.
                    TitleBar titleBar = ((ArticleDetailActivity) activity).getTitleBar();
                    Intrinsics.checkNotNullExpressionValue(titleBar, "titleBar()");
                    int icon = R$drawable.icon_save_ed;
                    int defaultValue = titleBar.getRightImagePadding();
                    titleBar.setRightImage2(icon, titleBar.getRightImagePadding());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // In this action the article field holds the Context and the activity field holds
                // the Article, the reverse of action 0.
                Context context = (ArticleDetailActivity) article;
                Pair[] pairs = new Pair[1];
                User doctor = ((Article) activity).getDoctor();
                // With no doctor, the extra is still added and carries a null doctorId.
                Long doctorId = doctor != null ? doctor.getDoctor_id() : null;
                pairs[0] = new Pair<>("doctorId", doctorId);
                // The intent targets DoctorDetailActivity and carries the single doctorId pair as
                // extras built by toBundle. A flag is added only for contexts that are not
                // Activity instances.
                Intent intent = new Intent(context, DoctorDetailActivity.class);
                if (!(context instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = CommonExtKt.toBundle(pairs);
                // checkNotNull throws if toBundle returns null, so the activity is never started
                // without its extras.
                Intrinsics.checkNotNull(bundle);
                intent.putExtras(bundle);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
