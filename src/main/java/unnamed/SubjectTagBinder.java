/*
 * Three-argument binder for an adapter row that writes a subject's word, prefixed with "#", into
 * the row's tvTxt text view. Both variants run the same code.
 */
package unnamed;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R;
import com.garvefen.common.bean.Subject;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubjectTagBinder extends Lambda implements Function3 {
    /**
     * These are shared instances for variants 0 and 1. The class holds no state besides the
     * variant, so they can be reused.
     */
    public static final SubjectTagBinder tagBinder = new SubjectTagBinder(0);
    public static final SubjectTagBinder tagBinderAlt = new SubjectTagBinder(1);
    public final int variant;

    public SubjectTagBinder(int variant) {
        super(3);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Subject subject;
        ViewHolder viewHolder;
        switch (variant) {
            case 0: {
                viewHolder = (ViewHolder) obj;
                // The third argument is unboxed but not otherwise used, and it must be a Number or
                // the cast throws.
                subject = (Subject) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(viewHolder, "h1");
                Intrinsics.checkNotNullParameter(subject, "t");
                // stringPlus appends the value's string form, so the word "sleep" shows as
                // "#sleep" and a null word shows as "#null".
                viewHolder.setText(R.id.tvTxt, Intrinsics.stringPlus("#", subject.getSubject_word()));
                return Unit.INSTANCE;
            }
            case 1: {
                viewHolder = (ViewHolder) obj;
                subject = (Subject) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(viewHolder, "h1");
                Intrinsics.checkNotNullParameter(subject, "t");
                viewHolder.setText(R.id.tvTxt, Intrinsics.stringPlus("#", subject.getSubject_word()));
                return Unit.INSTANCE;
            }
            default: {
                // Other variant values throw a NullPointerException.
                throw null;
            }
        }
    }
}
