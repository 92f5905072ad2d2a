/*
 * Click callback that removes one path from an ImageUploader's path list, then refreshes the
 * uploader's adapter so the removed entry is no longer displayed.
 */
package app.ui.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.androidktx.widget.ImageUploader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Action to remove a path from the ImageUploader.
 */
public final class RemovePathAction extends Lambda implements Function1 {
    public final ImageUploader uploader;
    public final String path;

    @Override
    public Object invoke(Object arg) {
        View it = (View) arg;
        Intrinsics.checkNotNullParameter(it, "it");

        // Remove path from uploader's paths list and notify adapter.
        uploader.getPaths().remove(this.path);
        // List.remove drops only the first equal path. A path that is absent leaves the list
        // unchanged, but the adapter is still refreshed.
        RecyclerView.Adapter adapter = uploader.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        return Unit.INSTANCE;
    }

    public RemovePathAction(ImageUploader uploader, String path) {
        // Arity 1: invoked with the clicked View, which is only null-checked.
        super(1);
        this.uploader = uploader;
        this.path = path;
    }
}
