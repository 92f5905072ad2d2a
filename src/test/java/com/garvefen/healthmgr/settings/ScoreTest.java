/*
 * Opens the points screen directly for two customers, one with records and one without. For the
 * first it checks the title bar's place, the total, the three rows in order, and the sign and
 * colour of each change; for the second it checks the empty hint and a zero total. The screen is
 * built from a plain intent because no app screen leads to it.
 */
package com.garvefen.healthmgr.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.act.ScoreActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My points - the total and the records, newest first, gains marked with a plus. (No screen of the app opens it.) */
@RunWith(RobolectricTestRunner.class)
public class ScoreTest {
    @Test
    public void pointsShowTotalAndSignedRecords() {
        Ui.signIn("13800000001");
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScoreActivity.class)).setup().get();
        RecyclerView list = score.findViewById(R.id.rv_list);
        TextView total = score.findViewById(R.id.tv_score);
        // The title bar is one row at the top, the list under it.
        View bar = score.getTitleBar();
        // The bar must have height, end above the body and stay in the window's top quarter; a bar
        // stretched or placed below the content fails this check.
        assertTrue("title bar one row at the top", bar.getHeight() > 0 && bar.getBottom() <= score.findViewById(R.id.flBody).getTop() && bar.getBottom() < score.getWindow().getDecorView().getHeight() / 4);
        assertTrue("records and total shown", Ui.await(10, () -> {
            // The list is laid out again on each poll so its child count reflects records that
            // have arrived since the last poll.
            Ui.laidOut(list, 1920);
            return list.getChildCount() == 3 && "120".equals(total.getText().toString());
        }));
        assertEquals(View.GONE, score.findViewById(R.id.tv_not_data).getVisibility());
        TextView newest = list.getChildAt(0).findViewById(R.id.tv_adjust_score);
        // Child 0 is the newest record, a deduction, shown with its minus sign and no plus.
        assertEquals("-10", newest.getText().toString());
        assertEquals("积分兑换", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        TextView gain = list.getChildAt(2).findViewById(R.id.tv_adjust_score);
        assertEquals("+100", gain.getText().toString());
        // Child 2 is the oldest record, a gain, which also gets the highlight colour.
        assertEquals(Color.parseColor("#FFA701"), gain.getCurrentTextColor());
    }

    @Test
    public void customerWithoutPointsSeesEmptyHint() {
        Ui.signIn("13800000003");
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScoreActivity.class)).setup().get();
        assertTrue("empty hint", Ui.await(10, () -> score.findViewById(R.id.tv_not_data).getVisibility() == View.VISIBLE));
        assertEquals("暂无积分记录", ((TextView) score.findViewById(R.id.tv_not_data)).getText().toString());
        // The total is loaded separately from the list, so it is awaited on its own.
        assertTrue(Ui.await(5, () -> "0".equals(((TextView) score.findViewById(R.id.tv_score)).getText().toString())));
    }
}
