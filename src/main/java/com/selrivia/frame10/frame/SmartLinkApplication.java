/*
 * Application subclass that stores itself in two static fields during onCreate and holds
 * process-wide state: the current login and a Bluetooth GATT characteristic. Other classes reach
 * it through the static getters, which return null until onCreate has run. Startup also sets the
 * default loading-dialog style.
 */
package com.selrivia.frame10.frame;

import android.app.Application;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.selrivia.datalibrary.LoginInfo;
import com.xiasuhuei321.loadingdialog.manager.StyleManager;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

public class SmartLinkApplication extends FrameApplication {
    public  static SmartLinkApplication mApplication;
    /**
     * Null means no one is logged in; volatile makes a value set on one thread visible to others,
     * such as the OkHttp threads where CommonHeadersInterceptor reads it for every request.
     */
    public volatile LoginInfo loginInfo;

    public static SmartLinkApplication instance;
    public BluetoothGattCharacteristic characteristic;

    public BluetoothGattCharacteristic getCharacteristic() {
        return characteristic;
    }

    public void setCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication=this;
        MultiDex.install(this);
        instance=this;
        StyleManager styleManager = new StyleManager();
        styleManager.Anim(false)
                .repeatTime(0)
                .contentSize(-1)
                .intercept(true);
        LoadingDialog.initStyle(styleManager);
    }


    public static SmartLinkApplication  getFrameApplication(){
        return  mApplication;
    }

    /**
     * 获取Application实例
     *
     */
    public static Application getInstance() {
        return instance;
    }

    /**
     * 获取Context实例
     *
     */
    public static Context getFrameApplicationContext() {
        // Throws NullPointerException if called before onCreate has set mApplication.
        return mApplication.getApplicationContext();
    }
}
