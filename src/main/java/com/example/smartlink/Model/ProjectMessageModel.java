/*
 * Sends the delete-project request for the id at parameter[0] through the shared NetManager; other
 * API ids send nothing.
 */
package com.example.smartlink.Model;

import com.selrivia.frame10.constants.ApiConfig;
import com.selrivia.frame10.frame.ICommonModel;
import com.selrivia.frame10.frame.ICommonPresenter;
import com.selrivia.frame10.frame.IService;
import com.selrivia.frame10.frame.NetManager;

public class ProjectMessageModel implements ICommonModel {

    private NetManager netManager = NetManager.getNetManager();
    private IService service = NetManager.mIService;
    @Override
    public void getData(int APi, ICommonPresenter Iprsenter, Object[] parameter) {
        switch (APi) {
            case ApiConfig.DELETEPROJECT:
                // The request is made with service.projectDevice, and parameter[0] must be a boxed
                // Integer.
                netManager.netWork(service.projectDevice((int) parameter[0]), Iprsenter, APi);
                break;
        }
    }

    @Override
    public void getDataWithLoadType(int APi, int LoadType, ICommonPresenter Iprsenter, Object[] parameter) {

    }
}
