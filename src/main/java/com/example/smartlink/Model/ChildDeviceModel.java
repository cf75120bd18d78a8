/*
 * Sends the delete-device request: the device's four identifiers go into a JSON body, which is
 * handed to the shared NetManager along with the presenter and API id.
 */
package com.example.smartlink.Model;

import com.selrivia.frame10.constants.ApiConfig;
import com.selrivia.frame10.frame.ICommonModel;
import com.selrivia.frame10.frame.ICommonPresenter;
import com.selrivia.frame10.frame.IService;
import com.selrivia.frame10.frame.NetManager;
import com.selrivia.frame10.util.JsonUtil;

import okhttp3.RequestBody;

public class ChildDeviceModel implements ICommonModel {
    private NetManager netManager = NetManager.getNetManager();
    private IService iService = NetManager.mIService;
    @Override
    public void getData(int APi, ICommonPresenter Iprsenter, Object[] parameter) {
        switch (APi) {
            // Parameters by index are 0 devaddr, 1 devcode, 2 pn and 3 sn; all are added before
            // getBody is called.
            case ApiConfig.DELETEDEVICE:
                JsonUtil.add("devaddr", parameter[0]);
                JsonUtil.add("devcode", parameter[1]);
                JsonUtil.add("pn", parameter[2]);
                JsonUtil.add("sn", parameter[3]);
                RequestBody body1 = JsonUtil.getBody();
                netManager.netWork(iService.DeleteDevice(body1), Iprsenter, APi);
                break;
        }
    }

    @Override
    public void getDataWithLoadType(int APi, int LoadType, ICommonPresenter Iprsenter, Object[] parameter) {

    }
}
