/*
 * Fills the member card header of MemberHealthActivity from a ConsumerInfo: name, card name, card
 * number and duration. Missing values get fixed fallback text. A card whose end time has already
 * passed gets its duration text replaced by a fixed label.
 */
package app.chat.ui;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.common.R;
import com.garvefen.common.act.MemberHealthActivity;
import com.garvefen.common.bean.ConsumerInfo;
import com.garvefen.common.view.GradientColorTextView;
import com.garvefen.common.view.GradientColorTextViewTwo;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class MemberInfoObserver implements Observer<ConsumerInfo> {
    public final MemberHealthActivity activity;

    public MemberInfoObserver(MemberHealthActivity memberHealthActivity) {
        this.activity = memberHealthActivity;
    }

    @Override
    public final void onChanged(ConsumerInfo c) {
            String displayName;
            // Name and card label use fallbacks for a null info, as do the calls below it.
            if (c == null || (displayName = c.getDisplayName()) == null) {
                displayName = "";
            }
            ((GradientColorTextView)this.activity.findViewById(R.id.tvName)).setText(displayName);

            String cardName;
            // A null card name falls back to a fixed placeholder label.
            if (c == null || (cardName = c.getCard_name()) == null) {
                cardName = "暂无会员";
            }
            ((GradientColorTextView)this.activity.findViewById(R.id.tvCardName)).setText(cardName);

            // A null or empty customer code shows a fixed number of zeros; otherwise the code is
            // prefixed with NO., so code 123 shows NO.123.
            if(c == null || TextUtils.isEmpty(c.getCustomer_code())){
                ((GradientColorTextViewTwo) activity.findViewById(R.id.tv_card_num)).setText("NO.000000000000");
            }else {
                (((GradientColorTextViewTwo)activity.findViewById(R.id.tv_card_num))).setText("NO." + c.getCustomer_code());
            }

            ((TextView)this.activity.findViewById(R.id.tvDuration)).setText(c == null ? null : c.getCardDuration());

            // Expiry is checked only when card_end is set, and then card_end_mills must also be
            // non-null or checkNotNull throws.
            if (c != null && c.getCard_end() != null) {
                Date today = new Date();
                long days = today.getTime();
                Long cardEndMills = c.getCard_end_mills();
                Intrinsics.checkNotNull(cardEndMills);
                long l = cardEndMills;
                // Compares the current epoch milliseconds with the end time; an end time equal to
                // now still counts as not expired.
                if (days > l) {
                    ((TextView)activity.findViewById(R.id.tvDuration)).setText("已过期");
                }
            }

    }
}
