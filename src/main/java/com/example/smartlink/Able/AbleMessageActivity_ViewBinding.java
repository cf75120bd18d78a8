/*
 * Connects AbleMessageActivity to its layout. The constructor looks up each view by id and stores
 * it in the matching field. Four of them, left_finish, ed_icon, wifi and chong_qi, also get a
 * click listener that calls the activity's onViewClicked. unbind reverses this by nulling every
 * field and removing the four listeners, and it may run only once per binding.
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

public class AbleMessageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null once unbind has run, which is how a second unbind is detected.
   */
  private AbleMessageActivity target;

  /**
   * The four click views are kept so unbind can detach their listeners.
   */
  private View leftFinishClickView;

  private View edIconClickView;

  private View wifiClickView;

  private View chongQiClickView;

  @UiThread
  public AbleMessageActivity_ViewBinding(AbleMessageActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view, so they
    // are found only after setContentView has set the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbleMessageActivity_ViewBinding(final AbleMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is missing
    // from the layout. A layout that drops one of these ids breaks the screen at bind time.
    view = Utils.findRequiredView(source, R.id.left_finish, "field 'leftFinish' and method 'onViewClicked'");
    target.leftFinish = Utils.castView(view, R.id.left_finish, "field 'leftFinish'", ImageView.class);
    leftFinishClickView = view;
    // DebouncingOnClickListener filters clicks that come in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_icon, "field 'edIcon' and method 'onViewClicked'");
    target.edIcon = Utils.castView(view, R.id.ed_icon, "field 'edIcon'", ImageView.class);
    edIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These eight text views are bound only as fields, with no click handling.
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", TextView.class);
    target.guJianVersion = Utils.findRequiredViewAsType(source, R.id.gu_jian_version, "field 'guJianVersion'", TextView.class);
    target.yinJianVersion = Utils.findRequiredViewAsType(source, R.id.yin_jian_version, "field 'yinJianVersion'", TextView.class);
    target.chuChangTime = Utils.findRequiredViewAsType(source, R.id.chu_chang_time, "field 'chuChangTime'", TextView.class);
    target.xiTongTime = Utils.findRequiredViewAsType(source, R.id.xi_tong_time, "field 'xiTongTime'", TextView.class);
    target.startNum = Utils.findRequiredViewAsType(source, R.id.start_num, "field 'startNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wifi, "field 'wifi' and method 'onViewClicked'");
    target.wifi = Utils.castView(view, R.id.wifi, "field 'wifi'", TextView.class);
    wifiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chong_qi, "field 'chongQi' and method 'onViewClicked'");
    target.chongQi = Utils.castView(view, R.id.chong_qi, "field 'chongQi'", TextView.class);
    chongQiClickView = view;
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
    AbleMessageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds its views.
    target.leftFinish = null;
    target.edIcon = null;
    target.num = null;
    target.status = null;
    target.model = null;
    target.guJianVersion = null;
    target.yinJianVersion = null;
    target.chuChangTime = null;
    target.xiTongTime = null;
    target.startNum = null;
    target.wifi = null;
    target.chongQi = null;

    // Removing listeners means the views no longer hold the activity through onViewClicked.
    leftFinishClickView.setOnClickListener(null);
    leftFinishClickView = null;
    edIconClickView.setOnClickListener(null);
    edIconClickView = null;
    wifiClickView.setOnClickListener(null);
    wifiClickView = null;
    chongQiClickView.setOnClickListener(null);
    chongQiClickView = null;
  }
}
