package com.example.smartlink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.smartlink.Activity.AddProjectActivity;
import com.example.smartlink.Activity.ProjectMessageActivity;
import com.example.smartlink.Fragment.ChildDeviceFragment;
import com.example.smartlink.Fragment.ChildProjectDeviceFragment;
import com.example.smartlink.Fragment.ChildProjectFragment;
import com.example.smartlink.Fragment.ChildProjectMessageFragment;
import com.example.smartlink.Fragment.MonitorFragment;
import com.selrivia.datalibrary.ProjectInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import static com.example.smartlink.AccountTest.click;
import static com.example.smartlink.AccountTest.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Project list, add project, project detail, edit and delete project. */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest {
    private MainActivity main;

    @Before
    public void cloud() throws Exception {
        Cloud.start();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ChildProjectFragment projects() throws Exception {
        // Sets main, which open() and the tests read started intents and results from.
        main = Cloud.login();
        MonitorFragment monitor = fragment(main.getSupportFragmentManager().getFragments(), MonitorFragment.class);
        return fragment(monitor.getChildFragmentManager().getFragments(), ChildProjectFragment.class);
    }

    /**
     * Counts are matched exactly: a list awaited at 10 rows that holds 14 times out, and the
     * message names the count that was expected.
     */
    static RecyclerView list(View root, int rows) throws InterruptedException {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        assertTrue("rows: " + rows, Cloud.waitFor(() -> list.getAdapter().getItemCount() == rows, 10));
        return laidOut(list);
    }

    /** Lays the list out tall enough for all its rows to exist. */
    static RecyclerView laidOut(RecyclerView list) {
        // Exact 1080 by 4000 specs give the list a real size; RecyclerView creates row views only
        // on layout, so getChildAt would give null before this.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    static String text(View row, int id) {
        // Casts to TextView, so id must name a TextView inside row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void search(View root, String key) {
        EditText box = root.findViewById(R.id.shou_suo);
        box.setText(key);
        // onEditorAction with IME_ACTION_SEARCH runs the box's editor-action listener as the
        // keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Opens the project of the list's first row. */
    private ProjectMessageActivity open(ChildProjectFragment projects) throws Exception {
        // The first page holds 10 projects, row 0 being 东区光伏电站.
        click(list(projects.getView(), 10).getChildAt(0));
        Intent detail = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ProjectMessageActivity.class, detail).setup().get();
    }

    @Test
    public void listSearchesRefreshesAndLoadsMore() throws Exception {
        ChildProjectFragment projects = projects();
        RecyclerView rows = list(projects.getView(), 10);
        assertEquals("东区光伏电站", text(rows.getChildAt(0), R.id.item_name));
        // The count line carries the project's number of devices, 2 here.
        assertEquals("2 台设备", text(rows.getChildAt(0), R.id.item_num));

        // Loading more adds 2 rows for 12 in all, the last at index 11.
        projects.mRefreshLayout.autoLoadMore();
        rows = list(projects.getView(), 12);
        assertEquals("码头光伏", text(rows.getChildAt(11), R.id.item_name));

        search(projects.getView(), "屋顶");
        // The search key 屋顶 leaves 4 rows.
        rows = list(projects.getView(), 4);
        assertEquals("学校屋顶", text(rows.getChildAt(0), R.id.item_name));

        search(projects.getView(), "");
        // An empty key shows the 请输入搜索关键字 toast; the refresh after it brings back the first page
        // of 10.
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        projects.mRefreshLayout.autoRefresh();
        list(projects.getView(), 10);
    }

    @Test
    public void addProjectUploadsTheImageSavesAndRefreshesTheList() throws Exception {
        ChildProjectFragment projects = projects();
        list(projects.getView(), 10);
        MonitorFragment monitor = fragment(main.getSupportFragmentManager().getFragments(), MonitorFragment.class);
        click(monitor.getView().findViewById(R.id.add_project));
        // The add button opens a popup window whose pop_add_project entry starts
        // AddProjectActivity for a result.
        click(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_add_project));
        Intent addIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        AddProjectActivity add = Robolectric.buildActivity(AddProjectActivity.class, addIntent).setup().get();

        click(add.findViewById(R.id.save));
        // Saving with no name stops at the name_no toast, the one toast the count check below
        // expects.
        assertEquals(add.getString(R.string.name_no), ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.project_image));
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picked = Uri.parse("content://media/picked/1");
        ((org.robolectric.shadows.ShadowContentResolver) org.robolectric.shadow.api.Shadow.extract(add.getContentResolver())).registerInputStream(picked, new ByteArrayInputStream("jpeg bytes".getBytes()));
        // RESULT_OK with the URI as data is what the screen gets when an image is picked.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        ((EditText) add.findViewById(R.id.project_name)).setText("新建测试项目");
        ((EditText) add.findViewById(R.id.project_address)).setText("测试路1号");
        // One second of looper time lets the upload answer before the toast count is read.
        Cloud.waitFor(() -> false, 1);
        // Only the earlier name_no toast has shown, so the upload produced no message.
        assertEquals("an upload refused would show its message", 1, ShadowToast.shownToastCount());
        click(add.findViewById(R.id.save));
        assertTrue(Cloud.waitFor(add::isFinishing, 10));
        // Saving finishes the add screen with result code 4.
        assertEquals(4, shadowOf(add).getResultCode());

        search(projects.getView(), "新建测试项目");
        RecyclerView rows = list(projects.getView(), 1);
        assertEquals("测试路1号", text(rows.getChildAt(0), R.id.item_address));
        ((EditText) projects.getView().findViewById(R.id.shou_suo)).setText("");
        // The box is emptied before result 4 reaches main, after which the list returns to its
        // first 10 rows.
        shadowOf(main).receiveResult(addIntent, 4, null);
        list(projects.getView(), 10);
    }

    @Test
    public void detailShowsTheProjectAndItsDevices() throws Exception {
        // Logs in, waits for 10 rows and opens the first project, 东区光伏电站.
        ProjectMessageActivity detail = open(projects());
        Cloud.waitFor(() -> false, 1);
        View message = fragment(detail.getSupportFragmentManager().getFragments(), ChildProjectMessageFragment.class).getView();
        TextView name = message.findViewById(R.id.project_name);
        assertTrue(Cloud.waitFor(() -> name.getText().length() > 0, 10));
        assertEquals("东区光伏电站", name.getText().toString());
        assertEquals("2", ((TextView) message.findViewById(R.id.project_gui_mo)).getText().toString());
        // A finger's pull at the top, in small moves over the ScrollView, asks for the project again.
        name.setText("");
        View smart = message.findViewById(R.id.smart);
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 9; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 9 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Ten events 16 ms apart at x 100: DOWN at y 20, MOVEs from 70 to 420 in steps of 50,
            // and UP at 420, as min holds y at step 8, a 400 px pull downward.
            smart.dispatchTouchEvent(MotionEvent.obtain(down, down + 16 * i, action, 100, 20 + 50 * Math.min(i, 8), 0));
        }
        // The name was cleared above, so text here shows the pull loaded the project again.
        assertTrue(Cloud.waitFor(() -> name.getText().length() > 0, 10));

        View devices = fragment(detail.getSupportFragmentManager().getFragments(), ChildProjectDeviceFragment.class).getView();
        // The project's device tab holds its 2 devices; a search there leaves one.
        RecyclerView rows = list(devices, 2);
        assertEquals("逆变器-01", text(rows.getChildAt(0), R.id.item_name));
        search(devices, "逆变器-02");
        rows = list(devices, 1);
        assertEquals("逆变器-02", text(rows.getChildAt(0), R.id.item_name));

        // The project's pid went with its own requests only: the device list is not filtered by it.
        MonitorFragment monitor = fragment(main.getSupportFragmentManager().getFragments(), MonitorFragment.class);
        ChildDeviceFragment all = fragment(monitor.getChildFragmentManager().getFragments(), ChildDeviceFragment.class);
        // The all-device list still pages from 10 to 14 rows.
        list(all.getView(), 10);
        all.mRefreshLayout.autoLoadMore();
        list(all.getView(), 14);
    }

    @Test
    public void editAndDeleteAnswerResultThree() throws Exception {
        ChildProjectFragment projects = projects();
        ProjectMessageActivity detail = open(projects);
        click(detail.findViewById(R.id.edit));
        // Edit starts AddProjectActivity for a result, its fields filled with the project's.
        Intent editIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        AddProjectActivity edit = Robolectric.buildActivity(AddProjectActivity.class, editIntent).setup().get();
        EditText name = edit.findViewById(R.id.project_name);
        assertEquals("东区光伏电站", name.getText().toString());
        name.setText("东区光伏电站二号");
        click(edit.findViewById(R.id.save));
        assertTrue(Cloud.waitFor(edit::isFinishing, 10));
        // The edit screen's result code is handed to the detail screen by hand; the detail screen
        // answers with result 3 and finishes.
        shadowOf(detail).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        assertEquals(3, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());

        ProjectInfo.ItemsBean renamed = detail.getData();
        // A fresh detail screen is built from the project the finished one holds, passed under the
        // ProjectData extra.
        detail = Robolectric.buildActivity(ProjectMessageActivity.class, new Intent(main, ProjectMessageActivity.class).putExtra("ProjectData", renamed)).setup().get();
        click(detail.findViewById(R.id.delete));
        ProjectMessageActivity deleting = detail;
        assertTrue(Cloud.waitFor(deleting::isFinishing, 10));
        // Deletion also finishes the screen with result 3.
        assertEquals(3, shadowOf(detail).getResultCode());

        search(projects.getView(), "东区");
        // The count has to reach 0, so no project matching 东区 remains after the delete.
        assertTrue(Cloud.waitFor(() -> ((RecyclerView) projects.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 0, 10));
        click(detail.findViewById(R.id.delete));
        assertTrue(Cloud.toast("项目不存在"));
    }
}
