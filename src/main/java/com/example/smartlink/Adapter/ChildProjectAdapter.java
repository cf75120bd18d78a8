/*
 * Binds projects to item_project rows and loads each project's image through GlideUtil from its
 * image URL.
 */
package com.example.smartlink.Adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.smartlink.R;
import com.selrivia.datalibrary.ProjectInfo;
import com.yiyatech.utils.newAdd.GlideUtil;

import java.util.List;

/** A project row: image, name, address and device count. */
public class ChildProjectAdapter extends BaseQuickAdapter<ProjectInfo.ItemsBean, BaseViewHolder> {

    public ChildProjectAdapter(List<ProjectInfo.ItemsBean> data) {
        super(R.layout.item_project, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProjectInfo.ItemsBean item) {
        // The count gets a fixed Chinese suffix meaning devices, so 3 shows as "3 台设备" whatever
        // the locale.
        holder.setText(R.id.item_name, item.deviceGroupName)
                .setText(R.id.item_address, item.address)
                .setText(R.id.item_num, item.devNum + " 台设备");
        // Runs on every bind, so a recycled row is given this item's image.
        GlideUtil.loadImage(holder.getView(R.id.item_image), item.deviceGroupImage);
    }
}
