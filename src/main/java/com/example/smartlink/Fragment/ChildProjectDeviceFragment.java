/*
 * Lists one project's devices page by page, with a search box that filters them. The project comes
 * from the hosting ProjectMessageActivity in onAttach. Every ApiConfig.PROJECTDEVICE request sends
 * that project's id along with the page and the trimmed search text. Search, refresh and load-more
 * share the page counter and tag each request with a load type. onDataBackWithLoadType reads that
 * load type to decide whether to clear itemData before appending. Items get no click handler here.
 */
package com.example.smartlink.Fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.example.smartlink.Activity.ProjectMessageActivity;
import com.example.smartlink.Adapter.ChildProjectDeviceAdapter;
import com.example.smartlink.Model.ProjectDeviceModel;
import com.example.smartlink.R;
import com.selrivia.datalibrary.ProjectDeviceInfo;
import com.selrivia.datalibrary.ProjectInfo;
import com.selrivia.frame10.constants.ApiConfig;
import com.selrivia.frame10.frame.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class ChildProjectDeviceFragment extends BaseMvpFragment<ProjectDeviceModel> {
    @BindView(R.id.shou_suo)
    EditText shouSuo;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    /**
     * The project whose devices are listed; it is set in onAttach and must be non-null before
     * setUpView or setUpData run, because every request reads its id.
     */
    private ProjectInfo.ItemsBean data;
    /**
     * Given to the adapter once and afterwards only cleared and appended to, never reassigned.
     */
    private List<ProjectDeviceInfo.DataBean.ItemsBean> itemData = new ArrayList<>();
    private ChildProjectDeviceAdapter childDeviceAdapter;
    private int page = 1;

    @Override
    public void onAttach(@NonNull Context context) {
        // The host context must be a ProjectMessageActivity; the cast below fails for any other
        // host.
        super.onAttach(context);
//        数据的绑定
        data = ((ProjectMessageActivity) context).getData();
    }

    @Override
    public void setUpView() {
        initRecycler();
        childDeviceAdapter = new ChildProjectDeviceAdapter(itemData);
        recyclerView.setAdapter(childDeviceAdapter);



        shouSuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    String key = shouSuo.getText().toString().trim();
                    if (TextUtils.isEmpty(key)) {
                        showToast("请输入搜索关键字");
                    } else {
                        page = 1;
                        // The project id goes last; the search restarts at page 1 with load type
                        // 10010, so the result replaces the list.
                        mPresenter.getDataWithLoadType(ApiConfig.PROJECTDEVICE, 10010, page, key, data.id);
                        // When the window has no decor view yet, peekDecorView returns null and
                        // the keyboard is not hidden.
                        View view = getActivity().getWindow().peekDecorView();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                    return true;
                }
                // Actions other than search or unspecified are not consumed.
                return false;
            }
        });
    }

    @Override
    public void setUpData() {
        // Load type 10086 is handled by neither branch of onDataBackWithLoadType, so the first
        // page is simply appended and no indicator is finished.
        mPresenter.getDataWithLoadType(ApiConfig.PROJECTDEVICE, 10086, page, shouSuo.getText().toString().trim(), data.id);
    }

    @Override
    public ProjectDeviceModel setModel() {
        return new ProjectDeviceModel();
    }

    @Override
    public void onDataBack(int requestType, Object... data) {

    }

    @Override
    public void onListRefresh() {
        page = 1;
        // A refresh keeps whatever is in the search box as the filter and restarts from page 1.
        mPresenter.getDataWithLoadType(ApiConfig.PROJECTDEVICE, 10010, page, shouSuo.getText().toString().trim(), data.id);
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onListLoadMore() {
        // Advanced before the request, e.g. page 2 is asked for after the first page; its items
        // are appended under load type 10000.
        ++page;
        mPresenter.getDataWithLoadType(ApiConfig.PROJECTDEVICE, 10000, page, shouSuo.getText().toString().trim(), data.id);
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onDataBackWithLoadType(int requestType, int loadType, Object... data) {
        // Clearing happens before the response code is checked, so a failed refresh leaves the
        // list empty and shows the message.
        if (loadType == 10010) {
            mRefreshLayout.finishRefresh();
            itemData.clear();
        } else if (loadType == 10000) {
            mRefreshLayout.finishLoadMore();
        }
        if (requestType == ApiConfig.PROJECTDEVICE) {
            // Unlike the other list responses, data[0] is the ProjectDeviceInfo itself rather than
            // a BaseInfo wrapper, and its items sit under data.items.
            ProjectDeviceInfo info = (ProjectDeviceInfo) data[0];
            if (info.code == 0) {
                List<ProjectDeviceInfo.DataBean.ItemsBean> items = info.data.items;
                itemData.addAll(items);
                childDeviceAdapter.notifyDataSetChanged();
            } else {
                showToast(info.message);
            }
        }
    }

    @Override
    public int setLayout() {

        return R.layout.fragment_project_device;
    }
}
