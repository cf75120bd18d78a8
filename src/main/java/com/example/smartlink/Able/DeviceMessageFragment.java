/*
 * Fragment that only inflates fragment_device_message. Its view setup, data setup and data
 * callback do nothing, and it returns null as its model.
 */
package com.example.smartlink.Able;

import com.example.smartlink.R;
import com.selrivia.frame10.frame.BaseMvpFragment;
import com.selrivia.frame10.frame.ICommonModel;

public class DeviceMessageFragment extends BaseMvpFragment {

    @Override
    public int setLayout() {
        return R.layout.fragment_device_message;
    }

    @Override
    public void setUpView() {

    }

    @Override
    public void setUpData() {

    }

    @Override
    public void onDataBack(int flag, Object... args) {

    }

    @Override
    public ICommonModel setModel() {
        return null;
    }
}
