/*
 * Lists files passed in the fragment's arguments as JSON and opens one when it is tapped.
 * initViews rebuilds the shared files list from two argument keys. "host" is read only when
 * AppSession.isDoctor is set, and "open" is always read. It then toggles the empty view and binds
 * the list to rvBrowseFile, with FileItemBinder drawing the rows. FileItemClickHandler reads the
 * tapped Material. Image names open a preview popup. Names ending in pdf go through
 * DocumentOpener, which uses a cached copy or downloads one before calling PdfOpenFunction.
 */
package com.garvefen.talverio.call.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import com.garvefen.common.androidktx.core.HashExtKt;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.common.bean.Material;
import com.garvefen.talverio.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;
import app.web.action.DocumentOpener;
import app.web.action.PathCallback;
import app.vm.coroutine.AppSession;
import app.meet.introduce.PdfOpenFunction;
import app.support.UiHelper;

public final class FileBrowseFragment extends NewBaseFragment {
    /**
     * Shared by initViews, which refills it, and the RecyclerView binding, which reads from it.
     * Clearing it first keeps a repeated initViews from duplicating entries.
     */
    public final List<Material> files = new ArrayList<>();

    @Override
    public int getLayoutViewId2() {
        return R.layout.fragment_browse_file;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews(View rootView) {
        String hostJson;
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        this.files.clear();

        AppSession session = AppSession.INSTANCE;
        // Host files are added only for a doctor session. Otherwise the "host" key is ignored even
        // when present.
        if (AppSession.isDoctor) {
            Bundle arguments = getArguments();
            if (!(arguments == null || (hostJson = arguments.getString("host")) == null)) {
                this.files.addAll((Collection) new Gson().fromJson(hostJson, new FileListType().getType()));
            }
        }
        Bundle openArguments = getArguments();
        String openJson = openArguments == null ? null : openArguments.getString("open");
        if (openJson != null) {
            // Open entries are appended after any host entries. A missing key leaves the list as
            // it is.
            this.files.addAll((Collection) new Gson().fromJson(openJson, new FileOpenListType().getType()));
        }
        // The empty view is hidden when there are one or more files and shown when there are zero.
        if (this.files.size() > 0) {
            View currentView = getView();
            ViewExtKt.hide(currentView == null ? null : currentView.findViewById(R.id.empty_view));
        } else {
            View currentView = getView();
            ViewExtKt.show(currentView == null ? null : currentView.findViewById(R.id.empty_view));
        }
        View contentView = getView();
        View listView = contentView == null ? null : contentView.findViewById(R.id.rvBrowseFile);
        // Throws NullPointerException when the fragment has no view yet or the view lacks
        // rvBrowseFile.
        Intrinsics.checkNotNullExpressionValue(listView, "rvBrowseFile");
        RecyclerView recyclerView = (RecyclerView) listView;
        RecyclerViewExtKt.vertical(recyclerView, 3, false);
        RecyclerViewExtKt.bindData(recyclerView, this.files, R.layout.browse_file_item, FileItemBinder.INSTANCE);

        RecyclerViewExtKt.itemClick(recyclerView, new FileItemClickHandler());
    }

    /**
     * Opens a clicked file: images in a preview popup, PDFs from the local cache or after downloading.
     */
    public final class FileItemClickHandler extends Lambda<Unit> implements Function3<List<? extends Material>, RecyclerView.ViewHolder, Integer, Unit> {
        public FileItemClickHandler() {
            super(3);
        }

        @Override
        public Unit invoke(List<? extends Material> list, RecyclerView.ViewHolder viewHolder, Integer position) {
            // The position indexes the same list that was bound to the adapter.
            int intValue = position.intValue();
            Intrinsics.checkNotNullParameter(list, "data");
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            Locale locale = Locale.getDefault();

            String file_name = list.get(intValue).getFile_name();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            // Lowercasing makes the suffix checks ignore case, so Report.PDF and photo.JPG both
            // match.
            String lowercase = file_name.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowercase, "this as java.lang.String).toLowerCase(locale)");

            // jpeg, jpg and png match as bare suffixes, while bmp must be preceded by a dot.
            if (lowercase.endsWith("jpeg") || lowercase.endsWith("jpg") || lowercase.endsWith("png") || lowercase.endsWith(".bmp")) {
                UiHelper.loadImageInto(new XPopup.Builder(FileBrowseFragment.this.getContext()), null, list.get(intValue).getFile_url(), false);
            } else if (lowercase.endsWith("pdf")) {
                final String file_url = list.get(intValue).getFile_url();
                // A null url also makes the tap do nothing.
                if (file_url != null) {
                    final FileBrowseFragment fileBrowseFragment = FileBrowseFragment.this;
                    final DocumentOpener documentOpener = DocumentOpener.INSTANCE;
                    Context requireContext = fileBrowseFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    final PdfOpenFunction pdfOpenFunction = new PdfOpenFunction(fileBrowseFragment, lowercase);
                    Intrinsics.checkNotNullParameter(requireContext, "context");
                    Intrinsics.checkNotNullParameter(file_url, "url");
                    Intrinsics.checkNotNullParameter(pdfOpenFunction, "block");
                    // Runs before the cache file below is built from the download directory.
                    documentOpener.initDownloadDir(requireContext);
                    // An empty url shows a toast and stops.
                    if (file_url.length() == 0) {
                        UiHelper.createToast(17, 0, 0).show("文件地址丢失");
                    } else {
                        String extension = file_url.substring(file_url.lastIndexOf(".") + 1);
                        Intrinsics.checkNotNullExpressionValue(extension, "this as java.lang.String).substring(startIndex)");
                        // A url ending in a dot yields an empty extension, so a toast is shown.
                        if (extension.length() == 0) {
                            UiHelper.createToast(17, 0, 0).show("文件缺少后缀名，无法识别文件类型");
                        } else if (file_url.startsWith("http")) {
                            // remote files are cached in the download directory under a name derived from the url
                            File file = new File(documentOpener.getDownloadDir(), HashExtKt.md5(file_url) + "." + extension);
                            // Compares the url's own extension, which was not lowercased, so a url
                            // ending in .PDF goes to the next branch.
                            if (Intrinsics.areEqual(extension, "pdf")) {
                                String absolutePath = file.getAbsolutePath();
                                boolean isPathEmpty = true;
                                if (absolutePath != null && absolutePath.length() != 0) {
                                    isPathEmpty = false;
                                }
                                if (isPathEmpty) {
                                    UiHelper.createToast(17, 0, 0).show("文件已损坏");
                                } else if (file.exists()) {
                                    String filePath = file.getAbsolutePath();
                                    Intrinsics.checkNotNullExpressionValue(filePath, "file.absolutePath");
                                    pdfOpenFunction.invoke(filePath, Boolean.FALSE);
                                } else {
                                    String filePath = file.getAbsolutePath();
                                    // Otherwise the file is downloaded to the cache path, and
                                    // PathCallback wraps pdfOpenFunction for when the download
                                    // ends.
                                    documentOpener.download(file_url, filePath, new PathCallback(pdfOpenFunction));
                                }
                            } else if (!Intrinsics.areEqual(extension, "txt")) {
                                pdfOpenFunction.invoke(file_url, Boolean.TRUE);
                            }
                        } else if (Intrinsics.areEqual(extension, "pdf")) {
                            pdfOpenFunction.invoke(file_url, Boolean.FALSE);
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }
}
