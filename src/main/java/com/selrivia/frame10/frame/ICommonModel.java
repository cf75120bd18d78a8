package com.selrivia.frame10.frame;

/**
 * A screen's model: sends request APi with the screen's parameters and hands the reply to the
 * presenter through NetManager.
 */
public interface ICommonModel {
    void getData(int APi, ICommonPresenter Iprsenter, Object[] parameter);

    void getDataWithLoadType(int APi, int LoadType, ICommonPresenter Iprsenter, Object[] parameter);
}
