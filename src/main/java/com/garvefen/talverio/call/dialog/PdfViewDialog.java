/*
 * Shows a meeting document full screen in one of two ways, chosen in onCreate by online. In online
 * mode the page list is hidden and a WebView inside webViewParent loads path appended to a fixed
 * online-viewer URL. Otherwise the web container is hidden, path is opened read-only with
 * PdfRenderer, and a ListView adapter renders each page into a screen-wide bitmap when its row is
 * requested. The file descriptor and renderer opened in onCreate are kept in fields so onDestroy
 * can close them.
 */
package com.garvefen.talverio.call.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.talverio.R;

import java.io.File;

import app.ui.view.ViewExtKt;

/**
 * 会议资料查看：本地 pdf 按页渲染，网络上的其他文件用在线预览打开
 */
public final class PdfViewDialog extends FullScreenPopupView {
    public final String title;
    public final String path;
    /** true: path is the url of a document that is not a pdf, shown in the online viewer. */
    public final boolean online;
    /**
     * Both stay null in online mode or when opening the file fails, which is why onDestroy checks
     * each before closing.
     */
    private ParcelFileDescriptor fd;
    private PdfRenderer renderer;

    /** The popup is shown in the activity of fragment, the list it was opened from. */
    public PdfViewDialog(Context context, String title, String path, boolean online, Fragment fragment) {
        super(context);
        this.title = title;
        this.path = path;
        this.online = online;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pdf_view;
    }

    @Override
    protected void onCreate() {
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle(title);
        titleBar.leftImageView().setOnClickListener(v -> dismiss());
        ListView pages = findViewById(R.id.pdfView);
        ViewGroup webParent = findViewById(R.id.webViewParent);
        if (online) {
            ViewExtKt.hide(pages);
            WebView webView = new WebView(getContext());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            webParent.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            webView.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=" + path);
            return;
        }
        ViewExtKt.hide(webParent);
        // Each page bitmap uses this one width, and its height is scaled from the page's own
        // aspect ratio.
        int width = ScreenUtils.getScreenWidth();
        try {
            fd = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(fd);
        } catch (Exception e) {
            LogUtils.e(e);
            return;
        }
        // Pages are drawn as they scroll into view, so only the rows on screen hold a bitmap.
        pages.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // renderer is non-null here because the adapter is only set after the try block
                // above succeeded.
                return renderer.getPageCount();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row view is reused only when it is already an ImageView; otherwise a
                // new one is made.
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                image.setAdjustViewBounds(true);
                // try-with-resources closes the page before the method returns, which PdfRenderer
                // needs because it allows only one open page at a time.
                try (PdfRenderer.Page page = renderer.openPage(position)) {
                    // Integer math keeps the page's aspect ratio: width 1080 and a 612 by 792 page
                    // give 1080 * 792 / 612 = 1397 rows. Math.max keeps a very wide page from
                    // giving a height of 0, which createBitmap rejects.
                    Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / page.getWidth()), Bitmap.Config.ARGB_8888);
                    // The page render does not paint a background, so the bitmap is filled white
                    // first; otherwise the blank areas would stay transparent.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    image.setImageBitmap(bitmap);
                }
                return image;
            }
        });
    }

    @Override
    public void onDestroy() {
        try {
            // The renderer is closed before the descriptor it reads from.
            if (renderer != null) renderer.close();
            if (fd != null) fd.close();
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
