/*
 * Shows a line chart of one device's readings for one day and one selected option, for the device
 * handed over by the ChildDeviceActivtiy host. setUpData asks for the DataDianYa list. Its answer
 * fills dianYaList and starts the first DATALINE request with entry 0 and today's date. Later
 * DATALINE requests come from the date picker, which uses the entry at TagPosition, and from the
 * option picker, which sets TagPosition and reads the day shown in Mydate. Each DATALINE answer
 * refills lineList, the list the chart draws, and relabels the x axis with the returned times.
 */
package com.example.smartlink.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.smartlink.Activity.ChildDeviceActivtiy;
import com.example.smartlink.Model.DataLineModel;
import com.example.smartlink.R;
import com.example.smartlink.util.MyMarkerView;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.selrivia.datalibrary.BaseInfo;
import com.selrivia.datalibrary.DeviceInfo;
import com.selrivia.datalibrary.DianYaInfo;
import com.selrivia.datalibrary.LineInfo;
import com.selrivia.frame10.constants.ApiConfig;
import com.selrivia.frame10.frame.BaseMvpFragment;
import com.yiyatech.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceDataFragment extends BaseMvpFragment<DataLineModel> implements OnOptionPickedListener {
    @BindView(R.id.dian_ya)
    TextView dianYa;
    @BindView(R.id.date)
    TextView Mydate;
    @BindView(R.id.lin_chart)
    LineChart linChart;
    @BindView(R.id.date_icon)
    ImageView dateIcon;
    /**
     * Built once in setUpView and opened by a tap on the date text or on its icon.
     */
    private TimePickerView pvTime;
    /**
     * Backs the chart's only data set. It holds placeholder points at first, and each successful
     * DATALINE answer clears and refills it in place.
     */
    private List<Entry> lineList = new ArrayList<>();
    /**
     * Set in onAttach from the host. Every request reads its fields, so it must be set before
     * setUpData runs.
     */
    private DeviceInfo.ItemsBean Devicedata;
    /**
     * Options from the DataDianYa answer, in the order received. Picker positions and TagPosition
     * are indexes into this list.
     */
    private List<DianYaInfo.DataBean> dianYaList = new ArrayList<>();
    /**
     * Picker labels, rebuilt from dianYaList each time the picker opens.
     */
    private List<String> name = new ArrayList<>();
    /**
     * Index in dianYaList of the option in use. It starts at 0 to match the first automatic load.
     */
    private int TagPosition = 0;

    @Override
    public int setLayout() {
        return R.layout.fragment_device_data;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a ChildDeviceActivtiy, or this cast throws ClassCastException. The log
        // call after it needs getData to return a non-null item.
        Devicedata = ((ChildDeviceActivtiy) context).getData();
        Log.i(TAG, "onAttach: " + Devicedata.toString());
    }


    @Override
    public void setUpView() {

        // Draws placeholder points that stay until the first successful DATALINE answer.
        LineTab();
        // onOptionPicked later reads this text back to build its time range, so it must stay a
        // bare date in DateUtil's format.
        Mydate.setText(DateUtil.getYyyyMmDd());
        // Picking a date re-requests type 4 for that whole day, from 00:00:00 to 23:59:59, with
        // the entry at TagPosition. Until the type 5 answer has filled dianYaList, or if it came
        // empty, there is no entry to ask with and only the date changes.
        pvTime = new TimePickerBuilder(getActivity(), (date, v) -> {//选中事件回调

            Mydate.setText(DateUtil.format(date));
            if (!dianYaList.isEmpty()) {
                mPresenter.getData(ApiConfig.DATALINE, Devicedata.devaddr, Devicedata.devcode, Devicedata.pn, Devicedata.sn, dianYaList.get(TagPosition).optional, DateUtil.format(date) + " 00:00:00", DateUtil.format(date) + " 23:59:59");
            }

        }).build();

    }

    /**
     * Configures the chart once: six sample points at x 0 to 5, a smooth green curve, styled axes,
     * no zoom and a marker for touched points.
     */
    private void LineTab() {
        lineList.add(new Entry(0, 7));
        lineList.add(new Entry(1, 10));
        lineList.add(new Entry(2, 12));
        lineList.add(new Entry(3, 6));
        lineList.add(new Entry(4, 3));
        lineList.add(new Entry(5, 1));
        // The data set is built over lineList itself. onDataBack refills that same list and then
        // calls notifyDataChanged, so the chart updates without building a new data set.
        LineDataSet lineDataSet = new LineDataSet(lineList, "");
        LineData lineData = new LineData(lineDataSet);
        linChart.setData(lineData);
        linChart.getDescription().setTextColor(Color.parseColor("#44C991"));
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        //线条颜色
        lineDataSet.setColor(Color.parseColor("#44C991"));
        //圆点颜色
        lineDataSet.setCircleColor(Color.parseColor("#44C991"));
        //圆点绘制内孔
        lineDataSet.setDrawCircleHole(true);
        //线条宽度
        lineDataSet.setLineWidth(1f);
        //禁止数值显示
        lineDataSet.setDrawValues(false);
        //取消描述
        linChart.getDescription().setEnabled(false);
        //取消图注
        linChart.getLegend().setEnabled(false);
        //获取x轴
        XAxis xAxis = linChart.getXAxis();
        //是否绘制网格竖线
        xAxis.setDrawGridLines(false);
        //轴线颜色
        xAxis.setAxisLineColor(Color.parseColor("#44C991"));
        //轴线宽度
        xAxis.setAxisLineWidth(2f);
        //x轴显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //x轴上共显示几个点
        xAxis.setLabelCount(5, false);
        xAxis.setGranularity(1f);
        ArrayList<String> x = new ArrayList<String>();
        x.add("6:00");
        x.add("7:00");
        x.add("8:00");
        x.add("9:00");
        x.add("10:00");
        x.add("11:00");
        // With granularity 1, labels fall on whole x values, and the index formatter maps each x
        // to that list position. For example, x 0 shows "6:00" and x 5 shows "11:00".
        IndexAxisValueFormatter xaxisformatter = new IndexAxisValueFormatter(x);
        xAxis.setValueFormatter(xaxisformatter);

        //获取y轴
        YAxis yAxis = linChart.getAxisLeft();
        //是否绘制网格横线
        yAxis.setDrawGridLines(false);
        //轴线颜色
        yAxis.setAxisLineColor(Color.parseColor("#44C991"));
        //轴线宽度
        yAxis.setAxisLineWidth(2f);
        //取消右侧y轴
        linChart.getAxisRight().setEnabled(false);
        //禁止缩放
        linChart.setScaleEnabled(false);
        // Shows a popup for the touched point.
        MyMarkerView mv = new MyMarkerView(getActivity());
        mv.setChartView(linChart);// For bounds control
        linChart.setMarker(mv);

        // Both calls are needed after setData and the styling, so the axes are recomputed and the
        // view is redrawn.
        linChart.notifyDataSetChanged();
        linChart.invalidate();
    }

    @Override
    public void setUpData() {

        // Only the option list is requested here. The first chart request follows from its answer
        // in onDataBack.
        mPresenter.getData(ApiConfig.DataDianYa, Devicedata.devcode);
    }

    @Override
    public DataLineModel setModel() {
        return new DataLineModel();
    }

    @Override
    public void onDataBack(int type, Object... results) {
        // Each answer is matched by the request type it was started with. Any other type is
        // ignored.
        switch (type) {
            case ApiConfig.DATALINE:
                BaseInfo data = (BaseInfo) results[0];
                // A non-zero code leaves the previous points and labels on screen.
                if (data.code == 0) {
                    LineInfo dataLineInfo = (LineInfo) data.data;
                    List<LineInfo.ItemsBean> items = dataLineInfo.items;
                    // The returned points replace the chart's, each labelled with its time.
                    lineList.clear();
                    List<String> times = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        // Points are spaced by index, not by time. Items "08:00"=5 and "09:00"=7
                        // give entries (0,5) and (1,7), labelled "08:00" and "09:00". An empty
                        // items list leaves the chart with no points.
                        lineList.add(new Entry(i, items.get(i).value));
                        times.add(items.get(i).time);
                    }
                    linChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(times));
                    // notifyDataChanged recomputes the set's bounds from the refilled list.
                    // notifyDataSetChanged then updates the chart and its axes before the redraw.
                    linChart.getData().notifyDataChanged();
                    linChart.notifyDataSetChanged();
                    linChart.invalidate();
                }
                break;
            case ApiConfig.DataDianYa:
                DianYaInfo dianYaInfo = (DianYaInfo) results[0];
                if (dianYaInfo.code == 0) {
                    List<DianYaInfo.DataBean> dianYaInfoData = dianYaInfo.data;
                    // addAll appends to any entries already held, so a repeated answer adds its
                    // entries after the earlier ones.
                    dianYaList.addAll(dianYaInfoData);
                    // The first load uses entry 0, matching TagPosition's initial value, and
                    // today's date. An empty data list loads nothing.
                    if (!dianYaInfoData.isEmpty()) {
                        mPresenter.getData(ApiConfig.DATALINE, Devicedata.devaddr, Devicedata.devcode, Devicedata.pn, Devicedata.sn, dianYaInfoData.get(0).optional, DateUtil.getYyyyMmDd() + " 00:00:00", DateUtil.getYyyyMmDd() + " 23:59:59");
                    }
                }
                break;
        }
    }

    @OnClick({R.id.date, R.id.dian_ya, R.id.lin_chart, R.id.date_icon})
    public void onViewClicked(View view) {
        // The chart is bound to this method too, but it matches no case, so a tap on it does
        // nothing.
        switch (view.getId()) {
            case R.id.date_icon:
                pvTime.show();
                break;
            case R.id.date:
                pvTime.show();
                break;
            case R.id.dian_ya:
                // Labels are rebuilt on every open so they follow the current dianYaList. With an
                // empty list the picker has no options.
                name.clear();
                for (int i = 0; i < dianYaList.size(); i++) {
                    name.add(dianYaList.get(i).name);
                }

                OptionPicker picker = new OptionPicker(getActivity());
                picker.setBodyWidth(260);
                picker.setOnOptionPickedListener(this);
                picker.setData(name);
                // Preselects the option picked last, or entry 0 at first.
                picker.setDefaultPosition(TagPosition);
                picker.show();
                break;
        }
    }

    @Override
    public void onOptionPicked(int position, Object item) {
        // position indexes name, which was built from dianYaList in the same order, so it also
        // selects the matching dianYaList entry.
        TagPosition = position;
        dianYa.setText(item + "");
        // The day comes from Mydate's text, so an option change keeps the day last picked, or
        // today.
        mPresenter.getData(ApiConfig.DATALINE, Devicedata.devaddr, Devicedata.devcode, Devicedata.pn, Devicedata.sn, dianYaList.get(position).optional, Mydate.getText().toString() + " 00:00:00", Mydate.getText().toString() + " 23:59:59");

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }
}
