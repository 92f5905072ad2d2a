// Stand-in for QMUI arch 2.x com.qmuiteam.qmui.arch.QMUIFragment: a fragment whose view comes from onCreateView(), shown in
// a QMUIFragmentActivity's container; startFragment/popBackStack go through that activity.
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class QMUIFragment extends Fragment {
    protected abstract View onCreateView();

    protected void onViewCreated(@NonNull View rootView) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    @Nullable
    protected QMUIFragmentActivity getBaseFragmentActivity() {
        Activity activity = getActivity();
        return activity instanceof QMUIFragmentActivity ? (QMUIFragmentActivity) activity : null;
    }

    public int startFragment(QMUIFragment fragment) {
        QMUIFragmentActivity activity = getBaseFragmentActivity();
        return activity == null ? -1 : activity.startFragment(fragment);
    }

    public int startFragmentAndDestroyCurrent(QMUIFragment fragment, boolean useNewTransitionConfigWhenPop) {
        QMUIFragmentActivity activity = getBaseFragmentActivity();
        return activity == null ? -1 : activity.startFragmentAndDestroyCurrent(fragment, useNewTransitionConfigWhenPop);
    }

    /** Leaves this fragment: back to the previous one, or closes the activity when this is the first. */
    public void popBackStack() {
        QMUIFragmentActivity activity = getBaseFragmentActivity();
        if (activity != null) activity.popBackStack();
        else if (getActivity() != null) getActivity().finish();
    }

    public void onBackPressed() {
        popBackStack();
    }
}
