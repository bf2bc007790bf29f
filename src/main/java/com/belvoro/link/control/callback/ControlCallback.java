/*
 * The one callback contract shared by every ClingPlayControl action, typed by the value that
 * action reads.
 */
package com.belvoro.link.control.callback;

/**
 * The answer of one control call to the renderer, on the main thread: success with the value read
 * (null for calls that read nothing), or fail with the reason.
 */
public interface ControlCallback<T> {

    void success(T result);

    void fail(String message);
}
