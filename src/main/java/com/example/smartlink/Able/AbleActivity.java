/*
 * Scans for Bluetooth LE devices, lists them, and on a tap connects through BleManager to look for
 * a usable characteristic. The scan callback appends to the shared device list and the adapter
 * reads from it. Both scan() and a click depend on onCreate having built the adapter and
 * initialised BleManager first. Once connected, services and their characteristics are walked in
 * the order the GATT reports them. The first characteristic that is both readable and writable is
 * handed on with the device, as string UUIDs.
 */
package com.example.smartlink.Able;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.example.smartlink.R;
import com.selrivia.frame10.frame.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Local monitor: scans for collectors, connects to the tapped one, takes the characteristic that
 * can be both read and written, and opens AbleMessageActivity on it.
 */
public class AbleActivity extends BaseActivity {
    /**
     * Backs the adapter directly, so every change must be followed by notifyDataSetChanged. scan()
     * empties the list and each onScanning result appends to it.
     */
    private final List<BleDevice> devices = new ArrayList<>();
    private BaseQuickAdapter<BleDevice, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_able);
        ((TextView) findViewById(R.id.title_text)).setText(R.string.local_monitor);
        findViewById(R.id.title_finish).setOnClickListener(v -> finish());
        findViewById(R.id.scan).setOnClickListener(v -> scan());
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<BleDevice, BaseViewHolder>(R.layout.item_able, devices) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, BleDevice item) {
                holder.setText(R.id.item_name, item.getName()).setText(R.id.item_mac, item.getMac());
            }
        };
        // The click position indexes devices directly, because the adapter shows that list one row
        // per entry.
        adapter.setOnItemClickListener((a, view, position) -> connect(devices.get(position)));
        recycler.setAdapter(adapter);
        // BleManager is initialised here, before the first scan on the next line.
        BleManager.getInstance().init(getApplication());
        scan();
    }

    private void scan() {
        // Clearing before the scan starts means a rescan from the button lists only devices seen
        // this time. The adapter must already exist, since it is notified straight away.
        devices.clear();
        adapter.notifyDataSetChanged();
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                devices.add(bleDevice);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
            }
        });
    }

    private void connect(BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onConnectFail(BleDevice device, BleException exception) {
                showToast(getString(R.string.connect_no));
            }

            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                // Both bits must be set. With READ 0x02 and WRITE 0x08 the mask is 0x0A, so a
                // READ|NOTIFY characteristic (0x12) masks to 0x02 and is skipped.
                int readWrite = BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE;
                for (BluetoothGattService service : gatt.getServices()) {
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        if ((characteristic.getProperties() & readWrite) == readWrite) {
                            Intent intent = new Intent(AbleActivity.this, AbleMessageActivity.class);
                            intent.putExtra("bleDevice", device);
                            intent.putExtra("rw_uuid_chara", characteristic.getUuid().toString());
                            intent.putExtra("rw_uuid_service", service.getUuid().toString());
                            startActivity(intent);
                            // Returning at the first match opens a single screen and skips the
                            // toast below.
                            return;
                        }
                    }
                }
                // Reached only when no service offered a read-write characteristic, including when
                // the service list is empty.
                showToast(getString(R.string.no_service));
            }
        });
    }
}
