/*
 * Binds TimeDataFragment's four view fields inside the given root view and routes clicks on the
 * switch to onViewClicked. It has no single-argument constructor, so the caller must pass the
 * fragment's inflated view. unbind nulls the fields and detaches the listener, and a second call
 * throws.
 */
package com.example.smartlink.Able;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.smartlink.R;
import com.github.iielse.switchbutton.SwitchView;

public class TimeDataFragment_ViewBinding implements Unbinder {
  private TimeDataFragment target;

  /**
   * Held only so that unbind can remove the switch's click listener.
   */
  private View view7f0904b2;

  @UiThread
  public TimeDataFragment_ViewBinding(final TimeDataFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with an exception that names the field.
    target.dataTime = Utils.findRequiredViewAsType(source, R.id.data_time, "field 'dataTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switchButton, "field 'switchButton' and method 'onViewClicked'");
    target.switchButton = Utils.castView(view, R.id.switchButton, "field 'switchButton'", SwitchView.class);
    view7f0904b2 = view;
    // This is the only click route into the fragment. The debouncing listener drops a repeat click
    // that arrives while one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataTime1 = Utils.findRequiredViewAsType(source, R.id.data_time1, "field 'dataTime1'", TextView.class);
    target.shuaXin = Utils.findRequiredViewAsType(source, R.id.shua_xin, "field 'shuaXin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeDataFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataTime = null;
    target.switchButton = null;
    target.dataTime1 = null;
    target.shuaXin = null;

    // Removing the listener breaks the view's reference back to the fragment.
    view7f0904b2.setOnClickListener(null);
    view7f0904b2 = null;
  }
}
