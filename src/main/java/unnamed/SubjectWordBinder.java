/*
 * Binds a Subject into an easyadapter ViewHolder by putting String.valueOf of its word into
 * tv_subject. Kinds 0 and 1, exposed as DEFAULT and ALTERNATE, run identical code.
 */
package unnamed;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.bean.Subject;
import com.garvefen.healthmgr.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Binds a subject's word into its list item.
 */
public final class SubjectWordBinder extends Lambda implements Function3 {
    public static final SubjectWordBinder DEFAULT = new SubjectWordBinder(0);
    public static final SubjectWordBinder ALTERNATE = new SubjectWordBinder(1);
    public final int kind;

    public SubjectWordBinder(int kind) {
        // Arity 3: invoke receives the holder, the subject and its position.
        super(3);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                ViewHolder viewHolder = (ViewHolder) obj;
                Subject subject = (Subject) obj2;
                // The third argument must be a non-null Number, or unboxing throws.
                int intValue = ((Number) obj3).intValue();
                // A null holder or subject throws before any text is set.
                Intrinsics.checkNotNullParameter(viewHolder, "h1");
                Intrinsics.checkNotNullParameter(subject, "t");
                viewHolder.setText(R.id.tv_subject, String.valueOf(subject.getSubject_word()));
                return Unit.INSTANCE;
            case 1:
                ViewHolder viewHolder2 = (ViewHolder) obj;
                Subject subject2 = (Subject) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(viewHolder2, "h1");
                Intrinsics.checkNotNullParameter(subject2, "t");
                viewHolder2.setText(R.id.tv_subject, String.valueOf(subject2.getSubject_word()));
                return Unit.INSTANCE;
            default:
                // Any other kind throws a NullPointerException.
                throw null;
        }
    }
}
