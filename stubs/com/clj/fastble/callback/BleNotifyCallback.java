/* Stand-in for the FastBle library (no registry serves it): reaches the collector stand-in
 * (standin.Collector) instead of a radio; called members only. */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback {
    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
