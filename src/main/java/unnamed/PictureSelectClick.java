/*
 * Callback for AddedNeedFragment that takes a Boolean and does nothing when it is false. When it
 * is true, selector 0 opens the camera for an image. Selector 1 opens the gallery for a single
 * image and then sets the click handler of the btn_appoint view. Selector 2 opens a single-choice
 * file picker and passes 10 to forResult. Camera and gallery results go to an ImagePickCallback
 * bound to the same fragment, and other selectors throw a NullPointerException.
 */
package unnamed;

import me.rosuh.filepicker.config.FilePickerConfig;
import me.rosuh.filepicker.config.FilePickerManager;
import android.view.View;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.fragment.AddedNeedFragment;

import app.crop.GlideImageEngine;
import app.ui.view.ViewExtKt;
import app.homeservice.ui.AddedNeedSubmitClickListener;
import app.homeservice.ui.ImagePickCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PictureSelectClick extends Lambda implements Function1
{
    public final Object fragment;
    // which of the handlers below this instance runs
    public final int selector;

    @Override
    public final Object invoke(Object obj)
    {
        int i = selector;
        switch (i) {
            case 0: {
                // Unboxing a null argument here throws a NullPointerException.
                boolean t = (boolean) obj;
                if (t) {
                    // The picker is created from the fragment's context, which getContext returns
                    // as null while the fragment is detached.
                    PictureSelector.create(((AddedNeedFragment) this.fragment).getContext()).openCamera(SelectMimeType.ofImage()).forResult(new ImagePickCallback((AddedNeedFragment) this.fragment));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                View view = null;
                boolean t = (boolean) obj;
                if (t) {
                    AddedNeedFragment addedNeedFragment = (AddedNeedFragment) this.fragment;
                    // The gallery is set to show no camera entry, allow at most one pick, return
                    // as soon as that pick is made and load images through the Glide engine.
                    PictureSelector.create(addedNeedFragment).openGallery(SelectMimeType.ofImage())
                            .setSelectorUIStyle(new PictureSelectorStyle()).isDisplayCamera(false).isBmp(true)
                            .setMaxSelectNum(1).isDirectReturnSingle(true).setImageEngine(GlideImageEngine.Holder.INSTANCE)
                            .forResult(new ImagePickCallback(addedNeedFragment));
                    // The submit button's handler is attached only on this selector, and only
                    // after the gallery request has been started.
                    View fragmentView = addedNeedFragment.getView();
                    if (fragmentView != null) {
                        view = fragmentView.findViewById(R.id.btn_appoint);
                    }
                    // If the fragment has no view yet, view is still null and this check throws a
                    // NullPointerException before any listener is set.
                    Intrinsics.checkNotNullExpressionValue(view, "btn_appoint");
                    ViewExtKt.onClickWithView(view, new AddedNeedSubmitClickListener(addedNeedFragment));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                boolean t = (boolean) obj;
                if (t) {
                    FilePickerConfig request = FilePickerManager.INSTANCE.from((AddedNeedFragment) this.fragment);
                    request.enableSingleChoice();
                    // Single choice is enabled on the request before forResult starts the picker.
                    request.forResult(10);
                }
                return Unit.INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }

    public PictureSelectClick(final int selector, Object fragment) {
        super(1);
        this.selector = selector;
        this.fragment = fragment;
    }
}
