/* Stand-in for AndroidPicker's OptionPicker (no registry serves it): a dialog listing the options,
 * the default one checked; tapping one hands it to the listener. Called members only. */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

import java.util.ArrayList;
import java.util.List;

public class OptionPicker {
    private final Activity activity;
    private OnOptionPickedListener listener;
    private List<?> data = new ArrayList<>();
    private int defaultPosition;

    public OptionPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Ignored in this stub, while AndroidPicker sets the width of the picker's body with it.
     */
    public void setBodyWidth(int bodyWidth) {
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        this.listener = listener;
    }

    public void setData(List<?> data) {
        this.data = data;
    }

    public void setDefaultPosition(int position) {
        defaultPosition = position;
    }

    public void show() {
        CharSequence[] items = new CharSequence[data.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(data.get(i));
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(items, defaultPosition, (dialog, which) -> {
                    dialog.dismiss();
                    // A tap picks at once here; AndroidPicker waits for its confirm button.
                    listener.onOptionPicked(which, data.get(which));
                })
                .show();
    }
}
