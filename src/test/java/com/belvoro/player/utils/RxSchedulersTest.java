/*
 * Checks RxSchedulers.applySchedulers on parsed BaseResponseModel replies. Status 0 passes the
 * data on, and any other status ends the stream with an ApiException holding the reply's status
 * and msg. The io and Android main schedulers are replaced by trampoline before each test, so the
 * stream runs on the test thread and the TestObserver has its result when test() returns. Both
 * hooks are reset afterwards so later tests get the normal schedulers.
 */
package com.belvoro.player.utils;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.model.BaseResponseModel;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RxSchedulersTest {

    @Before
    public void runOnTheCallingThread() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static Observable<BaseResponseModel<Map<String, String>>> reply(String json) {
        // The TypeReference makes data a Map<String, String> rather than a generic JSON object.
        return Observable.just(JSON.parseObject(json, new TypeReference<BaseResponseModel<Map<String, String>>>() {
        }));
    }

    @Test
    public void status0HandsOnTheDataAndAnyOtherStatusFailsWithTheServersCodeAndMessage() {
        TestObserver<Map<String, String>> ok = reply("{\"status\":0,\"msg\":\"success\",\"data\":{\"id\":\"7\"}}")
                .compose(RxSchedulers.<Map<String, String>>applySchedulers()).test();
        ok.assertNoErrors();
        assertEquals("7", ok.values().get(0).get("id"));

        TestObserver<Map<String, String>> expired = reply("{\"status\":-1004,\"msg\":\"relogin\",\"data\":{}}")
                .compose(RxSchedulers.<Map<String, String>>applySchedulers()).test();
        // The first error is cast straight to ApiException, so any other exception type fails the
        // test with a ClassCastException.
        ApiException error = (ApiException) expired.errors().get(0);
        assertEquals(-1004, error.getCode());
        assertEquals("relogin", error.getMsg());
    }
}
