/*
 * Unchecked exception carrying an answer's non-success status and its text; the text is also
 * passed to super, so getMessage and getMsg return the same string.
 */
package com.belvoro.player.http;

/**
 * An answer whose status is not success (see HttpResultFunction): the status and the message the
 * server sent with it.
 */
public class ServerException extends RuntimeException {

    private final int code;

    private final String msg;

    public ServerException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
