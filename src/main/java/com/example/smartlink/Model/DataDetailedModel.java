/*
 * Fetches one page of a device's detailed data for a date. It passes the query parameters through
 * ParamMap and sends the request through the shared NetManager.
 */
package com.example.smartlink.Model;

import com.selrivia.frame10.constants.ApiConfig;
import com.selrivia.frame10.frame.ICommonModel;
import com.selrivia.frame10.frame.ICommonPresenter;
import com.selrivia.frame10.frame.IService;
import com.selrivia.frame10.frame.NetManager;
import com.selrivia.frame10.localApi.ParamMap;

public class DataDetailedModel implements ICommonModel {
    private NetManager manager = NetManager.getNetManager();
    private IService iService = NetManager.mIService;

    @Override
    public void getData(int APi, ICommonPresenter Iprsenter, Object[] parameter) {
        switch (APi) {
            case ApiConfig.DATADETAILED:
                // Parameters by index are 0 date, 1 devaddr, 2 devcode, 3 page, 4 pn and 5 sn;
                // pageSize is not taken from the caller but fixed at 10.
                ParamMap.add("date", parameter[0]);
                ParamMap.add("devaddr", parameter[1]);
                ParamMap.add("devcode", parameter[2]);
                ParamMap.add("page", parameter[3]);
                ParamMap.add("pageSize", 10);
                ParamMap.add("pn", parameter[4]);
                // The map returned by the last add is the one passed to the service.
                ParamMap paramMap = ParamMap.add("sn", parameter[5]);
                manager.netWork(iService.DataDetailed(paramMap), Iprsenter, APi);
                break;
        }
    }

    @Override
    public void getDataWithLoadType(int APi, int LoadType, ICommonPresenter Iprsenter, Object[] parameter) {

    }
}
