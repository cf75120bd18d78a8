/*
 * Gives each screen a fixed start-up order and an optional pull-to-refresh list. Subclasses supply
 * a layout id, a model and two setup hooks, and onViewCreated runs them so that setUpView and
 * setUpData already find the ButterKnife fields bound and mPresenter built. Replies come back
 * through the ICommonView callbacks: onDataBackWithLoadType and showToast have defaults here,
 * while onDataBack is left to each subclass.
 */
package com.selrivia.frame10.frame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrivia.frame10.R;

/**
 * Base of every tab and child screen: inflates setLayout(), binds it with ButterKnife, joins the
 * model from setModel() to this screen through a presenter, then calls setUpView and setUpData.
 */
public abstract class BaseMvpFragment<M extends ICommonModel> extends Fragment implements ICommonView {
    public final String TAG = getClass().getSimpleName();
    /**
     * Null until onViewCreated runs, so a subclass must not send requests from onCreateView or
     * earlier.
     */
    public ICommonPresenter mPresenter;
    /**
     * Set only by initRecycler; it stays null on screens that never call it.
     */
    public RecyclerView recyclerView;
    public SmartRefreshLayout mRefreshLayout;

    /**
     * The id onCreateView inflates; if initRecycler is used, the layout must contain the
     * recyclerView and refreshLayout ids.
     */
    public abstract int setLayout();

    public abstract void setUpView();

    public abstract void setUpData();

    /**
     * May return null, in which case CommonPresenter drops every request this screen makes.
     */
    public abstract M setModel();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        return inflater.inflate(setLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before setUpView, so the annotated view fields are filled by the time
        // subclasses use them.
        ButterKnife.bind(this, view);
        // A new presenter is made each time the view is created, tied to whatever setModel()
        // returns at that moment.
        mPresenter = new CommonPresenter(this, setModel());
        setUpView();
        setUpData();
    }

    /**
     * Binds the layout's recyclerView and refreshLayout: a vertical list, pull down to
     * onListRefresh, pull up to onListLoadMore.
     */
    public void initRecycler() {
        // getView() is non-null only after onCreateView has returned, so this must be called from
        // setUpView or later.
        recyclerView = getView().findViewById(R.id.recyclerView);
        mRefreshLayout = getView().findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onListRefresh());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onListLoadMore());
    }

    public void onListRefresh() {
    }

    public void onListLoadMore() {
    }

    /**
     * The default ignores replies that carry a load type; screens that request with
     * getDataWithLoadType override it.
     */
    @Override
    public void onDataBackWithLoadType(int requestType, int loadType, Object... data) {
    }

    @Override
    public void showToast(String message) {
        // A reply can arrive after the fragment is detached, when getContext() is null; the toast
        // is then skipped.
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
