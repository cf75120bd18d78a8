/*
 * Resolves the six views of ChildProjectMessageFragment by id from the given view and assigns them
 * to its fields: the name, device-count, address and remark text views, the refresh layout and the
 * project image. Each lookup goes through findRequiredViewAsType, which fails if the id is missing
 * or the view has another type. unbind nulls all six fields and the stored target, and may run
 * only once.
 */
package com.example.smartlink.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.smartlink.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChildProjectMessageFragment_ViewBinding implements Unbinder {
  private ChildProjectMessageFragment target;

  @UiThread
  public ChildProjectMessageFragment_ViewBinding(ChildProjectMessageFragment target, View source) {
    this.target = target;

    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.projectGuiMo = Utils.findRequiredViewAsType(source, R.id.project_gui_mo, "field 'projectGuiMo'", TextView.class);
    target.projectAddress = Utils.findRequiredViewAsType(source, R.id.project_address, "field 'projectAddress'", TextView.class);
    target.edMiao = Utils.findRequiredViewAsType(source, R.id.ed_miao, "field 'edMiao'", TextView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.projectIcon = Utils.findRequiredViewAsType(source, R.id.project_icon, "field 'projectIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildProjectMessageFragment target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectName = null;
    target.projectGuiMo = null;
    target.projectAddress = null;
    target.edMiao = null;
    target.smart = null;
    target.projectIcon = null;
  }
}
