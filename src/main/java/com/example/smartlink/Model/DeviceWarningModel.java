/*
 * Requests a page of a device's warnings within a time range and passes the caller's load type on
 * to the shared NetManager's observer path.
 */
package com.example.smartlink.Model;

import com.selrivia.frame10.constants.ApiConfig;
import com.selrivia.frame10.frame.ICommonModel;
import com.selrivia.frame10.frame.ICommonPresenter;
import com.selrivia.frame10.frame.IService;
import com.selrivia.frame10.frame.NetManager;
import com.selrivia.frame10.localApi.ParamMap;

public class DeviceWarningModel implements ICommonModel {
    private NetManager netManager = NetManager.getNetManager();
    private IService service = NetManager.mIService;
    @Override
    public void getData(int APi, ICommonPresenter Iprsenter, Object[] parameter) {
        
    }

    @Override
    public void getDataWithLoadType(int APi, int LoadType, ICommonPresenter Iprsenter, Object[] parameter) {
        switch (APi) {
            case ApiConfig.WARNING:
                // Parameters by index are 0 devaddr, 1 devcode, 2 startTime, 3 endTime, 4 page, 5
                // pn and 6 sn; no pageSize is sent here.
                ParamMap.add("devaddr", parameter[0]);
                ParamMap.add("devcode", parameter[1]);
                ParamMap.add("startTime", parameter[2]);
                ParamMap.add("endTime", parameter[3]);
                ParamMap.add("page", parameter[4]);
                ParamMap.add("pn", parameter[5]);
                ParamMap paramMap = ParamMap.add("sn", parameter[6]);
                netManager.netWorkByObserver(service.Warning(paramMap), Iprsenter, APi, LoadType);
                break;
        }
    }
}
