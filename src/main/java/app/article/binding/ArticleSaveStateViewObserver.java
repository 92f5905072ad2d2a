/*
 * Switches ArticleSaveActivity between its list and its no-data panel according to the load state.
 * Success shows rvData and hides rlNoData, while Empty shows rlNoData and makes rvData invisible.
 * Any other state leaves both views as they were.
 */
package app.article.binding;

import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R;
import com.garvefen.common.article.act.ArticleSaveActivity;

import com.garvefen.common.androidktx.livedata.StateLiveData;
import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the state of save view in ArticleSaveActivity.
 */
public final class ArticleSaveStateViewObserver implements Observer {
    public final ArticleSaveActivity activity;

    @Override
    public final void onChanged(Object o) {
        AppCompatActivity activity = this.activity;
        StateLiveData.State state = (StateLiveData.State) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // A null state skips the switch entirely.
        if (state != null) {
            // States map to 1, 2 or -1, so any state other than Success or Empty lands in default
            // and changes nothing.
            switch (state == StateLiveData.State.Success ? 1 : state == StateLiveData.State.Empty ? 2 : -1) {
                case 1:
                    ViewExtKt.hide((RelativeLayout) activity.findViewById(R.id.rlNoData));
                    ViewExtKt.show((RecyclerView) activity.findViewById(R.id.rvData));
                    break;
                case 2:
                    ViewExtKt.show((RelativeLayout) activity.findViewById(R.id.rlNoData));
                    ViewExtKt.invisible((RecyclerView) activity.findViewById(R.id.rvData));
                    break;
                default:
                    break;
            }
        }
    }

    public ArticleSaveStateViewObserver(ArticleSaveActivity activity) {
        this.activity = activity;
    }
}
