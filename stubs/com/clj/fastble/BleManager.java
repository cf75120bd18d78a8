/* Stand-in for the FastBle library (no registry serves it): reaches the collector stand-in
 * (standin.Collector) instead of a radio. Callbacks come on the main thread after a short delay,
 * as a radio's do. Called members only. */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.Collector;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private static final long DELAY_MS = 50;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, BluetoothGatt> gatts = new HashMap<>();
    private final Map<String, BleNotifyCallback> notifyCallbacks = new HashMap<>();
    private Application context;
    private List<Collector> inRange = new ArrayList<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /** A new app run finds the collectors in range as just powered on, and no connection open. */
    public void init(Application app) {
        if (app != context) {
            context = app;
            inRange = Collections.singletonList(new Collector("SmartLink-C01", "00:11:22:AA:BB:01"));
            gatts.clear();
            notifyCallbacks.clear();
        }
    }

    private Collector find(String mac) {
        for (Collector collector : inRange) {
            if (collector.mac.equals(mac)) return collector;
        }
        return null;
    }

    public void scan(BleScanCallback callback) {
        // Always reports a started scan; FastBle passes false here when the adapter cannot start
        // one.
        callback.onScanStarted(true);
        main.postDelayed(() -> {
            List<BleDevice> found = new ArrayList<>();
            for (Collector collector : inRange) {
                BleDevice device = new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(collector.mac), collector.name);
                found.add(device);
                callback.onScanning(device);
            }
            callback.onScanFinished(found);
        }, DELAY_MS);
    }

    public void connect(BleDevice bleDevice, BleGattCallback callback) {
        main.postDelayed(() -> {
            Collector collector = find(bleDevice.getMac());
            if (collector == null) {
                callback.onConnectFail(bleDevice, new BleException("device not found"));
                return;
            }
            BluetoothGatt gatt = bleDevice.getDevice().connectGatt(context, false, new BluetoothGattCallback() {
            });
            publish(gatt, collector.service());
            gatts.put(bleDevice.getMac(), gatt);
            callback.onConnectSuccess(bleDevice, gatt, BluetoothGatt.GATT_SUCCESS);
        }, DELAY_MS);
    }

    /**
     * Robolectric (the host here) shadows BluetoothGatt: the collector's service is handed to the
     * shadow as a discoverable one, then discovered, as a radio would find it.
     */
    private static void publish(BluetoothGatt gatt, BluetoothGattService service) {
        try {
            Field data = gatt.getClass().getDeclaredField("__robo_data__");
            data.setAccessible(true);
            Object shadow = data.get(gatt);
            shadow.getClass().getMethod("addDiscoverableService", BluetoothGattService.class).invoke(shadow, service);
            gatt.discoverServices();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the collector stand-in runs under Robolectric", e);
        }
    }

    public BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        return gatts.get(bleDevice.getMac());
    }

    /** The connected collector, if the service and characteristic are its. */
    private Collector reach(BleDevice bleDevice, String service, String characteristic, UUID expected) {
        if (!gatts.containsKey(bleDevice.getMac()) || !Collector.SERVICE.toString().equalsIgnoreCase(service)
                || !expected.toString().equalsIgnoreCase(characteristic)) {
            return null;
        }
        return find(bleDevice.getMac());
    }

    public void write(BleDevice bleDevice, String service, String characteristic, byte[] data, BleWriteCallback callback) {
        main.postDelayed(() -> {
            Collector collector = reach(bleDevice, service, characteristic, Collector.RW);
            if (collector == null) {
                callback.onWriteFailure(new BleException("not connected to this characteristic"));
                return;
            }
            byte[] notice = collector.write(data);
            // Always reports the whole data as one packet, 1 of 1, while FastBle by default splits
            // data longer than 20 bytes into packets and reports each.
            callback.onWriteSuccess(1, 1, data);
            BleNotifyCallback notify = notifyCallbacks.get(bleDevice.getMac());
            if (notice != null && notify != null) {
                BluetoothGattCharacteristic changed = gatts.get(bleDevice.getMac()).getService(Collector.SERVICE).getCharacteristic(Collector.NOTIFY);
                changed.setValue(notice);
                main.postDelayed(() -> notify.onCharacteristicChanged(notice), DELAY_MS);
            }
        }, DELAY_MS);
    }

    public void read(BleDevice bleDevice, String service, String characteristic, BleReadCallback callback) {
        main.postDelayed(() -> {
            Collector collector = reach(bleDevice, service, characteristic, Collector.RW);
            if (collector == null) {
                callback.onReadFailure(new BleException("not connected to this characteristic"));
            } else {
                callback.onReadSuccess(collector.read());
            }
        }, DELAY_MS);
    }

    public void notify(BleDevice bleDevice, String service, String characteristic, BleNotifyCallback callback) {
        main.postDelayed(() -> {
            if (reach(bleDevice, service, characteristic, Collector.NOTIFY) == null) {
                callback.onNotifyFailure(new BleException("not connected to this characteristic"));
            } else {
                notifyCallbacks.put(bleDevice.getMac(), callback);
                callback.onNotifySuccess();
            }
        }, DELAY_MS);
    }
}
