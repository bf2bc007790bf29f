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

    protected FragmentActivity fragmentActivity;
    /**
     * Created along with the fragment so it exists before any lifecycle callback forwards to it.
     */
    final SupportFragmentDelegate delegate = new SupportFragmentDelegate(this);

    public ISupportFragment getTopChildFragment() {
        return SupportHelper.a(this);
    }

    public ISupportFragment getTopFragmentOfParent() {
        return SupportHelper.c(w());
    }

    public ISupportFragment getTopFragmentOfRoot() {
        return SupportHelper.c(C());
    }

    protected void popSelf() {
        delegate.g();
    }

    public void hideSoftInput() {
        delegate.q();
    }

    public void showSoftInput() {
        delegate.r();
    }

    /**
     * fragmentActivity is read from the delegate only after it has been attached, so it is set
     * from the attach step on.
     */
    @Override
    public void a(Activity activity) {
        super.a(activity);
        delegate.a(activity);
        fragmentActivity = delegate.b();
    }

    @Deprecated
    @Override
    public void b(Runnable runnable) {
        delegate.a(runnable);
    }

    @Override
    public void c(Bundle bundle) {
        delegate.c(bundle);
    }

    @Override
    public SupportFragmentDelegate d() {
        return delegate;
    }

    @Override
    public ExtraTransaction e() {
        return delegate.a();
    }

    @Override
    public void f(@Nullable Bundle savedInstanceState) {
        super.f(savedInstanceState);
        delegate.a(savedInstanceState);
    }

    @Override
    public void g(@Nullable Bundle savedInstanceState) {
        super.g(savedInstanceState);
        delegate.b(savedInstanceState);
    }

    @Override
    public void i(Bundle outState) {
        super.i(outState);
        delegate.f(outState);
    }

    /**
     * Final so subclasses cannot bypass the delegate's answer for this call.
     */
    @Override
    public final boolean k() {
        return delegate.h();
    }

    @Override
    public void l(boolean isVisibleToUser) {
        super.l(isVisibleToUser);
        delegate.b(isVisibleToUser);
    }

    @Override
    public void m() {
        delegate.o();
    }

    @Override
    public void o() {
        delegate.p();
    }

    /**
     * Delegate runs before super here, unlike most overrides in this class.
     */
    @Override
    public void pa() {
        delegate.k();
        super.pa();
    }

    @Override
    public void ra() {
        delegate.l();
        super.ra();
    }

    /**
     * Super runs first here, then the delegate.
     */
    @Override
    public void ta() {
        super.ta();
        delegate.m();
    }

    @Override
    public void ua() {
        super.ua();
        delegate.n();
    }

    @Override
    public FragmentAnimator b() {
        return delegate.e();
    }

    @Override
    public boolean c() {
        return delegate.i();
    }

    @Override
    public void d(@Nullable Bundle bundle) {
        delegate.d(bundle);
    }

    @Override
    public void b(Bundle newBundle) {
        delegate.g(newBundle);
    }

    public void startWithPop(ISupportFragment to) {
        delegate.e(to);
    }

    protected void showSoftInputOn(View view) {
        delegate.b(view);
    }

    @Override
    public Animation a(int transit, boolean enter, int nextAnim) {
        return delegate.a(transit, enter, nextAnim);
    }

    public void switchTo(ISupportFragment fragment) {
        delegate.b(fragment);
    }

    @Override
    public void a(boolean hidden) {
        super.a(hidden);
        delegate.a(hidden);
    }

    public void startWithLaunchMode(ISupportFragment to, int launchMode) {
        delegate.d(to, launchMode);
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        delegate.b(targetFragmentClass, includeTargetFragment);
    }

    @Override
    public void a(Runnable runnable) {
        delegate.b(runnable);
    }

    public void popToChildThen(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        delegate.b(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    @Override
    public FragmentAnimator a() {
        return delegate.j();
    }

    public void popToChildWithAnim(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        delegate.b(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, popAnim);
    }

    @Override
    public void a(FragmentAnimator fragmentAnimator) {
        delegate.a(fragmentAnimator);
    }

    /**
     * Looks among this fragment's child fragments, while findFragment looks through w().
     */
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return SupportHelper.a(C(), fragmentClass);
    }

    @Override
    public void a(int requestCode, Bundle data) {
        delegate.a(requestCode, data);
    }

    @Override
    public void a(int requestCode, int resultCode, Bundle data) {
        delegate.a(requestCode, resultCode, data);
    }

    @Override
    public void a(Bundle bundle) {
        delegate.e(bundle);
    }

    public void loadRootFragment(int containerId, ISupportFragment fragment) {
        delegate.a(containerId, fragment);
    }

    public void loadRootFragmentWithOptions(int containerId, ISupportFragment fragment, boolean addToBack, boolean allowAnim) {
        delegate.a(containerId, fragment, addToBack, allowAnim);
    }

    /**
     * @param containerId 容器id
     * @param toFragments 目标Fragments
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        delegate.a(containerId, showPosition, toFragments);
    }

    public void start(ISupportFragment to) {
        delegate.a(to);
    }

    public void startFrom(ISupportFragment to, ISupportFragment from) {
        delegate.a(to, from);
    }

    /**
     * @param requestCode 请求码
     */
    public void startForResult(ISupportFragment to, int requestCode) {
        delegate.a(to, requestCode);
    }

    public void startWithPopTo(ISupportFragment to, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        delegate.a(to, targetFragmentClass, includeTargetFragment);
    }

    public void replaceFragment(ISupportFragment to, boolean addToBackStack) {
        delegate.b(to, addToBackStack);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        delegate.a(targetFragmentClass, includeTargetFragment);
    }

    public void popToThen(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        delegate.a(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    public void popToWithAnim(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        delegate.a(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, popAnim);
    }

    /**
     * @param fragmentClass 目标Fragment
     */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.a(w(), fragmentClass);
    }
}
