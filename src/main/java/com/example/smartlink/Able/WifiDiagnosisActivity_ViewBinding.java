/*
 * Binds WifiDiagnosisActivity's nine view fields inside a source view and routes clicks on the
 * close icon and the re-diagnosis text to onViewClicked. The single-argument form searches the
 * window's decor view, so the content view must be set first. unbind nulls every field and
 * detaches both listeners, and it can succeed only once.
 */
package com.example.smartlink.Able;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.smartlink.R;

public class WifiDiagnosisActivity_ViewBinding implements Unbinder {
  private WifiDiagnosisActivity target;

  /**
   * The two clicked views are kept so that unbind can remove their listeners.
   */
  private View view7f0908f3;

  private View view7f090344;

  @UiThread
  public WifiDiagnosisActivity_ViewBinding(WifiDiagnosisActivity target) {
    // Searches the whole window, and any required id missing from the layout makes the lookup
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiDiagnosisActivity_ViewBinding(final WifiDiagnosisActivity target, View source) {
    this.target = target;

    View view;
    // Both clickable views call the same handler, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
    view7f0908f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The indicator images and hint rows are bound by type only and get no listener.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.deviceFirst = Utils.findRequiredViewAsType(source, R.id.device_first, "field 'deviceFirst'", ImageView.class);
    target.deviceSecond = Utils.findRequiredViewAsType(source, R.id.device_second, "field 'deviceSecond'", ImageView.class);
    target.deviceThird = Utils.findRequiredViewAsType(source, R.id.device_third, "field 'deviceThird'", ImageView.class);
    target.textFirst = Utils.findRequiredViewAsType(source, R.id.text_first, "field 'textFirst'", LinearLayout.class);
    target.textSecond = Utils.findRequiredViewAsType(source, R.id.text_second, "field 'textSecond'", LinearLayout.class);
    target.textThird = Utils.findRequiredViewAsType(source, R.id.text_third, "field 'textThird'", LinearLayout.class);
    // Debouncing drops a repeat click while an earlier one is still pending, so a fast double tap
    // starts only one re-diagnosis.
    view = Utils.findRequiredView(source, R.id.re_diagnosis, "field 'reDiagnosis' and method 'onViewClicked'");
    target.reDiagnosis = Utils.castView(view, R.id.re_diagnosis, "field 'reDiagnosis'", TextView.class);
    view7f090344 = view;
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
    WifiDiagnosisActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleFinish = null;
    target.titleText = null;
    target.deviceFirst = null;
    target.deviceSecond = null;
    target.deviceThird = null;
    target.textFirst = null;
    target.textSecond = null;
    target.textThird = null;
    target.reDiagnosis = null;

    // Detaching the listeners removes the last reference the views hold to the activity through
    // this binding.
    view7f0908f3.setOnClickListener(null);
    view7f0908f3 = null;
    view7f090344.setOnClickListener(null);
    view7f090344 = null;
  }
}
