/*
 * Binds the four annotated views of a WifiMessageActivity and routes clicks on the back and
 * refresh views to its onViewClicked, with unbind() reversing both steps. Each lookup by id throws
 * when the view is missing or has another type.
 */
package com.example.smartlink.Able;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.smartlink.R;

public class WifiMessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind() checks it to reject a second call.
   */
  private WifiMessageActivity target;

  private View view7f0902dc;

  private View view7f09022a;

  @UiThread
  public WifiMessageActivity_ViewBinding(WifiMessageActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiMessageActivity_ViewBinding(final WifiMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
    view7f0902dc = view;
    // A click that comes too soon after another is ignored, so a quick double tap on refresh does
    // not start two scans.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.refresh_btn, "field 'refreshBtn' and method 'onViewClicked'");
    target.refreshBtn = Utils.castView(view, R.id.refresh_btn, "field 'refreshBtn'", TextView.class);
    view7f09022a = view;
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
    WifiMessageActivity target = this.target;
    // A second unbind() throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleFinish = null;
    target.titleText = null;
    target.recycler = null;
    target.refreshBtn = null;

    // The listeners capture the activity, so they are removed to keep it from staying reachable
    // through the views.
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
    view7f09022a.setOnClickListener(null);
    view7f09022a = null;
  }
}
