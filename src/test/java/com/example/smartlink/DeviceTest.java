package com.example.smartlink;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.smartlink.Activity.ChildDeviceActivtiy;
import com.example.smartlink.Fragment.ChildDeviceFragment;
import com.example.smartlink.Fragment.DataDetailedFragment;
import com.example.smartlink.Fragment.DeviceDataFragment;
import com.example.smartlink.Fragment.DeviceWarningFragment;
import com.example.smartlink.Fragment.MonitorFragment;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.selrivia.datalibrary.DeviceInfo;
import com.yiyatech.utils.DateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;
import java.util.List;

import static com.example.smartlink.AccountTest.click;
import static com.example.smartlink.AccountTest.fragment;
import static com.example.smartlink.ProjectTest.list;
import static com.example.smartlink.ProjectTest.search;
import static com.example.smartlink.ProjectTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Device list, chart, warnings, daily records, delete device and collector. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    private MainActivity main;
    private ChildDeviceFragment devices;
    /**
     * Intent of the last device opened; the chart test builds a second device screen from a copy
     * of it, and the delete test hands it back to the main screen with result 5.
     */
    private Intent opened;

    @Before
    public void cloud() throws Exception {
        Cloud.start();
        main = Cloud.login();
        main.getFragment(2);
        MonitorFragment monitor = fragment(main.getSupportFragmentManager().getFragments(), MonitorFragment.class);
        // The device list is a child of MonitorFragment, so it is found in that fragment's child
        // fragment manager and not in the activity's.
        devices = fragment(monitor.getChildFragmentManager().getFragments(), ChildDeviceFragment.class);
    }

    @After
    public void idle() {
        // Runs any tasks still queued on the main looper once the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the device of the list's first row. */
    private ChildDeviceActivtiy open() throws Exception {
        // list waits for the first page of 10 rows and lays it out, so row 0 exists as a view to
        // click.
        click(list(devices.getView(), 10).getChildAt(0));
        // getNextStartedActivityForResult takes the intent off the queue, so a second open() reads
        // the intent of its own click and not this one.
        opened = shadowOf(main).getNextStartedActivityForResult().intent;
        ChildDeviceActivtiy device = Robolectric.buildActivity(ChildDeviceActivtiy.class, opened).setup().get();
        // The condition never holds, so this only runs about one second of main-looper time for
        // work the new screen queued; the false it returns is ignored.
        Cloud.waitFor(() -> false, 1);
        return device;
    }

    private static void pickDay(Calendar day) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) shadowOf(dialog).getView()).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static Calendar daysFromToday(int days) {
        // Calendar.add carries across months and years: asked for -1 on 1 March it gives the last
        // day of February.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return day;
    }

    @Test
    public void listSearchesLoadsMoreAndOpensTheDevice() throws Exception {
        RecyclerView rows = list(devices.getView(), 10);
        assertEquals("逆变器-01", text(rows.getChildAt(0), R.id.item_name));
        // Loading more brings the total to 14; the search below then leaves one row.
        devices.mRefreshLayout.autoLoadMore();
        list(devices.getView(), 14);
        search(devices.getView(), "逆变器-03");
        rows = list(devices.getView(), 1);
        assertEquals(main.getString(R.string.li_xian), text(rows.getChildAt(0), R.id.item_status));
        click(rows.getChildAt(0));
        // The clicked row's device reaches the next screen as the DeviceData parcelable extra.
        assertEquals("逆变器-03", ((com.selrivia.datalibrary.DeviceInfo.ItemsBean) shadowOf(main).getNextStartedActivityForResult().intent.getParcelableExtra("DeviceData")).devName);
    }

    @Test
    public void chartShowsThePointsOfThePickedQuantityAndDay() throws Exception {
        ChildDeviceActivtiy device = open();
        DeviceDataFragment data = fragment(device.getSupportFragmentManager().getFragments(), DeviceDataFragment.class);
        LineChart chart = data.getView().findViewById(R.id.lin_chart);
        // The waits below poll this one list object, so they pass only as its entries change in
        // place.
        List<Entry> points = chart.getData().getDataSets().get(0).getEntries();
        // One point per hour begun today: at 14:30 HOUR_OF_DAY is 14, giving 15 points for 00:00
        // through 14:00.
        int hoursToday = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1;
        // The first point's value tells the quantities apart: above 200 for the one shown at
        // first, below 30 after option 1 of the dian_ya dialog is picked.
        assertTrue(Cloud.waitFor(() -> points.size() == hoursToday && points.get(0).getY() > 200, 10));
        assertEquals("00:00", chart.getXAxis().getValueFormatter().getFormattedValue(0));

        click(data.getView().findViewById(R.id.dian_ya));
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(options).clickOnItem(1);
        assertTrue(Cloud.waitFor(() -> points.size() == hoursToday && points.get(0).getY() < 30, 10));
        // The picked option's label becomes the button's text.
        assertEquals("电流", ((TextView) data.getView().findViewById(R.id.dian_ya)).getText().toString());

        click(data.getView().findViewById(R.id.date));
        pickDay(daysFromToday(-1));
        // A past day has all 24 hours, so the axis runs to index 23, labelled 23:00.
        assertTrue(Cloud.waitFor(() -> points.size() == 24, 10));
        assertEquals("23:00", chart.getXAxis().getValueFormatter().getFormattedValue(23));

        // A device with no quantities: the chart keeps its points, and picking a day asks nothing.
        DeviceInfo.ItemsBean bare = opened.getParcelableExtra("DeviceData");
        // The bean is changed in place and put into a copy of the opened intent under the same
        // DeviceData key.
        bare.devcode = 0;
        ChildDeviceActivtiy other = Robolectric.buildActivity(ChildDeviceActivtiy.class, new Intent(opened).putExtra("DeviceData", bare)).setup().get();
        // Lets the new screen's first load run before a day is picked.
        Cloud.waitFor(() -> false, 1);
        DeviceDataFragment none = fragment(other.getSupportFragmentManager().getFragments(), DeviceDataFragment.class);
        click(none.getView().findViewById(R.id.date));
        pickDay(daysFromToday(-1));
        // The chart still holds the 6 points it had before the day was picked.
        assertEquals(6, ((LineChart) none.getView().findViewById(R.id.lin_chart)).getData().getDataSets().get(0).getEntries().size());
    }

    @Test
    public void warningsFollowTheRangeAndPage() throws Exception {
        ChildDeviceActivtiy device = open();
        DeviceWarningFragment warnings = fragment(device.getSupportFragmentManager().getFragments(), DeviceWarningFragment.class);
        View root = warnings.getView();
        click(root.findViewById(R.id.start_time));
        pickDay(daysFromToday(-2));
        RecyclerView rows = list(root, 10);
        assertTrue(text(rows.getChildAt(0), R.id.item_desc).startsWith("电压过高"));
        warnings.mRefreshLayout.autoLoadMore();
        // Loading more appends a second page, so the count passes 10; the refresh after it drops
        // back to the first 10.
        assertTrue(Cloud.waitFor(() -> rows.getAdapter().getItemCount() > 10, 10));
        warnings.mRefreshLayout.autoRefresh();
        list(root, 10);

        click(root.findViewById(R.id.end_time));
        pickDay(daysFromToday(1));
        click(root.findViewById(R.id.start_time));
        pickDay(daysFromToday(1));
        list(root, 0);
    }

    @Test
    public void recordsShowTodaysReadings() throws Exception {
        ChildDeviceActivtiy device = open();
        ((ViewPager) device.findViewById(R.id.view_pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        DataDetailedFragment detailed = fragment(device.getSupportFragmentManager().getFragments(), DataDetailedFragment.class);
        TextView records = detailed.getView().findViewById(R.id.records);
        // The first record starts with today's date as DateUtil.getYyyyMmDd formats it, then
        // 00:00:00, two spaces and 电压.
        assertTrue(Cloud.waitFor(() -> records.getText().toString().startsWith(DateUtil.getYyyyMmDd() + " 00:00:00  电压"), 10));
    }

    @Test
    public void deleteDeviceAndCollectorAnswerResultFive() throws Exception {
        ChildDeviceActivtiy device = open();
        TextView collector = device.findViewById(R.id.collector);
        // The collector line fills in only after the screen's request answers, so any text is
        // awaited before the whole line is compared.
        assertTrue(Cloud.waitFor(() -> collector.getText().length() > 0, 10));
        assertEquals("采集器 10010001 采集器1 在线", collector.getText().toString());

        click(device.findViewById(R.id.delete_collector));
        // Deleting the collector finishes the screen with result code 5, the same code device
        // deletion gives below.
        assertTrue(Cloud.waitFor(device::isFinishing, 10));
        assertEquals(5, shadowOf(device).getResultCode());

        device = open();
        TextView gone = device.findViewById(R.id.collector);
        assertTrue(Cloud.waitFor(() -> "采集器不存在".equals(gone.getText().toString()), 10));
        click(device.findViewById(R.id.delete_device));
        ChildDeviceActivtiy deleting = device;
        assertTrue(Cloud.waitFor(deleting::isFinishing, 10));
        assertEquals(5, shadowOf(device).getResultCode());
        click(device.findViewById(R.id.delete_device));
        assertTrue(Cloud.toast("设备不存在"));

        // Result 5 handed to the main screen reloads its device list; with 逆变器-01 deleted, 逆变器-02
        // becomes the first row.
        shadowOf(main).receiveResult(opened, 5, null);
        // findViewById on the RecyclerView returns the first matching view among its rows, so this
        // reads row 0's name.
        assertTrue(Cloud.waitFor(() -> "逆变器-02".equals(text(devices.getView().findViewById(R.id.recyclerView), R.id.item_name)), 10));
    }
}
