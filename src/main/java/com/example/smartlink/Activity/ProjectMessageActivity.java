/*
 * Shows one project from the intent under two tabs and offers edit and delete. Edit opens the
 * add/edit form with the same project. When the form reports success, this screen passes a result
 * up and closes rather than refreshing itself. Delete goes through the presenter, and a code-0
 * reply does the same. Both paths give the caller the same result value.
 */
package com.example.smartlink.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.smartlink.Fragment.ChildProjectDeviceFragment;
import com.example.smartlink.Fragment.ChildProjectMessageFragment;
import com.example.smartlink.Model.ProjectMessageModel;
import com.example.smartlink.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.selrivia.datalibrary.DoProjectInfo;
import com.selrivia.datalibrary.ProjectInfo;
import com.selrivia.frame10.constants.ApiConfig;
import com.selrivia.frame10.constants.FligConstant;
import com.selrivia.frame10.frame.BaseActivity;
import com.selrivia.frame10.frame.CommonPresenter;
import com.selrivia.frame10.frame.ICommonPresenter;
import com.selrivia.frame10.frame.ICommonView;

import java.util.ArrayList;

/**
 * One project ("ProjectData"): its details and its devices under two tabs; edit and delete. After
 * an edit or a delete it answers result 3, so the project list reloads.
 */
public class ProjectMessageActivity extends BaseActivity implements ICommonView {
    /**
     * Request code that identifies the form's reply in onActivityResult.
     */
    private static final int EDIT = 300;
    private ProjectInfo.ItemsBean data;
    private ICommonPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so getData() returns it to any code run from the superclass's
        // onCreate.
        data = getIntent().getParcelableExtra("ProjectData");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_message);
        presenter = new CommonPresenter(this, new ProjectMessageModel());
        ((TextView) findViewById(R.id.title_text)).setText(data.deviceGroupName);
        findViewById(R.id.title_finish).setOnClickListener(v -> finish());
        findViewById(R.id.edit).setOnClickListener(v ->
                startActivityForResult(new Intent(this, AddProjectActivity.class).putExtra("ProjectData", data), EDIT));
        findViewById(R.id.delete).setOnClickListener(v -> presenter.getData(ApiConfig.DELETEPROJECT, data.id));
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ChildProjectMessageFragment());
        fragments.add(new ChildProjectDeviceFragment());
        String[] titles = {getString(R.string.project_message), getString(R.string.project_device)};
        ((SlidingTabLayout) findViewById(R.id.slidig_tab)).setViewPager(findViewById(R.id.view_pager), titles, this, fragments);
    }

    public ProjectInfo.ItemsBean getData() {
        return data;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a success result from the edit request counts. A Back press from the form returns
        // RESULT_CANCELED, so this screen stays open.
        if (requestCode == EDIT && resultCode == FligConstant.FINISHMONITORFRAGMENT) {
            setResult(FligConstant.CHILDPROJECTFRAGMENT);
            finish();
        }
    }

    @Override
    public void onDataBack(int whichApi, Object... result) {
        // Delete is the only request this presenter issues here, so the reply is cast without
        // checking whichApi.
        DoProjectInfo info = (DoProjectInfo) result[0];
        if (info.code == 0) {
            setResult(FligConstant.CHILDPROJECTFRAGMENT);
            finish();
        } else {
            showToast(info.message);
        }
    }

    @Override
    public void onDataBackWithLoadType(int whichApi, int loadType, Object... result) {
    }
}
