/*
 * Presents a project form that either creates a project or, when an existing project arrives in
 * the intent, edits it. All network work goes through one presenter, and its replies come back to
 * onDataBack keyed by API constant. The image upload reply only updates imageUrl, which save()
 * later sends. An image therefore has to finish uploading before a save for it to be included. Add
 * and update replies both end in done(), which closes the screen with a result on code 0 and shows
 * the message otherwise.
 */
package com.example.smartlink.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.smartlink.Model.AddProjectModel;
import com.example.smartlink.R;
import com.selrivia.datalibrary.AddProjectInfo;
import com.selrivia.datalibrary.DoProjectInfo;
import com.selrivia.datalibrary.ImageBean;
import com.selrivia.datalibrary.ProjectInfo;
import com.selrivia.frame10.constants.ApiConfig;
import com.selrivia.frame10.constants.FligConstant;
import com.selrivia.frame10.frame.BaseActivity;
import com.selrivia.frame10.frame.CommonPresenter;
import com.selrivia.frame10.frame.ICommonPresenter;
import com.selrivia.frame10.frame.ICommonView;
import com.yiyatech.utils.DateUtil;
import com.yiyatech.utils.newAdd.GlideUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Adds a project (API 12), or edits the one given as "ProjectData" (API 15). A picked image is
 * uploaded first (API 11) and its URL becomes the project's image. Success answers result 4.
 */
public class AddProjectActivity extends BaseActivity implements ICommonView {
    private static final int PICK_IMAGE = 100;
    private EditText name;
    private EditText address;
    private EditText timeZone;
    private EditText remark;
    private ImageView image;
    /**
     * Starts empty, so a new project with no picked image sends an empty string. Edit mode
     * replaces it with the stored image, or keeps it empty when that is null.
     */
    private String imageUrl = "";
    /**
     * Null means add mode. It also chooses the title and which API save() calls.
     */
    private ProjectInfo.ItemsBean project;
    private ICommonPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_project);
        name = findViewById(R.id.project_name);
        address = findViewById(R.id.project_address);
        timeZone = findViewById(R.id.time_zone);
        remark = findViewById(R.id.remark);
        image = findViewById(R.id.project_image);
        presenter = new CommonPresenter(this, new AddProjectModel());
        project = getIntent().getParcelableExtra("ProjectData");
        ((TextView) findViewById(R.id.title_text)).setText(project == null ? R.string.add_project : R.string.edit_project);
        if (project != null) {
            name.setText(project.deviceGroupName);
            address.setText(project.address);
            // The zone is shown as decimal text, and save() parses it back to an int.
            timeZone.setText(String.valueOf(project.timeZone));
            remark.setText(project.remark);
            imageUrl = project.deviceGroupImage == null ? "" : project.deviceGroupImage;
            GlideUtil.loadImage(image, imageUrl);
        }
        findViewById(R.id.title_finish).setOnClickListener(v -> finish());
        image.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        findViewById(R.id.save).setOnClickListener(v -> save());
    }

    private void save() {
        String projectName = name.getText().toString().trim();
        if (TextUtils.isEmpty(projectName)) {
            showToast(getString(R.string.name_no));
            return;
        }
        String zone = timeZone.getText().toString().trim();
        // The six values go in this fixed order in both calls, and an update appends the project
        // id as a seventh. A blank zone is sent as 0, while a non-blank one has to be a plain
        // integer such as "8" or "-5".
        Object[] fields = {address.getText().toString().trim(), DateUtil.getYyyyMmDdHmss(), imageUrl, projectName,
                TextUtils.isEmpty(zone) ? 0 : Integer.parseInt(zone), remark.getText().toString().trim()};
        if (project == null) {
            presenter.getData(ApiConfig.ADDPROJECT, fields);
        } else {
            presenter.getData(ApiConfig.UPDATAPROJECT, fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], project.id);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns unless this reply belongs to the image pick, it succeeded, and it carried a
        // content URI.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The picked content is copied into one fixed cache file, so each pick overwrites the
        // previous copy before it is uploaded.
        File file = new File(getCacheDir(), "project_image.jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1 at end of stream. A 20000-byte
            // image takes three reads: 8192, 8192 and 3616 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            showToast(e.getMessage());
            return;
        }
        // Only reached when the copy completed. On IOException the message is shown and nothing is
        // uploaded.
        presenter.getData(ApiConfig.UPLOADIMAGE, file);
    }

    @Override
    public void onDataBack(int whichApi, Object... data) {
        switch (whichApi) {
            case ApiConfig.UPLOADIMAGE:
                ImageBean imageBean = (ImageBean) data[0];
                // A failed upload leaves imageUrl at its previous value.
                if (imageBean.code == 0) {
                    imageUrl = imageBean.url;
                    GlideUtil.loadImage(image, imageUrl);
                } else {
                    showToast(imageBean.message);
                }
                break;
            case ApiConfig.ADDPROJECT:
                AddProjectInfo added = (AddProjectInfo) data[0];
                done(added.code, added.message);
                break;
            case ApiConfig.UPDATAPROJECT:
                DoProjectInfo updated = (DoProjectInfo) data[0];
                done(updated.code, updated.message);
                break;
        }
    }

    /**
     * Shared by add and update. Code 0 sets the result the caller waits for and closes the screen.
     * Any other code keeps the form open and shows the server's message.
     */
    private void done(int code, String message) {
        if (code == 0) {
            setResult(FligConstant.FINISHMONITORFRAGMENT);
            finish();
        } else {
            showToast(message);
        }
    }

    @Override
    public void onDataBackWithLoadType(int whichApi, int loadType, Object... data) {
    }
}
