/*
 * Relays requests from a screen to its model and each result back to the screen, leaving the data
 * untouched. Success keeps the load type when one was given, while every failure, with or without
 * a load type, becomes a toast.
 */
package com.selrivia.frame10.frame;

/**
 * The presenter of every screen. A screen without a model (setModel returns null) sends nothing.
 */
public class CommonPresenter implements ICommonPresenter {
    private final ICommonView view;
    private final ICommonModel model;

    public CommonPresenter(ICommonView view, ICommonModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void getData(int api, Object... params) {
        if (model != null) model.getData(api, this, params);
    }

    @Override
    public void getDataWithLoadType(int api, int loadType, Object... params) {
        if (model != null) model.getDataWithLoadType(api, loadType, this, params);
    }

    @Override
    public void onSuccess(int api, Object... data) {
        // Coming from NetManager, this array has one element: the parsed reply.
        view.onDataBack(api, data);
    }

    @Override
    public void onSuccessWithLoadType(int api, int loadType, Object... data) {
        view.onDataBackWithLoadType(api, loadType, data);
    }

    @Override
    public void onFailed(int api, Throwable e) {
        // A null e.getMessage() turns into the text "null" after the prefix.
        view.showToast("网络请求失败: " + e.getMessage());
    }
}
