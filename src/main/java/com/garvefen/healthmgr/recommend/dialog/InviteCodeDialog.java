/*
 * Centred popup that shows an invite-code bitmap with the signed-in user's avatar and display
 * name, taken from AppSession.userData. The bitmap and context are given to the constructor.
 * onCreate reads them when it runs, picks one of two fallback drawables from the user's gender,
 * and loads the head portrait URL with that drawable. The close button dismisses the popup.
 */
package com.garvefen.healthmgr.recommend.dialog;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.R;

import kotlin.jvm.internal.Intrinsics;

import app.vm.coroutine.AppSession;

public final class InviteCodeDialog extends CenterPopupView {
    /**
     * May be null, in which case the invite-code ImageView keeps whatever the layout gives it;
     * setBitmap only updates the field and does not touch the view.
     */
    public Bitmap bitmap;

    public Context mContext;

    public final Context getMContext() {
        return this.mContext;
    }

    /**
     * Rejects null through checkNotNullParameter, although the constructor already required a
     * non-null context.
     */
    public final void setMContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.mContext = context;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int getImplLayoutId() {
        return 2131558721;
    }

    @Override
    public void onCreate() {
        // Skipping a null bitmap leaves the view's layout default in place instead of clearing it.
        if (bitmap != null) {
            ((ImageView) this.findViewById(R.id.imInviteCode)).setImageBitmap(bitmap);
        }
        NoStickyLiveData userData = AppSession.userData;
        // Flag is 1 only when a User is present and its gender is exactly 2; a null LiveData, null
        // User or null gender all leave it 0.
        int gender = 0;
        if (userData != null) {
            User user = (User) userData.getValue();
            if (user != null) {
                Integer genderTmp = user.getGender();
                if (genderTmp != null && genderTmp == 2) {
                    gender = 1;
                }
            }
        }
        // The chosen drawable id goes to load together with the head portrait URL, which may be
        // null when no user is signed in.
        int image = gender != 0 ? 2131689618 : 2131689589;
        QMUIRadiusImageView2 imUser = (QMUIRadiusImageView2) this.findViewById(R.id.imUser);
        Intrinsics.checkNotNullExpressionValue(imUser, "imUser");
        String headPortraitTmp;
        if (userData != null) {
            User user = (User) userData.getValue();
            if (user != null) {
                headPortraitTmp = user.getHead_portrait();
            } else {
                headPortraitTmp = null;
            }
        } else {
            headPortraitTmp = null;
        }
        ImageViewExtKt.load(imUser, headPortraitTmp, image, 0, true, false, 0, false, false);
        ((TextView) this.findViewById(R.id.tvUserName)).setText(userData != null ? userData.getValue() != null ? ((User) userData.getValue()).getDisplayName() : null : null);
        ((ImageView) this.findViewById(R.id.btnClose)).setOnClickListener(v -> dismiss());
    }

    /**
     * The context must be non-null, but the bitmap may be null.
     */
    public InviteCodeDialog(Context mContext, Bitmap bitmap) {
        super(mContext);
        Intrinsics.checkNotNullParameter(mContext, "mContext");

        this.mContext = mContext;
        this.bitmap = bitmap;
    }

}
