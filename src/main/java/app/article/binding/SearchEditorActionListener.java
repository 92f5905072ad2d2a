/*
 * Handles the keyboard action of the article keyword box: it hides the keyboard, builds a loader
 * for the typed word and runs it through the article VM's list data.
 */
package app.article.binding;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.garvefen.common.article.act.SearchArticleActivity;

import app.vm.coroutine.ArticleSearchLoader;

/**
 * Search key of the keyword box: loads the articles matching the typed word into the result list.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchArticleActivity activity;

    public SearchEditorActionListener(SearchArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            // Other actions return false, so the text view keeps its default handling.
            return false;
        }
        KeyboardUtils.hideSoftInput(v);
        // The keyword is read once here, so later edits do not change this search.
        ArticleSearchLoader loader = new ArticleSearchLoader(v.getText().toString());
        activity.getArticleVM().getArticleListByChannel().launchAndSmartPost((scope, cont) -> loader.load(cont));
        return true;
    }
}
