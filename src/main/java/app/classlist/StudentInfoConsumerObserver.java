/*
 * Fills the student info screen's membership card from a ConsumerInfo emission, setting the name,
 * card name, card number and duration text. It then overwrites the duration when the card's end
 * time has passed. A null emission is allowed and yields the fallbacks: an empty name, the fixed
 * card-name label, the default number and no duration.
 */
package app.classlist;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.common.R;
import com.garvefen.common.bean.ConsumerInfo;
import com.garvefen.common.course.act.ClassStudentsInfoActivity;
import com.garvefen.common.view.GradientColorTextView;
import com.garvefen.common.view.GradientColorTextViewTwo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import app.display.DateFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class StudentInfoConsumerObserver implements Observer {
    public final ClassStudentsInfoActivity activity;

    public StudentInfoConsumerObserver(ClassStudentsInfoActivity classStudentsInfoActivity) {
        this.activity = classStudentsInfoActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ClassStudentsInfoActivity classStudentsInfoActivity = this.activity;
        ConsumerInfo info = (ConsumerInfo) obj;
        int defaultValue = ClassStudentsInfoActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(classStudentsInfoActivity, "this$0");
        GradientColorTextView gradientColorTextView = (GradientColorTextView) classStudentsInfoActivity.findViewById(R.id.tvName);
        // A null info and a null display name both become "", so the name view never receives
        // null.
        String displayName = info == null ? null : info.getDisplayName();
        if (displayName == null) {
            displayName = "";
        }
        gradientColorTextView.setText(displayName);
        GradientColorTextView gradientColorTextView2 = (GradientColorTextView) classStudentsInfoActivity.findViewById(R.id.tvCardName);
        // A missing card name falls back to a fixed label, so text from an earlier emission is
        // replaced rather than left in place.
        String card_name = info == null ? null : info.getCard_name();
        if (card_name == null) {
            card_name = "暂无会员";
        }
        gradientColorTextView2.setText(card_name);
        // A null info shows the default card number and no duration.
        if (info == null || TextUtils.isEmpty(info.getCustomer_code())) {
            ((GradientColorTextViewTwo) classStudentsInfoActivity.findViewById(R.id.tv_card_num)).setText("NO.000000000000");
        } else {
            ((GradientColorTextViewTwo) classStudentsInfoActivity.findViewById(R.id.tv_card_num)).setText(Intrinsics.stringPlus("NO.", info.getCustomer_code()));
        }
        ((TextView) classStudentsInfoActivity.findViewById(R.id.tvDuration)).setText(info == null ? null : info.getCardDuration());
        // Only card_end is guarded, yet the comparison unboxes card_end_mills, so card_end_mills
        // must be non-null whenever card_end is set.
        if (info != null && info.getCard_end() != null) {
            ThreadLocal<Map<String, SimpleDateFormat>> threadLocal = DateFormatter.formatters;
            // If card_end_mills is, say, one hour before now, the current time is larger and
            // tvDuration is replaced with the expired label, overwriting the getCardDuration text
            // set above; an end time equal to now is not treated as past.
            if (new Date().getTime() > info.getCard_end_mills().longValue()) {
                ((TextView) classStudentsInfoActivity.findViewById(R.id.tvDuration)).setText("已过期");
            }
        }
    }
}
