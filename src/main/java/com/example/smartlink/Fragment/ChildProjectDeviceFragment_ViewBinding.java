/*
 * Finds the search EditText and the title-bar RelativeLayout of ChildProjectDeviceFragment by id
 * in the given view and stores them in its fields; each required lookup fails if its view is
 * absent or of another type. unbind nulls both fields and drops the target.
 */
package com.example.smartlink.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.smartlink.R;

public class ChildProjectDeviceFragment_ViewBinding implements Unbinder {
  private ChildProjectDeviceFragment target;

  @UiThread
  public ChildProjectDeviceFragment_ViewBinding(ChildProjectDeviceFragment target, View source) {
    this.target = target;

    target.shouSuo = Utils.findRequiredViewAsType(source, R.id.shou_suo, "field 'shouSuo'", EditText.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildProjectDeviceFragment target = this.target;
    // Guards against a second unbind, for which no target would remain.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shouSuo = null;
    target.titleBar = null;
  }
}
