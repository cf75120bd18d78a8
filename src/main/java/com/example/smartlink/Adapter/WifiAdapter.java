package com.example.smartlink.Adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.smartlink.R;

import java.util.List;

/** A network row from an "ssid,rssi" entry: the name before the last comma, the signal after it. */
public class WifiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WifiAdapter(List<String> data) {
        super(R.layout.item_wifi, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        int comma = item.lastIndexOf(",");
        holder.setText(R.id.item_name, item.substring(0, comma))
                .setText(R.id.item_rssi, item.substring(comma + 1) + " dBm");
    }
}
