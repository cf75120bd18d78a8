/*
 * Uses the same row layout and binding as the device list, for the device entries nested in a
 * project's device reply.
 */
package com.example.smartlink.Adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.smartlink.R;
import com.selrivia.datalibrary.ProjectDeviceInfo;

import java.util.List;

/** A row of a project's devices: name, collector and state. */
public class ChildProjectDeviceAdapter extends BaseQuickAdapter<ProjectDeviceInfo.DataBean.ItemsBean, BaseViewHolder> {

    public ChildProjectDeviceAdapter(List<ProjectDeviceInfo.DataBean.ItemsBean> data) {
        super(R.layout.item_device, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProjectDeviceInfo.DataBean.ItemsBean item) {
        // Status 1 shows the online text and anything else shows offline. pn and sn are joined as
        // "pn / sn".
        holder.setText(R.id.item_name, item.devName)
                .setText(R.id.item_pn, item.pn + " / " + item.sn)
                .setText(R.id.item_status, item.status == 1 ? R.string.zai_xian : R.string.li_xian);
    }
}
