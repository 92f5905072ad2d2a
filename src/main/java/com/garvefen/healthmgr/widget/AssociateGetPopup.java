/*
 * Shows a centered popup that sums up an associate-get result held in an AssociateGetBean.
 * onCreate picks the done or waiting panel from the bean's data status. It then parses the bean's
 * form JSON into entries, puts the customer name and phone entries into header text views, and
 * gathers every other entry into serviceList, which a vertical RecyclerView renders through
 * AssociateGetPopup$b. The underlined link closes the popup and opens ArticleDetailActivity with
 * the stored article id as a long, while the close button only dismisses the popup.
 */
package com.garvefen.healthmgr.widget;

import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.article.act.ArticleDetailActivity;
import com.garvefen.common.bean.AssociateGetBean;
import com.garvefen.common.bean.FromDataObjectBean;
import com.garvefen.healthmgr.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.view.ViewExtKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AssociateGetPopup extends CenterPopupView {
    /**
     * The link handler parses this as a long before it opens the article, so it has to hold
     * decimal digits such as "42".
     */
    public String articleId;
    public AssociateGetBean bean;
    /**
     * Holds the form entries shown in the list, apart from name and phone. onCreate rebuilds it
     * from the bean each time.
     */
    public ArrayList<FromDataObjectBean.FormData> serviceList;

    /**
     * All three arguments are checked and a null one throws at once, so the fields start out
     * non-null.
     */
    public AssociateGetPopup(Context context, String str, AssociateGetBean associateGetBean) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "article_id");
        Intrinsics.checkNotNullParameter(associateGetBean, "bean");
        this.articleId = str;
        this.bean = associateGetBean;
        this.serviceList = new ArrayList<>();
    }

    public final String getArticle_id() {
        return this.articleId;
    }

    public final AssociateGetBean getBean() {
        return this.bean;
    }

    public final ArrayList<FromDataObjectBean.FormData> getServiceList() {
        return this.serviceList;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup__associate_get;
    }

    @Override
    protected void onCreate() {
        List<FromDataObjectBean.FormData> arrayList;
        // Only a data status of 2 shows the done panel rl_ok. Any other value, such as 0 or 1,
        // shows the waiting panel rl_wait instead.
        if (this.bean.getDataStatus() == 2) {
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl_ok);
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "rl_ok");
            ViewExtKt.show(relativeLayout);
            RelativeLayout relativeLayout2 = (RelativeLayout) findViewById(R.id.rl_wait);
            Intrinsics.checkNotNullExpressionValue(relativeLayout2, "rl_wait");
            ViewExtKt.hide(relativeLayout2);
        } else {
            RelativeLayout relativeLayout3 = (RelativeLayout) findViewById(R.id.rl_ok);
            Intrinsics.checkNotNullExpressionValue(relativeLayout3, "rl_ok");
            ViewExtKt.hide(relativeLayout3);
            RelativeLayout relativeLayout4 = (RelativeLayout) findViewById(R.id.rl_wait);
            Intrinsics.checkNotNullExpressionValue(relativeLayout4, "rl_wait");
            ViewExtKt.show(relativeLayout4);
        }
        // The list is cleared first so that a second onCreate does not append the same entries
        // again.
        this.serviceList.clear();
        String fromData = this.bean.getFromData();
        // A null or blank form string gives an empty list and skips Gson entirely.
        if (fromData == null || StringsKt.isBlank(fromData)) {
            arrayList = new ArrayList<>();
        } else {
            // getForm_data may return null, so the check below treats null the same as an empty
            // list.
            arrayList = GsonUtils.fromJson(this.bean.getFromData(), FromDataObjectBean.class).getForm_data();
        }
        if (!(arrayList == null || arrayList.isEmpty())) {
            for (FromDataObjectBean.FormData formData : arrayList) {
                String type = formData.getType();
                // Entries are routed by type. If the type repeats, a later CUSTOMER_NAME or
                // TEL_NUMBER overwrites the earlier text, and all other entries keep their JSON
                // order in the list.
                if (Intrinsics.areEqual(type, "CUSTOMER_NAME")) {
                    ((TextView) findViewById(R.id.tv_name)).setText(formData.getValue());
                } else if (Intrinsics.areEqual(type, "TEL_NUMBER")) {
                    ((TextView) findViewById(R.id.tv_phone)).setText(formData.getValue());
                } else {
                    // The getter returns the same list object, so this appends to serviceList.
                    getServiceList().add(formData);
                }
            }
        }
        // With no service entries, the whole list section rl_list is hidden rather than left as an
        // empty RecyclerView.
        if (!(this.serviceList == null || this.serviceList.isEmpty())) {
            RelativeLayout relativeLayout5 = (RelativeLayout) findViewById(R.id.rl_list);
            Intrinsics.checkNotNullExpressionValue(relativeLayout5, "rl_list");
            ViewExtKt.show(relativeLayout5);
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_list);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_list");
            RecyclerViewExtKt.vertical(recyclerView, 0, false);
            // Each row is inflated from adapter_get_item and filled by the shared binder, which
            // numbers the rows from 1.
            RecyclerViewExtKt.bindData(recyclerView, this.serviceList, R.layout.adapter_get_item, AssociateGetPopup$b.INSTANCE);
        } else {
            RelativeLayout relativeLayout6 = (RelativeLayout) findViewById(R.id.rl_list);
            Intrinsics.checkNotNullExpressionValue(relativeLayout6, "rl_list");
            ViewExtKt.hide(relativeLayout6);
        }
        // underline the link text
        ((TextView) findViewById(R.id.tv_url)).getPaint().setFlags(8);
        TextView textView = (TextView) findViewById(R.id.tv_url);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_url");
        // Clicking opens the article linked to this result.
        ViewExtKt.onClickWithView(textView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                String article = AssociateGetPopup.this.getArticle_id();
                // With an empty id the popup stays open and only a centered toast appears.
                if (article == null || article.length() == 0) {
                    ToastUtils toastUtils = new ToastUtils();
                    toastUtils.setGravity(17, 0, 0);
                    toastUtils.show("获取地址错误");
                    return Unit.INSTANCE;
                }
                // The popup is dismissed before the next screen starts, so it is not left over the
                // article when the user returns.
                AssociateGetPopup.this.dismiss();
                AssociateGetPopup associateGetPopup = AssociateGetPopup.this;
                // Long.parseLong turns "42" into 42L, which is passed as extra "id". A non-numeric
                // id throws NumberFormatException from inside this click handler.
                Pair[] pairArr = {new Pair<>("id", Long.valueOf(Long.parseLong(associateGetPopup.getArticle_id())))};
                Context context = associateGetPopup.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                Intent intent = new Intent(context, ArticleDetailActivity.class);
                // The intent is not an Activity, so FLAG_ACTIVITY_NEW_TASK is added, and that lets
                // startActivity run from the popup's context.
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // toBundle turns the pairs into a Bundle, and checkNotNull throws if it returns
                // null.
                Bundle bundle = CommonExtKt.toBundle(pairArr);
                Intrinsics.checkNotNull(bundle);
                intent.putExtras(bundle);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
        });
        ShapeTextView shapeTextView = (ShapeTextView) findViewById(R.id.tv_close);
        Intrinsics.checkNotNullExpressionValue(shapeTextView, "tv_close");
        // The close button only dismisses the popup and opens nothing.
        ViewExtKt.onClickWithView(shapeTextView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                AssociateGetPopup.this.dismiss();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * The setters reject null, just as the constructor does.
     */
    public final void setArticle_id(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.articleId = str;
    }

    public final void setBean(AssociateGetBean associateGetBean) {
        Intrinsics.checkNotNullParameter(associateGetBean, "<set-?>");
        this.bean = associateGetBean;
    }

    public final void setServiceList(ArrayList<FromDataObjectBean.FormData> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.serviceList = arrayList;
    }
}
