/*
 * Drives the app's own activities and fragments under Robolectric. Cloud.start() runs before each
 * test, and most tests enter through Cloud.login(), which hands back the MainActivity reached
 * after signing in. BleTest shares the static helpers: fragment() picks a fragment out of a
 * manager's list by class, and click() taps a view and runs the main looper so its effects can be
 * asserted at once. The checks read saved preferences, the next intent a screen started, which
 * fragments are hidden, and the latest toast.
 */
package com.example.smartlink;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.smartlink.Able.AbleActivity;
import com.example.smartlink.Activity.LoginActivity;
import com.example.smartlink.Activity.PolicyDetailActivity;
import com.example.smartlink.Activity.WebActivity;
import com.example.smartlink.Fragment.ChildDeviceFragment;
import com.example.smartlink.Fragment.ChildProjectFragment;
import com.example.smartlink.Fragment.HomeFragment;
import com.example.smartlink.Fragment.MineFragment;
import com.example.smartlink.Fragment.MonitorFragment;
import com.selrivia.frame10.constants.Constants;
import com.selrivia.frame10.constants.SpConfig;
import com.selrivia.frame10.frame.AppManager;
import com.selrivia.frame10.frame.SmartLinkApplication;
import com.yiyatech.utils.newAdd.SharedPrefrenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, main tabs, home, account, signed requests. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Screens an earlier test left registered in AppManager are finished first, so each test
     * starts with none open.
     */
    @Before
    public void cloud() throws Exception {
        AppManager.getInstance().removeAllActivity();
        Cloud.start();
    }

    @After
    public void idle() {
        // Runs main-looper tasks the test left queued, so late callbacks do not spill into the
        // next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first fragment of the given class in list order and fails the test when none
     * matches; through isInstance, subclasses match too.
     */
    static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void click(View view) {
        view.performClick();
        // Runs the tasks the click posted to the main looper, so the caller can assert on their
        // effect straight away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginStoresTheLoginAndOpensMain() throws Exception {
        MainActivity main = Cloud.login();
        assertNotNull(SmartLinkApplication.getFrameApplication().getLoginInfo().secret);
        // Account and password are both kept as strings in the config preferences, under the
        // SpConfig keys.
        assertEquals(CloudServer.ACCOUNT, SharedPrefrenceUtils.getString(main, SpConfig.user));
        assertEquals(CloudServer.PASSWORD, SharedPrefrenceUtils.getString(main, SpConfig.password));
        // A fresh login screen is expected to refill its account field from the saved preference.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(CloudServer.ACCOUNT, ((EditText) again.findViewById(R.id.account)).getText().toString());
    }

    @Test
    public void loginRefusesEmptyFieldsWrongPasswordAndADeadServer() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText account = login.findViewById(R.id.account);
        EditText password = login.findViewById(R.id.password);
        account.setText(CloudServer.ACCOUNT);
        // With only the account filled in, the click must stop at the ed_no toast, which is read
        // at once because it needs no reply.
        click(login.findViewById(R.id.login));
        assertEquals(login.getString(R.string.ed_no), ShadowToast.getTextOfLatestToast());

        password.setText("wrong");
        click(login.findViewById(R.id.login));
        // Unlike the empty-field case, this refusal is checked through Cloud.toast rather than
        // read at once.
        assertTrue(Cloud.toast("账号或密码错误"));

        // Port 1 on the loopback address normally has no listener, so the connection is refused
        // and the failure path runs; a new login screen is built after the change.
        Constants.PPR = "http://127.0.0.1:1/ppr/";
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account)).setText(CloudServer.ACCOUNT);
        ((EditText) login.findViewById(R.id.password)).setText(CloudServer.PASSWORD);
        click(login.findViewById(R.id.login));
        // The prefix is the one CommonPresenter.onFailed puts before every request error, so a
        // refused connection or a timeout both satisfy it.
        assertTrue(Cloud.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("网络请求失败"), 10));
        assertNull(SmartLinkApplication.getFrameApplication().getLoginInfo());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void getFragmentOpensMonitorOnTheAskedList() throws Exception {
        MainActivity main = Cloud.login();
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        MonitorFragment monitor = fragment(tabs, MonitorFragment.class);
        // getFragment(2) is expected to bring the monitor tab forward with its device list, and
        // getFragment(1) the same tab with its project list.
        main.getFragment(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(monitor.isHidden());
        assertTrue(fragment(tabs, HomeFragment.class).isHidden());
        // The two lists sit in the monitor fragment's child manager, not the activity's, so they
        // are looked up there.
        List<Fragment> lists = monitor.getChildFragmentManager().getFragments();
        assertFalse(fragment(lists, ChildDeviceFragment.class).isHidden());
        assertTrue(fragment(lists, ChildProjectFragment.class).isHidden());
        main.getFragment(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment(lists, ChildProjectFragment.class).isHidden());

        // Made again (as on a rotation): the tabs and lists come back once, and still switch.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().recreate().get();
        // recreate() tears the activity down and rebuilds it from saved state; the count of 2
        // fails if both lists were added again beside the restored ones, which would give 4.
        again.getFragment(2);
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> restored = fragment(again.getSupportFragmentManager().getFragments(), MonitorFragment.class).getChildFragmentManager().getFragments();
        assertEquals(2, restored.size());
        assertFalse(fragment(restored, ChildDeviceFragment.class).isHidden());
    }

    @Test
    public void homeOpensPagesTheMonitorListsAndTheLocalMonitor() throws Exception {
        MainActivity main = Cloud.login();
        View home = fragment(main.getSupportFragmentManager().getFragments(), HomeFragment.class).getView();
        // content3 starts WebActivity, and building that activity from the captured intent checks
        // which page it then loads.
        click(home.findViewById(R.id.content3));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        assertEquals("http://www.vendor.example/page217", shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        click(home.findViewById(R.id.banner));
        // The banner passes its address in the WebUrl extra.
        assertEquals("http://www.vendor.example/", shadowOf(main).getNextStartedActivity().getStringExtra("WebUrl"));

        // she_bei_guan_li is expected to do what getFragment(2) does: show the monitor tab with
        // the device list visible.
        click(home.findViewById(R.id.she_bei_guan_li));
        MonitorFragment monitor = fragment(main.getSupportFragmentManager().getFragments(), MonitorFragment.class);
        assertFalse(monitor.isHidden());
        assertFalse(fragment(monitor.getChildFragmentManager().getFragments(), ChildDeviceFragment.class).isHidden());

        click(home.findViewById(R.id.ben_di_jian_kong));
        // ben_di_jian_kong leaves the tabs alone and starts AbleActivity instead.
        assertEquals(AbleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mineShowsTheAccountQuitsEverythingAndOpensThePolicy() throws Exception {
        MainActivity main = Cloud.login();
        View mine = fragment(main.getSupportFragmentManager().getFragments(), MineFragment.class).getView();
        TextView company = mine.findViewById(R.id.sign);
        // The sign text arrives with a reply, so the test waits for it before comparing both
        // fields.
        assertTrue(Cloud.waitFor(() -> company.getText().length() > 0, 10));
        assertEquals(CloudServer.ACCOUNT, ((TextView) mine.findViewById(R.id.user_name)).getText().toString());
        assertEquals("示例能源有限公司", company.getText().toString());

        click(mine.findViewById(R.id.yi_si));
        Intent policy = shadowOf(main).getNextStartedActivity();
        // yi_si passes eb_policy_extra as true, and a PolicyDetailActivity built from that intent
        // shows info_policy_text as its title.
        assertTrue(policy.getBooleanExtra("eb_policy_extra", false));
        PolicyDetailActivity detail = Robolectric.buildActivity(PolicyDetailActivity.class, policy).setup().get();
        assertEquals(main.getString(R.string.info_policy_text), ((TextView) detail.findViewById(R.id.title_text)).getText().toString());

        // detail was built apart from main, so its finishing shows that quit reaches every
        // registered screen; quit must also empty the saved account and start LoginActivity.
        click(mine.findViewById(R.id.quit));
        assertTrue(main.isFinishing());
        assertTrue(detail.isFinishing());
        assertEquals("", SharedPrefrenceUtils.getString(main, SpConfig.user));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void requestsCarryTheSignTheCloudChecks() throws Exception {
        MainActivity main = Cloud.login();
        MonitorFragment monitor = fragment(main.getSupportFragmentManager().getFragments(), MonitorFragment.class);
        ChildProjectFragment projects = fragment(monitor.getChildFragmentManager().getFragments(), ChildProjectFragment.class);
        RecyclerView list = projects.getView().findViewById(R.id.recyclerView);
        // Ten rows in the project list show that signed requests were accepted before the secret
        // is changed.
        assertTrue(Cloud.waitFor(() -> list.getAdapter().getItemCount() == 10, 10));

        // Only the in-memory secret changes; autoRefresh fires the listener initRecycler set on
        // mRefreshLayout, and the expected toast shows that the request made after the change was
        // refused.
        SmartLinkApplication.getFrameApplication().getLoginInfo().secret = "not-the-secret";
        projects.mRefreshLayout.autoRefresh();
        assertTrue(Cloud.toast("登录已失效或签名错误"));
    }
}
