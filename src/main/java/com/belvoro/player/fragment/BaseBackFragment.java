/*
 * Handles back by popping this fragment when other back-stack entries remain, and otherwise
 * finishes the activity.
 */
package com.belvoro.player.fragment;

public abstract class BaseBackFragment extends SupportBaseFragment {

	@Override
	public boolean onBackPressedSupport() {
		if (getFragmentManager().getBackStackEntryCount() > 1) {
			popSelf();
		} else {
			fragmentActivity.finish();
		}

		// Returning true marks the back press as consumed in both branches.
		return true;
	}
}
