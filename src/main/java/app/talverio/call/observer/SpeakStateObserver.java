/*
 * Shows the speaking-state text when the observed string is non-empty and hides the text view when
 * it is empty. Hiding leaves the view's text unchanged, so it keeps the last message until a new
 * non-empty value replaces it.
 */
package app.talverio.call.observer;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.talverio.R;
import com.garvefen.talverio.call.activity.TalveRioActivity;

import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

//监听说话状态的变化
    public final class SpeakStateObserver implements Observer {
        public final TalveRioActivity activity;

        public SpeakStateObserver(TalveRioActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onChanged(Object obj) {
            TalveRioActivity activity = this.activity;
            int i = TalveRioActivity.DEFAULT_INT;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            String it = (String) obj;
            // A null emission fails this check and throws instead of hiding the view.
            Intrinsics.checkNotNullExpressionValue(it, "it");
            if (!(it.length() > 0)) {
                TextView textView = (TextView) activity.findViewById(R.id.tvSpeakState);
                Intrinsics.checkNotNullExpressionValue(textView, "tvSpeakState");
                ViewExtKt.hide(textView);
                return;
            }
            TextView textView2 = (TextView) activity.findViewById(R.id.tvSpeakState);
            Intrinsics.checkNotNullExpressionValue(textView2, "tvSpeakState");
            ViewExtKt.show(textView2);
            ((TextView) activity.findViewById(R.id.tvSpeakState)).setText(it);
        }
    }
