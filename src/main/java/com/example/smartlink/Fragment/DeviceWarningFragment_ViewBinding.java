/*
 * Binds DeviceWarningFragment's two day texts, its recycler and its refresh layout into its
 * fields, and routes taps on the two day texts to onViewClicked. Only the two clickable views are
 * kept in private fields, because unbind needs them to remove their listeners. The recycler and
 * the refresh layout are only looked up and cast.
 */
package com.example.smartlink.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.smartlink.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeviceWarningFragment_ViewBinding implements Unbinder {
  private DeviceWarningFragment target;

  private View startTimeView;

  private View endTimeView;

  @UiThread
  public DeviceWarningFragment_ViewBinding(final DeviceWarningFragment target, View source) {
    // Cleared by unbind, which uses the null value to reject a second call.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    startTimeView = view;
    // The debounced listener forwards the tapped view, and onViewClicked chooses the picker by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so no reference to them is kept here. Each lookup throws if the
    // id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceWarningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTime = null;
    target.endTime = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Clearing the listeners stops the kept views from calling into the released fragment.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}
