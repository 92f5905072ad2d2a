/*
 * Binds a Subject into an easyadapter ViewHolder as a function of holder, item and position. The
 * two shared instances, mode 0 and mode 1, both set the R.id.tvTxt text to the subject word
 * through String.valueOf, so a null word shows as the text null. Other modes throw
 * NullPointerException when invoked.
 */
package unnamed;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R;
import com.garvefen.common.bean.Subject;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubjectBinder extends Lambda implements Function3 {
    /**
     * The shared instances differ only in mode and bind identically.
     */
    public static final SubjectBinder SUBJECT_BINDER = new SubjectBinder(0);
    public static final SubjectBinder SUBJECT_BINDER_ALT = new SubjectBinder(1);
    public final int mode;

    public SubjectBinder(int i) {
        super(3);
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (mode) {
            case 0:
                // The position is unboxed but never used; a non-Number value throws
                // ClassCastException.
                ViewHolder viewHolder = (ViewHolder) obj;
                Subject subject = (Subject) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(viewHolder, "h1");
                Intrinsics.checkNotNullParameter(subject, "t");
                viewHolder.setText(R.id.tvTxt, String.valueOf(subject.getSubject_word()));
                return Unit.INSTANCE;
            case 1:
                ViewHolder viewHolder2 = (ViewHolder) obj;
                Subject subject2 = (Subject) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(viewHolder2, "h1");
                Intrinsics.checkNotNullParameter(subject2, "t");
                viewHolder2.setText(R.id.tvTxt, String.valueOf(subject2.getSubject_word()));
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
