package com.selrivia.frame10.frame;

/**
 * Joins a screen and its model: the screen asks through getData / getDataWithLoadType, NetManager
 * answers through onSuccess / onSuccessWithLoadType / onFailed.
 */
public interface ICommonPresenter {
    void getData(int api, Object... params);

    void getDataWithLoadType(int api, int loadType, Object... params);

    void onSuccess(int api, Object... data);

    void onSuccessWithLoadType(int api, int loadType, Object... data);

    void onFailed(int api, Throwable e);
}
