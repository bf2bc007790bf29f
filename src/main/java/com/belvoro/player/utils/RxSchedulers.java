/*
 * Supplies the RxJava transformer that API observables are composed with. The map step unwraps
 * each wrapped response. onErrorResumeNext then sends any upstream failure, or a failure thrown in
 * map, to HttpErrorFunction. subscribeOn makes the request and the unwrapping run on the IO
 * scheduler. observeOn comes last, so subscribers get both data and errors on the Android main
 * thread.
 */
package com.belvoro.player.utils;

import com.belvoro.player.http.HttpErrorFunction;
import com.belvoro.player.http.ServerException;
import com.belvoro.player.model.BaseResponseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * The transformer every API call is composed with: it hands on the response's data when the
 * status is 0 (success) and else fails with a ServerException of the status and message, turns
 * every failure into an ApiException (HttpErrorFunction), and runs the call on the IO scheduler
 * with results on the main thread.
 */
public class RxSchedulers {

    /**
     * Status of a successful response.
     */
    public static final int STATUS_SUCCESS = 0;

    public static <T> ObservableTransformer<BaseResponseModel<T>, T> applySchedulers() {
        return new ObservableTransformer<BaseResponseModel<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResponseModel<T>> upstream) {
                return upstream
                        .map(new Function<BaseResponseModel<T>, T>() {
                            @Override
                            public T apply(BaseResponseModel<T> response) {
                                // Any non-zero status, e.g. 1, throws here. The throw becomes an
                                // onError that onErrorResumeNext passes to HttpErrorFunction, so
                                // the data of a failed response never reaches the subscriber.
                                if (response.getStatus() != STATUS_SUCCESS) {
                                    throw new ServerException(response.getStatus(), response.getMsg());
                                }
                                return response.getData();
                            }
                        })
                        .onErrorResumeNext(new HttpErrorFunction<T>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
