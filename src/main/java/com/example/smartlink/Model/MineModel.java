/*
 * Requests the user's own data through the service chosen by Constants.PPR. The JSON body holds
 * the account stored in shared preferences under SpConfig.user, with an id and a projectId of 0.
 */
package com.example.smartlink.Model;

import com.selrivia.frame10.constants.ApiConfig;
import com.selrivia.frame10.constants.Constants;
import com.selrivia.frame10.constants.SpConfig;
import com.selrivia.frame10.frame.ICommonModel;
import com.selrivia.frame10.frame.ICommonPresenter;
import com.selrivia.frame10.frame.IService;
import com.selrivia.frame10.frame.NetManager;
import com.selrivia.frame10.frame.SmartLinkApplication;
import com.selrivia.frame10.util.JsonUtil;
import com.yiyatech.utils.newAdd.SharedPrefrenceUtils;

import okhttp3.RequestBody;

public class MineModel implements ICommonModel {
    private NetManager manager = NetManager.getNetManager();
    private IService service = NetManager.getNetService(Constants.PPR);

    @Override
    public void getData(int APi, ICommonPresenter Iprsenter, Object[] parameter) {
        switch (APi) {
            case ApiConfig.MINE:
                // The caller's parameters are not read; the account always comes from storage
                // through the application context.
                JsonUtil.add("account", SharedPrefrenceUtils.getString(SmartLinkApplication.getFrameApplicationContext(), SpConfig.user));
                // Both ids are sent as fixed zeros.
                JsonUtil.add("id", 0);
                JsonUtil.add("projectId", 0);
                RequestBody body = JsonUtil.getBody();
                manager.netWork(service.Mine(body), Iprsenter, APi);
                break;
        }
    }

    @Override
    public void getDataWithLoadType(int APi, int LoadType, ICommonPresenter Iprsenter, Object[] parameter) {

    }
}
