/*
 * Sends the login request: the account and password go into a JSON body for the service chosen by
 * Constants.PPR, not the NetManager.mIService used by most other models.
 */
package com.example.smartlink.Model;

import com.selrivia.frame10.constants.ApiConfig;
import com.selrivia.frame10.constants.Constants;
import com.selrivia.frame10.frame.ICommonModel;
import com.selrivia.frame10.frame.ICommonPresenter;
import com.selrivia.frame10.frame.IService;
import com.selrivia.frame10.frame.NetManager;
import com.selrivia.frame10.util.JsonUtil;

import okhttp3.RequestBody;

public class LoginModle implements ICommonModel {
    /**
     * These fields are package-private, unlike the private fields of the other models.
     */
    NetManager netManager = NetManager.getNetManager();
    IService pprService = NetManager.getNetService(Constants.PPR);

    @Override
    public void getData(int APi, ICommonPresenter Iprsenter, Object[] parameter) {
        switch (APi) {
            case ApiConfig.LOGIN:
                // parameter[0] is the account and parameter[1] is the password.
                JsonUtil.add("account", parameter[0]);
                JsonUtil.add("password", parameter[1]);
                RequestBody requestBody = JsonUtil.getBody();
                netManager.netWork(pprService.login(requestBody), Iprsenter, APi);
                break;
        }

    }

    @Override
    public void getDataWithLoadType(int APi, int LoadType, ICommonPresenter Iprsenter, Object[] parameter) {

    }
}
