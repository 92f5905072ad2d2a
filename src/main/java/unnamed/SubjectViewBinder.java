/*
 * Binds a Subject to a list row by writing its subject word into the item_tag text of an
 * easyadapter ViewHolder. The callback takes three arguments: holder, item and position. Both
 * modes and both shared instances do the same work, and the position is unboxed but not used.
 */
package unnamed;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.bean.Subject;
import com.garvefen.healthmgr.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubjectViewBinder extends Lambda implements Function3 {
    /**
     * Shared instances, one per mode. They hold no state beyond the mode, so any number of
     * adapters can reuse them.
     */
    public static final SubjectViewBinder firstInstance = new SubjectViewBinder(0);
    public static final SubjectViewBinder secondInstance = new SubjectViewBinder(1);
    public final int mode;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ViewHolder viewHolder;
        if (this.mode != 0) {
            if (this.mode != 1) {
                throw null;
            }
            viewHolder = (ViewHolder) obj;
            Subject t = (Subject) obj2;
            ((Number) obj3).intValue();
            Intrinsics.checkNotNullParameter(viewHolder, "h1");
            Intrinsics.checkNotNullParameter(t, "t");
            // String.valueOf turns a null subject word into the text "null" rather than failing.
            viewHolder.setText(R.id.item_tag, String.valueOf(t.getSubject_word()));
            return Unit.INSTANCE;
        }
        viewHolder = (ViewHolder) obj;
        Subject t2 = (Subject) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(viewHolder, "h1");
        Intrinsics.checkNotNullParameter(t2, "t");
        viewHolder.setText(R.id.item_tag, String.valueOf(t2.getSubject_word()));
        return Unit.INSTANCE;
    }

    public SubjectViewBinder(int i) {
        super(3);
        this.mode = i;
    }
}
