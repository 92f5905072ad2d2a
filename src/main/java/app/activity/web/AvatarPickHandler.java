/*
 * Callback taking a Boolean. When it is true, it opens PictureSelector's image gallery for the
 * member profile screen, limited to one selection with BMP allowed, using the Glide holder's image
 * engine and a new crop engine, and sends the result to AvatarPickCallback. When it is false,
 * nothing is opened; either way it returns Unit.
 */
package app.activity.web;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.garvefen.healthmgr.act.MemberProfileActivity;

import app.crop.ImageCropEngine;
import app.crop.GlideImageEngine;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AvatarPickHandler extends Lambda implements Function1 {
    public final MemberProfileActivity activity;

    public AvatarPickHandler(MemberProfileActivity memberProfileActivity) {
        super(1);
        this.activity = memberProfileActivity;
    }

    @Override
    public Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            MemberProfileActivity memberProfileActivity = this.activity;
            // setMaxSelectNum(1) limits the pick to a single image. A new ImageCropEngine is
            // created on each call, while the image engine is the shared holder instance.
            PictureSelector.create(memberProfileActivity).openGallery(SelectMimeType.ofImage()).isBmp(true).setMaxSelectNum(1).setImageEngine(GlideImageEngine.Holder.INSTANCE).setCropEngine(new ImageCropEngine()).forResult(new AvatarPickCallback(memberProfileActivity));
        }
        return Unit.INSTANCE;
    }
}
