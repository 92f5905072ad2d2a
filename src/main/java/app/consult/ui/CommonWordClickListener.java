/*
 * Click callback, given the clicked View, that posts the stored CommonWord's sentence to the
 * LiveEventBus key "ActionSendCommonWord". Whatever subscribes to that key does the sending.
 */
package app.consult.ui;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.bean.CommonWord;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommonWordClickListener extends Lambda implements Function1 {
    public final CommonWord word;

    public CommonWordClickListener(CommonWord commonWord) {
        super(1);
        this.word = commonWord;
    }

    @Override
    public Object invoke(Object obj) {
        // The view is only null-checked; it plays no part in what gets posted.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        LiveEventBus.get("ActionSendCommonWord").post(this.word.getSentence());
        return Unit.INSTANCE;
    }
}
