/*
 * Loads the data records for one device and shows them as lines of text. The device comes from the
 * hosting ChildDeviceActivtiy in onAttach. setUpData sends the presenter a request under
 * ApiConfig.DATADETAILED. The request carries the date string from DateUtil.getYyyyMmDd(), the
 * device's devaddr and devcode, the page, and its pn and sn. onDataBack joins the returned items
 * into the records text view; the list callbacks only forward to the base class.
 */
package com.example.smartlink.Fragment;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.smartlink.Activity.ChildDeviceActivtiy;
import com.example.smartlink.Model.DataDetailedModel;
import com.example.smartlink.R;
import com.selrivia.datalibrary.BaseInfo;
import com.selrivia.datalibrary.DataDetailedInfo;
import com.selrivia.datalibrary.DeviceInfo;
import com.selrivia.frame10.constants.ApiConfig;
import com.selrivia.frame10.frame.BaseMvpFragment;
import com.yiyatech.utils.DateUtil;

public class DataDetailedFragment extends BaseMvpFragment<DataDetailedModel> {
    private DeviceInfo.ItemsBean itemsBean;
    /**
     * Stays 1 in this class; it is sent only with the request in setUpData.
     */
    private int page = 1;

    @Override
    public void onAttach(@NonNull Context context) {
        // The host must be a ChildDeviceActivtiy; the cast fails for any other host.
        super.onAttach(context);
        itemsBean = ((ChildDeviceActivtiy) context).getData();
    }

    @Override
    public void setUpView() {

    }

    @Override
    public void setUpData() {
        mPresenter.getData(ApiConfig.DATADETAILED, DateUtil.getYyyyMmDd(), itemsBean.devaddr, itemsBean.devcode, page, itemsBean.pn, itemsBean.sn);
    }

    @Override
    public void onDataBackWithLoadType(int requestType, int loadType, Object... data) {
        super.onDataBackWithLoadType(requestType, loadType, data);
    }

    @Override
    public void onListLoadMore() {
        super.onListLoadMore();

    }

    @Override
    public void onListRefresh() {
        super.onListRefresh();
    }

    @Override
    public DataDetailedModel setModel() {
        return new DataDetailedModel();
    }

    @Override
    public void onDataBack(int requestType, Object... data) {
        if (requestType == ApiConfig.DATADETAILED) {
            BaseInfo<DataDetailedInfo> info = (BaseInfo<DataDetailedInfo>) data[0];
            if (info.code == 0) {
                // An empty item list leaves the builder empty, and then the text view shows the
                // no_data string instead.
                StringBuilder records = new StringBuilder();
                for (DataDetailedInfo.ItemsBean item : info.data.items) {
                    // Each item becomes one line of time, name and value separated by two spaces,
                    // e.g. time 10:00, name temp and value 21 give "10:00  temp  21" and a
                    // newline.
                    records.append(item.time).append("  ").append(item.name).append("  ").append(item.value).append('\n');
                }
                ((TextView) getView().findViewById(R.id.records)).setText(records.length() > 0 ? records : getString(R.string.no_data));
            } else {
                showToast(info.message);
            }
        }
    }

    @Override
    public int setLayout() {

        return R.layout.fragment_data_detailed;
    }
}
