/*
 * Fills the annotated view fields of a WifiLinkActivity from a view tree, wires four clickable
 * views to its onViewClicked, and undoes both in unbind(). The constructor looks up each view by
 * id and keeps the clickable ones so their listeners can be removed later.
 */
package com.example.smartlink.Able;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.smartlink.R;

public class WifiLinkActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind() runs; its null state is how a second unbind() is detected.
   */
  private WifiLinkActivity target;

  /**
   * The clickable views are held only so that unbind() can clear their listeners.
   */
  private View view7f09033c;

  private View view7f090260;

  private View view7f0902dc;

  private View view7f090022;

  @UiThread
  public WifiLinkActivity_ViewBinding(WifiLinkActivity target) {
    // Without an explicit root, the window's decor view is searched, so the layout must already be
    // set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiLinkActivity_ViewBinding(final WifiLinkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another class, and the
    // description string names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.wifiName = Utils.findRequiredViewAsType(source, R.id.wifi_name, "field 'wifiName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wifi_icon, "field 'wifiIcon' and method 'onViewClicked'");
    target.wifiIcon = Utils.castView(view, R.id.wifi_icon, "field 'wifiIcon'", ImageView.class);
    view7f09033c = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wifiPassword = Utils.findRequiredViewAsType(source, R.id.wifi_password, "field 'wifiPassword'", EditText.class);
    target.wifiPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.wifi_password_repeat, "field 'wifiPasswordRepeat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", TextView.class);
    view7f090260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
    view7f0902dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Wifi_diagnosis, "field 'WifiDiagnosis' and method 'onViewClicked'");
    target.WifiDiagnosis = Utils.castView(view, R.id.Wifi_diagnosis, "field 'WifiDiagnosis'", TextView.class);
    view7f090022 = view;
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
    WifiLinkActivity target = this.target;
    // A second unbind() throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.wifiName = null;
    target.wifiIcon = null;
    target.wifiPassword = null;
    target.wifiPasswordRepeat = null;
    target.setting = null;
    target.titleFinish = null;
    target.WifiDiagnosis = null;

    // Listeners are removed as well, because each one captures the activity and would keep it
    // reachable from the views.
    view7f09033c.setOnClickListener(null);
    view7f09033c = null;
    view7f090260.setOnClickListener(null);
    view7f090260 = null;
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
    view7f090022.setOnClickListener(null);
    view7f090022 = null;
  }
}
