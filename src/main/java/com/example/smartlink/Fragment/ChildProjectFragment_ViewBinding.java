/*
 * Finds the EditText with id shou_suo in the given view and assigns it to ChildProjectFragment's
 * shouSuo field; unbind clears that field and drops the fragment, and may run only once.
 */
package com.example.smartlink.Fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.smartlink.R;

public class ChildProjectFragment_ViewBinding implements Unbinder {
  private ChildProjectFragment target;

  @UiThread
  public ChildProjectFragment_ViewBinding(ChildProjectFragment target, View source) {
    this.target = target;

    target.shouSuo = Utils.findRequiredViewAsType(source, R.id.shou_suo, "field 'shouSuo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildProjectFragment target = this.target;
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shouSuo = null;
  }
}
