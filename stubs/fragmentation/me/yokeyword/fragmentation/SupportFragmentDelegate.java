/*
 * Stand-in of the fragment-stack library's fragment delegate (me.yokeyword.fragmentation) for this
 * project. A fragment forwards its lifecycle to it and gets: visibility tracking (onLazyInitView the
 * first time it becomes visible, onSupportVisible/onSupportInvisible on resume, pause, hide, show
 * and user-visible hint changes), a start/pop stack of fragments over the fragment's own container
 * (each entry named by its class), child roots in the fragment's child manager, fragment results,
 * the enter/exit animations of its FragmentAnimator and the soft keyboard. The hooks named like the
 * ISupportFragment hooks (onLazyInitView, onSupportVisible, ...) are the defaults a fragment
 * forwards to and do nothing.
 */
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragmentDelegate {

    private static final String ARG_REQUEST_CODE = "fragmentation_arg_request_code";
    private static final String ARG_REQUESTER = "fragmentation_arg_requester";
    private static final String STATE_RESULT_CODE = "fragmentation_state_result_code";
    private static final String STATE_RESULT = "fragmentation_state_result";

    private final ISupportFragment supportFragment;
    private final Fragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private FragmentActivity activity;
    private Bundle savedInstanceState;
    private FragmentAnimator fragmentAnimator;
    private Bundle newBundle;
    private int resultCode = ISupportFragment.RESULT_CANCELED;
    private Bundle result;
    private boolean visible;
    private boolean lazyInitDone;

    public SupportFragmentDelegate(ISupportFragment supportFragment) {
        if (!(supportFragment instanceof Fragment)) {
            throw new IllegalArgumentException("ISupportFragment must be a Fragment");
        }
        this.supportFragment = supportFragment;
        this.fragment = (Fragment) supportFragment;
    }

    // ---- lifecycle, forwarded by the fragment ----

    public void onAttach(Activity activity) {
        // The library throws unless the activity implements ISupportActivity; this stub accepts
        // any activity and only keeps a FragmentActivity, so another kind leaves getActivity null.
        if (activity instanceof FragmentActivity) {
            this.activity = (FragmentActivity) activity;
        }
    }

    /** The activity the fragment is attached to (set by onAttach). */
    public FragmentActivity getActivity() {
        return activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        if (savedInstanceState != null) {
            resultCode = savedInstanceState.getInt(STATE_RESULT_CODE, ISupportFragment.RESULT_CANCELED);
            result = savedInstanceState.getBundle(STATE_RESULT);
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.savedInstanceState = savedInstanceState;
        }
    }

    /** Keeps a fragment result not yet delivered across the fragment being recreated. */
    public void onSaveInstanceState(Bundle outState) {
        // Only the pending result is kept here; the library also saves the animator and the hidden
        // state and restores them in onCreate.
        outState.putInt(STATE_RESULT_CODE, resultCode);
        if (result != null) {
            outState.putBundle(STATE_RESULT, result);
        }
    }

    public void onResume() {
        if (!visible && canBeVisible()) {
            dispatchVisible(true);
        }
    }

    public void onPause() {
        if (visible) {
            dispatchVisible(false);
        }
    }

    public void onHiddenChanged(boolean hidden) {
        if (fragment.isResumed()) {
            updateVisible(!hidden && fragment.getUserVisibleHint());
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (fragment.isResumed()) {
            updateVisible(isVisibleToUser && !fragment.isHidden());
        }
    }

    public void onDestroyView() {
        visible = false;
        lazyInitDone = false;
    }

    /** When the fragment was started for a result and is now closed, its result goes back. */
    public void onDestroy() {
        Bundle args = fragment.getArguments();
        if (!fragment.isRemoving() || args == null || !args.containsKey(ARG_REQUEST_CODE)) {
            return;
        }
        FragmentManager fragmentManager = fragment.getFragmentManager();
        String requesterTag = args.getString(ARG_REQUESTER);
        Fragment requester = fragmentManager == null || requesterTag == null ? null
                : fragmentManager.findFragmentByTag(requesterTag);
        if (requester instanceof ISupportFragment) {
            ((ISupportFragment) requester).onFragmentResult(args.getInt(ARG_REQUEST_CODE), resultCode, result);
        }
    }

    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        int anim = nextAnim;
        if (anim == 0) {
            FragmentAnimator animator = getFragmentAnimator();
            if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
                anim = enter ? animator.getEnter() : animator.getExit();
            } else if (transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
                anim = enter ? animator.getPopEnter() : animator.getPopExit();
            }
        }
        if (anim == 0) {
            if (enter) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        supportFragment.onEnterAnimationEnd(savedInstanceState);
                    }
                });
            }
            return null;
        }
        Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), anim);
        if (enter) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    supportFragment.onEnterAnimationEnd(savedInstanceState);
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
        }
        return animation;
    }

    // ---- default hooks (the fragment's own hooks forward here) ----

    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public void onNewBundle(Bundle args) {
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Not handled by default: the back press goes on to the activity. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * The library returns the activity's animator here, and getFragmentAnimator falls back to it
     * as well; this stub has no activity-wide animator and builds a fresh FragmentAnimator
     * instead.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    // ---- state ----

    public boolean isSupportVisible() {
        return visible;
    }

    public FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) {
            fragmentAnimator = supportFragment.onCreateFragmentAnimator();
            if (fragmentAnimator == null) {
                fragmentAnimator = new FragmentAnimator();
            }
        }
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(supportFragment);
    }

    public void putNewBundle(Bundle newBundle) {
        this.newBundle = newBundle;
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.result = bundle;
    }

    @Deprecated
    public void enqueueAction(Runnable runnable) {
        post(runnable);
    }

    /** Runs the action on the main thread after the fragment transactions already queued. */
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    // ---- the stack in the fragment's own container ----

    public void start(ISupportFragment to) {
        add(to, (Fragment) supportFragment);
    }

    /** STANDARD starts a new one; SINGLETOP reuses the top one of the same class; SINGLETASK pops to one. */
    public void start(final ISupportFragment to, int launchMode) {
        FragmentManager fragmentManager = fragment.getFragmentManager();
        final Bundle bundle = to.getSupportDelegate().newBundle != null
                ? to.getSupportDelegate().newBundle : ((Fragment) to).getArguments();
        if (launchMode == ISupportFragment.SINGLETOP) {
            ISupportFragment top = SupportHelper.getTopFragment(fragmentManager);
            if (top != null && top.getClass() == to.getClass()) {
                top.onNewBundle(bundle);
                return;
            }
        } else if (launchMode == ISupportFragment.SINGLETASK) {
            final ISupportFragment existing = SupportHelper.findFragment(fragmentManager, to.getClass());
            if (existing != null) {
                popTo(to.getClass(), false, new Runnable() {
                    @Override
                    public void run() {
                        existing.onNewBundle(bundle);
                    }
                });
                return;
            }
        }
        start(to);
    }

    public void startForResult(ISupportFragment to, int requestCode) {
        Fragment target = (Fragment) to;
        Bundle args = target.getArguments();
        if (args == null) {
            args = new Bundle();
            target.setArguments(args);
        }
        args.putInt(ARG_REQUEST_CODE, requestCode);
        args.putString(ARG_REQUESTER, fragment.getTag());
        start(to);
    }

    /** Starts the fragment from the place of another one (in that one's container and stack). */
    public void startFrom(ISupportFragment to, ISupportFragment from) {
        from.getSupportDelegate().start(to);
    }

    /** Starts the fragment and closes this one for good. */
    public void startWithPop(ISupportFragment to) {
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        if (isTopOfBackStack(fragmentManager)) {
            Fragment previous = (Fragment) SupportHelper.getPreFragment(fragment);
            fragmentManager.popBackStack();
            add(to, previous);
        } else {
            fragmentManager.beginTransaction()
                    .remove(fragment)
                    .add(fragment.getId(), (Fragment) to, to.getClass().getName())
                    .commitAllowingStateLoss();
        }
    }

    /** Pops back to the fragment of that class (it too when included), then starts the new one. */
    public void startWithPopTo(ISupportFragment to, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        Fragment target = findByClass(fragmentManager, targetFragmentClass);
        Fragment newTop = target == null || !includeTargetFragment ? target
                : (Fragment) SupportHelper.getPreFragment(target);
        popTo(targetFragmentClass, includeTargetFragment);
        add(to, newTop);
    }

    public void replaceFragment(ISupportFragment to, boolean addToBackStack) {
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        String tag = to.getClass().getName();
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(fragment.getId(), (Fragment) to, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    public void pop() {
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.popBackStack();
        }
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        popTo(fragment.getFragmentManager(), targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    /** popAnim: the stand-in pops with the fragments' own pop animations, so it is not used. */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    // ---- children of this fragment ----

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, true);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        String tag = toFragment.getClass().getName();
        FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
        if (allowAnim) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        transaction.add(containerId, (Fragment) toFragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    /** Adds all fragments to the container and shows the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment child = (Fragment) toFragments[i];
            transaction.add(containerId, child, child.getClass().getName());
            if (i != showPosition) {
                transaction.hide(child);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /** Shows the child fragment and hides the other shown children of its container. */
    public void showHideFragment(ISupportFragment showFragment) {
        Fragment show = (Fragment) showFragment;
        FragmentManager childManager = fragment.getChildFragmentManager();
        FragmentTransaction transaction = childManager.beginTransaction().show(show);
        for (Fragment child : childManager.getFragments()) {
            if (child != show && child.isAdded() && !child.isHidden() && child.getId() == show.getId()) {
                transaction.hide(child);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popToChild(targetFragmentClass, includeTargetFragment, null);
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        popTo(fragment.getChildFragmentManager(), targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    /** popAnim: the stand-in pops with the fragments' own pop animations, so it is not used. */
    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        popToChild(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    // ---- soft keyboard ----

    public void hideSoftInput() {
        View view = fragment.getView();
        InputMethodManager imm = inputMethodManager();
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Shows the keyboard for the focused view of the fragment (or its root view). */
    public void showSoftInput() {
        View view = fragment.getView();
        if (view != null) {
            View focused = view.findFocus();
            showSoftInput(focused != null ? focused : view);
        }
    }

    public void showSoftInput(final View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        handler.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = inputMethodManager();
                if (imm != null) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    // ---- helpers ----

    private boolean canBeVisible() {
        return !fragment.isHidden() && fragment.getUserVisibleHint();
    }

    private void updateVisible(boolean shouldBeVisible) {
        if (shouldBeVisible && !visible) {
            dispatchVisible(true);
        } else if (!shouldBeVisible && visible) {
            dispatchVisible(false);
        }
    }

    /**
     * Unlike the library, which checks the parent's visibility and passes changes on to child
     * fragments, this stub tracks only this fragment, so hiding it does not make its children
     * invisible.
     */
    private void dispatchVisible(boolean nowVisible) {
        visible = nowVisible;
        if (nowVisible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                supportFragment.onLazyInitView(savedInstanceState);
            }
            supportFragment.onSupportVisible();
        } else {
            supportFragment.onSupportInvisible();
        }
    }

    /** Adds the fragment over this fragment's container as a new back-stack entry, hiding below. */
    private void add(ISupportFragment to, Fragment below) {
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        String tag = to.getClass().getName();
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(fragment.getId(), (Fragment) to, tag);
        if (below != null && below.isAdded()) {
            transaction.hide(below);
        }
        transaction.addToBackStack(tag).commitAllowingStateLoss();
    }

    private void popTo(FragmentManager fragmentManager, Class<?> targetFragmentClass, boolean includeTargetFragment,
                       Runnable afterPopTransactionRunnable) {
        if (fragmentManager == null) {
            return;
        }
        String name = targetFragmentClass.getName();
        boolean inBackStack = false;
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            inBackStack |= name.equals(fragmentManager.getBackStackEntryAt(i).getName());
        }
        if (inBackStack) {
            fragmentManager.popBackStack(name, includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        } else {
            // The target is a root under the whole back stack: pop all of it (and the root too when included).
            Fragment target = findByClass(fragmentManager, targetFragmentClass);
            if (target == null) {
                return;
            }
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(),
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            if (includeTargetFragment) {
                fragmentManager.beginTransaction().remove(target).commitAllowingStateLoss();
            }
        }
        if (afterPopTransactionRunnable != null) {
            // Queued after the pop, which the fragment manager runs on the main thread first.
            handler.post(afterPopTransactionRunnable);
        }
    }

    private boolean isTopOfBackStack(FragmentManager fragmentManager) {
        int count = fragmentManager.getBackStackEntryCount();
        return count > 0 && fragment.getClass().getName().equals(fragmentManager.getBackStackEntryAt(count - 1).getName());
    }

    private static Fragment findByClass(FragmentManager fragmentManager, Class<?> fragmentClass) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getClass() == fragmentClass) {
                return fragments.get(i);
            }
        }
        return null;
    }

    private InputMethodManager inputMethodManager() {
        Context context = fragment.getContext();
        return context == null ? null : (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
