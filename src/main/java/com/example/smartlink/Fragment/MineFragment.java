/*
 * Shows the "mine" tab: the account and company name, a policy link whose text depends on
 * language, and a logout action. setUpView sends a request tagged ApiConfig.MINE through the
 * presenter. The reply comes back through onDataBack with the same tag and fills the texts when
 * its code is 0. Quit empties the stored user and password, removes the activities through
 * AppManager and starts LoginActivity.
 */
package com.example.smartlink.Fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.smartlink.Activity.LoginActivity;
import com.example.smartlink.Activity.PolicyDetailActivity;
import com.example.smartlink.Model.MineModel;
import com.example.smartlink.R;
import com.example.smartlink.util.MyUtil;
import com.selrivia.datalibrary.BaseInfo;
import com.selrivia.datalibrary.MineInfo;
import com.selrivia.frame10.constants.ApiConfig;
import com.selrivia.frame10.constants.SpConfig;
import com.selrivia.frame10.frame.AppManager;
import com.selrivia.frame10.frame.BaseMvpFragment;
import com.yiyatech.utils.newAdd.SharedPrefrenceUtils;

public class MineFragment extends BaseMvpFragment<MineModel> {

    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.sign)
    TextView sign;
    @BindView(R.id.vip)
    ImageView vip;
    @BindView(R.id.quit)
    TextView quit;
    @BindView(R.id.yi_si)
    TextView yiSi;

    @Override
    public int setLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void setUpView() {
        // When MyUtil.isZh returns true for the activity, the policy text resource is shown.
        // Otherwise the agreement text is shown.
        if(MyUtil.isZh(getActivity())){
            yiSi.setText(getString(R.string.info_policy_text));
        }else {
            yiSi.setText(getString(R.string.info_agreement_text));
        }
        // 3 requests the personal data
        mPresenter.getData(ApiConfig.MINE);
    }

    @Override
    public void setUpData() {

    }

    /**
     * Supplies the MineModel that matches the fragment's generic type.
     */
    @Override
    public MineModel setModel() {
        return new MineModel();
    }

    /**
     * Only the ApiConfig.MINE tag is handled, and obj[0] must be a BaseInfo. A code other than 0
     * leaves the name and sign texts unchanged. For code 0, data must be a MineInfo.
     */
    @Override
    public void onDataBack(int t, Object... obj) {
        if(t==ApiConfig.MINE){
            BaseInfo baseInfo = (BaseInfo) obj[0];
            if(baseInfo.code==0){
                MineInfo mineInfo = (MineInfo) baseInfo.data;
                userName.setText(mineInfo.account);
                sign.setText(mineInfo.userCompanyName);
            }

        }
    }

    @OnClick({R.id.quit, R.id.yi_si})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.quit:
                // Both values are overwritten with empty strings, not removed.
                SharedPrefrenceUtils.saveString(getContext(), SpConfig.password,"");
                SharedPrefrenceUtils.saveString(getContext(), SpConfig.user,"");
                // The open activities are removed before LoginActivity is started, so the login
                // screen starts after the existing stack has been cleared.
                AppManager.getInstance().removeAllActivity();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.yi_si:
                intent = new Intent(getActivity(), PolicyDetailActivity.class);
                // PolicyDetailActivity receives the flag under the key "eb_policy_extra" with the
                // value true.
                intent.putExtra("eb_policy_extra",true);
                startActivity(intent);
                break;
        }
    }
}
