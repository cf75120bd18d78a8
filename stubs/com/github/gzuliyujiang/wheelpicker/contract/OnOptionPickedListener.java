/* Stand-in for AndroidPicker's OnOptionPickedListener (no registry serves it). */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
