/*
 * Wires MonitorFragment's views for ButterKnife. The constructor looks up each required view in
 * the fragment's layout and stores it in the fragment's field. It also routes clicks on the
 * project, device and add-project views to onViewClicked. unbind undoes this once, clearing the
 * fields and listeners so the fragment and its views stop referring to each other.
 */
package com.example.smartlink.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.smartlink.R;

public class MonitorFragment_ViewBinding implements Unbinder {
  private MonitorFragment target;

  /**
   * The clicked views are kept here only so unbind can remove their listeners.
   */
  private View projectClickView;
  private View deviceClickView;
  private View addProjectClickView;

  @UiThread
  public MonitorFragment_ViewBinding(final MonitorFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so a
    // missing view shows up at bind time instead of as a null later.
    view = Utils.findRequiredView(source, R.id.project, "field 'project' and method 'onViewClicked'");
    target.project = Utils.castView(view, R.id.project, "field 'project'", TextView.class);
    projectClickView = view;
    // The debouncing listener drops taps that arrive while an earlier one is still pending, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device, "field 'device' and method 'onViewClicked'");
    target.device = Utils.castView(view, R.id.device, "field 'device'", TextView.class);
    deviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The frame takes no clicks, so it is looked up and typed in one step and is not kept for
    // unbind.
    target.childFrame = Utils.findRequiredViewAsType(source, R.id.child_frame, "field 'childFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.add_project, "field 'addProject' and method 'onViewClicked'");
    target.addProject = Utils.castView(view, R.id.add_project, "field 'addProject'", ImageView.class);
    addProjectClickView = view;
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
    MonitorFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.project = null;
    target.device = null;
    target.childFrame = null;
    target.addProject = null;

    projectClickView.setOnClickListener(null);
    projectClickView = null;
    deviceClickView.setOnClickListener(null);
    deviceClickView = null;
    addProjectClickView.setOnClickListener(null);
    addProjectClickView = null;
  }
}
