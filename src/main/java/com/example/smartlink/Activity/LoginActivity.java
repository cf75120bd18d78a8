/*
 * Fills the fields from the last saved account and password, checks that neither is blank, and
 * sends them through the presenter. On a code-0 reply it stores the returned login data in the
 * application object. It also saves the typed values for the next launch and replaces itself with
 * the main screen. Otherwise it shows the server's message. The saved values are read again from
 * the trimmed fields, not taken from the request.
 */
package com.example.smartlink.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.example.smartlink.MainActivity;
import com.example.smartlink.Model.LoginModle;
import com.example.smartlink.R;
import com.selrivia.datalibrary.BaseInfo;
import com.selrivia.datalibrary.LoginInfo;
import com.selrivia.frame10.constants.ApiConfig;
import com.selrivia.frame10.constants.SpConfig;
import com.selrivia.frame10.frame.BaseActivity;
import com.selrivia.frame10.frame.CommonPresenter;
import com.selrivia.frame10.frame.ICommonPresenter;
import com.selrivia.frame10.frame.ICommonView;
import com.selrivia.frame10.frame.SmartLinkApplication;
import com.yiyatech.utils.newAdd.SharedPrefrenceUtils;

/**
 * The launcher: account and password, filled from the last login, sent through LoginModle API 0.
 */
public class LoginActivity extends BaseActivity implements ICommonView {
    private EditText account;
    private EditText password;
    private ICommonPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        account = findViewById(R.id.account);
        password = findViewById(R.id.password);
        account.setText(SharedPrefrenceUtils.getString(this, SpConfig.user));
        password.setText(SharedPrefrenceUtils.getString(this, SpConfig.password));
        presenter = new CommonPresenter(this, new LoginModle());
        findViewById(R.id.login).setOnClickListener(v -> login());
    }

    private void login() {
        String user = account.getText().toString().trim();
        String pwd = password.getText().toString().trim();
        // Both fields are trimmed first, so input of only spaces counts as blank and no request is
        // sent.
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(pwd)) {
            showToast(getString(R.string.ed_no));
            return;
        }
        presenter.getData(ApiConfig.LOGIN, user, pwd);
    }

    @Override
    public void onDataBack(int whichApi, Object... data) {
        // Cast without checking whichApi, because login is the only request this screen makes.
        BaseInfo<LoginInfo> info = (BaseInfo<LoginInfo>) data[0];
        if (info.code == 0) {
            SmartLinkApplication.getFrameApplication().setLoginInfo(info.data);
            SharedPrefrenceUtils.saveString(this, SpConfig.user, account.getText().toString().trim());
            SharedPrefrenceUtils.saveString(this, SpConfig.password, password.getText().toString().trim());
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes the login screen, so Back from the main screen does not return to
            // it.
            finish();
        } else {
            showToast(info.message);
        }
    }

    @Override
    public void onDataBackWithLoadType(int whichApi, int loadType, Object... data) {
    }
}
