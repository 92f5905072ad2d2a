// Stand-in for qdx.indexbarlayout.IndexBar (IndexBarLayout): a vertical letter bar; touching a letter reports it to the IndexChangeListener.
package qdx.indexbarlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class IndexBar extends View {
    public interface IndexChangeListener {
        void indexChanged(String indexName);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> indexsList = new ArrayList<>();
    private IndexChangeListener indexChangeListener;
    private String selected;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndexsList(List<String> indexsList) {
        this.indexsList = indexsList;
        invalidate();
    }

    public void setIndexChangeListener(IndexChangeListener listener) {
        this.indexChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexsList.isEmpty()) return;
        float cell = getHeight() / (float) indexsList.size();
        for (int i = 0; i < indexsList.size(); i++)
            canvas.drawText(indexsList.get(i), getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selected = null;
            return true;
        }
        if (indexsList.isEmpty() || getHeight() == 0) return true;
        int index = Math.max(0, Math.min(indexsList.size() - 1, (int) (event.getY() * indexsList.size() / getHeight())));
        String name = indexsList.get(index);
        if (!name.equals(selected)) {
            selected = name;
            if (indexChangeListener != null) indexChangeListener.indexChanged(name);
        }
        return true;
    }
}
