/* Stand-in for the LoadingDialog library (no registry serves it): a dialog that shows the loading
 * text, then the success or failure text, and closes itself a second later. Called members only. */
package com.xiasuhuei321.loadingdialog.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.xiasuhuei321.loadingdialog.manager.StyleManager;

public class LoadingDialog {
    private static StyleManager style = new StyleManager();
    private final Dialog dialog;
    private final TextView text;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String successText = "";
    private String failedText = "";

    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        // Shows only plain text in a gray box, unlike the library's dialog, which also draws an
        // animated loading view and a success or failure mark.
        text = new TextView(context);
        text.setPadding(48, 48, 48, 48);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.DKGRAY);
        dialog.setContentView(text);
        dialog.setCancelable(!style.intercept);
    }

    public static void initStyle(StyleManager styleManager) {
        style = styleManager;
    }

    public LoadingDialog setLoadingText(String loadingText) {
        text.setText(loadingText);
        return this;
    }

    public LoadingDialog setSuccessText(String successText) {
        this.successText = successText;
        return this;
    }

    public LoadingDialog setFailedText(String failedText) {
        this.failedText = failedText;
        return this;
    }

    public void show() {
        handler.removeCallbacksAndMessages(null);
        dialog.show();
    }

    public void loadSuccess() {
        finish(successText);
    }

    public void loadFailed() {
        finish(failedText);
    }

    private void finish(String result) {
        text.setText(result);
        handler.postDelayed(dialog::dismiss, 1000);
    }
}
