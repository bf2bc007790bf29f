/*
 * An RxJava mapping step that turns a wrapped server answer into its data. A non-success status
 * becomes an error of the stream instead of an item.
 */
package com.belvoro.player.http;

import com.belvoro.player.model.BaseResponseModel;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * 结果处理函数: unwraps an answer to its data, or throws a ServerException with the answer's status
 * and message when the status is not success.
 */
public class HttpResultFunction<T> implements Function<BaseResponseModel<T>, T> {

    @Override
    public T apply(@NonNull BaseResponseModel<T> response) throws Exception {
        if (!response.isSuccess()) {
            throw new ServerException(response.getStatus(), response.getMsg());
        }
        // On success the data is returned as it is. A null data would make RxJava fail the stream,
        // because it does not accept null items.
        return response.getData();
    }
}
