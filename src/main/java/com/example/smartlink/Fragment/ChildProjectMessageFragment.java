/*
 * Shows one project's details: name, device count, address, remark and image. It reloads them on
 * pull-to-refresh. The project comes from the hosting ProjectMessageActivity in onAttach. Its id
 * drives a plain getData request for ApiConfig.PROJECTMESSAGE, without a load type or page.
 * onDataBack fills the views from the response, or shows its message, and stops the refresh
 * indicator either way.
 */
package com.example.smartlink.Fragment;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.example.smartlink.Activity.ProjectMessageActivity;
import com.example.smartlink.Model.ChildProjectMessageModel;
import com.example.smartlink.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrivia.datalibrary.BaseInfo;
import com.selrivia.datalibrary.ProjectInfo;
import com.selrivia.datalibrary.ProjectMessageInfo;
import com.selrivia.frame10.constants.ApiConfig;
import com.selrivia.frame10.frame.BaseMvpFragment;
import com.yiyatech.utils.newAdd.GlideUtil;

public class ChildProjectMessageFragment extends BaseMvpFragment<ChildProjectMessageModel> {
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.project_gui_mo)
    TextView projectGuiMo;
    @BindView(R.id.project_address)
    TextView projectAddress;
    @BindView(R.id.ed_miao)
    TextView edMiao;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.project_icon)
    ImageView projectIcon;
    /**
     * Set in onAttach; it must be non-null before setUpView, which reads its id.
     */
    private ProjectInfo.ItemsBean data;

    @Override
    public void onAttach(@NonNull Context context) {
        // The host must be a ProjectMessageActivity, otherwise this cast fails.
        super.onAttach(context);
        data = ((ProjectMessageActivity) context).getData();
    }

    @Override
    public void setUpView() {
        // The first load is issued here rather than in setUpData, which stays empty; the refresh
        // listener repeats the same request.
        mPresenter.getData(ApiConfig.PROJECTMESSAGE, data.id);
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getData(ApiConfig.PROJECTMESSAGE, data.id);
            }
        });

    }

    @Override
    public void setUpData() {

    }

    @Override
    public ChildProjectMessageModel setModel() {
        return new ChildProjectMessageModel();
    }

    @Override
    public void onDataBack(int requestType, Object... data) {
        if (requestType == ApiConfig.PROJECTMESSAGE) {
            BaseInfo<ProjectMessageInfo> info = (BaseInfo<ProjectMessageInfo>) data[0];
            if (info.code == 0) {
                // finishRefresh runs on both branches so the indicator stops whether or not the
                // load succeeds.
                smart.finishRefresh();
                projectName.setText(info.data.deviceGroupName);
                edMiao.setText(info.data.remark);
                projectAddress.setText(info.data.address);
                // Appending an empty string turns devNum into text, so a numeric value is not
                // taken by setText as a resource id.
                projectGuiMo.setText(info.data.devNum + "");
                GlideUtil.loadImage(projectIcon,info.data.deviceGroupImage);

            } else {
                smart.finishRefresh();
                showToast(info.message);
            }
        }
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_device_message2;
    }
}
