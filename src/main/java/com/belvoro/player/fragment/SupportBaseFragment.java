/*
 * Gives BaseFragment2 subclasses the Fragmentation library's ISupportFragment behaviour through
 * one SupportFragmentDelegate. The lifecycle callbacks that call super forward to the delegate
 * after super, except onDestroy and onDestroyView, which forward before it. The navigation helpers
 * are thin wrappers around the delegate, and several give the library's overloads their own names,
 * such as startWithLaunchMode, popToChildWithAnim and loadRootFragmentWithOptions. Lookups go
 * through SupportHelper, using the fragment manager for siblings and the child manager for
 * children.
 */
package com.belvoro.player.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Base fragment that forwards lifecycle and navigation calls to the Fragmentation delegate.
 */
public abstract class SupportBaseFragment extends BaseFragment2 implements ISupportFragment {

    /**
     * Set in onAttach from the delegate, so it is null before the fragment is attached.
     */
    protected FragmentActivity fragmentActivity;
    /**
     * Created along with the fragment, so it exists before any lifecycle call; every
     * ISupportFragment method here routes through this single instance.
     */
    final SupportFragmentDelegate delegate = new SupportFragmentDelegate(this);

    public ISupportFragment getPreFragment() {
        return SupportHelper.getPreFragment(this);
    }

    public ISupportFragment getTopFragment() {
        // Looks in the manager that holds this fragment, while getTopChildFragment looks among
        // this fragment's own children.
        return SupportHelper.getTopFragment(getFragmentManager());
    }

    public ISupportFragment getTopChildFragment() {
        return SupportHelper.getTopFragment(getChildFragmentManager());
    }

    protected void popSelf() {
        delegate.pop();
    }

    public void hideSoftInput() {
        delegate.hideSoftInput();
    }

    public void showSoftInput() {
        delegate.showSoftInput();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        delegate.onAttach(activity);
        // Read after delegate.onAttach so that the delegate has already recorded the activity.
        fragmentActivity = delegate.getActivity();
    }

    @Deprecated
    @Override
    public void enqueueAction(Runnable runnable) {
        delegate.enqueueAction(runnable);
    }

    @Override
    public void onEnterAnimationEnd(Bundle bundle) {
        delegate.onEnterAnimationEnd(bundle);
    }

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return delegate;
    }

    @Override
    public ExtraTransaction extraTransaction() {
        return delegate.extraTransaction();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        delegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        delegate.onSaveInstanceState(outState);
    }

    /**
     * Final, so subclasses cannot redefine visibility; they react through onSupportVisible and
     * onSupportInvisible instead.
     */
    @Override
    public final boolean isSupportVisible() {
        return delegate.isSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwarded so the delegate can track visibility when the fragment is paged by a
        // ViewPager, which drives this hint.
        delegate.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onSupportVisible() {
        delegate.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        delegate.onSupportInvisible();
    }

    @Override
    public void onDestroy() {
        // Teardown tells the delegate before super runs, the reverse of the order used in the
        // creation callbacks.
        delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        delegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The delegate hears about pause and resume after the platform callback has finished.
        delegate.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        delegate.onResume();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return delegate.onCreateFragmentAnimator();
    }

    @Override
    public boolean onBackPressedSupport() {
        return delegate.onBackPressedSupport();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle bundle) {
        delegate.onLazyInitView(bundle);
    }

    @Override
    public void putNewBundle(Bundle newBundle) {
        delegate.putNewBundle(newBundle);
    }

    /**
     * Starts the given fragment and pops this one, so the new fragment takes this fragment's place
     * on the stack.
     */
    public void startWithPop(ISupportFragment to) {
        delegate.startWithPop(to);
    }

    /**
     * Unlike showSoftInput(), this shows the keyboard for the given view.
     */
    protected void showSoftInputOn(View view) {
        delegate.showSoftInput(view);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Transaction animations come from the delegate's FragmentAnimator, so setFragmentAnimator
        // controls what is played here.
        return delegate.onCreateAnimation(transit, enter, nextAnim);
    }

    public void switchTo(ISupportFragment fragment) {
        // Shows the given already-loaded fragment through showHideFragment instead of starting a
        // new one.
        delegate.showHideFragment(fragment);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        delegate.onHiddenChanged(hidden);
    }

    public void startWithLaunchMode(ISupportFragment to, int launchMode) {
        // launchMode is one of the library's modes, such as STANDARD, SINGLETOP or SINGLETASK.
        delegate.start(to, launchMode);
    }

    /**
     * Pops within this fragment's child manager; with includeTargetFragment true, the target
     * itself is popped too.
     */
    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        delegate.popToChild(targetFragmentClass, includeTargetFragment);
    }

    @Override
    public void post(Runnable runnable) {
        delegate.post(runnable);
    }

    public void popToChildThen(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        delegate.popToChild(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return delegate.getFragmentAnimator();
    }

    public void popToChildWithAnim(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        // popAnim overrides the pop animation for this call only.
        delegate.popToChild(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, popAnim);
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        delegate.setFragmentAnimator(fragmentAnimator);
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        // Searches only this fragment's children; findFragment searches the manager that holds
        // this fragment.
        return SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
    }

    @Override
    public void setFragmentResult(int requestCode, Bundle data) {
        delegate.setFragmentResult(requestCode, data);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        delegate.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewBundle(Bundle bundle) {
        delegate.onNewBundle(bundle);
    }

    public void loadRootFragment(int containerId, ISupportFragment fragment) {
        // Uses the library's defaults for the back stack and animation;
        // loadRootFragmentWithOptions sets both explicitly.
        delegate.loadRootFragment(containerId, fragment);
    }

    public void loadRootFragmentWithOptions(int containerId, ISupportFragment fragment, boolean addToBack, boolean allowAnim) {
        delegate.loadRootFragment(containerId, fragment, addToBack, allowAnim);
    }

    /**
     * @param containerId 容器id
     * @param toFragments 目标Fragments
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        // showPosition indexes toFragments: with three fragments and showPosition 1, the second is
        // shown and the other two are loaded hidden.
        delegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    public void start(ISupportFragment to) {
        delegate.start(to);
    }

    public void startFrom(ISupportFragment to, ISupportFragment from) {
        delegate.startFrom(to, from);
    }

    /**
     * @param requestCode 请求码
     */
    public void startForResult(ISupportFragment to, int requestCode) {
        // The result comes back in onFragmentResult with this requestCode after the started
        // fragment calls setFragmentResult and is popped.
        delegate.startForResult(to, requestCode);
    }

    public void startWithPopTo(ISupportFragment to, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        // Starts the given fragment and pops back to targetFragmentClass; includeTargetFragment
        // says whether that target is popped as well.
        delegate.startWithPopTo(to, targetFragmentClass, includeTargetFragment);
    }

    public void replaceFragment(ISupportFragment to, boolean addToBackStack) {
        // Replaces the current fragment instead of adding on top of it; addToBackStack decides
        // whether back returns to it.
        delegate.replaceFragment(to, addToBackStack);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        delegate.popTo(targetFragmentClass, includeTargetFragment);
    }

    public void popToThen(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        // The runnable runs once the pop transaction has been carried out.
        delegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    public void popToWithAnim(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        delegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, popAnim);
    }

    /**
     * @param fragmentClass 目标Fragment
     */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        // Returns the fragment of the given class from the manager that holds this fragment, as
        // found by SupportHelper.
        return SupportHelper.findFragment(getFragmentManager(), fragmentClass);
    }
}
