/*
 * Robolectric tests of the Bluetooth screens, each beginning with connect(), which scans from
 * AbleActivity and taps the single result. The returned intent carries the device and the
 * read/write service and characteristic UUIDs. Each later screen is built from that intent, or
 * from a copy with a wifi_name extra added. Outcomes are read from view texts, from the loading
 * dialog's final text and from the resource ids behind indicator images. laidOut and text come
 * from ProjectTest, fragment and click from AccountTest.
 */
package com.example.smartlink;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.example.smartlink.Able.AbleActivity;
import com.example.smartlink.Able.AbleMessageActivity;
import com.example.smartlink.Able.DeviceMessageActivity;
import com.example.smartlink.Able.TimeDataFragment;
import com.example.smartlink.Able.WifiDiagnosisActivity;
import com.example.smartlink.Able.WifiLinkActivity;
import com.example.smartlink.Able.WifiMessageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.UUID;

import static com.example.smartlink.AccountTest.click;
import static com.example.smartlink.AccountTest.fragment;
import static com.example.smartlink.ProjectTest.laidOut;
import static com.example.smartlink.ProjectTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan and connect, collector info, Wi-Fi list, Wi-Fi setup, diagnosis, device message. */
@RunWith(RobolectricTestRunner.class)
public class BleTest {

    @After
    public void idle() {
        // Runs main-looper tasks still queued, so they do not reach the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scans, taps the collector found, and answers the intent that opens its info screen. */
    private static Intent connect() throws Exception {
        AbleActivity able = Robolectric.buildActivity(AbleActivity.class).setup().get();
        RecyclerView list = able.findViewById(R.id.recycler);
        // Exactly one result is expected, so row 0 below is that device.
        assertTrue(Cloud.waitFor(() -> list.getAdapter().getItemCount() == 1, 5));
        laidOut(list);
        assertEquals("SmartLink-C01", text(list.getChildAt(0), R.id.item_name));
        click(list.getChildAt(0));
        // The next screen is not started within the click itself, so the test waits for a queued
        // intent before taking it.
        assertTrue(Cloud.waitFor(() -> shadowOf(able).peekNextStartedActivity() != null, 5));
        return shadowOf(able).getNextStartedActivity();
    }

    /** The text of the loading dialog last shown. */
    private static String loading() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the first child of the dialog's content view, so it assumes the dialog puts its
        // TextView there.
        return ((TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    private static int background(ImageView indicator) {
        // getCreatedFromResId gives the resource id the background was made from, so tests can
        // compare against R.mipmap.wifi_yes or wifi_no without looking at pixels.
        return shadowOf(indicator.getBackground()).getCreatedFromResId();
    }

    @Test
    public void scanConnectsToTheReadWriteCharacteristic() throws Exception {
        Intent info = connect();
        assertEquals(AbleMessageActivity.class.getName(), info.getComponent().getClassName());
        BleDevice device = info.getParcelableExtra("bleDevice");
        assertEquals("00:11:22:AA:BB:01", device.getMac());
        // The UUIDs come from string extras, and the GATT lookup checks that the connected device
        // really offers that service and characteristic.
        UUID service = UUID.fromString(info.getStringExtra("rw_uuid_service"));
        UUID chara = UUID.fromString(info.getStringExtra("rw_uuid_chara"));
        assertNotNull(BleManager.getInstance().getBluetoothGatt(device).getService(service).getCharacteristic(chara));
        assertEquals("53300003-0023-4bd4-bbd5-a6920e4c5653", chara.toString());
    }

    @Test
    public void infoScreenFillsTheEightFields() throws Exception {
        // The info screen is built from the same intent connect() returned.
        AbleMessageActivity info = Robolectric.buildActivity(AbleMessageActivity.class, connect()).setup().get();
        TextView starts = info.findViewById(R.id.start_num);
        // Only start_num is waited on, with a limit of 30, so the test relies on it being filled
        // last and reads the other fields at once.
        assertTrue(Cloud.waitFor(() -> starts.getText().length() > 0, 30));
        assertEquals("P20240517", ((TextView) info.findViewById(R.id.num)).getText().toString());
        assertEquals(info.getString(R.string.zai_xian), ((TextView) info.findViewById(R.id.status)).getText().toString());
        assertEquals("STA", ((TextView) info.findViewById(R.id.model)).getText().toString());
        assertEquals("V3.1.8", ((TextView) info.findViewById(R.id.gu_jian_version)).getText().toString());
        assertEquals("H2.0", ((TextView) info.findViewById(R.id.yin_jian_version)).getText().toString());
        assertEquals("2024-05-17", ((TextView) info.findViewById(R.id.chu_chang_time)).getText().toString());
        // Only the length is checked: 19 is a yyyy-MM-dd HH:mm:ss text, made of 10 date
        // characters, a space and 8 time characters.
        assertEquals(19, ((TextView) info.findViewById(R.id.xi_tong_time)).getText().length());
        assertEquals("37", starts.getText().toString());
        // The loading dialog is expected to end on loding_yes once every read has come back.
        assertEquals(info.getString(R.string.loding_yes), loading());

        click(info.findViewById(R.id.wifi));
        // wifi and chong_qi only start screens, and each is checked by the class name in the
        // queued intent.
        assertEquals(WifiMessageActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        click(info.findViewById(R.id.chong_qi));
        assertEquals(DeviceMessageActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wifiListShowsTheNetworksAndOpensTheSetup() throws Exception {
        WifiMessageActivity wifi = Robolectric.buildActivity(WifiMessageActivity.class, connect()).setup().get();
        RecyclerView networks = wifi.findViewById(R.id.recycler);
        // Three networks are listed on the first load.
        assertTrue(Cloud.waitFor(() -> networks.getAdapter().getItemCount() == 3, 10));
        click(wifi.findViewById(R.id.refresh_btn));
        // After 20 ms of simulated time the old rows must already be gone, before the new list
        // arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals("the old rows go before the new list comes", 0, networks.getChildCount());
        // The wait is on the dialog text rather than the item count, because the count is 3 both
        // before and after the refresh.
        assertTrue(Cloud.waitFor(() -> wifi.getString(R.string.loding_yes).equals(loading()), 10));
        assertEquals(3, networks.getAdapter().getItemCount());
        laidOut(networks);
        // Row 2, the third network, shows its item_rssi value with the dBm unit.
        assertEquals("-81 dBm", text(networks.getChildAt(2), R.id.item_rssi));
        click(networks.getChildAt(2));
        Intent link = shadowOf(wifi).getNextStartedActivity();
        assertEquals(WifiLinkActivity.class.getName(), link.getComponent().getClassName());
        // A name holding a comma still arrives whole in the wifi_name extra.
        assertEquals("Guest,Lobby", link.getStringExtra("wifi_name"));
    }

    /** Sends the network name and password through the setup screen; answers whether it succeeded. */
    private static boolean setUp(WifiLinkActivity link, String password, String repeat) throws InterruptedException {
        ((EditText) link.findViewById(R.id.wifi_password)).setText(password);
        ((EditText) link.findViewById(R.id.wifi_password_repeat)).setText(repeat);
        click(link.findViewById(R.id.setting));
        String yes = link.getString(R.string.loding_yes);
        String no = link.getString(R.string.loding_no);
        // Waits for the dialog to show one of its two end texts; a refusal before sending shows no
        // dialog, and this wait would then fail.
        assertTrue(Cloud.waitFor(() -> yes.equals(loading()) || no.equals(loading()), 10));
        return yes.equals(loading());
    }

    private static WifiLinkActivity link(Intent connected, String network) {
        // new Intent(connected) copies the extras, so the device and UUIDs stay and only wifi_name
        // is added; connected itself is left unchanged.
        return Robolectric.buildActivity(WifiLinkActivity.class, new Intent(connected).putExtra("wifi_name", network)).setup().get();
    }

    @Test
    public void wifiSetupRefusesBadInputAndChainsTheThreeCommands() throws Exception {
        WifiLinkActivity link = link(connect(), "Workshop");
        // The wifi_name extra fills the name field.
        assertEquals("Workshop", ((EditText) link.findViewById(R.id.wifi_name)).getText().toString());
        click(link.findViewById(R.id.setting));
        // Empty password fields are refused with ed_no at once.
        assertEquals(link.getString(R.string.ed_no), ShadowToast.getTextOfLatestToast());
        ((EditText) link.findViewById(R.id.wifi_password)).setText("shop#7788");
        ((EditText) link.findViewById(R.id.wifi_password_repeat)).setText("shop#7789");
        click(link.findViewById(R.id.setting));
        assertEquals(link.getString(R.string.pwd_no), ShadowToast.getTextOfLatestToast());
        // Mismatched entries are refused with pwd_no, and no loading dialog has been shown yet, so
        // neither refusal began sending.
        assertNull(ShadowDialog.getLatestDialog());

        // A five-character password passes the screen's own checks, reaches the loading dialog and
        // ends on loding_no.
        assertFalse("the collector refuses a 5-character passphrase", setUp(link, "short", "short"));
        // The same screen then succeeds with matching 9-character entries.
        assertTrue(setUp(link, "shop#7788", "shop#7788"));
        click(link.findViewById(R.id.Wifi_diagnosis));
        assertEquals(WifiDiagnosisActivity.class.getName(), shadowOf(link).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void diagnosisMarksEachIndicator() throws Exception {
        Intent connected = connect();
        WifiDiagnosisActivity diagnosis = Robolectric.buildActivity(WifiDiagnosisActivity.class, connected).setup().get();
        // Asked again before the first answer: only the newest poll goes on reading.
        click(diagnosis.findViewById(R.id.re_diagnosis));
        ImageView first = diagnosis.findViewById(R.id.device_first);
        ImageView second = diagnosis.findViewById(R.id.device_second);
        ImageView third = diagnosis.findViewById(R.id.device_third);
        // Only the third indicator is waited on, so the first two are expected to be set by then.
        assertTrue(Cloud.waitFor(() -> background(third) == R.mipmap.wifi_yes, 10));
        assertEquals(R.mipmap.wifi_yes, background(first));
        assertEquals(R.mipmap.wifi_yes, background(second));
        // text_second stays gone while its indicator shows wifi_yes.
        assertEquals(View.GONE, diagnosis.findViewById(R.id.text_second).getVisibility());

        // A second setup screen on the same connection saves a wrong password for Workshop; the
        // next diagnosis then keeps the first mark at wifi_yes and turns the second and third to
        // wifi_no.
        assertTrue(setUp(link(connected, "Workshop"), "wrongpass1", "wrongpass1"));
        click(diagnosis.findViewById(R.id.re_diagnosis));
        assertTrue(Cloud.waitFor(() -> background(second) == R.mipmap.wifi_no, 10));
        assertEquals(R.mipmap.wifi_yes, background(first));
        assertEquals(R.mipmap.wifi_no, background(third));
        assertEquals(View.VISIBLE, diagnosis.findViewById(R.id.text_second).getVisibility());

        // An unknown name, Nowhere, turns the first mark to wifi_no instead and shows text_first.
        assertTrue(setUp(link(connected, "Nowhere"), "anything1", "anything1"));
        click(diagnosis.findViewById(R.id.re_diagnosis));
        assertTrue(Cloud.waitFor(() -> background(first) == R.mipmap.wifi_no, 10));
        assertEquals(View.VISIBLE, diagnosis.findViewById(R.id.text_first).getVisibility());
    }

    @Test
    public void deviceMessageNotifiesAndAnswersTheHexCommand() throws Exception {
        Intent connected = connect();
        DeviceMessageActivity message = Robolectric.buildActivity(DeviceMessageActivity.class, connected).setup().get();
        // Opening the screen is expected to raise the 通知成功 toast without any tap.
        assertTrue(Cloud.toast("通知成功"));
        // shu_cai_num shows the device name the scan found.
        assertEquals("SmartLink-C01", ((TextView) message.findViewById(R.id.shu_cai_num)).getText().toString());

        click(message.findViewById(R.id.fa));
        TextView received = message.findViewById(R.id.shou_ed);
        // fa sends a command whose answer comes later, so the test waits for shou_ed to fill.
        assertTrue(Cloud.waitFor(() -> received.getText().length() > 0, 5));
        // The answer is shown as space-separated two-digit hex bytes, seven of them here.
        assertEquals("01 03 02 09 01 7F D4", received.getText().toString());

        // TimeDataFragment sits in the activity's own fragment manager, not in a child one.
        TimeDataFragment time = fragment(message.getSupportFragmentManager().getFragments(), TimeDataFragment.class);
        View refresh = time.getView().findViewById(R.id.shua_xin);
        // The first tap toasts 关闭 and leaves shua_xin with no animation; the second toasts 打开 and
        // sets one again, so the switch starts out in the second tap's state.
        click(time.getView().findViewById(R.id.switchButton));
        assertEquals("关闭", ShadowToast.getTextOfLatestToast());
        assertNull(refresh.getAnimation());
        click(time.getView().findViewById(R.id.switchButton));
        assertEquals("打开", ShadowToast.getTextOfLatestToast());
        assertNotNull(refresh.getAnimation());
    }
}
