/*
 * Opens EditCommonWordActivity for one common phrase when its edit icon is tapped. The word and
 * the activity's isService flag are packed as the "data" and "is_service" extras. An intent is
 * built from the tapped view's context, and UiHelper starts it with that bundle.
 */
package app.chat.ui;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.garvefen.common.act.CommonWordActivity;
import com.garvefen.common.act.EditCommonWordActivity;
import com.garvefen.common.bean.CommonWord;
import app.support.UiHelper;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditWordClick extends Lambda implements Function1 {
    public final ImageView $view;
    public final CommonWord $word;
    /**
     * Phrase list screen; only its isService flag is read here.
     */
    public final CommonWordActivity this$0;

    public EditWordClick(ImageView imageView, CommonWord commonWord, CommonWordActivity commonWordActivity) {
        super(1);
        this.$view = imageView;
        this.$word = commonWord;
        this.this$0 = commonWordActivity;
    }

    @Override
    public Object invoke(Object obj) {
        View view = this.$view;
        Pair[] pairs = new Pair[2];
        // These two keys become the bundle's extras; any screen reading them must use the same
        // names.
        pairs[0] = new Pair<>("data", this.$word);
        pairs[1] = new Pair<>("is_service", this.this$0.isService);
        // The context comes from the tapped view rather than from the captured activity.
        Context context = view.getContext();
        Intent intent = UiHelper.newIntentForClass(context, "context", context, EditCommonWordActivity.class);
        // 268435456 = FLAG_ACTIVITY_NEW_TASK
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(268435456);
        }
        // The pairs are turned into a Bundle only after the intent exists, and the same bundle
        // goes to the start call.
        Bundle bundle = CommonExtKt.toBundle(pairs);
        UiHelper.startContextActivity(bundle, intent, bundle, context, intent);
        return Unit.INSTANCE;
    }
}
