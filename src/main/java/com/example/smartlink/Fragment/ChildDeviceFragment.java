/*
 * Shows a paged, searchable list of devices and opens ChildDeviceActivtiy for a tapped one. Every
 * fetch goes through the presenter with ApiConfig.Device, a page number, the trimmed search text
 * and a load type. onDataBackWithLoadType uses the load type to decide whether to clear the list
 * before appending the returned items. Search, refresh and load-more share one page counter, so
 * each resets or advances it before calling the presenter. When the detail screen returns
 * FligConstant.FINISHCHILDDEVICE, the list refreshes itself.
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

import com.example.smartlink.Activity.ChildDeviceActivtiy;
import com.example.smartlink.Adapter.ChildDeviceAdapter;
import com.example.smartlink.Model.DeviceModel;
import com.example.smartlink.R;
import com.selrivia.datalibrary.BaseInfo;
import com.selrivia.datalibrary.DeviceInfo;
import com.selrivia.frame10.constants.ApiConfig;
import com.selrivia.frame10.constants.FligConstant;
import com.selrivia.frame10.frame.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class ChildDeviceFragment extends BaseMvpFragment<DeviceModel> {
    @BindView(R.id.shou_suo)
    EditText shouSuo;
    /**
     * 1-based page sent with each request; set back to 1 by search and refresh and incremented by
     * load-more.
     */
    private int page = 1;
    /**
     * Handed to the adapter once in setUpView and afterwards only cleared and appended to, never
     * reassigned; item clicks index into it by position.
     */
    private List<DeviceInfo.ItemsBean> data = new ArrayList<>();
    private ChildDeviceAdapter childDeviceAdapter;

    @Override
    public void setUpView() {
        initRecycler();
        childDeviceAdapter = new ChildDeviceAdapter(data);
        recyclerView.setAdapter(childDeviceAdapter);
        childDeviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), ChildDeviceActivtiy.class);
            // The tapped item goes to the detail screen under the key DeviceData, and
            // onActivityResult checks for request code 200.
            intent.putExtra("DeviceData", data.get(position));
            startActivityForResult(intent, 200);
        });


        shouSuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The unspecified action is accepted too, so an Enter key that reports no specific
                // action also starts a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    String key = shouSuo.getText().toString().trim();
                    // An empty or whitespace-only key only shows a toast: no request is sent and
                    // the list is kept, but the action is still consumed.
                    if (TextUtils.isEmpty(key)) {
                        showToast("请输入搜索关键字");
                    } else {
                        // A new search restarts at page 1 with load type 10010, so its response
                        // replaces the list instead of extending it.
                        page = 1;
                        mPresenter.getDataWithLoadType(ApiConfig.Device, 10010, page, key);
                        // peekDecorView returns null when the window has no decor view yet, and
                        // then the keyboard is left as it is.
                        View view = getActivity().getWindow().peekDecorView();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                    return true;
                }
                // Other editor actions are not consumed, so the default handling still applies.
                return false;
            }
        });
    }

    @Override
    public void setUpData() {
        // The first load uses load type 10086, which neither branch of onDataBackWithLoadType
        // handles: nothing is cleared and no indicator is finished, so the items are just appended
        // to the empty list.
        mPresenter.getDataWithLoadType(ApiConfig.Device, 10086, page, shouSuo.getText().toString().trim());
    }

    @Override
    public DeviceModel setModel() {
        return new DeviceModel();
    }

    @Override
    public void onDataBack(int requestType, Object... data) {

    }

    @Override
    public void onListRefresh() {
        // The current search text stays as the filter, so refreshing with text in the box re-runs
        // that search from page 1.
        page = 1;
        mPresenter.getDataWithLoadType(ApiConfig.Device, 10010, page, shouSuo.getText().toString().trim());
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onListLoadMore() {
        // The page is advanced before the request, e.g. from 1 to 2 after the first page, and the
        // response is appended under load type 10000.
        ++page;
        mPresenter.getDataWithLoadType(ApiConfig.Device, 10000, page, shouSuo.getText().toString().trim());
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onDataBackWithLoadType(int requestType, int loadType, Object... data) {
        // The indicator and the list are handled before the request type and result code are
        // checked, so a refresh that returns a non-zero code still leaves the list empty.
        if (loadType == 10010) {
            mRefreshLayout.finishRefresh();
            this.data.clear();
        } else if (loadType == 10000) {
            mRefreshLayout.finishLoadMore();

        }
        if (requestType == ApiConfig.Device) {
            // data[0] must be a BaseInfo whose data field holds a DeviceInfo; anything else fails
            // the cast.
            BaseInfo info = (BaseInfo) data[0];
            if (info.code == 0) {
                List<DeviceInfo.ItemsBean> items = ((DeviceInfo) info.data).items;
                this.data.addAll(items);
                childDeviceAdapter.notifyDataSetChanged();
            } else {
                showToast(info.message);
            }
        }
    }

    @Override
    public int setLayout() {

        return R.layout.fragment_child_device;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 200 carrying FligConstant.FINISHCHILDDEVICE reloads the
        // list, through the refresh layout's autoRefresh; any other result leaves it as it is.
        if (requestCode == 200 && resultCode == FligConstant.FINISHCHILDDEVICE) {
            mRefreshLayout.autoRefresh();
        }
    }
}
