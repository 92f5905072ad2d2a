/*
 * Sets up the bottom bar of the web detail page from a chat-info Resource. When the status ordinal
 * is 0 and data is present, it shows the bar in chat mode. It hides the buy row, shows the chat
 * row, loads the doctor's avatar and group name, fills the limit text, and binds the chat button
 * to a DoctorChatItemClickListener. When the ordinal is 0 and there is no data, the whole bottom
 * bar is hidden. Other statuses change nothing.
 */
package app.activity.web;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.bean.WebProDetailBean;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.act.BarFloatWebActivity;
import com.garvefen.healthmgr.homeservice.bean.ProjectChatInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;
import com.blankj.utilcode.util.TimeUtils;
import app.support.UiHelper;
import app.ui.view.ViewExtKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DoctorChatObserver implements Observer {
    public final  BarFloatWebActivity activity;
    public final  WebProDetailBean webProDetail;
    @Override
    public final void onChanged(Object obj) {
        String countText;

        Resource<Object> data = (Resource) obj;
        BarFloatWebActivity barFloatWebActivity = activity;
        WebProDetailBean webProDetailBean = webProDetail;
        BarFloatWebActivity.Launcher Companion = BarFloatWebActivity.Companion;
        Intrinsics.checkNotNullParameter(barFloatWebActivity, "this$0");
        Intrinsics.checkNotNullParameter(webProDetailBean, "$webProDetail");
        // Only ordinal 0 is handled; every other status leaves the bar as it was.
        if (data.getStatus().ordinal() == 0) {
            ProjectChatInfoBean it = (ProjectChatInfoBean) data.getData();
            // result stays null only when the data is null, and that is the signal for the hide
            // branch below.
            Unit result;
            if (it == null) {
                result = null;
            } else {
                String prefix = "进行";
                FrameLayout mBottomNav = (FrameLayout) barFloatWebActivity.findViewById(R.id.mBottomNav);
                Intrinsics.checkNotNullExpressionValue(mBottomNav, "mBottomNav");
                ViewExtKt.show(mBottomNav);

                QMUILinearLayout mBottomBuy = (QMUILinearLayout) barFloatWebActivity.findViewById(R.id.mBottomBuy);
                Intrinsics.checkNotNullExpressionValue(mBottomBuy, "mBottomBuy");
                ViewExtKt.hide(mBottomBuy);

                QMUILinearLayout mBottomChat = (QMUILinearLayout) barFloatWebActivity.findViewById(R.id.mBottomChat);
                Intrinsics.checkNotNullExpressionValue(mBottomChat, "mBottomChat");
                ViewExtKt.show(mBottomChat);

                CircleImageView imDoctor = (CircleImageView) barFloatWebActivity.findViewById(R.id.imDoctor);
                Intrinsics.checkNotNullExpressionValue(imDoctor, "imDoctor");
                ImageViewExtKt.load(imDoctor, it.getHeadPortrait(), 0, 0, false, false, 0, false, false);

                ((TextView) barFloatWebActivity.findViewById(R.id.btnChatUser)).setText(it.getGroupName());
                // A doctorChatType of 1 treats getDoctorChatTimes as a count. Any other type
                // treats it as epoch milliseconds and shows it as an expiry date.
                boolean areEqual = it.getDoctorChatType() == 1;
                if (areEqual) {
                    StringBuilder builder = UiHelper.newBuilderFromString(prefix);
                    // For example, a doctorChatTimes of 3 gives "进行3次", and the label then appends
                    // "免费咨询".
                    countText = builder.append(it.getDoctorChatTimes()).append("次").toString();
                    String string = countText;
                    ((TextView) barFloatWebActivity.findViewById(R.id.tvLimit)).setText(string + "免费咨询");

                } else {
                    ((TextView) barFloatWebActivity.findViewById(R.id.tvLimit)).setText(Intrinsics.stringPlus("有效期至：", TimeUtils.millis2String(it.getDoctorChatTimes())));
                }
                ShapeTextView btnChat = (ShapeTextView) barFloatWebActivity.findViewById(R.id.btnChat);
                Intrinsics.checkNotNullExpressionValue(btnChat, "btnChat");
                // Each emission binds a new listener that holds this emission's chat info and the
                // detail bean.
                ViewExtKt.onClickWithView(btnChat, new DoctorChatItemClickListener(barFloatWebActivity, it, webProDetailBean));
                result = Unit.INSTANCE;
            }
            // Reached when there is no chat info: the whole bottom bar is hidden, including the
            // buy row.
            if (result == null) {
                FrameLayout mBottomNav = (FrameLayout) barFloatWebActivity.findViewById(R.id.mBottomNav);
                Intrinsics.checkNotNullExpressionValue(mBottomNav, "mBottomNav");
                ViewExtKt.hide(mBottomNav);
            }
        }
    }

    public DoctorChatObserver( BarFloatWebActivity barFloatWebActivity,  WebProDetailBean webProDetailBean) {
        activity = barFloatWebActivity;
        webProDetail = webProDetailBean;
    }
}
