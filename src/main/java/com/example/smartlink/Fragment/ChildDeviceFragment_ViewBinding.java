/*
 * Finds the EditText with id shou_suo in the given view and assigns it to ChildDeviceFragment's
 * shouSuo field; unbind clears that field and drops the fragment, and it may run only once.
 */
package com.example.smartlink.Fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.smartlink.R;

public class ChildDeviceFragment_ViewBinding implements Unbinder {
  private ChildDeviceFragment target;

  @UiThread
  public ChildDeviceFragment_ViewBinding(ChildDeviceFragment target, View source) {
    this.target = target;

    target.shouSuo = Utils.findRequiredViewAsType(source, R.id.shou_suo, "field 'shouSuo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildDeviceFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shouSuo = null;
  }
}
