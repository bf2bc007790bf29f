/*
 * Stand-in of the fragment-stack library's fragment contract (me.yokeyword.fragmentation) for this
 * project: what a fragment handled by SupportFragmentDelegate offers and is told.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportFragment {

    /** Launch modes of SupportFragmentDelegate.start(ISupportFragment, int). */
    int STANDARD = 0;
    int SINGLETOP = 1;
    int SINGLETASK = 2;

    /** Result codes of setFragmentResult. */
    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    SupportFragmentDelegate getSupportDelegate();

    ExtraTransaction extraTransaction();

    /** Runs the action after the pending fragment transactions. */
    @Deprecated
    void enqueueAction(Runnable runnable);

    void post(Runnable runnable);

    /** Called when the enter transition of this fragment has ended (at once when it has none). */
    void onEnterAnimationEnd(Bundle savedInstanceState);

    /** Called the first time this fragment becomes visible to the user. */
    void onLazyInitView(Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    FragmentAnimator onCreateFragmentAnimator();

    FragmentAnimator getFragmentAnimator();

    void setFragmentAnimator(FragmentAnimator fragmentAnimator);

    /** Sets the result the fragment that started this one for a result receives when it closes. */
    void setFragmentResult(int resultCode, Bundle bundle);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    /** Called when this fragment is brought back by a SINGLETOP or SINGLETASK start. */
    void onNewBundle(Bundle args);

    /** Sets the bundle onNewBundle receives when this fragment is brought back. */
    void putNewBundle(Bundle newBundle);

    /** Back press: true when handled here. */
    boolean onBackPressedSupport();
}
