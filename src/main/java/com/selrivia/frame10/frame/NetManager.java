/*
 * Holds one service built when the class loads, and a lazily made singleton whose netWork and
 * netWorkByObserver subscribe to a request. Both call ParamMap.next() before subscribing, so
 * parameters added from then on go into a new map and not into the one already given to this
 * request. Work runs on an io thread and the presenter is called on the main thread. The two
 * methods differ only in whether the load type is passed back.
 */
package com.selrivia.frame10.frame;

import com.selrivia.frame10.constants.UrlConstant;
import com.selrivia.frame10.localApi.ParamMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services (Gson, RxJava2, OkHttp with CommonHeadersInterceptor) and runs
 * requests: on an io thread, with the reply or the failure handed to the presenter on the main
 * thread.
 */
public class NetManager {
    /**
     * Created on the first getNetManager call; synchronized keeps two threads from each making
     * one.
     */
    private static NetManager netManager;
    /**
     * Built once, when NetManager is first loaded, so a later change of the base URL needs a new
     * getNetService call.
     */
    public static IService mIService = getNetService(UrlConstant.BASE_URL);

    public static synchronized NetManager getNetManager() {
        if (netManager == null) {
            netManager = new NetManager();
        }
        return netManager;
    }

    public static IService getNetService(String baseUrl) {
        // Connecting and reading each give up after 10 seconds, and the timeout then reaches
        // onFailed.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new CommonHeadersInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(IService.class);
    }

    public <T> void netWork(Observable<T> observable, ICommonPresenter presenter, int api) {
        ParamMap.next();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> presenter.onSuccess(api, data), e -> presenter.onFailed(api, e));
    }

    public <T> void netWorkByObserver(Observable<T> observable, ICommonPresenter presenter, int api, int loadType) {
        ParamMap.next();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> presenter.onSuccessWithLoadType(api, loadType, data), e -> presenter.onFailed(api, e));
    }
}
