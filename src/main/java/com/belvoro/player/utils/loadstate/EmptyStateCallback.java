package com.belvoro.player.utils.loadstate;

import com.zhangyf.loadmanagerlib.LoadStateCallback;

/**
 * The app's callback for the empty and error pages of LoadManager. A screen overrides
 * onEmptyViewCreated for the empty page once it is inflated and onReloadClick for a tap on the
 * empty or error page.
 */
public abstract class EmptyStateCallback extends LoadStateCallback {
}
