/*
 * Hosts two child screens, a project list and a device list, in one frame and switches between
 * them by showing one and hiding the other. It also restyles the two tab labels to mark the
 * selected one. initView runs from setUpView, creates or recovers both children and shows the
 * project child first. onViewClicked and ReplaceFragment then swap the children, each time with a
 * fresh transaction. The add button opens a dropdown popup built from a view inflated once; its
 * add-project item starts AddProjectActivity with request code 200, and a matching result makes
 * the project child refresh itself.
 */
package com.example.smartlink.Fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.smartlink.Activity.AddProjectActivity;
import com.example.smartlink.R;
import com.example.zhouwei.library.CustomPopWindow;
import com.selrivia.frame10.constants.FligConstant;
import com.selrivia.frame10.frame.BaseMvpFragment;
import com.selrivia.frame10.frame.ICommonModel;

public class MonitorFragment extends BaseMvpFragment implements View.OnClickListener {
    @BindView(R.id.project)
    TextView project;
    @BindView(R.id.device)
    TextView device;
    @BindView(R.id.child_frame)
    FrameLayout childFrame;
    @BindView(R.id.add_project)
    ImageView addProject;
    /**
     * Reassigned to a new transaction before each use, since a committed transaction cannot be
     * committed again.
     */
    private FragmentTransaction fragmentTransaction;
    private ChildDeviceFragment childDeviceFragment;
    private ChildProjectFragment childProjectFragment;
    /**
     * Built anew on each click of the add button; onClick dismisses the latest one, whose items
     * are the only ones that reach onClick.
     */
    private CustomPopWindow popWindow;
    /**
     * Inflated once in initView and reused as the content of every popup built later.
     */
    private View contentView;

    @Override
    public int setLayout() {
        return R.layout.fragment_monitor;
    }

    @Override
    public void setUpView() {
        initView();
    }

    /**
     * Both children are added once and afterwards only shown or hidden, so each keeps its state
     * across tab switches; when the view is made again, the children the manager restored are
     * taken back instead. The project child starts visible.
     */
    private void initView() {
        // The device child's tag tells whether the manager kept the children from an earlier view;
        // the project child is looked up only in that case, so both are expected to come back
        // together.
        Fragment restoredDevice = getChildFragmentManager().findFragmentByTag("device");
        childDeviceFragment = restoredDevice != null ? (ChildDeviceFragment) restoredDevice : new ChildDeviceFragment();
        childProjectFragment = restoredDevice != null ? (ChildProjectFragment) getChildFragmentManager().findFragmentByTag("project") : new ChildProjectFragment();
        fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Inflated with no parent, since the popup, not a layout, will hold it.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_add_layout, null);
        contentView.findViewById(R.id.pop_add_device).setOnClickListener(this);
        TextView textView = contentView.findViewById(R.id.pop_add_project);
        textView.setText("添加项目");
        textView.setOnClickListener(this);
        // Adding only new children keeps restored ones from being added a second time into the
        // same frame.
        if (restoredDevice == null) {
            fragmentTransaction.add(R.id.child_frame, childDeviceFragment, "device")
                    .add(R.id.child_frame, childProjectFragment, "project");
        }
        // Allowing state loss lets this run even after the host has saved its state, where a plain
        // commit would throw; such a change may then not survive a restore.
        fragmentTransaction.show(childProjectFragment)
                .hide(childDeviceFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void setUpData() {

    }

    @Override
    public ICommonModel setModel() {
        // Returns no model, and this fragment sends no requests of its own, so setUpData and
        // onDataBack stay empty.
        return null;
    }

    @Override
    public void onDataBack(int WhichApi, Object... Data) {
    }

    @OnClick({R.id.project, R.id.device, R.id.add_project})
    public void onViewClicked(View view) {
        // A fresh transaction is begun per click, and each tab case commits it right away.
        fragmentTransaction = getChildFragmentManager().beginTransaction();
        switch (view.getId()) {
            // The tab shown gets black text on yellow_shape and the other gets login_edix_text on
            // white_shape; the device case mirrors this.
            case R.id.project:
                fragmentTransaction.hide(childDeviceFragment)
                        .show(childProjectFragment)
                        .commit();
                project.setTextColor(getResources().getColor(R.color.black));
                device.setTextColor(getResources().getColor(R.color.login_edix_text));
                project.setBackgroundResource(R.drawable.yellow_shape);
                device.setBackgroundResource(R.drawable.white_shape);
                break;
            case R.id.device:
                fragmentTransaction.hide(childProjectFragment)
                        .show(childDeviceFragment)
                        .commit();
                device.setTextColor(getResources().getColor(R.color.black));
                project.setTextColor(getResources().getColor(R.color.login_edix_text));
                project.setBackgroundResource(R.drawable.white_shape);
                device.setBackgroundResource(R.drawable.yellow_shape);
                break;
            // A new popup is built on each click around the same content view. It is focusable,
            // closes on touches outside it and drops down below the add button.
            case R.id.add_project:
                //popwindow 弹出
                popWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                        .setView(contentView)
                        .setFocusable(true)
                        .setOutsideTouchable(true)
                        .create();
                popWindow.showAsDropDown(addProject);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the add-project item has a case here.
        switch (v.getId()) {
            case R.id.pop_add_project:
                // Request code 200 is what onActivityResult checks to tell this launch apart from
                // others.
                startActivityForResult(new Intent(getActivity(), AddProjectActivity.class), 200);
                popWindow.dissmiss();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and FligConstant.FINISHMONITORFRAGMENT as the result must match
        // before the project child is told to refresh; any other result leaves the list as it is.
        if (requestCode == 200 && resultCode == FligConstant.FINISHMONITORFRAGMENT) {
            childProjectFragment.mRefreshLayout.autoRefresh();
        }
    }
    /**
     * Lets outside code pick a tab by index: 1 for projects, 2 for devices; any other value does
     * nothing. It goes through onViewClicked with the tab's own view, so the same transaction and
     * styling run as for a tap, and then the label styling is set once more.
     */
    public void ReplaceFragment(int tabIndex) {
        if (tabIndex == 1) {
            onViewClicked(project);
            project.setTextColor(getResources().getColor(R.color.black));
            device.setTextColor(getResources().getColor(R.color.login_edix_text));
            project.setBackgroundResource(R.drawable.yellow_shape);
            device.setBackgroundResource(R.drawable.white_shape);
        } else if (tabIndex == 2) {
            onViewClicked(device);
            device.setTextColor(getResources().getColor(R.color.black));
            project.setTextColor(getResources().getColor(R.color.login_edix_text));
            project.setBackgroundResource(R.drawable.white_shape);
            device.setBackgroundResource(R.drawable.yellow_shape);
        }
    }
}
