/*
 * Builds two device data queries with ParamMap: a series between a start and an end time, and a
 * second one keyed only by device code. Each goes through the shared NetManager, and other API ids
 * send nothing.
 */
package com.example.smartlink.Model;

import com.selrivia.frame10.constants.ApiConfig;
import com.selrivia.frame10.frame.ICommonModel;
import com.selrivia.frame10.frame.ICommonPresenter;
import com.selrivia.frame10.frame.IService;
import com.selrivia.frame10.frame.NetManager;
import com.selrivia.frame10.localApi.ParamMap;

public class DataLineModel implements ICommonModel {
    private NetManager netManager = NetManager.getNetManager();
    private IService service = NetManager.mIService;

    @Override
    public void getData(int APi, ICommonPresenter Iprsenter, Object[] parameter) {
        switch (APi) {
            case ApiConfig.DATALINE:  //  折线图
                // Parameters by index are 0 devaddr, 1 devcode, 2 pn, 3 sn, 4 optional, 5
                // startTime and 6 endTime.
                ParamMap.add("devaddr", parameter[0]);
                ParamMap.add("devcode", parameter[1]);
                ParamMap.add("pn", parameter[2]);
                ParamMap.add("sn", parameter[3]);
                ParamMap.add("optional", parameter[4]);
                ParamMap.add("startTime", parameter[5]);
                // Only the map returned by the last add is passed on.
                ParamMap paramMap = ParamMap.add("endTime", parameter[6]);
                netManager.netWork(service.Line(paramMap), Iprsenter, APi);
                break;
            case ApiConfig.DataDianYa: //电压
                // Here parameter[0] is the device code; the i18n value is fixed and not taken from
                // the caller.
                ParamMap.add("devcode", parameter[0]);
                ParamMap paramMap1 = ParamMap.add("i18n", "2131755132");
                netManager.netWork(service.DianYa(paramMap1), Iprsenter, APi);
                break;
        }
    }
    @Override
    public void getDataWithLoadType(int APi, int LoadType, ICommonPresenter Iprsenter, Object[] parameter) {

    }
}
