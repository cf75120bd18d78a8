/*
 * Handles two collector requests through the shared service: looking one up by a text key and
 * deleting one by numeric id. An unknown API id falls through the switch and sends no request.
 */
package com.example.smartlink.Model;

import com.selrivia.frame10.constants.ApiConfig;
import com.selrivia.frame10.frame.ICommonModel;
import com.selrivia.frame10.frame.ICommonPresenter;
import com.selrivia.frame10.frame.IService;
import com.selrivia.frame10.frame.NetManager;

public class CollectorModel implements ICommonModel {
    private NetManager manager = NetManager.getNetManager();
    private IService service = NetManager.mIService;

    @Override
    public void getData(int APi, ICommonPresenter Iprsenter, Object[] parameter) {
        switch (APi) {
            case ApiConfig.CollectorMessage:
                // The lookup takes a String at parameter[0], while the delete below takes a boxed
                // Integer there.
                manager.netWork(service.Collector((String) parameter[0]), Iprsenter, APi);
                break;
            case ApiConfig.DELETCOLLECTOR:
                manager.netWork(service.DeleteCollector((int) parameter[0]), Iprsenter, APi);
                break;
        }
    }

    @Override
    public void getDataWithLoadType(int APi, int LoadType, ICommonPresenter Iprsenter, Object[] parameter) {

    }
}
