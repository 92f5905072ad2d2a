/*
 * Renders every page of a local PDF into a bitmap and stacks the pages in a vertical scroll view
 * inside the layout's flBody frame. Pages are drawn at screen width with their aspect ratio kept,
 * one open page at a time. Any error while opening or rendering ends the loop with a toast.
 */
package com.garvefen.common.act;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.R;
import com.garvefen.common.base.TitleBarActivity;

import java.io.File;
import java.io.IOException;

/**
 * Shows a downloaded PDF ("path" extra, a local file) page by page, titled by the "title" extra.
 */
public final class PdfViewerActivity extends TitleBarActivity {

    @Override
    public int getContentLayoutId() {
        // Reuses the summary-detail layout for its flBody container.
        return R.layout.activity_summary_detail;
    }

    @Override
    public void initView() {
        super.initView();
        String title = getIntent().getStringExtra("title");
        getTitleBar().setup(0, "", title == null ? "" : title, 0, "");
    }

    @Override
    public void initData() {
        // A missing extra becomes an empty path, which fails to open and lands in the catch below.
        String path = getIntent().getStringExtra("path");
        LinearLayout pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        pages.setBackgroundColor(Color.LTGRAY);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(pages);
        ((FrameLayout) findViewById(R.id.flBody)).addView(scrollView);
        int width = ScreenUtils.getScreenWidth();
        // try-with-resources closes the renderer and then the descriptor, even on error.
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(new File(path == null ? "" : path), ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // PdfRenderer allows only one open page, so each page is closed by its own try
                // before the next one opens.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // The height keeps the page's ratio: a 612×792 page at width 1080 gives
                    // 1080*792/612 = 1397 after integer division. It is at least 1 because a
                    // bitmap cannot have zero height.
                    Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / page.getWidth()), Bitmap.Config.ARGB_8888);
                    // Without a white fill, unpainted parts of the page stay transparent and show
                    // the gray background.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView imageView = new ImageView(this);
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageBitmap(bitmap);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    // A 4 px gap that lets the gray background separate the pages.
                    params.bottomMargin = 4;
                    pages.addView(imageView, params);
                }
            }
        } catch (IOException | RuntimeException e) {
            // Runtime errors from the renderer are caught as well; pages added before the failure
            // stay on screen.
            ToastUtils.showShort("文件打开失败");
        }
    }
}
