package com.belvoro.player.http;

import com.belvoro.player.utils.LogUtil;

import io.reactivex.A;
import io.reactivex.functions.Function;

/**
 * 错误返回处理函数
 */
public class HttpErrorFunction<T> implements Function<Throwable, A<T>> {

    /**
     * Maps the error and emits it as a failed stream, so observers receive an ApiException in
     * onError.
     */
    @Override
        public A<T> apply(@io.reactivex.annotations.e_2 Throwable throwable) throws Exception {
        //打印错误
        LogUtil.log("HttpResultFunction:" + throwable);
        ApiException apiException = ApiExceptionMapper.toApiException(throwable);
        LogUtil.log("apiException" + apiException.getMsg());
        return A.a(apiException);
    }
}
