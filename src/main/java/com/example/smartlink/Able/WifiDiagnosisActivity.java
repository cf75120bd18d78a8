/*
 * Runs a Wi-Fi diagnosis over Bluetooth LE. It writes the command "GET-48=?" to a characteristic,
 * then polls the same characteristic with reads and turns the reply into three yes/no indicators,
 * each with a hint row. The device and UUIDs come from the launching intent. The fields disposable
 * and MaLong link the two halves: write starts the poll and records each tick, and read's callback
 * checks the tick to decide whether a not-ready reply is the last chance. The loading dialog ld
 * shows progress, success or failure, and the re-diagnosis button repeats the whole sequence.
 */
package com.example.smartlink.Able;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.concurrent.TimeUnit;

public class WifiDiagnosisActivity extends BaseActivity {

    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.device_first)
    ImageView deviceFirst;
    @BindView(R.id.device_second)
    ImageView deviceSecond;
    @BindView(R.id.device_third)
    ImageView deviceThird;
    @BindView(R.id.text_first)
    LinearLayout textFirst;
    @BindView(R.id.text_second)
    LinearLayout textSecond;
    @BindView(R.id.text_third)
    LinearLayout textThird;
    @BindView(R.id.re_diagnosis)
    TextView reDiagnosis;
    /**
     * Taken from the intent extras in onCreate; each one is null if its extra is absent.
     */
    private BleDevice bleDevice;


    private String rw_uuid_chara;
    private String rw_uuid_service;
    /**
     * The running poll subscription. It is disposed on the last tick, on a usable reply, or when a
     * new successful write replaces it.
     */
    Disposable disposable;
    /**
     * The index of the latest poll tick, 0 to 2. It stays null until the first tick.
     */
    Long MaLong;
    /**
     * Shared by all write and read callbacks to report progress and outcome.
     */
    LoadingDialog ld;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_diagnosis);
        ButterKnife.bind(this);
        bleDevice = getIntent().getParcelableExtra("bleDevice");
        rw_uuid_chara = getIntent().getStringExtra("rw_uuid_chara");
        rw_uuid_service = getIntent().getStringExtra("rw_uuid_service");
        titleText.setText(R.string.wifi_diagnosis);
        wirte("GET-48=?");
        ld = new LoadingDialog(this);
        ld.setLoadingText(getString(R.string.loding)).show();
    }

    /**
     * Sends the text as bytes in the platform default charset to the service/characteristic pair
     * from the intent.
     */
    private void wirte(String v) {
        BleManager.getInstance().write(bleDevice, rw_uuid_service, rw_uuid_chara, v.getBytes(),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // Setting up the poll on the UI thread keeps disposable and MaLong updated
                        // from the main thread.
                        runOnUiThread(() -> {
                            Log.i(TAG, "onWriteSuccess: 发送数据到设备成功");
                            // After a successful write, this emits ticks 0, 1 and 2, one second
                            // apart and starting at once, and each tick issues a read. The
                            // subscription is disposed on tick 2 before that tick's read, so each
                            // write yields at most three reads. A poll still running from an
                            // earlier write is stopped first.
                            if (disposable != null) {
                                disposable.dispose();
                            }
                            disposable=Observable.interval(0, 1, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.newThread())//子线程中进行
                                    .observeOn(AndroidSchedulers.mainThread())//主线程中执行
                                    .subscribe(along -> {
                                        MaLong = along;
                                        if (MaLong.equals(2L)) {
                                            disposable.dispose();
                                        }
                                        read();
                                    });
                        });

                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        runOnUiThread(() -> {
                            ld.setFailedText(getString(R.string.no_login)).loadFailed();
                            Log.i(TAG, "onWriteFailure: 发送数据到设备失败");
                        });
                    }
                });
    }

    /**
     * Makes one read of the same characteristic that write targets, and the reply is handled in
     * the callback.
     */
    final void read() {
        BleManager.getInstance().read(
                bleDevice,
                rw_uuid_service,
                rw_uuid_chara,
                new BleReadCallback() {

                    @Override
                    public void onReadSuccess(byte[] data) {
                        runOnUiThread(() -> {
                            Log.i(TAG, "onReadSuccess: 读特征值数据成功");
                        });
                        // The raw reply is converted to a hex string and then passed to
                        // BinaryConversionUtils.decode, and all checks below work on that decoded
                        // text.
                        String dataNum = BinaryConversionUtils.decode(BinaryConversionUtils.byte2hex(data));
                        // A reply containing "---" is treated as not ready. Polling continues,
                        // except on tick 2, where it stops as failed without updating the
                        // indicators.
                        if (dataNum.contains("---")) {
                            if (MaLong.equals(2L)) {
                                disposable.dispose();
                                ld.setFailedText(getString(R.string.no_login)).loadFailed();
                                return;
                            }
                            Log.i(TAG, "onReadSuccess:+IIIIIIII: " + dataNum);

                        } else {
                            Log.i(TAG, "onReadSuccess:+16进制串 " + dataNum);
                            // Any reply without "---" counts as success and stops the poll, even
                            // before its fields are checked.
                            ld.setSuccessText(getString(R.string.loding_yes)).loadSuccess();
                            disposable.dispose();
                            // Takes the text after the first "=", trims it and splits it on
                            // commas. For example, "...=2,0,1" gives ["2","0","1"]. A reply
                            // without "=" makes index 1 out of range.
                            String[] split = dataNum.split("=")[1].trim().split(",");
                            for (int i = 0; i < split.length; i++) {
                                Log.i(TAG, "onReadSuccess: split" + split[i] + "==========");
                            }
                            // The first field is parsed for every reply shape, so a non-numeric
                            // value throws NumberFormatException here.
                            int a = Integer.parseInt(split[0]);
                            // With exactly three fields, the first is yes when it is greater than
                            // 0, and the second and third are yes only when they equal "0". For
                            // ["2","0","1"], the first and second show wifi_yes with their hints
                            // hidden, and the third shows wifi_no with its hint visible.
                            if (split.length == 3) {
                                disposable.dispose();
                                if (a > 0) {
                                    deviceFirst.setBackgroundResource(R.mipmap.wifi_yes);
                                    textFirst.setVisibility(View.GONE);
                                } else {
                                    deviceFirst.setBackgroundResource(R.mipmap.wifi_no);
                                    textFirst.setVisibility(View.VISIBLE);
                                }
                                if (split[1].equals("0")) {
                                    deviceSecond.setBackgroundResource(R.mipmap.wifi_yes);
                                    textSecond.setVisibility(View.GONE);
                                } else {
                                    deviceSecond.setBackgroundResource(R.mipmap.wifi_no);
                                    textSecond.setVisibility(View.VISIBLE);
                                }
                                if (split[2].equals("0")) {
                                    deviceThird.setBackgroundResource(R.mipmap.wifi_yes);
                                    textThird.setVisibility(View.GONE);
                                } else {
                                    deviceThird.setBackgroundResource(R.mipmap.wifi_no);
                                    textThird.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Any other field count marks all three indicators as no and
                                // leaves the hint rows as they were.
                                deviceFirst.setBackground(getResources().getDrawable(R.mipmap.wifi_no));
                                deviceSecond.setBackground(getResources().getDrawable(R.mipmap.wifi_no));
                                deviceThird.setBackground(getResources().getDrawable(R.mipmap.wifi_no));
                            }
                        }
                    }

                    @Override
                    public void onReadFailure(final BleException exception) {
                        // The dialog is marked failed, but the poll is not disposed, so the
                        // remaining ticks still issue reads.
                        runOnUiThread(() -> {
                            ld.setFailedText(getString(R.string.no_login)).loadFailed();
                            Log.i(TAG, "onReadFailure: 读特征值数据失败");
                        });
                    }
                });
    }

    /**
     * Close ends the activity, and re-diagnosis runs the sequence again.
     */
    @OnClick({R.id.title_finish, R.id.re_diagnosis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.re_diagnosis:
                // A new successful write disposes any poll still running before starting a fresh
                // one.
                wirte("GET-48=?");
                ld.setLoadingText(getString(R.string.loding)).show();
                break;
            default:
                break;
        }
    }
}
