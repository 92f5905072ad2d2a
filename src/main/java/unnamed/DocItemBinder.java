/*
 * Binds a DocItem into an easyadapter ViewHolder as a three-argument function of holder, item and
 * position. The two shared instances, mode 0 and mode 1, do the same work: the item's key goes
 * into the TextView with id R.id.key and its value into R.id.value. A binder built with any other
 * mode throws NullPointerException when invoked.
 */
package unnamed;

import android.widget.TextView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R;
import com.garvefen.common.bean.DocItem;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DocItemBinder extends Lambda implements Function3 {
    /**
     * Shared so adapters can pass the same binder without allocating; the two differ only in mode.
     */
    public static final DocItemBinder DOC_BINDER = new DocItemBinder(0);
    public static final DocItemBinder DOC_BINDER_ALT = new DocItemBinder(1);
    public final int mode;

    public DocItemBinder(int i) {
        super(3);
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (mode) {
            case 0:
                ViewHolder viewHolder = (ViewHolder) obj;
                // The position is cast to Number and unboxed but never used; a non-Number position
                // throws ClassCastException.
                DocItem docItem = (DocItem) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(viewHolder, "holder");
                Intrinsics.checkNotNullParameter(docItem, "t");
                ((TextView) viewHolder.getView(R.id.key)).setText(docItem.getKey());
                ((TextView) viewHolder.getView(R.id.value)).setText(docItem.getValue());
                return Unit.INSTANCE;
            case 1:
                ViewHolder viewHolder2 = (ViewHolder) obj;
                DocItem docItem2 = (DocItem) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(viewHolder2, "holder");
                Intrinsics.checkNotNullParameter(docItem2, "t");
                ((TextView) viewHolder2.getView(R.id.key)).setText(docItem2.getKey());
                ((TextView) viewHolder2.getView(R.id.value)).setText(docItem2.getValue());
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
