/*
 * A DialogFragment that shows two CommonWordFragment pages in a ViewPager. Page 0 has is_custom
 * false and page 1 has it true, and both receive the dialog's is_service flag. The tab texts
 * switch pages and recolor when a page is selected. The dialog closes itself when an
 * ActionSendCommonWord event is posted, and onStart pins its window full width to the bottom.
 */
package com.garvefen.common.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garvefen.common.R;
import com.garvefen.common.im.fragment.CommonWordFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

/** Bottom dialog with the default and custom common words of the chat; sending one ("ActionSendCommonWord") closes it. */
public class CommonExpressionsPopDialog extends DialogFragment {
    /**
     * The framework recreates fragments through the no-argument constructor, so this one is
     * needed.
     */
    public CommonExpressionsPopDialog() {
    }

    /**
     * The flag goes into arguments rather than a field so it survives recreation through the
     * no-argument constructor.
     */
    public CommonExpressionsPopDialog(boolean isService) {
        Bundle args = new Bundle();
        args.putBoolean("is_service", isService);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_common_word, container, false);
        // With no arguments, is_service reads as false.
        boolean isService = getArguments() != null && getArguments().getBoolean("is_service", false);
        Fragment[] pages = new Fragment[2];
        for (int i = 0; i < 2; i++) {
            Bundle args = new Bundle();
            args.putBoolean("is_custom", i == 1);
            args.putBoolean("is_service", isService);
            pages[i] = new CommonWordFragment();
            pages[i].setArguments(args);
        }
        ViewPager pager = view.findViewById(R.id.vp_common_language);
        TextView tabDefault = view.findViewById(R.id.tabDefault);
        TextView tabCustom = view.findViewById(R.id.tabCustom);
        // With this behavior, only the shown page reaches RESUMED; the other one is held at
        // STARTED.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        // Colors change only on a page change; the first page's tab colors come from the layout.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabDefault.setTextColor(Color.parseColor(position == 0 ? "#111111" : "#999999"));
                tabCustom.setTextColor(Color.parseColor(position == 0 ? "#999999" : "#111111"));
            }
        });
        tabDefault.setOnClickListener(v -> pager.setCurrentItem(0));
        tabCustom.setOnClickListener(v -> pager.setCurrentItem(1));
        // Observed with the fragment as owner, so it stops with the fragment's lifecycle.
        // dismissAllowingStateLoss does not throw if the event arrives after state is saved.
        LiveEventBus.get("ActionSendCommonWord").observe(this, o -> dismissAllowingStateLoss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // There is no dialog when the fragment is not shown as one, and the window size is set
        // here so that it overrides the default dialog size.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        }
    }
}
