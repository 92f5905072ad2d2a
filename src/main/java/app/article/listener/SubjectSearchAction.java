/*
 * Item-click handler for the subject list on the article fragment. Given the list data, the
 * clicked holder and the position, it opens SearchArticleActivity with the subject's id, word and
 * cover image, plus isTheme set to true. The generic three-Object invoke casts its arguments and
 * passes them to the typed overload. Nothing is launched if the fragment has no activity.
 */
package app.article.listener;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.article.act.SearchArticleActivity;
import com.garvefen.common.bean.Subject;
import com.garvefen.healthmgr.community.fragment.NewArticleFragment;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.support.UiHelper;

public final class SubjectSearchAction extends Lambda implements Function3 {

    public final NewArticleFragment fragment;

    public SubjectSearchAction(NewArticleFragment articleFragment) {
        super(3);
        this.fragment = articleFragment;
    }

    @Override
    public Object invoke(Object data, Object holder, Object position){
        // Wrong argument types fail here with ClassCastException; the position must be a Number.
        return this.invoke((List)data, (RecyclerView.ViewHolder)holder, ((Number)position).intValue());
    }

    /**
     * The position indexes data directly, so it must lie between 0 and data.size() - 1.
     */
    public Object invoke(List data, RecyclerView.ViewHolder r, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(r, "$noName_1");
        Fragment article = (Fragment)this.fragment;
        int i = 4;
        // The array size must equal the number of pairs filled below, four here, because toBundle
        // reads every slot.
        Pair[] pairs = new Pair[i];
        Pair invoke = new Pair<>( "themeId", ((Subject)data.get(position)).getId());
        pairs[0] = invoke;
        pairs[1] = new Pair<>( "isTheme", true);
        pairs[2] = new Pair<>( "subjectWord", ((Subject)data.get(position)).getSubject_word());
        pairs[3] = new Pair<>( "cover_image", ((Subject)data.get(position)).getCover_image());

        // getActivity returns null after the fragment is detached, so the launch is guarded.
        FragmentActivity activity = article.getActivity();
        if (activity!=null ){
            Intent intent = new Intent(activity, SearchArticleActivity.class) ;
            if (!((Object) intent instanceof Activity)) {
                intent.addFlags(268435456);
            }

            Bundle params = CommonExtKt.toBundle(pairs);
            UiHelper.startFragmentActivity(params, intent, params, activity, intent);
        }

        return Unit.INSTANCE;
    }
}
