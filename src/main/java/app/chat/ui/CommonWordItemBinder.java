/*
 * Binds one common-phrase row of a list adapter. Called with the row's ViewHolder, its CommonWord
 * and its position, it writes the sentence into tvContent. It then wires the edit icon to
 * EditWordClick and the delete icon to DeleteWordClick, which open the phrase editor and a delete
 * confirmation respectively.
 */
package app.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R$id;
import com.garvefen.common.act.CommonWordActivity;
import com.garvefen.common.bean.CommonWord;
import app.ui.view.ViewExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class CommonWordItemBinder extends Lambda implements Function3 {
    public final CommonWordActivity $activity;

    public CommonWordItemBinder(CommonWordActivity commonWordActivity) {
        // Arity 3 matches the holder, item and position arguments that invoke receives.
        super(3);
        this.$activity = commonWordActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        ViewHolder viewHolder = (ViewHolder) obj;
        CommonWord commonWord = (CommonWord) obj2;
        ((Number) obj3).intValue();
        ((TextView) viewHolder.getView(R$id.tvContent)).setText(commonWord.getSentence());
        View editView = viewHolder.getView(R$id.ivEdit);
        ImageView editImage = (ImageView) editView;
        // The edit handler also gets the icon itself, because it starts the editor from that
        // view's context.
        ViewExtKt.onClick(editImage, new EditWordClick(editImage, commonWord, this.$activity));
        View deleteView = viewHolder.getView(R$id.ivDel);
        // New handlers capturing this row's word are created on every bind, so a reused row acts
        // on the phrase it currently shows.
        ViewExtKt.onClick((ImageView) deleteView, new DeleteWordClick(this.$activity, commonWord));
        return Unit.INSTANCE;
    }
}
