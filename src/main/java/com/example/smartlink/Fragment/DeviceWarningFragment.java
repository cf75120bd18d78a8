/*
 * Lists warnings for the device taken from the ChildDeviceActivtiy host, between a start day and
 * an end day picked with two time pickers, fetched page by page through the presenter. Every
 * request passes the two day texts, the page and a load type. The load type is 10086 for the first
 * load and for date changes, 10010 for refresh and 10000 for load-more. onDataBackWithLoadType
 * uses the load type to stop the matching indicator and to choose between replacing and appending
 * rows in WarningData, the list the adapter draws. page is shared by all request paths, and every
 * path except load-more resets it to 1.
 */
package com.example.smartlink.Fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.smartlink.Activity.ChildDeviceActivtiy;
import com.example.smartlink.Adapter.DeviceWarningAdapter;
import com.example.smartlink.Model.DeviceWarningModel;
import com.example.smartlink.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrivia.datalibrary.BaseInfo;
import com.selrivia.datalibrary.DeviceInfo;
import com.selrivia.datalibrary.WarningInfo;
import com.selrivia.frame10.constants.ApiConfig;
import com.selrivia.frame10.frame.BaseMvpFragment;
import com.yiyatech.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceWarningFragment extends BaseMvpFragment<DeviceWarningModel> {


    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TimePickerView StartpvTime;
    private TimePickerView EndpvTime;
    /**
     * Page of the next request; 1 is the first page.
     */
    private int page = 1;
    private DeviceInfo.ItemsBean devicedata;
    /**
     * The adapter's own list. Rows change by editing this list and then notifying the adapter.
     */
    private List<WarningInfo.ItemsBean> WarningData = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.fragment_device_warning;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        devicedata = ((ChildDeviceActivtiy) context).getData();
        Log.i(TAG, "onAttach: " + devicedata.toString());

    }

    @Override
    public void setUpView() {
        // Sets both day texts to today. Every request builds its range from them.
        selectTime();
        initRecycler();
        DeviceWarningAdapter deviceWarningAdapter = new DeviceWarningAdapter(WarningData);

        // Nine placeholder rows show until the first successful answer. That answer replaces them
        // because its load type is not 10000.
        WarningData.add(new WarningInfo.ItemsBean("没有数据"));
        WarningData.add(new WarningInfo.ItemsBean("没有数据"));
        WarningData.add(new WarningInfo.ItemsBean("没有数据"));
        WarningData.add(new WarningInfo.ItemsBean("没有数据"));
        WarningData.add(new WarningInfo.ItemsBean("没有数据"));
        WarningData.add(new WarningInfo.ItemsBean("没有数据"));
        WarningData.add(new WarningInfo.ItemsBean("没有数据"));
        WarningData.add(new WarningInfo.ItemsBean("没有数据"));
        WarningData.add(new WarningInfo.ItemsBean("没有数据"));
        recyclerView.setAdapter(deviceWarningAdapter);
        deviceWarningAdapter.notifyDataSetChanged();

    }

    private void selectTime() {
        startTime.setText(DateUtil.getYyyyMmDd());
        endTime.setText(DateUtil.getYyyyMmDd());
        StartpvTime = new TimePickerBuilder(getActivity(), (date, v) -> {//选中事件回调

            startTime.setText(DateUtil.format(date));
            // Every date change requests the full range, from the start day at 00:00:00 to the end
            // day at 23:59:59, from its first page. Both texts are read at call time, so an end
            // date earlier than the start date is sent as it is.
            page = 1;
            mPresenter.getDataWithLoadType(ApiConfig.WARNING, 10086, devicedata.devaddr, devicedata.devcode, startTime.getText().toString() + " 00:00:00", endTime.getText().toString() + " 23:59:59", page, devicedata.pn, devicedata.sn);

        }).setTitleText("开始时间").build();

        // Works like the start picker, but for the end day. The start day text is read as it
        // stands.
        EndpvTime = new TimePickerBuilder(getActivity(), (date, v) -> {//选中事件回调

            endTime.setText(DateUtil.format(date));
            page = 1;
            mPresenter.getDataWithLoadType(ApiConfig.WARNING, 10086, devicedata.devaddr, devicedata.devcode, startTime.getText().toString() + " 00:00:00", endTime.getText().toString() + " 23:59:59", page, devicedata.pn, devicedata.sn);

        }).setTitleText("结束时间").build();
    }

    @Override
    public void setUpData() {
        // First load, for today's range on page 1, with load type 10086, which neither indicator
        // branch handles.
        mPresenter.getDataWithLoadType(ApiConfig.WARNING, 10086, devicedata.devaddr, devicedata.devcode, startTime.getText().toString() + " 00:00:00", endTime.getText().toString() + " 23:59:59", page, devicedata.pn, devicedata.sn);

    }

    @Override
    public void onDataBack(int type, Object... results) {

    }

    @Override
    public void onListRefresh() {
        // Refresh asks the first page again (10010) and load-more the next one (10000), for the
        // same range.
        page = 1;
        mPresenter.getDataWithLoadType(ApiConfig.WARNING, 10010, devicedata.devaddr, devicedata.devcode, startTime.getText().toString() + " 00:00:00", endTime.getText().toString() + " 23:59:59", page, devicedata.pn, devicedata.sn);
    }

    @Override
    public void onListLoadMore() {
        // page is raised before the answer arrives, and it stays raised if the answer carries a
        // non-zero code. For example, after the first page, load-more asks for page 2 and appends
        // its rows.
        page++;
        mPresenter.getDataWithLoadType(ApiConfig.WARNING, 10000, devicedata.devaddr, devicedata.devcode, startTime.getText().toString() + " 00:00:00", endTime.getText().toString() + " 23:59:59", page, devicedata.pn, devicedata.sn);
    }

    @Override
    public void onDataBackWithLoadType(int type, int loadtype, Object... results) {
        // The indicator is stopped, and on refresh the rows are cleared, whatever the answer's
        // code.
        if (loadtype == 10010) {
            WarningData.clear();
            refreshLayout.finishRefresh();
        } else if (loadtype == 10000) {
            refreshLayout.finishLoadMore();

        }
        switch (type) {
            case ApiConfig.WARNING:
                // When code is 0, results[0] must be a BaseInfo whose data is a WarningInfo.
                BaseInfo warningDataInfo = (BaseInfo) results[0];
                if (warningDataInfo.code == 0) {
                    WarningInfo warningInfoData = (WarningInfo) warningDataInfo.data;
                    List<WarningInfo.ItemsBean> items = warningInfoData.items;
                    // Only a load-more adds to the rows; any other answer replaces them.
                    if (loadtype != 10000) {
                        WarningData.clear();
                    }
                    // For example, with 10 rows, a 10000 answer of 10 items gives 20 rows, while a
                    // 10010 or 10086 answer of 10 items gives 10.
                    WarningData.addAll(items);
                    recyclerView.getAdapter().notifyDataSetChanged();
                } else {
                    // A non-zero code adds no rows and shows the server's message.
                    showToast(warningDataInfo.message);
                }
        }
    }

    @Override
    public DeviceWarningModel setModel() {
        return new DeviceWarningModel();
    }

    @OnClick({R.id.start_time, R.id.end_time})
    public void onViewClicked(View view) {
        // Each day text opens its own picker, and that picker's callback sends the new request.
        switch (view.getId()) {
            case R.id.end_time:
                EndpvTime.show();
                break;
            case R.id.start_time:
                StartpvTime.show();
                break;
        }
    }
}
