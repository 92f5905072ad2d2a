/*
 * Observer that fills the doctor detail header from a loaded doctor resource. Only a successful
 * result carrying doctor data is drawn; other states leave the screen as it was. The name is
 * enlarged and styled as a span, and the title, avatar, skill and introduction are set. Up to two
 * tags are then shown, after both tag views and their row are first hidden.
 */
package app.chat.ui;

import com.garvefen.common.androidktx.core.SpanExtKt;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.common.R;
import com.garvefen.common.act.DoctorDetailActivity;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.im.bean.Doctor;
import com.garvefen.common.network.model.Resource;

import java.util.List;

import app.network.Status;
import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class DoctorInfoObserver
implements Observer {
   public final DoctorDetailActivity doctorDetailActivity;
   @Override
   public final void onChanged(Object object) {
      DoctorDetailActivity doctorDetailActivity = this.doctorDetailActivity;
      Resource resource = (Resource)object;
      Intrinsics.checkNotNullParameter((Object)doctorDetailActivity, (String)"this$0");
      Status status = resource.getStatus();
      // Every status other than SUCCESS falls to the default branch and changes nothing.
      switch (status) {
         case SUCCESS: {
            Doctor doctor = (Doctor)resource.getData();
            // A successful result without data also leaves every view untouched.
            if (doctor == null) break;
            String doctorName = doctor.getDoctorName();
            // A null doctor name is shown as an empty name. The range then covers
            // the whole name, for example 0 to 3 for a three-letter name.
            if (doctorName == null) doctorName = "";
            int n = doctorName.length();
            IntRange range = new IntRange(0, n);
            String name = String.valueOf(doctorName);
            Intrinsics.checkNotNullParameter((Object)name, (String)"<this>");
            Intrinsics.checkNotNullParameter((Object)range, (String)"range");
            SpannableString spannableString = new SpannableString((CharSequence)name);
            // IntRange(0, n).getLast() is n, so the 1.2x size span covers the whole name; 17 is
            // SPAN_INCLUSIVE_EXCLUSIVE. For an empty name the span runs from 0 to 0.
            spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, range.getLast(), 17);
            // The same range goes to toStyleSpan, and the returned text is what tvLeft displays.
            CharSequence charSequence = SpanExtKt.toStyleSpan(spannableString, 1, range);
            ((TextView)doctorDetailActivity.findViewById(R.id.tvLeft)).setText(charSequence);
            TextView subTextView = (TextView)doctorDetailActivity.findViewById(R.id.tvSub);
            String title = doctor.getTitle();
            // A null title is shown as empty text rather than leaving the previous doctor's title.
            subTextView.setText((CharSequence)(title == null ? "" : title));
            ImageView imageView = (ImageView)doctorDetailActivity.findViewById(R.id.ivAvatar);
            Intrinsics.checkNotNullExpressionValue((Object)imageView, (String)"ivAvatar");
            // The avatar loads from the doctor's head portrait, with ic_default_avatar passed
            // among the load options.
            ImageViewExtKt.load(imageView, doctor.getHeadPortrait(), 0, R.mipmap.ic_default_avatar, true, false, 0, false, false);
            ((TextView)doctorDetailActivity.findViewById(R.id.tvSkill)).setText((CharSequence)doctor.getSkill());
            ((TextView)doctorDetailActivity.findViewById(R.id.tvIntro)).setText((CharSequence)doctor.getRemarks());
            // Both tag views and the tag row are reset before the tags are read, so tags from an
            // earlier emission never linger when the new doctor has fewer or none.
            ShapeTextView textView = (ShapeTextView)doctorDetailActivity.findViewById(R.id.tv_area_tag_1);
            Intrinsics.checkNotNullExpressionValue((Object)textView, (String)"tv_area_tag_1");
            ViewExtKt.invisible((View)textView);
            textView = (ShapeTextView)doctorDetailActivity.findViewById(R.id.tv_area_tag_2);
            Intrinsics.checkNotNullExpressionValue((Object)textView, (String)"tv_area_tag_2");
            ViewExtKt.invisible((View)textView);
            LinearLayout linearLayout = (LinearLayout)doctorDetailActivity.findViewById(R.id.llTags);
            Intrinsics.checkNotNullExpressionValue((Object)linearLayout, (String)"llTags");
            ViewExtKt.hide((View)linearLayout);
            List<String> tags = doctor.getTags();
            // A null tag list leaves all tag views and the row hidden.
            if (tags == null) break;
            // Example: tags ["A", "B", "C"] put A in the first tag and B in the second, and C is
            // not shown; tags ["A"] show only the first; an empty list shows none.
            if (tags.size() > 0) {
                TextView textView3 = (ShapeTextView)doctorDetailActivity.findViewById(R.id.tv_area_tag_1);
                // The tags are fetched again and null-checked, which relies on getTags returning
                // the same non-null list read above.
                List<String> list = doctor.getTags();
                Intrinsics.checkNotNull((Object)list);
                textView3.setText((CharSequence)list.get(0));
                textView = (ShapeTextView)doctorDetailActivity.findViewById(R.id.tv_area_tag_1);
                Intrinsics.checkNotNullExpressionValue((Object)textView, (String)"tv_area_tag_1");
                ViewExtKt.show((View)textView);
                LinearLayout linearLayout2 = (LinearLayout)doctorDetailActivity.findViewById(R.id.llTags);
                Intrinsics.checkNotNullExpressionValue((Object)linearLayout2, (String)"llTags");
                ViewExtKt.show((View)linearLayout2);
            }
            if (tags.size() > 1) {
               TextView textView4 = (ShapeTextView)doctorDetailActivity.findViewById(R.id.tv_area_tag_2);
               List<String> list = doctor.getTags();
               Intrinsics.checkNotNull((Object)list);
               textView4.setText((CharSequence)list.get(1));
               ShapeTextView textView5 = (ShapeTextView)doctorDetailActivity.findViewById(R.id.tv_area_tag_2);
               Intrinsics.checkNotNullExpressionValue((Object)textView5, (String)"tv_area_tag_2");
               ViewExtKt.show((View)textView5);
               // Showing the row again has no further effect when the first tag already showed it.
               LinearLayout linearLayout3 = (LinearLayout)doctorDetailActivity.findViewById(R.id.llTags);
               Intrinsics.checkNotNullExpressionValue((Object)linearLayout3, (String)"llTags");
               ViewExtKt.show((View)linearLayout3);
            }
            break;
         }
         default:
            break;
      }
   }

   public DoctorInfoObserver(DoctorDetailActivity doctorDetailActivity) {
      this.doctorDetailActivity = doctorDetailActivity;
   }
}
