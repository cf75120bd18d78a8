/*
 * Requests a page of the project list, filtered by project name, and passes the caller's load type
 * on to the shared NetManager's observer path.
 */
package com.example.smartlink.Model;

import com.selrivia.frame10.constants.ApiConfig;
import com.selrivia.frame10.frame.ICommonModel;
import com.selrivia.frame10.frame.ICommonPresenter;
import com.selrivia.frame10.frame.IService;
import com.selrivia.frame10.frame.NetManager;
import com.selrivia.frame10.localApi.ParamMap;

public class ProjectModel implements ICommonModel {

    private NetManager manager = NetManager.getNetManager();
    private IService iService = NetManager.mIService;

    @Override
    public void getData(int APi, ICommonPresenter Iprsenter, Object[] parameter) {

    }

    @Override
    public void getDataWithLoadType(int APi, int LoadType, ICommonPresenter Iprsenter, Object[] parameter) {
        switch (APi) {
            case ApiConfig.Project:
                // parameter[0] is the page and parameter[1] is the deviceGroupName filter;
                // pageSize is fixed at 10.
                ParamMap.add("page", parameter[0]);
                ParamMap.add("pageSize", 10);
                ParamMap paramMap = ParamMap.add("deviceGroupName", parameter[1]);
                manager.netWorkByObserver(iService.Project(paramMap), Iprsenter, APi, LoadType);
                break;
        }
    }
}
