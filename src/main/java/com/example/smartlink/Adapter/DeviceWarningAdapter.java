/*
 * Binds each warning to an item_warning row, showing its description and time.
 */
package com.example.smartlink.Adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.smartlink.R;
import com.selrivia.datalibrary.WarningInfo;

import java.util.List;

/** A warning row: what happened and when. */
public class DeviceWarningAdapter extends BaseQuickAdapter<WarningInfo.ItemsBean, BaseViewHolder> {

    public DeviceWarningAdapter(List<WarningInfo.ItemsBean> data) {
        super(R.layout.item_warning, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WarningInfo.ItemsBean item) {
        // A null time is replaced with an empty string before it is set, while desc is set as it
        // is.
        holder.setText(R.id.item_desc, item.desc)
                .setText(R.id.item_time, item.gts == null ? "" : item.gts);
    }
}
