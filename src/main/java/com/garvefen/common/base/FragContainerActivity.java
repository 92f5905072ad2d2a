/*
 * Host activity that shows one fragment, named by class in the intent, under a TitleBar.
 * Launcher.start$default writes the title, fragment, fragBundles, rightBtn, rightFrag and
 * is_service extras and starts the activity from the application context. initData reads the same
 * keys back: it sets the title, adds a right image that opens rightFrag in a new container when
 * rightBtn is nonempty, and instantiates the fragment with the bundle into R.id.container.
 */
package com.garvefen.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ConvertUtils;
import app.ui.view.ViewExtKt;
import com.garvefen.common.App;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.core.FragmentExtKt;
import com.garvefen.common.androidktx.widget.TitleBar;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FragContainerActivity extends TitleBarActivity {
    public static final Launcher launcher = new Launcher(null);

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_frag_container;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A null intent or missing fragBundles leaves the bundle null, so the fragment gets no
        // arguments.
        Bundle bundleExtra = intent == null ? null : intent.getBundleExtra("fragBundles");
        TitleBar titleBar = getTitleBar();
        String title = getIntent().getStringExtra("title");
        titleBar.setup(0, "", title == null ? "" : title, 0, "");
        String stringExtra = getIntent().getStringExtra("rightBtn");
        if (stringExtra == null) {
            stringExtra = "";
        }
        boolean booleanExtra = getIntent().getBooleanExtra("is_service", false);
        // An empty or missing rightBtn leaves the right image unset and with no click handler.
        if (!TextUtils.isEmpty(stringExtra)) {
            getTitleBar().setRightImage(R.drawable.icon_person_black, ConvertUtils.dp2px(10.0f));
            ImageView rightView = getTitleBar().rightImageView();
            ViewExtKt.onClick(rightView, new FragContainerActivity$initData$2(stringExtra, this, booleanExtra));
        }
        int i = R.id.container;
        String fragmentName = getIntent().getStringExtra("fragment");
        // A missing fragment extra throws NullPointerException here, before instantiate is
        // reached.
        Objects.requireNonNull(fragmentName);
        Fragment instantiate = Fragment.instantiate(this, fragmentName, bundleExtra);
        FragmentExtKt.add(this, i, instantiate, null);
    }

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
        }

        // each set bit of i replaces one argument with its default value
        public static void start$default(Launcher launcher, String str, String str2, Bundle bundle, String str3, String str4, Boolean bool, int i) {
            String str5;
            String str6;
            if ((i & 1) != 0) {
                str5 = "";
            } else {
                str5 = str;
            }
            if ((i & 2) != 0) {
                str6 = "";
            } else {
                str6 = str2;
            }
            // For example, a mask of 28 with title "A", fragment "x.Frag" and true gives title
            // "A", fragment "x.Frag", no bundle, empty rightBtn and rightFrag, and is_service
            // true.
            Bundle bundle2 = (i & 4) != 0 ? null : bundle;
            String str7 = (i & 8) != 0 ? "" : str3;
            String str8 = (i & 16) != 0 ? "" : str4;
            Boolean bool2 = (i & 32) != 0 ? Boolean.FALSE : bool;
            Intent intent = new Intent(App.getAppContext(), FragContainerActivity.class);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed because startActivity is
            // called on the application context, not on an activity.
            intent.addFlags(268435456);
            intent.putExtra("title", str5);
            intent.putExtra("fragment", str6);
            intent.putExtra("fragBundles", bundle2);
            intent.putExtra("rightBtn", str7);
            intent.putExtra("rightFrag", str8);
            intent.putExtra("is_service", bool2);
            App.getAppContext().startActivity(intent);
        }
    }
}
