/*
 * onAttach keeps the host as both Activity and Context. onCreateView inflates the layout and binds
 * the views, then runs initData and initUI, in that order, before the view is returned.
 * onViewCreated then calls initImmersionBar, which does nothing here unless a subclass overrides
 * it. onDestroyView unbinds, so the bound fields are valid only between those two calls. All the
 * startActivity helpers build their intents from the Activity saved in onAttach.
 */
package cn.com.privemex.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.com.privemex.utils.ToastUtils;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the app's fragments. onCreateView inflates getLayoutId() and binds the @BindView
 * fields, then initData() and initUI() run; the status bar is styled once the view exists.
 */
public abstract class BaseCompatFragment extends SupportFragment {

    protected Context mContext;
    protected Activity mActivity;
    protected ImmersionBar mImmersionBar;
    private Unbinder mUnbinder;
    private long mLastClickTime;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws if the host context is not an Activity.
        mActivity = (Activity) context;
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The views are bound first, so initData and initUI already see the @BindView fields.
        mUnbinder = ButterKnife.bind(this, view);
        initData();
        // initUI runs while onCreateView has not yet returned, so getView() is still null there
        // and the view must be taken from the parameter.
        initUI(view, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder is null if onCreateView never ran, e.g. when an exception was thrown before
        // binding.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    public abstract int getLayoutId();

    public abstract void initUI(View view, @Nullable Bundle savedInstanceState);

    public void initData() {
    }

    protected void initImmersionBar() {
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void startActivity(Class<?> clz) {
        // These helpers need mActivity from onAttach, so they are meant for an attached fragment.
        startActivity(new Intent(mActivity, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(mActivity, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Starts clz with the extras and flags already put in intent.
     */
    public void startActivity(Class<?> clz, Intent intent) {
        intent.setClass(mActivity, clz);
        startActivity(intent);
    }

    /**
     * Same as startActivity(clz, bundle), with no flags added.
     */
    public void startNewActivity(Class<?> clz, Bundle bundle) {
        startActivity(clz, bundle);
    }

    /**
     * True for a click within 500 ms of the last one let through.
     */
    protected boolean isFastClick() {
        // The time is measured from the last click let through. For example, clicks at 0, 300 and
        // 600 ms give false, true and false, because 600 − 0 is not below 500.
        long now = System.currentTimeMillis();
        if (now - mLastClickTime < 500) {
            return true;
        }
        mLastClickTime = now;
        return false;
    }
}
