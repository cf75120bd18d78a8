/*
 * Collects a network name and a password entered twice, then sends them to a connected BLE device
 * as a chain of three text commands over one read/write characteristic. Each command is sent only
 * after the reply to the previous one confirms it. The device, service and characteristic UUIDs
 * and the preset name arrive as Intent extras from the network list screen. After each successful
 * write, a one-second RxJava timer polls the same characteristic through read(), and its tick
 * count in MaLong sets how long a pending reply is waited for. A LoadingDialog shows progress and
 * reports success only when the last command is confirmed.
 */
package com.example.smartlink.Able;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WifiLinkActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.wifi_name)
    EditText wifiName;

    @BindView(R.id.wifi_icon)
    ImageView wifiIcon;

    private List<String> writeData = new ArrayList<>();


    @BindView(R.id.wifi_password)
    EditText wifiPassword;

    @BindView(R.id.wifi_password_repeat)
    EditText wifiPasswordRepeat;

    @BindView(R.id.setting)
    TextView setting;

    @BindView(R.id.title_finish)
    ImageView titleFinish;


    private BleDevice bleDevice;
    private String rw_uuid_chara;
    private String rw_uuid_service;
    private String wifi_name;

    /**
     * Timer of the current reply poll; read() disposes it when a final reply, a read failure or
     * the last tick arrives.
     */
    Disposable disposable;
    /**
     * Latest tick of that timer: 0, 1 or 2, since the subscriber disposes the timer at 2; read()
     * compares it with 2 to recognise the last poll.
     */
    Long MaLong;
    LoadingDialog ld;

    @BindView(R.id.Wifi_diagnosis)
    TextView WifiDiagnosis;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_link);
        ButterKnife.bind(this);
        // The BLE calls below pass these extras along unchecked, and the name only prefills the
        // field, which stays editable.
        bleDevice = getIntent().getParcelableExtra("bleDevice");
        rw_uuid_chara = getIntent().getStringExtra("rw_uuid_chara");
        rw_uuid_service = getIntent().getStringExtra("rw_uuid_service");
        wifi_name = getIntent().getStringExtra("wifi_name");
        Log.i(TAG, "onCreate: " + wifi_name);

        titleText.setText(getString(R.string.wifi_se_zhi));
        wifiName.setText(wifi_name);
        ld = new LoadingDialog(this);


    }


    @OnClick({R.id.setting, R.id.title_finish,R.id.Wifi_diagnosis,R.id.wifi_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wifi_icon:
                finish();
                break;

            case R.id.Wifi_diagnosis:
                Intent intent = new Intent(this, WifiDiagnosisActivity.class);
                intent.putExtra("bleDevice", bleDevice);
                intent.putExtra("rw_uuid_chara", rw_uuid_chara);
                intent.putExtra("rw_uuid_service", rw_uuid_service);
                startActivity(intent);
                break;

            case R.id.title_finish:
                finish();
                break;

            case R.id.setting:
                // Checks run in order: any empty field first, then a mismatch between the two
                // password entries; only input passing both starts the command chain.
                if (TextUtils.isEmpty(wifiName.getText()) || TextUtils.isEmpty(wifiPassword.getText()) || TextUtils.isEmpty(wifiPasswordRepeat.getText())) {
                    showToast(getString(R.string.ed_no));
                } else if (!wifiPassword.getText().toString().equals(wifiPasswordRepeat.getText().toString())) {
                    showToast(getString(R.string.pwd_no));
                } else {

                    // Starts the chain with the network name; the password and the final command
                    // are sent from read() as each reply confirms the step before, so the dialog
                    // shown next stays open until a callback ends it.
                    wirte("SET-41=" + wifiName.getText());
                    ld.setLoadingText(getString(R.string.loding)).show();

                }


                break;
        }

    }


    /**
     * Writes one command as platform default charset bytes. On success it starts a timer that
     * reads the reply at once and again after one and two seconds, so each command gets at most
     * three polls.
     */
    final void wirte(String writeMsg) {
        BleManager.getInstance().write(bleDevice, rw_uuid_service, rw_uuid_chara, writeMsg.getBytes(), new BleWriteCallback() {

            @Override
            public void onWriteSuccess(int current, int total, final byte[] justWrite) {

                runOnUiThread(() -> {
                    Log.i(TAG, "onWriteSuccess: 发送数据到设备成功");

                    disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())//在主线程中操作
                            .subscribe(x -> {//回调到主线程更新UI
                                MaLong = x;

                                // Tick 2 is the last: the timer stops here but the read below
                                // still runs, so the final poll sees MaLong equal to 2 and read()
                                // treats a pending reply then as a failure.
                                if (MaLong==2) {
                                    disposable.dispose();
                                }

                                //读数据
                                read();


                            });

                });
            }

            @Override
            public void onWriteFailure(BleException exception) {


                // No timer was started for this command, so the only cleanup needed is closing the
                // dialog with the failure text.
                runOnUiThread(() -> {

                    ld.setFailedText(getString(R.string.loding_no)).loadFailed();
                    Log.i(TAG, "onWriteFailure: 发送数据到设备失败");

                });

            }
        });

    }


    /**
     * Reads the characteristic once and advances the command chain from the reply; the bytes are
     * turned into hex and then passed to decode before the text is checked.
     */
    final void read() {

        BleManager.getInstance().read(bleDevice, rw_uuid_service, rw_uuid_chara, new BleReadCallback() {
            @Override
            public void onReadSuccess(final byte[] data) {
                runOnUiThread(() -> Log.i(TAG, "onReadSuccess: 读特征值数据成功"));
                String decode = BinaryConversionUtils.decode(BinaryConversionUtils.byte2hex(data));
                // A reply containing "---" means the device has no answer yet. Polling continues
                // unless the last tick has been reached, where the setup fails.
                if (decode.contains("---")) {
                    if (MaLong==2) {
                        disposable.dispose();
                        ld.setFailedText(getString(R.string.loding_no)).loadFailed();
                        return;
                    }

                    Log.i(TAG, "onReadSuccess:+IIIIIIII: " + decode);
                } else {
                    Log.i(TAG, "onReadSuccess:+16进制串 " + decode);

                    // Any reply without the marker is final for this command, so polling stops
                    // before the next write starts its own timer and replaces the disposable
                    // field.
                    disposable.dispose();
                    // Each confirmation names the command it answers: "41,OK" sends the password
                    // with SET-43, "43,OK" sends SET-29=5, and "29,OK" ends the chain in success;
                    // any other reply fails it.
                    if (decode.contains("41,OK")) {
                        wirte("SET-43=" + wifiPassword.getText());
                    } else if (decode.contains("43,OK")) {
                        wirte("SET-29=5");

                    } else if (decode.contains("29,OK")) {
                        ld.setSuccessText(getString(R.string.loding_yes)).loadSuccess();


                    } else {
                        ld.setFailedText(getString(R.string.loding_no)).loadFailed();

                    }
                }


            }

            @Override
            public void onReadFailure(final BleException exception) {

                runOnUiThread(() -> Log.i(TAG, "onReadFailure: 读特征值数据失败"));
                // A failed read stops polling and ends the dialog with the no_login text instead
                // of the loding_no text used for the other failures.
                disposable.dispose();
                ld.setFailedText(getString(R.string.no_login)).loadFailed();

            }
        });

    }


}
