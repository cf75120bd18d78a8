/*
 * Requests a page of the devices under one project, filtered by search text, and passes the load
 * type to the shared NetManager's observer path.
 */
package com.example.smartlink.Model;

import com.selrivia.frame10.constants.ApiConfig;
import com.selrivia.frame10.frame.ICommonModel;
import com.selrivia.frame10.frame.ICommonPresenter;
import com.selrivia.frame10.frame.IService;
import com.selrivia.frame10.frame.NetManager;
import com.selrivia.frame10.localApi.ParamMap;

public class ProjectDeviceModel implements ICommonModel {
    private NetManager netManager = NetManager.getNetManager();
    private IService service = NetManager.mIService;

    @Override
    public void getData(int APi, ICommonPresenter Iprsenter, Object[] parameter) {

    }

    @Override
    public void getDataWithLoadType(int APi, int LoadType, ICommonPresenter Iprsenter, Object[] parameter) {
        switch (APi) {
            case ApiConfig.PROJECTDEVICE:
                // Parameters by index are 0 page, 1 search and 2 project id; pageSize is fixed at
                // 10.
                ParamMap.add("page", parameter[0]);
                ParamMap.add("pageSize", 10);
                ParamMap.add("search", parameter[1]);
                // The id is sent as text, so 42 becomes "42" and a null becomes "null".
                ParamMap paramMap = ParamMap.add("pid", parameter[2] + "");
                netManager.netWorkByObserver(service.ProjectDevice(paramMap), Iprsenter, APi, LoadType);
                break;
        }
    }
}
