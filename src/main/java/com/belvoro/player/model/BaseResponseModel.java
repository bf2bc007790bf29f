/*
 * Generic holder whose type argument T names the payload class, which the parser must know at
 * runtime to build data. status, msg and data are filled through the setters, matched by the field
 * annotations.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Envelope of every API answer: {"status":0,"msg":"...","data":...}. Status 0 means success; any
 * other status is an error code (for example -1004 when the login has expired) that
 * HttpResultFunction turns into a ServerException with msg. FastJsonResponseConverter makes sure
 * "data" is present and has the shape T asks for.
 */
public class BaseResponseModel<T> {

    /**
     * The status of a successful answer.
     */
    public static final int STATUS_SUCCESS = 0;

    /**
     * A missing status key leaves the int at its default 0, and isSuccess reads that as success.
     */
    @JSONField(name = "status")
    private int status;

    @JSONField(name = "msg")
    private String msg;

    @JSONField(name = "data")
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Compares only with STATUS_SUCCESS and does not look at msg or data, so a successful answer
     * may still carry a null data.
     */
    public boolean isSuccess() {
        return status == STATUS_SUCCESS;
    }
}
