package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garvefen.healthmgr.healthRecord.act.HealthArchivesActivity;
import com.garvefen.healthmgr.healthRecord.act.HealthReportsActivity;
import com.garvefen.healthmgr.healthRecord.act.OriginalSourceActivity;
import com.garvefen.healthmgr.vipcenter.act.CommonQuestActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The four shortcuts of the health archive header: 0 service reports and 2 original files (owner
 * is the tapped view), 1 common questions and 3 the check filter (owner is the archive screen).
 */
public final class IndexedClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final int index;
    public final Object owner;

    public IndexedClickListener(int index, Object owner) {
        super(1);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public Unit invoke(View view) {
        // Index 3 needs owner to be a HealthArchivesActivity; the cast throws otherwise.
        if (index == 3) {
            HealthArchivesActivity.showSelectDialog((HealthArchivesActivity) owner);
            return Unit.INSTANCE;
        }
        // owner must be a View or a Context; any other type fails the cast.
        Context context = owner instanceof View ? ((View) owner).getContext() : (Context) owner;
        // Any index other than 0, 1 and 3 also opens OriginalSourceActivity, as 2 does.
        Class<?> target = index == 0 ? HealthReportsActivity.class : index == 1 ? CommonQuestActivity.class : OriginalSourceActivity.class;
        context.startActivity(new Intent(context, target));
        return Unit.INSTANCE;
    }
}
