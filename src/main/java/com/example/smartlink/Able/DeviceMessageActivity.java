/*
 * Builds a device screen from the device and read-write UUIDs passed in the intent. It shows the
 * device name, sets up two tabbed fragments, then scans the device's GATT services for the
 * characteristic notif_uuid and subscribes to its notifications if found. Notified payloads appear
 * as spaced hex in shouEd. The fa button writes through the read-write characteristic from the
 * intent, so writes and notifications may use different services. initView must load bleDevice
 * before initDevice asks for its GATT.
 */
package com.example.smartlink.Able;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.example.smartlink.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.selrivia.frame10.frame.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Device detail screen with two tabs of fragments, a notify subscription on a fixed
 * characteristic whose answers show in the receive field, and a button that writes one fixed hex
 * command.
 */
public class DeviceMessageActivity extends BaseActivity {


    @BindView(R.id.device_name)
    TextView deviceName;
    @BindView(R.id.shou_ed)
    TextView shouEd;
    @BindView(R.id.fa)
    Button fa;
    @BindView(R.id.fa_ed)
    EditText faEd;
    @BindView(R.id.web_fun)
    WebView webFun;
    @BindView(R.id.notif)
    Button notif;
    @BindView(R.id.sn_num)
    TextView snNum;
    @BindView(R.id.shu_cai_num)
    TextView shuCaiNum;
    @BindView(R.id.slidig_tab)
    SlidingTabLayout slidigTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private BleDevice bleDevice;
    private String rw_uuid_chara;
    private String rw_uuid_service;
    /**
     * Tab fragments in tab order; index 0 pairs with the first title in initView.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Compared with UUID.toString(), which prints lowercase hex, so this constant must stay
     * lowercase to match.
     */
    private String notif_uuid = "53300005-0023-4bd4-bbd5-a6920e4c5653";
    /**
     * Set by initDevice to the last matching characteristic across all services. It stays null if
     * none matches.
     */
    BluetoothGattCharacteristic mycharacteristic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_message);
        ButterKnife.bind(this);
        initView();
        initDevice();
    }

    //初始化View
    private void initView() {
        bleDevice = getIntent().getParcelableExtra("bleDevice");
        rw_uuid_chara = getIntent().getStringExtra("rw_uuid_chara");
        rw_uuid_service = getIntent().getStringExtra("rw_uuid_service");
        showLog("===" + bleDevice + "===" + rw_uuid_chara + "===" + rw_uuid_service);
        shuCaiNum.setText(bleDevice.getName());
        fragments.add(new TimeDataFragment());
        fragments.add(new DeviceMessageFragment());
        String[] mTitles = {getResources().getString(R.string.shi_shi_can_shu), getResources().getString(R.string.she_bei_message)};
        // Titles pair with fragments by position, so reordering one needs the same change in the
        // other.
        slidigTab.setViewPager(viewPager, mTitles, this, fragments);
    }

    //获取Service和Characteristic的UUID
    private void initDevice() {
        // The scan walks every characteristic of every service in the GATT BleManager holds for
        // this device and logs each UUID.
        BluetoothGatt bluetoothGatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
        List<BluetoothGattService> serviceList = bluetoothGatt.getServices();
        for (BluetoothGattService service : serviceList) {
            List<BluetoothGattCharacteristic> characteristicList = service.getCharacteristics();
            for (BluetoothGattCharacteristic characteristic : characteristicList) {
                UUID uuid = characteristic.getUuid();
                Log.i(TAG, "DeviceMessageActivity onCreate:===== " + uuid.toString());
                if (uuid.toString().equals(notif_uuid)) {
                    mycharacteristic = characteristic;
                }
            }
        }
        Log.i(TAG, "DeviceMessageActivity mycharacteristic: " + mycharacteristic);
        // Depends on mycharacteristic, so it must come after the scan. A device without that
        // characteristic gets no notify subscription.
        if (mycharacteristic != null) {
            CreateIndicate();
        }
    }

    //创建通知
    private void CreateIndicate() {
        // Subscribes with the found characteristic's own service UUID, not rw_uuid_service, so
        // this works when the notify characteristic sits in another service.
        BleManager.getInstance().notify(
                bleDevice,
                mycharacteristic.getService().getUuid().toString(),
                notif_uuid,
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        // These callbacks only show a toast, on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("通知成功");
                            }
                        });
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                showToast("通知失败" + exception.toString());
                            }
                        });
                    }

                    // Each notification replaces the receive field's text, so only the latest
                    // payload is shown.
                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        runOnUiThread(() -> {
                            Log.i(TAG, "onCharacteristicChanged: " + mycharacteristic);
                            // Formats the notified bytes with a space between bytes, e.g. bytes
                            // 0x01 0x03 become "01 03".
                            String string = HexUtil.formatHexString(data, true);//将字节数组转16进制串
                            Log.i(TAG, "run: 16进制串  " + string);
                            shouEd.setText(string);
                        });
                    }
                });
    }

    //写数据
    private void wirte(String StrMsg) {
        // HexUtil.hexStringToBytes turns each pair of hex digits into one byte, so the 16-digit
        // command from the fa button becomes 8 bytes.
        BleManager.getInstance().write(
                bleDevice,
                rw_uuid_service,
                rw_uuid_chara,
                HexUtil.hexStringToBytes(StrMsg),
                new BleWriteCallback() {

                    // A successful write shows nothing; only onCharacteristicChanged updates the
                    // receive field.
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {

                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {

                        // A failed write is only logged; the user sees nothing.
                        runOnUiThread(() -> {
                            Log.i("Device", "onWriteFailure: 发送数据到设备失败");

                        });
                    }
                });

    }

    @OnClick({R.id.fa, R.id.notif})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fa:
                // Sends the same fixed hex command on every click.
                wirte("01039EC600014BDF");
                break;
            case R.id.notif:

                // This button is bound but does nothing; initDevice makes the subscription
                // instead.
                break;
        }
    }
}
