/*
 * Item click handler for a list of Subject entries inside SearchArticleActivity, built as a
 * three-argument Kotlin lambda that receives the data list, the clicked ViewHolder and the
 * position. It reads the Subject at that position and starts another SearchArticleActivity from
 * the current one. The new activity gets four extras: themeId, isTheme set to true, subjectWord
 * and cover_image. Selectors 0 and 1 run the same steps, and any other selector throws a
 * NullPointerException.
 */
package unnamed;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.article.act.SearchArticleActivity;
import com.garvefen.common.bean.Subject;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubjectItemClick extends Lambda implements Function3
{
    /**
     * Expected to be a SearchArticleActivity; it is the Context that starts the new activity.
     */
    public final Object activity;
    // which of the handlers below this instance runs
    public final int selector;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3)
    {
        int i = selector;
        switch (i) {
            case 0: {
                // obj is the whole item list; the position taken from obj3 picks the clicked
                // Subject.
                final List list = (List) obj;
                final RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) obj2;
                // The position may arrive as any Number and is narrowed with intValue.
                int pos = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(list, "d1");
                // The holder is checked for null but is not used otherwise; only the list and the
                // position decide which subject is opened.
                Intrinsics.checkNotNullParameter(holder, "$noName_1");
                Context context = (SearchArticleActivity) this.activity;
                Pair[] extras = new Pair[4];
                // A position outside the list throws an IndexOutOfBoundsException here, before any
                // intent is built.
                Long id = ((Subject) list.get(pos)).getId();
                extras[0] = new Pair<>("themeId", id);
                Boolean isTheme = Boolean.TRUE;
                extras[1] = new Pair<>("isTheme", isTheme);
                String subjectWord = ((Subject) list.get(pos)).getSubject_word();
                extras[2] = new Pair<>("subjectWord", subjectWord);
                String coverImage = ((Subject) list.get(pos)).getCover_image();
                // Example: a Subject with id 12, subject_word "diet" and cover_image "d.png" gives
                // themeId=12, isTheme=true, subjectWord="diet" and cover_image="d.png".
                extras[3] = new Pair<>("cover_image", coverImage);
                Intent intent = new Intent(context, SearchArticleActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = CommonExtKt.toBundle(extras);
                // A null bundle from toBundle throws a NullPointerException before the activity is
                // started.
                Intrinsics.checkNotNull(bundle);
                intent.putExtras(bundle);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            // Same steps as selector 0.
            case 1: {
                final List list = (List) obj;
                final RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) obj2;
                int pos = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(list, "d1");
                Intrinsics.checkNotNullParameter(holder, "$noName_1");
                Context context = (SearchArticleActivity) this.activity;
                Pair[] extras = new Pair[4];
                Long id = ((Subject) list.get(pos)).getId();
                extras[0] = new Pair<>("themeId", id);
                Boolean isTheme = Boolean.TRUE;
                extras[1] = new Pair<>("isTheme", isTheme);
                String subjectWord = ((Subject) list.get(pos)).getSubject_word();
                extras[2] = new Pair<>("subjectWord", subjectWord);
                String coverImage = ((Subject) list.get(pos)).getCover_image();
                extras[3] = new Pair<>("cover_image", coverImage);
                Intent intent = new Intent(context, SearchArticleActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = CommonExtKt.toBundle(extras);
                Intrinsics.checkNotNull(bundle);
                intent.putExtras(bundle);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            default: {
                // Throwing null raises a NullPointerException.
                throw null;
            }
        }
    }

    public SubjectItemClick(final int selector, Object activity) {
        // Arity 3 matches the three arguments that Function3.invoke takes.
        super(3);
        this.selector = selector;
        this.activity = activity;
    }
}
