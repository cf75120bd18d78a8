/*
 * Connects DeviceDataFragment's four annotated views to its fields and routes their taps to
 * onViewClicked; unbind undoes both. The constructor looks up each view in source, casts it into
 * the fragment's field, keeps it in a private field and attaches a debouncing click listener.
 * unbind needs those kept views to remove the listeners after it nulls the fragment's fields.
 */
package com.example.smartlink.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.smartlink.R;
import com.github.mikephil.charting.charts.LineChart;

public class DeviceDataFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to reject a second call.
   */
  private DeviceDataFragment target;

  private View dianYaView;

  private View mydateView;

  private View linChartView;

  private View dateIconView;

  @UiThread
  public DeviceDataFragment_ViewBinding(final DeviceDataFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The text names the field and the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.dian_ya, "field 'dianYa' and method 'onViewClicked'");
    target.dianYa = Utils.castView(view, R.id.dian_ya, "field 'dianYa'", TextView.class);
    dianYaView = view;
    // The debouncing listener filters out rapid repeat taps. All four listeners forward the view
    // to onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date, "field 'Mydate' and method 'onViewClicked'");
    target.Mydate = Utils.castView(view, R.id.date, "field 'Mydate'", TextView.class);
    mydateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_chart, "field 'linChart' and method 'onViewClicked'");
    target.linChart = Utils.castView(view, R.id.lin_chart, "field 'linChart'", LineChart.class);
    linChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_icon, "field 'dateIcon' and method 'onViewClicked'");
    target.dateIcon = Utils.castView(view, R.id.date_icon, "field 'dateIcon'", ImageView.class);
    dateIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDataFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dianYa = null;
    target.Mydate = null;
    target.linChart = null;
    target.dateIcon = null;

    // Listeners are removed from the kept views so the views stop referring to the fragment after
    // unbinding.
    dianYaView.setOnClickListener(null);
    dianYaView = null;
    mydateView.setOnClickListener(null);
    mydateView = null;
    linChartView.setOnClickListener(null);
    linChartView = null;
    dateIconView.setOnClickListener(null);
    dateIconView = null;
  }
}
