/*
 * Shows a read-only grid of files passed in through the intent. initView reads a time string and a
 * JSON array of strings from the extras. It wraps each string in an UploadFileBean, then shows the
 * beans four per row through FileUploadAdapter, with taps going to FileItemClickListener. All the
 * work happens in initView; initData does nothing.
 */
package com.garvefen.healthmgr.healthRecord.act;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthRecord.adapter.FileUploadAdapter;
import com.garvefen.healthmgr.intention.bean.UploadFileBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.GsonUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.healthrecord.report.FileItemClickListener;
import com.blankj.utilcode.util.ScreenUtils;

public final class FileShowActivity extends TitleBarActivity {
    public static final int defaultType = 0;
    public FileUploadAdapter fileAdapter;
    /**
     * The adapter is built on this same list object, so it must be filled before the adapter is
     * attached.
     */
    public final List<UploadFileBean> fileList = new ArrayList();

    @Override
    public int getContentLayoutId() {
        return 2131558505;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        super.initView();
        getTitleBar().setTitle("查看原件");
        TextView textView = (TextView) findViewById(R.id.tvTime);
        String stringExtra = getIntent().getStringExtra("time");
        // A missing time extra shows an empty label instead of failing.
        if (stringExtra == null) {
            stringExtra = "";
        }
        textView.setText(stringExtra);
        String stringExtra2 = getIntent().getStringExtra("fileGsonStr");
        if (stringExtra2 == null) {
            // A missing file extra is treated as an empty JSON array, so the loop adds nothing and
            // the grid stays empty.
            stringExtra2 = "[]";
        }
        // StringListTypeToken carries the generic List-of-String type that Gson needs. A malformed
        // string makes the parse fail.
        Iterator it = ((List) GsonUtils.fromJson(stringExtra2, new StringListTypeToken().getType())).iterator();
        while (it.hasNext()) {
            // Each parsed string becomes the sixth constructor argument. Every other field gets
            // the same fixed value for all items.
            this.fileList.add(new UploadFileBean(2, 0L, 1, "", "", (String) it.next(), "", 0, 0f, false));
        }
        // Four columns across the screen width minus 56dp of margins.
        int px = (ScreenUtils.getScreenWidth() - QMUIDisplayHelper.dp2px(this, 56)) / 4;
        ((RecyclerView) findViewById(R.id.fileRv)).setLayoutManager(new GridLayoutManager(this, 4));
        // px is the item side the adapter uses. For example, a 1080 px screen at density 3 has
        // 56dp = 168 px, so (1080 - 168) / 4 = 228, with integer division dropping any remainder.
        this.fileAdapter = new FileUploadAdapter(R.layout.adapter_file, (List) this.fileList, px);
        FileUploadAdapter fileUploadAdapter = this.fileAdapter;
        // The adapter was assigned just above, so the exception path below cannot be reached here.
        if (fileUploadAdapter != null) {
            fileUploadAdapter.setOnItemClickListener(new FileItemClickListener(this));
            ((RecyclerView) findViewById(R.id.fileRv)).setAdapter(fileUploadAdapter);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }
}
