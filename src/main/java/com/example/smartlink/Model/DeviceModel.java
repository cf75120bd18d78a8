/*
 * Requests a page of the device list, filtered by a search value. The request goes through the
 * observer path of the shared NetManager, which also receives the caller's load type.
 */
package com.example.smartlink.Model;

import com.selrivia.frame10.constants.ApiConfig;
import com.selrivia.frame10.frame.ICommonModel;
import com.selrivia.frame10.frame.ICommonPresenter;
import com.selrivia.frame10.frame.IService;
import com.selrivia.frame10.frame.NetManager;
import com.selrivia.frame10.localApi.ParamMap;

public class DeviceModel implements ICommonModel {
    private NetManager manager = NetManager.getNetManager();
    private IService mIservice = NetManager.mIService;
    @Override
    public void getData(int APi, ICommonPresenter Iprsenter, Object[] parameter) {

    }

    @Override
    public void getDataWithLoadType(int APi, int LoadType, ICommonPresenter Iprsenter, Object[] parameter) {
        switch (APi) {
            case ApiConfig.Device:
                // parameter[0] is the page and parameter[1] is the search value; pageSize is fixed
                // at 10.
                ParamMap.add("page", parameter[0]);
                ParamMap.add("pageSize", 10);
                ParamMap paramMap = ParamMap.add("search", parameter[1]);
                manager.netWorkByObserver(mIservice.Device(paramMap), Iprsenter, APi, LoadType);
                break;
        }
    }
}
