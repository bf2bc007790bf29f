/*
 * Stand-in of the load-state library's view callback (com.zhangyf.loadmanagerlib) for this project:
 * the type the app's EmptyStateCallback classes extend. Both hooks do nothing unless overridden.
 */
package com.zhangyf.loadmanagerlib;

import android.view.View;

public abstract class LoadStateCallback {

    /** Called once, right after the empty-state view (the configured empty layout) is inflated. */
    public void onEmptyViewCreated(View emptyView) {
    }

    /** Called when the empty-state or error (retry) view is tapped. */
    public void onReloadClick(View stateView) {
    }
}
