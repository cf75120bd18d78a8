package com.example.smartlink;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.smartlink.Activity.LoginActivity;
import com.selrivia.frame10.frame.AppManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.selrivia.frame10.constants.Constants;
import com.selrivia.frame10.constants.UrlConstant;
import com.selrivia.frame10.frame.NetManager;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.util.function.BooleanSupplier;

import standin.CloudServer;

import static org.robolectric.Shadows.shadowOf;

/** Test and start helper: the cloud stand-in on a loopback port, with the app pointed at it. */
public final class Cloud {
    private static CloudServer server;

    private Cloud() {
    }

    /** Starts a freshly seeded stand-in (in place of the last one) and points the three base addresses at it. */
    public static synchronized String start() throws IOException {
        if (server != null) {
            server.stop();
        }
        server = new CloudServer(0);
        String base = server.start();
        UrlConstant.BASE_URL = base;
        Constants.PPR = base + "ppr/";
        Constants.IMAGE = base + "file/";
        NetManager.mIService = NetManager.getNetService(UrlConstant.BASE_URL);
        return base;
    }

    /** Logs in through the launcher screen as a user would (after start); answers the main screen it opens. */
    public static MainActivity login() throws Exception {
        AppManager.getInstance().removeAllActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account)).setText(CloudServer.ACCOUNT);
        ((EditText) login.findViewById(R.id.password)).setText(CloudServer.PASSWORD);
        login.findViewById(R.id.login).performClick();
        if (!waitFor(() -> shadowOf(login).peekNextStartedActivity() != null, 10)) {
            throw new AssertionError("no login: " + ShadowToast.getTextOfLatestToast());
        }
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Waits until a toast with this text shows. */
    public static boolean toast(String text) throws InterruptedException {
        return waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10);
    }

    /** Runs the main looper, its clock kept with real time, until done holds, for at most the given seconds. */
    public static boolean waitFor(BooleanSupplier done, int seconds) throws InterruptedException {
        Instant last = Instant.now();
        Instant deadline = last.plusSeconds(seconds);
        while (!done.getAsBoolean()) {
            if (last.isAfter(deadline)) return false;
            Thread.sleep(10);
            Instant now = Instant.now();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.between(last, now));
            last = now;
        }
        return true;
    }
}
