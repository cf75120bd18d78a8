/* Stand-in for the FastBle library (no registry serves it): reaches the collector stand-in
 * (standin.Collector) instead of a radio; called members only. */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
