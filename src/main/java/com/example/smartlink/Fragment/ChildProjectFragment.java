/*
 * Shows a paged, searchable list of projects and opens ProjectMessageActivity for a tapped one.
 * Each request goes to the presenter with ApiConfig.Project, a page number, the trimmed search
 * text and a load type. onDataBackWithLoadType clears the list for 10010, stops the matching
 * indicator for 10010 or 10000, and appends the returned items when the code is zero. Search,
 * refresh and load-more share the page counter. When the project screen returns
 * FligConstant.CHILDPROJECTFRAGMENT for request code 200, the list refreshes itself.
 */
package com.example.smartlink.Fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.example.smartlink.Activity.ProjectMessageActivity;
import com.example.smartlink.Adapter.ChildProjectAdapter;
import com.example.smartlink.Model.ProjectModel;
import com.example.smartlink.R;
import com.selrivia.datalibrary.BaseInfo;
import com.selrivia.datalibrary.ProjectInfo;
import com.selrivia.frame10.constants.ApiConfig;
import com.selrivia.frame10.constants.FligConstant;
import com.selrivia.frame10.frame.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class ChildProjectFragment extends BaseMvpFragment<ProjectModel> {
    @BindView(R.id.shou_suo)
    EditText shouSuo;
    private int page = 1;
    /**
     * Given to the adapter once and then only cleared and appended to; click positions index
     * straight into it.
     */
    private ArrayList<ProjectInfo.ItemsBean> dataList = new ArrayList<>();
    private ChildProjectAdapter childProjectAdapter;


    @Override
    public void setUpView() {
        initRecycler();
        childProjectAdapter = new ChildProjectAdapter(dataList);
        recyclerView.setAdapter(childProjectAdapter);

        shouSuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The unspecified action counts as well, so an Enter key that reports no specific
                // action still searches.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    String key = shouSuo.getText().toString().trim();
                    // A blank key only shows a toast and sends nothing, while the action is still
                    // consumed.
                    if (TextUtils.isEmpty(key)) {
                        showToast("请输入搜索关键字");
                    } else {
                        // Starting at page 1 with load type 10010 makes the response replace the
                        // current list.
                        page = 1;
                        mPresenter.getDataWithLoadType(ApiConfig.Project, 10010, page, key);
                        // No keyboard hiding happens when peekDecorView returns null.
                        View view = getActivity().getWindow().peekDecorView();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        childProjectAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), ProjectMessageActivity.class);
            // The tapped project goes out under the key ProjectData; request code 200 is matched
            // again in onActivityResult.
            intent.putExtra("ProjectData", dataList.get(position));
            startActivityForResult(intent, 200);
        });
    }

    @Override
    public void setUpData() {
        // The first load uses load type 10086, which onDataBackWithLoadType neither clears for nor
        // finishes an indicator for; the items are appended.
        mPresenter.getDataWithLoadType(ApiConfig.Project, 10086, page, shouSuo.getText().toString().trim());

    }

    @Override
    public void onListRefresh() {
        page = 1;
        // The search text is kept as the filter, so a refresh repeats the current search from page
        // 1.
        mPresenter.getDataWithLoadType(ApiConfig.Project, 10010, page, shouSuo.getText().toString().trim());
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onListLoadMore() {
        // The page goes up before the request, e.g. 1 becomes 2 on the first load-more, and the
        // items come back appended under 10000.
        ++page;
        mPresenter.getDataWithLoadType(ApiConfig.Project, 10000, page, shouSuo.getText().toString().trim());

        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public ProjectModel setModel() {
        return new ProjectModel();
    }

    @Override
    public void onDataBack(int requestType, Object... data) {

    }

    @Override
    public void onDataBackWithLoadType(int requestType, int loadType, Object... data) {
        // The list is cleared before the code is checked, so a refresh that fails ends with an
        // empty list.
        if (loadType == 10010) {
            dataList.clear();
            mRefreshLayout.finishRefresh();
        } else if (loadType == 10000) {
            mRefreshLayout.finishLoadMore();
        }
        if (requestType == ApiConfig.Project) {
            // The cast is unchecked: if data[0] is a BaseInfo carrying something other than a
            // ProjectInfo, the failure only shows when info.data is read.
            BaseInfo<ProjectInfo> info = (BaseInfo<ProjectInfo>) data[0];
            if (info.code == 0) {
                List<ProjectInfo.ItemsBean> items = info.data.items;
                dataList.addAll(items);
                childProjectAdapter.notifyDataSetChanged();
            } else {
                showToast(info.message);
            }
        }
    }

    @Override
    public int setLayout() {

        return R.layout.fragment_child_project;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this result code for request code 200 triggers autoRefresh; other results keep the
        // list.
        if (requestCode == 200 && resultCode == FligConstant.CHILDPROJECTFRAGMENT) {
            mRefreshLayout.autoRefresh();
        }
    }
}
