/*
 * Shows two text fields holding the current timestamp and a switch that starts on. Toggling the
 * switch starts or stops a refresh animation on an image and shows a toast.
 * TimeDataFragment_ViewBinding fills the annotated fields, and setUpView reads them and loads the
 * animation that the click handler later uses.
 */
package com.example.smartlink.Able;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.smartlink.R;
import com.github.iielse.switchbutton.SwitchView;
import com.selrivia.frame10.frame.BaseMvpFragment;
import com.selrivia.frame10.frame.ICommonModel;
import com.yiyatech.utils.DateUtil;

public class TimeDataFragment extends BaseMvpFragment {


    @BindView(R.id.data_time)
    TextView dataTime;
    @BindView(R.id.switchButton)
    SwitchView switchButton;
    @BindView(R.id.data_time1)
    TextView dataTime1;
    @BindView(R.id.shua_xin)
    ImageView shuaXin;
    /**
     * Loaded once in setUpView and reused on every start and clear of the animation.
     */
    private Animation animation;

    @Override
    public int setLayout() {
        return R.layout.fragment_time_data;
    }

    @Override
    public void setUpView() {
        // The switch starts opened, but the image does not animate until a click finds the switch
        // open.
        switchButton.setOpened(true);
        dataTime.setText(DateUtil.getYyyyMmDdHmss());
        dataTime1.setText(DateUtil.getYyyyMmDdHmss());
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.progress);
    }

    @Override
    public void setUpData() {

    }

    @Override
    public void onDataBack(int flag, Object... args) {

    }


    @OnClick(R.id.switchButton)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switchButton:
                // The state is read at click time. Open shows the "打开" toast and starts the
                // animation, and closed shows "关闭" and clears it.
                if (switchButton.isOpened()) {
                    showToast("打开");
                    shuaXin.startAnimation(animation);

                } else {
                    showToast("关闭");
                    shuaXin.clearAnimation();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public ICommonModel setModel() {
        return null;
    }
}
