/*
 * Error-resume function that logs the incoming throwable, maps it through ApiExceptionMapper and
 * re-emits it as an error Observable, so observers further down receive an ApiException.
 */
package com.belvoro.player.http;

import com.belvoro.player.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * 错误返回处理函数
 */
public class HttpErrorFunction<T> implements Function<Throwable, Observable<T>> {

    @Override
        public Observable<T> apply(@NonNull Throwable throwable) throws Exception {
        //打印错误
        LogUtil.log("HttpResultFunction:" + throwable);
        ApiException apiException = ApiExceptionMapper.toApiException(throwable);
        LogUtil.log("apiException" + apiException.getMsg());
        // Emits an error and not a value, so the stream still ends in onError.
        return Observable.error(apiException);
    }
}
