/*
 * Fills one list row from a DocItem: the first argument is the row holder and the second the item,
 * whose key and value are written into the key and value text views. The third argument is read as
 * an int and then ignored. INSTANCE holds no state, so one instance serves every row.
 */
package com.garvefen.common.call.fragment;

import android.widget.TextView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R$id;
import com.garvefen.common.bean.DocItem;

import m0.n;
import m0.t.b.q;
import m0.t.c.j;
import m0.t.c.k;

public final class DocItemBinder extends k implements q {
    public static final DocItemBinder INSTANCE = new DocItemBinder();

    public DocItemBinder() {
        super(3);
    }

    @Override
    public Object c(Object obj, Object obj2, Object obj3) {
        ViewHolder viewHolder = (ViewHolder) obj;
        DocItem docItem = (DocItem) obj2;
        ((Number) obj3).intValue();
        j.e(viewHolder, "holder");
        j.e(docItem, "t");
        ((TextView) viewHolder.getView(R$id.key)).setText(docItem.getKey());
        ((TextView) viewHolder.getView(R$id.value)).setText(docItem.getValue());
        return n.a;
    }
}
