/*
 * Loads device details over BLE when the screen opens. The device and the service and
 * characteristic UUIDs come from the launching intent, eight query commands are queued, and a
 * worker thread writes them two seconds apart. Each write success starts a one-second poll that
 * reads the same characteristic, and read keeps only a reply whose key matches the command just
 * written. Shared state links these steps: disposable holds the live poll, MaLong its latest tick
 * and Mytag the flag passed to RequestDevice. Two buttons open other screens and pass on the same
 * three extras.
 */
package com.example.smartlink.Able;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.example.smartlink.Ble.BinaryConversionUtils;
import com.example.smartlink.R;
import com.selrivia.frame10.frame.BaseActivity;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Shows device info fetched over BLE. Each "GET-n=?" command is written in turn, then the same
 * characteristic is polled until a reply for that n arrives. Each reply fills the text view of
 * its command.
 */
public class AbleMessageActivity extends BaseActivity {


    @BindView(R.id.left_finish)
    ImageView leftFinish;
    @BindView(R.id.ed_icon)
    ImageView edIcon;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.model)
    TextView model;
    @BindView(R.id.gu_jian_version)
    TextView guJianVersion;
    @BindView(R.id.yin_jian_version)
    TextView yinJianVersion;
    @BindView(R.id.chu_chang_time)
    TextView chuChangTime;
    @BindView(R.id.xi_tong_time)
    TextView xiTongTime;
    @BindView(R.id.start_num)
    TextView startNum;
    @BindView(R.id.wifi)
    TextView wifi;
    @BindView(R.id.chong_qi)
    TextView chongQi;
    /**
     * Set once in onCreate from the intent. Every write and read here uses this same service and
     * characteristic, and the buttons pass them on unchanged.
     */
    private BleDevice bleDevice;
    private String rw_uuid_chara;
    private String rw_uuid_service;
    /**
     * Query commands in send order. A command's index is also its reply's slot in readDevice,
     * found by rebuilding the command text from the reply key.
     */
    private List<String> writeDevice = Collections.synchronizedList(new ArrayList<>());
    /**
     * Filled on the UI thread. Entry n holds the reply to command n of writeDevice and decides the
     * view it goes to; a command whose reply never came leaves its entry empty.
     */
    List<String> readDevice = Collections.synchronizedList(new ArrayList<>());
    /**
     * Holds only the poll of the latest write; each successful write stops the one before and
     * replaces it.
     */
    Disposable disposable;
    /**
     * Tick of the current poll, counting 0, 1, 2 from each write; read stops the poll when an
     * unmatched reply comes on tick 2. Only the poll assigns it, and read is only called from the
     * poll, so it is set whenever read runs.
     */
    Long MaLong;
    /**
     * Shown in onCreate. It turns to success only after the eighth command's reply, and to failure
     * on any failed write or read.
     */
    LoadingDialog ld;
    /**
     * Set true on each matched reply and handed to RequestDevice; the thread that call starts
     * clears it again.
     */
    boolean Mytag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_able_message);
        ButterKnife.bind(this);
        bleDevice = getIntent().getParcelableExtra("bleDevice");
        rw_uuid_chara = getIntent().getStringExtra("rw_uuid_chara");
        rw_uuid_service = getIntent().getStringExtra("rw_uuid_service");
        Log.i(TAG, "onCreate: " + bleDevice.getName() + "==" + rw_uuid_chara + "==" + rw_uuid_service);
        ld = new LoadingDialog(this);
        ld.setLoadingText(getString(R.string.loding)).show();
        // Order matters: the reply to the n-th command is shown by case n of the switch in read.
        // Adding, removing or reordering commands needs the same change there.
        writeDevice.add("GET-2=?");    //项目编号  0
        writeDevice.add("GET-48=?");  //在线状态  1
        writeDevice.add("GET-1=?");  //模式 2
        writeDevice.add("GET-5=?");  //固件版本  3
        writeDevice.add("GET-6=?");  //硬件版本  4
        writeDevice.add("GET-7=?");  // 出厂日期  5
        writeDevice.add("GET-26=?");  //系统时间 6
        writeDevice.add("GET-11=?");  //开机次数  7
        //发送数据
        RequestDevice(Mytag);
    }

    //发送数据
    final void RequestDevice(final boolean mytag) {
        // The loop runs on its own thread so its sleeps don't block the UI. The captured argument
        // picks the branch, not the field. onCreate passes false, so every command is written in
        // turn; a call with true writes nothing and only clears Mytag once per command.
        new Thread(() -> {
            for (int i = 0; i < writeDevice.size(); i++) {
                try {
                    if (mytag) {
                        Mytag = false;
                    } else {
                        wirte(writeDevice.get(i));
                        // Two seconds per command gives the poll started by this write its ticks
                        // 0, 1 and 2 before the next write replaces it.
                        Thread.sleep(2000);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //读数据
    final void read(final String MyStr) {
        // MyStr is the numeric key of the command just written, such as "48" for "GET-48=?".
        BleManager.getInstance().read(
                bleDevice,
                rw_uuid_service,
                rw_uuid_chara,
                new BleReadCallback() {

                    @Override
                    public void onReadSuccess(byte[] data) {
                        runOnUiThread(() -> {
                            Log.i(TAG, "onReadSuccess: 读特征值数据成功");
                            // The bytes go through BinaryConversionUtils.byte2hex and then decode.
                            // Splitting the text on '=' makes split[0] the reply key and split[1]
                            // its value.
                            String hex = BinaryConversionUtils.decode(BinaryConversionUtils.byte2hex(data));
                            String[] split = hex.trim().split("=");
                            Log.i(TAG, "onReadSuccess切割数据: " + split[0] + "===" + MyStr);
                            //比较范围不同过滤数据
                            if (hex.contains("---") || !split[0].equals(MyStr)) {
                                if (MaLong == 2) {
                                    disposable.dispose();
                                }
                                return;
                            }
                            //销毁队列
                            disposable.dispose();
                            Log.i(TAG, "onReadSuccess:+16进制串 " + hex);
                            Mytag = true;
                            RequestDevice(Mytag);

                            // Rebuilds the command from the key to find its slot: key "48" gives
                            // "GET-48=?", which is index 1.
                            int index = writeDevice.indexOf("GET-" + MyStr + "=?");
                            // Pads with empty strings so set() works when earlier commands got no
                            // reply; a first reply at index 3 grows the list to four entries.
                            while (readDevice.size() <= index) {
                                readDevice.add("");
                            }
                            readDevice.set(index, split[1]);
                            for (int i = 0; i < readDevice.size(); i++) {
                                Log.i(TAG, "onReadSuccess: " + readDevice.get(i));
                            }
                            //显示数据
                            switch (index + 1) {
                                case 1:
                                    Log.i(TAG, "read第一条数据: " + readDevice.get(0));
                                    num.setText(readDevice.get(0));
                                    break;
                                case 2:
                                    Log.i(TAG, "read第二条数据: " + readDevice.get(1));
                                    // The GET-48 value is split on commas. Exactly three parts
                                    // with "0" as the third shows R.string.zai_xian; any other
                                    // value shows R.string.li_xian. Example: "1,2,0" gives three
                                    // parts ending in "0".
                                    String[] split2 = readDevice.get(1).trim().split(",");
                                    for (int i = 0; i < split2.length; i++) {
                                        Log.i(TAG, "onReadSuccess: split" + split2[i] + "==========");
                                    }
                                    if (split2.length == 3) {
                                        if (split2[2].equals("0")) {
                                            status.setText(getString(R.string.zai_xian));
                                        } else {
                                            status.setText(getString(R.string.li_xian));
                                        }
                                    } else {
                                        status.setText(R.string.li_xian);
                                    }
                                    break;
                                case 3:
                                    Log.i(TAG, "read第三条数据: " + readDevice.get(2));
                                    model.setText(readDevice.get(2));
                                    break;
                                case 4:
                                    Log.i(TAG, "read第四条数据: " + readDevice.get(3));
                                    guJianVersion.setText(readDevice.get(3));
                                    break;
                                case 5:
                                    Log.i(TAG, "read第五条数据: " + readDevice.get(4));
                                    yinJianVersion.setText(readDevice.get(4));
                                    break;
                                case 6:
                                    Log.i(TAG, "read第六条数据: " + readDevice.get(5));
                                    chuChangTime.setText(readDevice.get(5));
                                    break;
                                case 7:
                                    Log.i(TAG, "read第七条数据: " + readDevice.get(6));
                                    xiTongTime.setText(readDevice.get(6));
                                    break;
                                case 8:
                                    Log.i(TAG, "read第八条数据: " + readDevice.get(7));
                                    startNum.setText(readDevice.get(7));
                                    // Only the last command's reply completes the dialog, even if
                                    // earlier replies never came.
                                    ld.setSuccessText(getString(R.string.loding_yes)).loadSuccess();
                                    break;
                            }
                            disposable.dispose();
                        });
                    }

                    @Override
                    public void onReadFailure(BleException exception) {
                        runOnUiThread(() -> {
                            // A failed read marks the dialog failed but leaves the poll running,
                            // so later ticks still read.
                            ld.setFailedText(getString(R.string.loding_no)).loadFailed();
                            Log.i(TAG, "onReadFailure: 读特征值数据失败" + exception.toString());
                        });
                    }
                });
    }

    //写数据
    private void wirte(final String wirteStr) {
        // The command is sent as the string's bytes in the platform default charset. The reply is
        // not part of this call; the poll started on success fetches it.
        BleManager.getInstance().write(
                bleDevice,
                rw_uuid_service,
                rw_uuid_chara,
                wirteStr.getBytes(),
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        runOnUiThread(() -> {
                            Log.i(TAG, "onWriteSuccess: 发送数据到设备成功");
                            // Pulls the key out of the command: "GET-48=?" splits on '=' into
                            // "GET-48" and "?", then on '-' into "GET" and "48", so str[1] is
                            // "48".
                            String[] strings = wirteStr.trim().split("=");
                            String[] str = strings[0].split("-");
                            if (disposable != null) {
                                disposable.dispose();
                            }
                            // interval(0, 1, SECONDS) emits 0 at once and then one tick per
                            // second, delivered on the main thread, so each read starts from the
                            // UI thread.
                            disposable = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                                MaLong = aLong;
                                // On tick 2 the poll is stopped but this tick's read still runs.
                                // Each command therefore gets at most three reads, at 0, 1 and 2
                                // seconds.
                                if (MaLong == 2) {
                                    disposable.dispose();
                                }
                                read(str[1]);
                            });
                            Log.i(TAG, "我的数据: 发" + wirteStr);
                        });
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        runOnUiThread(() -> {
                            ld.setFailedText(getString(R.string.loding_no)).loadFailed();
                            Log.i(TAG, "onWriteFailure: 发送数据到设备失败");
                        });
                    }
                });
    }

    @OnClick({R.id.left_finish, R.id.wifi, R.id.chong_qi, R.id.ed_icon})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.left_finish:
                finish();
                break;
            // Clicks on this icon are received but do nothing.
            case R.id.ed_icon:
                break;
            // Both buttons pass the three extras under the keys onCreate reads, and
            // DeviceMessageActivity reads the same keys.
            case R.id.wifi:
                intent = new Intent(this, WifiMessageActivity.class);
                intent.putExtra("bleDevice", bleDevice);
                intent.putExtra("rw_uuid_chara", rw_uuid_chara);
                intent.putExtra("rw_uuid_service", rw_uuid_service);
                startActivity(intent);
                break;
            case R.id.chong_qi:
                intent = new Intent(this, DeviceMessageActivity.class);
                intent.putExtra("bleDevice", bleDevice);
                intent.putExtra("rw_uuid_chara", rw_uuid_chara);
                intent.putExtra("rw_uuid_service", rw_uuid_service);
                startActivity(intent);
                break;
        }
    }
}
