/*
 * Binds DeviceMessageActivity's view fields to views looked up by id inside a source view, and
 * sends clicks on the two buttons to the activity's onViewClicked. The constructor must run after
 * the layout is in place, because each required lookup fails with an exception when its id is
 * absent. unbind reverses the work: it nulls every field and detaches both listeners, and it can
 * succeed only once.
 */
package com.example.smartlink.Able;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.smartlink.R;
import com.flyco.tablayout.SlidingTabLayout;

public class DeviceMessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live. unbind sets it to null, so a second unbind call throws.
   */
  private DeviceMessageActivity target;

  /**
   * The clicked views are kept here only so that unbind can remove their listeners.
   */
  private View view7f0900ae;

  private View view7f09020a;

  @UiThread
  public DeviceMessageActivity_ViewBinding(DeviceMessageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceMessageActivity_ViewBinding(final DeviceMessageActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.fa, "field 'fa' and method 'onViewClicked'");
    target.fa = Utils.castView(view, R.id.fa, "field 'fa'", Button.class);
    view7f0900ae = view;
    // Both buttons call the same onViewClicked, so the activity has to tell them apart by view id.
    // The debouncing listener drops a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notif, "field 'notif' and method 'onViewClicked'");
    target.notif = Utils.castView(view, R.id.notif, "field 'notif'", Button.class);
    view7f09020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound by type only and get no listener.
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.snNum = Utils.findRequiredViewAsType(source, R.id.sn_num, "field 'snNum'", TextView.class);
    target.shuCaiNum = Utils.findRequiredViewAsType(source, R.id.shu_cai_num, "field 'shuCaiNum'", TextView.class);
    target.slidigTab = Utils.findRequiredViewAsType(source, R.id.slidig_tab, "field 'slidigTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.faEd = Utils.findRequiredViewAsType(source, R.id.fa_ed, "field 'faEd'", EditText.class);
    target.shouEd = Utils.findRequiredViewAsType(source, R.id.shou_ed, "field 'shouEd'", TextView.class);
    target.webFun = Utils.findRequiredViewAsType(source, R.id.web_fun, "field 'webFun'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fa = null;
    target.notif = null;
    target.deviceName = null;
    target.snNum = null;
    target.shuCaiNum = null;
    target.slidigTab = null;
    target.viewPager = null;
    target.faEd = null;
    target.shouEd = null;
    target.webFun = null;

    // Detaching the listeners stops the views from holding a reference to the old activity through
    // the anonymous listeners.
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;
  }
}
