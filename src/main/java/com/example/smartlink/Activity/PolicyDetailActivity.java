/*
 * Shows the same fixed policy text in every case. The boolean extra only switches the title. When
 * the extra is absent it defaults to false, which gives the agreement title.
 */
package com.example.smartlink.Activity;

import android.os.Bundle;
import android.widget.TextView;

import com.example.smartlink.R;
import com.selrivia.frame10.frame.BaseActivity;

/**
 * The privacy policy; "eb_policy_extra" true titles it as the policy, false as the agreement.
 */
public class PolicyDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_detail);
        boolean policy = getIntent().getBooleanExtra("eb_policy_extra", false);
        ((TextView) findViewById(R.id.title_text)).setText(policy ? R.string.info_policy_text : R.string.info_agreement_text);
        ((TextView) findViewById(R.id.policy_text)).setText(R.string.policy_text);
        findViewById(R.id.title_finish).setOnClickListener(v -> finish());
    }
}
