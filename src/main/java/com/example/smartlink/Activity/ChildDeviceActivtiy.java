/*
 * Shows one device from the intent, loads its collector's summary on start, and builds three tab
 * fragments. Two presenters share this activity as their view: one deletes the device, the other
 * looks up and deletes the collector. onDataBack tells their replies apart by API. The collector
 * lookup fills the text line, and every other reply is treated as a delete result. getData()
 * exposes the device object read in onCreate.
 */
package com.example.smartlink.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.smartlink.Fragment.DataDetailedFragment;
import com.example.smartlink.Fragment.DeviceDataFragment;
import com.example.smartlink.Fragment.DeviceWarningFragment;
import com.example.smartlink.Model.ChildDeviceModel;
import com.example.smartlink.Model.CollectorModel;
import com.example.smartlink.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.selrivia.datalibrary.BaseInfo;
import com.selrivia.datalibrary.CollectorInfo;
import com.selrivia.datalibrary.DeviceInfo;
import com.selrivia.datalibrary.DoDeviceInfo;
import com.selrivia.frame10.constants.ApiConfig;
import com.selrivia.frame10.constants.FligConstant;
import com.selrivia.frame10.frame.BaseActivity;
import com.selrivia.frame10.frame.CommonPresenter;
import com.selrivia.frame10.frame.ICommonPresenter;
import com.selrivia.frame10.frame.ICommonView;

import java.util.ArrayList;

/**
 * One device ("DeviceData"): chart, warnings and daily records under three tabs, its collector
 * (API 17), and delete device (API 18) or collector (API 19), after which it answers result 5.
 */
public class ChildDeviceActivtiy extends BaseActivity implements ICommonView {
    private DeviceInfo.ItemsBean data;
    private ICommonPresenter devicePresenter;
    private ICommonPresenter collectorPresenter;
    private TextView collector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read ahead of super.onCreate, so it is set before any code run from the superclass's
        // onCreate.
        data = getIntent().getParcelableExtra("DeviceData");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_device);
        devicePresenter = new CommonPresenter(this, new ChildDeviceModel());
        collectorPresenter = new CommonPresenter(this, new CollectorModel());
        collector = findViewById(R.id.collector);
        ((TextView) findViewById(R.id.title_text)).setText(data.devName);
        findViewById(R.id.title_finish).setOnClickListener(v -> finish());
        findViewById(R.id.delete_device).setOnClickListener(v -> devicePresenter.getData(ApiConfig.DELETEDEVICE, data.devaddr, data.devcode, data.pn, data.sn));
        // The collector is deleted by an int parsed from pn, so pn must hold a decimal integer
        // here. The lookup below sends pn as a string.
        findViewById(R.id.delete_collector).setOnClickListener(v -> collectorPresenter.getData(ApiConfig.DELETCOLLECTOR, Integer.parseInt(data.pn)));
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new DeviceDataFragment());
        fragments.add(new DeviceWarningFragment());
        fragments.add(new DataDetailedFragment());
        String[] titles = {getString(R.string.device_data), getString(R.string.device_warning), getString(R.string.data_detailed)};
        ((SlidingTabLayout) findViewById(R.id.slidig_tab)).setViewPager(findViewById(R.id.view_pager), titles, this, fragments);
        // Issued after the views are set up, so the reply can write into collector.
        collectorPresenter.getData(ApiConfig.CollectorMessage, data.pn);
    }

    public DeviceInfo.ItemsBean getData() {
        return data;
    }

    @Override
    public void onDataBack(int whichApi, Object... result) {
        if (whichApi == ApiConfig.CollectorMessage) {
            BaseInfo<CollectorInfo> info = (BaseInfo<CollectorInfo>) result[0];
            if (info.code == 0) {
                // Status 1 selects the online text, and any other status shows offline.
                collector.setText(getString(R.string.collector_text, info.data.pn, info.data.alias,
                        getString(info.data.status == 1 ? R.string.zai_xian : R.string.li_xian)));
            } else {
                collector.setText(info.message);
            }
            return;
        }
        // Any API other than the collector lookup lands here, meaning one of the two deletes. Both
        // close with the same result on success.
        DoDeviceInfo info = (DoDeviceInfo) result[0];
        if (info.code == 0) {
            setResult(FligConstant.FINISHCHILDDEVICE);
            finish();
        } else {
            showToast(info.message);
        }
    }

    @Override
    public void onDataBackWithLoadType(int whichApi, int loadType, Object... result) {
    }
}
