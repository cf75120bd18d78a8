/*
 * Binds MineFragment's five view fields and connects quit and yiSi to onViewClicked through
 * debouncing listeners. unbind nulls those fields and removes both listeners, and throws if it is
 * called a second time.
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

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View quitClickView;

  private View yiSiClickView;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // userName, sign and vip take no clicks, so each is found and cast in one step.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
    View view;
    // quit and yiSi are looked up and cast separately, so each raw view can be kept for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.quit, "field 'quit' and method 'onViewClicked'");
    target.quit = Utils.castView(view, R.id.quit, "field 'quit'", TextView.class);
    quitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yi_si, "field 'yiSi' and method 'onViewClicked'");
    target.yiSi = Utils.castView(view, R.id.yi_si, "field 'yiSi'", TextView.class);
    yiSiClickView = view;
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
    // target is copied to a local before it is cleared, so the fields can still be nulled. A
    // second call finds null and throws.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.sign = null;
    target.vip = null;
    target.quit = null;
    target.yiSi = null;

    quitClickView.setOnClickListener(null);
    quitClickView = null;
    yiSiClickView.setOnClickListener(null);
    yiSiClickView = null;
  }
}
