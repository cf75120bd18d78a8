package com.selrivia.frame10.frame;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

/**
 * Base screen: a TAG, toasts and logs, and registration with AppManager while it lives, so that
 * AppManager.removeAllActivity can finish every open screen.
 */
public class BaseActivity extends FragmentActivity {
    public final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeFromStack(this);
        super.onDestroy();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showLog(String message) {
        Log.i(TAG, message);
    }
}
