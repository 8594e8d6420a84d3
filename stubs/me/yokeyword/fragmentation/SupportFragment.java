// Stand-in for Fragmentation's SupportFragment (me.yokeyword:fragmentationx, not served): lazy first-visible init.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {

    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            dispatchLazyInit();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            dispatchLazyInit();
        }
    }

    private void dispatchLazyInit() {
        if (!mLazyInitDone && !isHidden() && getUserVisibleHint()) {
            mLazyInitDone = true;
            onLazyInitView(mSavedInstanceState);
        }
    }

    /**
     * Called once, when the fragment is first resumed while visible (not hidden, and the current
     * page of a pager).
     */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void pop() {
        getParentFragmentManager().popBackStack();
    }
}
