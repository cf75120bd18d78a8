/*
 * Checks the start-up wiring without starting Cloud: the manifest's launcher is LoginActivity, and
 * that screen builds from the same launch intent with its two input fields.
 */
package com.example.smartlink;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.example.smartlink.Activity.LoginActivity;
import com.selrivia.frame10.frame.SmartLinkApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void manifestLauncherIsLoginScreenWithItsViews() {
        // assertSame compares identity, so getFrameApplication must return the very object
        // Robolectric made from the manifest.
        assertSame(SmartLinkApplication.getFrameApplication(), RuntimeEnvironment.getApplication());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.example.smartlink");
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        // The cast fails the test if the id resolves to a view that is not an EditText.
        assertNotNull((EditText) login.findViewById(R.id.account));
        assertNotNull((EditText) login.findViewById(R.id.password));
    }
}
