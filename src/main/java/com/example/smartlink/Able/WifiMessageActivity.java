/*
 * Asks a BLE device for the networks it sees and lists them; tapping one opens WifiLinkActivity
 * with the chosen name and the same device and UUIDs. One command, GET-49=?, is written, and the
 * reply is read back piece by piece from the same characteristic, with pieces appended to a buffer
 * until a six-dash marker shows the reply is complete. The buffered text is then split into
 * bracketed entries and shown through WifiAdapter, whose backing list is WifiData. A two-second
 * RxJava timer limits how long a bare marker is waited on, and the refresh button clears the
 * buffer and list and repeats the exchange.
 */
package com.example.smartlink.Able;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.example.smartlink.Adapter.WifiAdapter;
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

public class WifiMessageActivity extends BaseActivity {


    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh_btn)
    TextView refreshBtn;
    /**
     * Command sent for every scan, both on start and on refresh.
     */
    private String wifiInstruction = "GET-49=?";
    /**
     * Accumulates the decoded reply pieces of the current scan; refresh replaces it with a new
     * buffer.
     */
    StringBuffer myStringBuffer = new StringBuffer();
    /**
     * Backing list of the adapter, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    List<String> WifiData = new ArrayList<>();
    /**
     * Entries of the last parsed reply, kept across refreshes so they can be shown when the timer
     * runs out.
     */
    List<String> MyData = new ArrayList<>();
    WifiAdapter wifiAdapter;
    private BleDevice bleDevice;
    private String rw_uuid_chara;
    private String rw_uuid_service;
    LoadingDialog ld;
    private Disposable disposable;
    private Long MaLong;
    /**
     * Latest tick of the read timer, from 0 to 2.
     */
    Long MyLong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_message);
        ButterKnife.bind(this);
        bleDevice = getIntent().getParcelableExtra("bleDevice");
        rw_uuid_chara = getIntent().getStringExtra("rw_uuid_chara");
        rw_uuid_service = getIntent().getStringExtra("rw_uuid_service");
        // This log dereferences the device, so the screen needs the bleDevice extra to start.
        Log.i(TAG, "onCreate: " + bleDevice.getName() + "==" + rw_uuid_chara + "==" + rw_uuid_service);
        titleText.setText(R.string.choose_wifi);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        wifiAdapter = new WifiAdapter(WifiData);
        recycler.setAdapter(wifiAdapter);

        ld = new LoadingDialog(this);
        // The dialog is shown before the write, so every callback path has an open dialog to
        // close.
        ld.setLoadingText(getString(R.string.loding)).show();
        wirte(wifiInstruction);



        wifiAdapter.setOnItemClickListener((adapter, view, position) -> {

            Intent intent = new Intent(WifiMessageActivity.this, WifiLinkActivity.class);
            String s = WifiData.get(position);
            // The text after the last comma is dropped: an entry "A,B,3" passes "A,B" as
            // wifi_name, so names that contain commas survive.
            intent.putExtra("wifi_name",s.substring(0,s.lastIndexOf(",")));
            intent.putExtra("bleDevice", bleDevice);
            intent.putExtra("rw_uuid_chara", rw_uuid_chara);
            intent.putExtra("rw_uuid_service", rw_uuid_service);
            startActivity(intent);
        });


    }


    /**
     * Writes the command as platform default charset bytes and starts reading the reply as soon as
     * the write succeeds; a failed write closes the dialog and shows a toast.
     */
    private void wirte(String writeMsg) {
        BleManager.getInstance().write(bleDevice, rw_uuid_service, rw_uuid_chara, writeMsg.getBytes(), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.i(TAG, "onWriteSuccess: 发送数据到设备成功");


                read();


            }

            @Override
            public void onWriteFailure(BleException exception) {
                Log.i(TAG, "onWriteFailure: 发送数据到设备失败");
                ld.setFailedText(getString(R.string.loding_no)).loadFailed();
                showToast(getString(R.string.please_no));


            }
        });

    }


    /**
     * Performs one read and, depending on the piece received, parses and shows the list, waits, or
     * reads again; it calls itself until the reply completes, the timer runs out or a read fails,
     * so each piece costs one BLE read.
     */
    final void read() {


        Log.i(TAG, "read: =====");
        // The first tick comes at once, then one each second. MyLong reaches 2 after about two
        // seconds and the timer stops. The "-----" branch checks it to decide whether to stop
        // waiting. One timer serves a whole scan: later reads start none while it runs.
        if (disposable == null || disposable.isDisposed()) {
            disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())//在主线程中操作
                    .subscribe(x -> {//回调到主线程更新UI
                        MyLong = x;

                        if (MyLong==2){

                            disposable.dispose();
                        }


                    });
        }


        BleManager.getInstance().read(bleDevice, rw_uuid_service, rw_uuid_chara, new BleReadCallback() {
            @Override
            public void onReadSuccess(byte[] data) {
                runOnUiThread(() -> Log.i(TAG, "onReadSuccess: 读特征值数据成功"));
                String decode = BinaryConversionUtils.decode(BinaryConversionUtils.byte2hex(data));
                Log.i(TAG, "onRead: " + decode);
                // This test must stay ahead of the five-dash one, since any piece with six dashes
                // also contains five; with an empty buffer such a piece falls through to the
                // waiting branch.
                if (!TextUtils.isEmpty(myStringBuffer.toString()) && decode.contains("------")) {
                    // 开始算法 这里是按照分割符合读取 判断数据完毕
                    Log.i(TAG, "onReadSuccess: 总段" + myStringBuffer.toString().trim());

                    int indexA = myStringBuffer.toString().indexOf("[");
                    int indexB = myStringBuffer.toString().lastIndexOf("]");
                    // Example: buffer "[A,1],[B,2]" gives indexA 0 and indexB 10, so the substring
                    // is "A,1],[B,2" and the split yields "A,1" and "B,2".
                    String substring = myStringBuffer.toString().substring(indexA + 1, indexB);
                    String[] split = substring.split("],\\[");
                    // MyData is reset to hold this scan only, while WifiData is appended to;
                    // refresh clears WifiData first, so a scan fills an empty list.
                    MyData.clear();
                    for (int i = 0; i < split.length; i++) {
                        Log.i(TAG, "setUpView: 总段切割" + split[i]);
                        WifiData.add(split[i]);
                        MyData.add(split[i]);

                    }

                    wifiAdapter.notifyDataSetChanged();


                    ld.setSuccessText(getString(R.string.loding_yes)).loadSuccess();
                } else if (decode.contains("-----")) {


                    // After the timer's last tick, waiting stops and the list of the last complete
                    // scan, kept in MyData, is shown.
                    if (MyLong==2){

                        WifiData.addAll(MyData);
                        wifiAdapter.notifyDataSetChanged();
                        ld.setSuccessText("读取完成").loadSuccess();

                    }else {

                        // Before the last tick the marker means the reply is not ready yet, so
                        // another read is issued at once.
                        read();
                    }


                } else {
                    Log.i(TAG, "onReadSuccess: 分段" + decode);
                    // Pieces are joined with no separator, so an entry split across two reads is
                    // whole again before parsing.
                    myStringBuffer.append(decode);
                    read();
                }
            }

            @Override
            public void onReadFailure(BleException exception) {
                Log.i(TAG, "onReadFailure: 读特征值数据失败");
                showToast(getString(R.string.wifi_no));
                ld.setFailedText(getString(R.string.loding_no)).loadFailed();

            }
        });
    }


    @OnClick({R.id.refresh_btn, R.id.title_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh_btn:
                // Replacing the buffer and emptying the list before the write means the next
                // complete reply is parsed only from this scan's text.
                myStringBuffer = new StringBuffer();
                WifiData.clear();
                wifiAdapter.notifyDataSetChanged();
                ld.setLoadingText(getString(R.string.loding)).show();
                wirte(wifiInstruction);
                break;
            case R.id.title_finish:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if no write ever succeeded, hence the check; disposing it stops its
        // ticks once the activity is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
