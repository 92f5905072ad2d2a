/*
 * Builds a JSON body from the fragment's remark field and its attachment list. It then starts one
 * of two loaders whose result becomes the source of the view model's pendingResultC, so one
 * observer sees both kinds of submit.
 */
package app.homeservice.ui;

import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.garvefen.common.bean.Material;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.SubscribeImgEvent;
import com.garvefen.healthmgr.homeservice.fragment.AddedNeedFragment;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.data.livedata.ObjectCancelLoader;
import app.data.livedata.ObjectResourceLoader;
import app.network.JsonRequestBody;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import okhttp3.RequestBody;

/**
 * Submit button of AddedNeedFragment: sends the remark and the uploaded attachments as needs content
 * (type 1: added to the appointment order, else appended to the need); AddedNeedObserver shows the result.
 */
public final class AddedNeedSubmitClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * File extensions, in lower case, that mark an attachment as an image in the uploaded profile.
     */
    public static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    public final AddedNeedFragment fragment;

    public AddedNeedSubmitClickListener(AddedNeedFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View view) {
        String remark = String.valueOf(((EditText) fragment.requireView().findViewById(R.id.etServiceRemark)).getText()).trim();
        // Nothing is sent when the trimmed remark is blank and there are no attachments. A remark
        // alone, or files alone, is enough.
        if (remark.isEmpty() && fragment.attachments.isEmpty()) {
            return Unit.INSTANCE;
        }
        List<SubscribeImgEvent> files = new ArrayList<>();
        for (Material m : fragment.attachments) {
            // Lowercasing first means a URL ending in .PNG is flagged as an image, just like .png.
            String ext = FileUtils.getFileExtension(m.getFile_url()).toLowerCase();
            files.add(new SubscribeImgEvent(m.getFile_name(), m.getFile_url(), IMAGE_TYPES.contains(ext)));
        }
        HashMap<String, Object> map = new HashMap<>();
        // The same id value goes under a key picked by type: appointOrderId for type 1, needsId
        // for any other type.
        map.put(fragment.type == 1 ? "appointOrderId" : "needsId", fragment.appointOrderId);
        map.put("needsContent", remark);
        map.put("userProfile", GsonUtils.toJson(files));
        RequestBody body = JsonRequestBody.toRequestBody(map);
        JkServiceViewModel vm = fragment.getViewModel();
        // Type 1 uses ObjectResourceLoader and any other type uses ObjectCancelLoader. Both get
        // the same body.
        vm.pendingResultC.setSource(fragment.type == 1 ? new ObjectResourceLoader(vm.getServiceApi(), body).result
                : new ObjectCancelLoader(vm.getServiceApi(), body).result);
        return Unit.INSTANCE;
    }
}
