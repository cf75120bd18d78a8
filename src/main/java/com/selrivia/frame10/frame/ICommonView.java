package com.selrivia.frame10.frame;

/**
 * What a presenter calls back on its screen, on the main thread.
 */
public interface ICommonView {
    void onDataBack(int whichApi, Object... data);

    void onDataBackWithLoadType(int whichApi, int loadType, Object... data);

    void showToast(String message);
}
