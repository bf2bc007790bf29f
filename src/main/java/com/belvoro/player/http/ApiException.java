/*
 * Carries a request failure's code and display message. The code is fixed at construction, while
 * the message is set afterwards.
 */
package com.belvoro.player.http;

/**
 * The error an observer receives for a failed request (see ApiExceptionMapper): the server's status
 * code, or one of the local codes 1000-1004, and the message to show.
 */
public class ApiException extends Exception {

    private final int code;

    /**
     * This stays null until setMsg is called, and getMsg returns it as stored.
     */
    private String msg;

    public ApiException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
