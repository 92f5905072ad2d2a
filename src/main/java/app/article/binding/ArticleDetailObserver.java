/*
 * Renders an emitted Article into ArticleDetailActivity: the title, the doctor's avatar, name and
 * subtitle, the audio bar, the web view and the collect icon on the title bar. It then wires the
 * click handlers. It also resets the activity's articles list so it holds the current article when
 * that article has audio. It asks the view model for related audio articles and registers
 * ArticleDetailListObserver once, so their results are appended to the same list. Every emission
 * repeats all of this binding, so onChanged must be able to run any number of times.
 */
package app.article.binding;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.common.util.TimeUtil;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.ShapeLinearLayout;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.article.act.ArticleDetailActivity;
import com.garvefen.common.bean.Article;
import com.garvefen.common.bean.User;

import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ArticleDetailClickHandler;

/**
 * Observer for the article details to be displayed in ArticleDetailActivity.
 */
public final class ArticleDetailObserver implements Observer {
    public final ArticleDetailActivity activity;

    @Override
    public final void onChanged(Object o) {
        ArticleDetailActivity this0 = this.activity;
        Article article = (Article) o;
        Intrinsics.checkNotNullParameter(this0, "this$0");

        ((TextView) this0.findViewById(R.id.tvTile)).setText(article.getTitle());
        ImageView ivHeadImg = (ImageView) this0.findViewById(R.id.ivHeadImg);
        Intrinsics.checkNotNullExpressionValue(ivHeadImg, "ivHeadImg");
        User doctor = article.getDoctor();
        // A null doctor passes a null image source to the loader instead of skipping the load.
        ImageViewExtKt.load(ivHeadImg, doctor == null ? null : doctor.getHead_portrait(), 0, 0, true, false, 0, false, false);
        ((TextView) this0.findViewById(R.id.tvName)).setText(article.getDoctor() == null || article.getDoctor().getDoctor_name() == null ? "" : article.getDoctor().getDoctor_name());
        // Doctor subtitle: hospital, department and title, separated by two spaces
        String str = TextUtils.isEmpty((CharSequence)(article.getDoctor() == null ? null : article.getDoctor().getHospital() == null ? null : article.getDoctor().getHospital().getHospital_name())) ? "" : "" + (article.getDoctor() == null ? null : article.getDoctor().getHospital() == null ? null : article.getDoctor().getHospital().getHospital_name()) + "  ";
        // Each part is added only when it is non-empty, and the hospital and department parts
        // carry their own two-space suffix. For example, hospital "A", an empty department and
        // title "B" give "A  B", while hospital "A" alone gives "A  ".
        if (!TextUtils.isEmpty((CharSequence)(article.getDoctor() == null ? null : article.getDoctor().getDepartment()))) {
            str = str + (article.getDoctor() == null ? null : article.getDoctor().getDepartment()) + "  ";
        }
        if (!TextUtils.isEmpty((CharSequence)(article.getDoctor() == null ? null : article.getDoctor().getTitle()))) {
            str = Intrinsics.stringPlus(str,article.getDoctor() == null ? null : article.getDoctor().getTitle());
        }
        ((TextView) this0.findViewById(R.id.tvDoctorSub)).setText(str);

        // With no doctor, the whole doctor block is hidden, so the empty name and subtitle set
        // above are never shown.
        if (article.getDoctor()==null) {
            ViewExtKt.hide((LinearLayout) this0.findViewById(R.id.llContentDoctor));
        }else{
            ViewExtKt.show((LinearLayout) this0.findViewById(R.id.llContentDoctor));
        }
        ((TextView) this0.findViewById(R.id.tvTopAudioTitle)).setText(article.getTitle());
        ((TextView) this0.findViewById(R.id.tvTopAudioTime)).setText(TimeUtil.formatSecond(article.getAudio_time_length() == null ? 0 : article.getAudio_time_length()));
        // The audio bar is shown only when an audio URL exists. The title and duration above are
        // set either way, and a missing duration is formatted as 0 seconds.
        if (TextUtils.isEmpty((CharSequence)article.getAudio_url())) {
            ViewExtKt.hide((ShapeLinearLayout) this0.findViewById(R.id.llContentAudio));
        }else{
            ViewExtKt.show((ShapeLinearLayout) this0.findViewById(R.id.llContentAudio));
        }
        // The page is loaded for the activity's articleId field, not the emitted article's id,
        // into the webViewParent container.
        this0.initWebView(Intrinsics.stringPlus("https://web.healthsite.example/article/?id=",this0.articleId), (FrameLayout) this0.findViewById(R.id.webViewParent));
        // The right title-bar icon follows the collect flag and is reset on every emission, so it
        // tracks the latest article state.
        if (article.isCollect()) {
            TitleBar bar = this0.getTitleBar();
            Intrinsics.checkNotNullExpressionValue(bar, "titleBar()");
            bar.setRightImage2(R.drawable.icon_save_ed, bar.getRightImagePadding());
        }else{
            TitleBar bar = this0.getTitleBar();
            Intrinsics.checkNotNullExpressionValue(bar, "titleBar()");
            bar.setRightImage2(R.drawable.icon_no_save_black, bar.getRightImagePadding());
        }
        ImageView rightImageView2 = this0.getTitleBar().rightImageView2();
        Intrinsics.checkNotNullExpressionValue(rightImageView2, "titleBar().rightImageView2()");
        // The collect icon gets a handler built with 0, the article and the activity. The doctor
        // block below gets one built with 1 and the same two objects in the other order.
        ViewExtKt.onClickWithView(rightImageView2, new ArticleDetailClickHandler(0, article, this0));

        LinearLayout llContentDoctor = (LinearLayout) this0.findViewById(R.id.llContentDoctor);
        Intrinsics.checkNotNullExpressionValue(llContentDoctor, "llContentDoctor");
        ViewExtKt.onClickWithView(llContentDoctor, new ArticleDetailClickHandler(1, this0, article));
        // Clear-then-add leaves only the current article in the shared list, and only when it has
        // audio. The audio request then appends its results through ArticleDetailListObserver.
        this0.articles.clear();
        if (!TextUtils.isEmpty((CharSequence)article.getAudio_url())) {
            this0.articles.add(article);
        }
        // Requested on every emission, using the activity's articleId.
        this0.getArticleVm().getArticleAudioData(this0.articleId);
        // The list observer is registered on the first detail emission only, so repeated emissions
        // reuse it.
        if (!this.audioObserved) {
            this.audioObserved = true;
            this0.getArticleVm().getAudioArticles().observe(this0, new ArticleDetailListObserver(this0), false);
        }
    }
    /**
     * Set by the first onChanged call; the flag belongs to this observer instance, so a new
     * ArticleDetailObserver would register another list observer.
     */
    private boolean audioObserved;
    public ArticleDetailObserver(ArticleDetailActivity activity) {
        this.activity = activity;
    }
}
