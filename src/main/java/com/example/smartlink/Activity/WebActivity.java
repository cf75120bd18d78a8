/*
 * Loads the URL passed in the intent inside this screen and also shows that URL as the title.
 */
package com.example.smartlink.Activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.smartlink.R;
import com.selrivia.frame10.frame.BaseActivity;

/**
 * Shows the page named by the "WebUrl" extra.
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        String url = getIntent().getStringExtra("WebUrl");
        ((TextView) findViewById(R.id.title_text)).setText(url);
        findViewById(R.id.title_finish).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
