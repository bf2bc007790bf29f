/*
 * Stand-in of the load-state library's LoadManager (com.zhangyf.loadmanagerlib) for this project.
 * It puts a loading, error (retry) or empty view in the place of a content view: init sets the
 * three layouts once for the app; wrap (also named register and bind by callers) attaches a manager
 * to a content view, and the show* calls switch between the states. A content view inside a parent
 * gets the state views as siblings with its own layout parameters and is hidden while one shows; a
 * content view without a parent (a screen's root) gets them laid over its children.
 */
package com.zhangyf.loadmanagerlib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;

public class LoadManager {

    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_EMPTY = 3;

    private static int loadingLayoutId;
    private static int retryLayoutId;
    private static int emptyLayoutId;

    private final View content;
    private final LoadStateCallback callback;
    private final View[] stateViews = new View[4];
    private int state = STATE_CONTENT;
    private boolean overlay;

    private LoadManager(View content, LoadStateCallback callback) {
        this.content = content;
        this.callback = callback;
    }

    /** Sets the layouts of the loading, error (retry) and empty views for every manager. */
    public static void init(int loadingLayout, int retryLayout, int emptyLayout) {
        loadingLayoutId = loadingLayout;
        retryLayoutId = retryLayout;
        emptyLayoutId = emptyLayout;
    }

    /** Attaches a manager to the content view; the content stays shown until a state is shown. */
    public static LoadManager wrap(View content, LoadStateCallback callback) {
        return new LoadManager(content, callback);
    }

    /** Same as wrap. */
    public static LoadManager register(View content, LoadStateCallback callback) {
        return wrap(content, callback);
    }

    /** Same as wrap. */
    public static LoadManager bind(View content, LoadStateCallback callback) {
        return wrap(content, callback);
    }

    public void showLoading() {
        show(STATE_LOADING);
    }

    public void showError() {
        show(STATE_ERROR);
    }

    public void showEmpty() {
        show(STATE_EMPTY);
    }

    public void showContent() {
        show(STATE_CONTENT);
    }

    /** Same as showContent. */
    public void showSuccess() {
        show(STATE_CONTENT);
    }

    /** Ends the loading state, showing the content; any other state stays. */
    public void hideLoading() {
        if (state == STATE_LOADING) {
            show(STATE_CONTENT);
        }
    }

    /** The state now shown (STATE_CONTENT, STATE_LOADING, STATE_ERROR or STATE_EMPTY). */
    public int getState() {
        return state;
    }

    private void show(int newState) {
        if (newState != STATE_CONTENT && stateView(newState) == null) {
            // No layout configured for this state, or nowhere to put it: the content stays.
            newState = STATE_CONTENT;
        }
        state = newState;
        for (int i = 1; i < stateViews.length; i++) {
            if (stateViews[i] != null) {
                stateViews[i].setVisibility(i == newState ? View.VISIBLE : View.GONE);
            }
        }
        if (!overlay) {
            content.setVisibility(newState == STATE_CONTENT ? View.VISIBLE : View.GONE);
        }
    }

    private View stateView(int forState) {
        if (stateViews[forState] != null) {
            return stateViews[forState];
        }
        int layoutId = forState == STATE_LOADING ? loadingLayoutId
                : forState == STATE_ERROR ? retryLayoutId : emptyLayoutId;
        ViewGroup parent = content.getParent() instanceof ViewGroup ? (ViewGroup) content.getParent() : null;
        if (layoutId == 0 || (parent == null && !(content instanceof ViewGroup))) {
            return null;
        }
        View view;
        if (parent != null && !overlay) {
            // Takes the content's place: a copy of its layout parameters, right after it.
            view = LayoutInflater.from(content.getContext()).inflate(layoutId, parent, false);
            parent.addView(view, parent.indexOfChild(content) + 1, copyOf(content.getLayoutParams()));
        } else {
            overlay = true;
            ViewGroup host = (ViewGroup) content;
            view = LayoutInflater.from(content.getContext()).inflate(layoutId, host, false);
            host.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        view.setClickable(true);
        if (forState != STATE_LOADING) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onReloadClick(v);
                    }
                }
            });
        }
        stateViews[forState] = view;
        if (forState == STATE_EMPTY && callback != null) {
            callback.onEmptyViewCreated(view);
        }
        return view;
    }

    /** A copy of the layout parameters, through the copy constructor of their own class. */
    private static ViewGroup.LayoutParams copyOf(ViewGroup.LayoutParams params) {
        Class<?>[] sources = {params.getClass(), ViewGroup.MarginLayoutParams.class, ViewGroup.LayoutParams.class};
        for (Class<?> source : sources) {
            if (!source.isInstance(params)) {
                continue;
            }
            try {
                Constructor<?> copy = params.getClass().getConstructor(source);
                return (ViewGroup.LayoutParams) copy.newInstance(params);
            } catch (ReflectiveOperationException ignored) {
                // try the next, more general copy constructor
            }
        }
        return new ViewGroup.LayoutParams(params);
    }
}
