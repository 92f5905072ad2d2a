/*
 * Fragment that gathers Material entries from JSON arguments and shows them in the rvBrowseFile
 * RecyclerView. initView parses "host" only while ThemeConfig.enabled is true, then appends the
 * "open" list, both through Gson with TypeToken subclasses. It toggles empty_view by the combined
 * size. It binds rows with FileIconBinder and registers FileOpenHandler through a.H1. The handler
 * receives the data list, a holder and a position. It sends image-named files' URLs to
 * l.c.a.a.a.Z, and routes PDF-named files through FileDownloader to a cached path, a download or
 * the raw URL.
 */
package com.garvefen.common.call.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.heytap.mcssdk.utils.a;
import com.garvefen.common.R;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.common.bean.Material;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import lib.common.core.call.fragment.OpenFileCallback;
import lib.common.core.config.ThemeConfig;
import lib.common.core.ext.view.ViewVisibility;
import lib.common.core.file.DownloadCallback;
import lib.common.core.file.FileDownloader;

import m0.n;
import m0.t.b.q;
import m0.t.c.j;
import m0.t.c.k;
import m0.y.e;

public final class FileBrowseFragment extends NewBaseFragment {

    /**
     * Both argument lists are appended without clearing. A second initView call on the same
     * instance would duplicate every entry.
     */
    public final List<Material> materials = new ArrayList();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_browse_file;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view) {
        String hostJson;
        j.e(view, "rootView");
        // When ThemeConfig.enabled is false, a present "host" argument is ignored entirely.
        if (ThemeConfig.enabled) {
            Bundle arguments = getArguments();
            if (!(arguments == null || (hostJson = arguments.getString("host")) == null)) {
                // The TypeToken subclass keeps the generic Collection<? extends Material> type at
                // runtime, so Gson builds Material objects instead of generic maps.
                Object hostMaterials = new Gson().fromJson(hostJson, new HostMaterialListToken().getType());
                j.d(hostMaterials, "it.toBean()");
                this.materials.addAll((Collection) hostMaterials);
            }
        }
        // "open" entries are appended after "host" entries, so host items come first in the list.
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            String openJson = arguments2.getString("open");
            if (openJson != null) {
                Object openMaterials = new Gson().fromJson(openJson, new OpenMaterialListToken().getType());
                j.d(openMaterials, "it.toBean()");
                this.materials.addAll((Collection) openMaterials);
            }
        }
        // Uses getView() rather than the rootView parameter. This relies on the fragment's view
        // already being set when initView runs.
        if (this.materials.size() > 0) {
            View view2 = getView();
            View findViewById = view2 == null ? null : view2.findViewById(R.id.empty_view);
            j.d(findViewById, "empty_view");
            ViewVisibility.hide(findViewById);
        } else {
            View view3 = getView();
            View findViewById2 = view3 == null ? null : view3.findViewById(R.id.empty_view);
            j.d(findViewById2, "empty_view");
            ViewVisibility.show(findViewById2);
        }
        View view4 = getView();
        View findViewById3 = view4 == null ? null : view4.findViewById(R.id.rvBrowseFile);
        j.d(findViewById3, "rvBrowseFile");
        RecyclerView recyclerView = (RecyclerView) findViewById3;
        a.a3(recyclerView, 3, false, 2);
        a.A(recyclerView, this.materials, R.layout.browse_file_item, FileIconBinder.instance);

        // Images open in the image viewer; PDFs are opened directly or downloaded first
        final class FileOpenHandler extends k implements q {

            FileOpenHandler() {
                super(3);
            }

            /**
             * Arguments arrive untyped: o is the data list, o1 the holder, and o2 a Number holding
             * the position.
             */
            @Override // m0.t.b.q
            public Object c(Object o, Object o1, Object o2) {
                List list = (List) o;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) o1;
                int position = ((Number) o2).intValue();
                j.e(list, "data");
                j.e(holder, "holder");
                String fileName = ((Material) list.get(position)).getFile_name();
                Locale locale = Locale.getDefault();
                j.d(locale, "getDefault()");
                // Lowercased with the default locale before the e.c tests, so "Photo.JPG" is
                // tested as "photo.jpg".
                String lowerName = fileName.toLowerCase(locale);
                j.d(lowerName, "this as java.lang.String).toLowerCase(locale)");
                // Names passing any of the four image tests take the final else branch. Others
                // reach the PDF test, and names failing both do nothing.
                if (!e.c(lowerName, "jpeg", false, 2) && !e.c(lowerName, "jpg", false, 2) && !e.c(lowerName, "png", false, 2)
                        && !e.c(lowerName, ".bmp", false, 2)) {
                    if (e.c(lowerName, "pdf", false, 2)) {
                        String fileUrl = ((Material) list.get(position)).getFile_url();
                        // A null URL makes the tap a no-op, with no toast.
                        if (fileUrl != null) {
                            FileBrowseFragment fragment = FileBrowseFragment.this;
                            FileDownloader downloader = FileDownloader.INSTANCE;
                            Context context = fragment.requireContext();
                            j.d(context, "requireContext()");
                            OpenFileCallback callback = new OpenFileCallback(fragment, lowerName);
                            j.e(context, "context");
                            j.e(fileUrl, "url");
                            j.e(callback, "block");
                            // prepare() runs before any URL check, even when the URL turns out
                            // empty.
                            downloader.prepare();
                            if (fileUrl.length() == 0) {
                                ToastUtils.f("\u6587\u4ef6\u5730\u5740\u4e22\u5931");
                            } else {
                                String suffix = fileUrl.substring(e.o(fileUrl, ".", 0, false, 6) + 1);
                                j.d(suffix, "this as java.lang.String).substring(startIndex)");
                                if (suffix.length() == 0) {
                                    ToastUtils.f("\u6587\u4ef6\u7f3a\u5c11\u540e\u7f00\u540d\uff0c\u65e0\u6cd5\u8bc6\u522b\u6587\u4ef6\u7c7b\u578b");
                                } else if (e.C(fileUrl, "http", false, 2)) {
                                    // The local path is built from a.S1(fileUrl) and the suffix
                                    // inside FileDownloader.downloadDir. A file already there is
                                    // reused by the exists() check instead of being downloaded
                                    // again.
                                    File file = new File(FileDownloader.downloadDir, a.S1(fileUrl) + "." + suffix);
                                    if (j.a(suffix, "pdf")) {
                                        String absolutePath = file.getAbsolutePath();
                                        if (absolutePath == null || absolutePath.length() == 0) {
                                            ToastUtils.f("\u6587\u4ef6\u5df2\u635f\u574f");
                                        } else if (file.exists()) {
                                            String localPath = file.getAbsolutePath();
                                            j.d(localPath, "file.absolutePath");
                                            // An existing file goes to the callback at once with
                                            // FALSE. Otherwise DownloadCallback wraps the same
                                            // callback for the download result.
                                            callback.invoke(localPath, Boolean.FALSE);
                                        } else {
                                            String localPath = file.getAbsolutePath();
                                            j.d(localPath, "file.absolutePath");
                                            downloader.download(fileUrl, localPath, new DownloadCallback(callback));
                                        }
                                    } else if (!j.a(suffix, "txt")) {
                                        callback.invoke(fileUrl, Boolean.TRUE);
                                    }
                                } else if (j.a(suffix, "pdf")) {
                                    callback.invoke(fileUrl, Boolean.FALSE);
                                }
                            }
                        }
                    }
                } else {
                    // getContext() returns null once the fragment is detached, and that null is
                    // passed into the l.t.c.b.a constructor.
                    l.c.a.a.a.Z(new l.t.c.b.a(FileBrowseFragment.this.getContext()), null,
                            ((Material) list.get(position)).getFile_url(), false);
                }
                return n.a;
            }
        }
        // FileOpenHandler is an inner class so it can use FileBrowseFragment.this for the context
        // and as the OpenFileCallback owner.
        a.H1(recyclerView, new FileOpenHandler());
    }
}
