/*
 * Connects HomeFragment's annotated fields and its click method to the views of an inflated
 * layout, and later undoes that wiring. The constructor finds each id in source, casts the view to
 * the field's declared type and stores it in the fragment. For the thirteen clickable ids, it also
 * keeps the view in a field of its own and attaches a DebouncingOnClickListener that forwards to
 * target.onViewClicked. unbind reverses all of this once: it nulls the fragment's fields, removes
 * the listeners and drops its own references.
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
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment being bound. unbind sets it to null, which also marks the binding as
   * cleared.
   */
  private HomeFragment target;

  /**
   * Each clickable view is kept in its own field so that unbind can remove its listener after the
   * fragment's fields have been nulled.
   */
  private View jianKongClickView;

  private View projectClickView;

  private View deviceClickView;

  private View dtuClickView;

  private View content1ClickView;

  private View content2ClickView;

  private View content3ClickView;

  private View content4ClickView;

  private View content5ClickView;

  private View content6ClickView;

  private View benDiJianKongClickView;

  private View xiangMuGuanLiClickView;

  private View sheBeiGuanLiClickView;

  /**
   * Must run on the main thread, because it touches views. source must contain every id listed
   * here with a matching view type. Otherwise the lookup throws, and the quoted description in its
   * message names the field and method affected.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Views with no click handler are found and cast in one step.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // This single local is reused for each clickable view in turn.
    View view;
    // For clickable ids the lookup and the cast are done separately. The uncast view can then be
    // stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.jian_kong, "field 'jianKong' and method 'onViewClicked'");
    target.jianKong = Utils.castView(view, R.id.jian_kong, "field 'jianKong'", ImageView.class);
    jianKongClickView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, then calls doClick. p0 is the tapped view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project, "field 'project' and method 'onViewClicked'");
    target.project = Utils.castView(view, R.id.project, "field 'project'", ImageView.class);
    projectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device, "field 'device' and method 'onViewClicked'");
    target.device = Utils.castView(view, R.id.device, "field 'device'", ImageView.class);
    deviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Dtu gets a listener like the others, so its taps reach onViewClicked too.
    view = Utils.findRequiredView(source, R.id.Dtu, "field 'Dtu' and method 'onViewClicked'");
    target.Dtu = Utils.castView(view, R.id.Dtu, "field 'Dtu'", ImageView.class);
    dtuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent, so the order in which the fields are assigned does not affect
    // the result.
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content1, "field 'content1' and method 'onViewClicked'");
    target.content1 = Utils.castView(view, R.id.content1, "field 'content1'", TextView.class);
    content1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content2, "field 'content2' and method 'onViewClicked'");
    target.content2 = Utils.castView(view, R.id.content2, "field 'content2'", TextView.class);
    content2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content3, "field 'content3' and method 'onViewClicked'");
    target.content3 = Utils.castView(view, R.id.content3, "field 'content3'", TextView.class);
    content3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content4, "field 'content4' and method 'onViewClicked'");
    target.content4 = Utils.castView(view, R.id.content4, "field 'content4'", TextView.class);
    content4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.title5 = Utils.findRequiredViewAsType(source, R.id.title5, "field 'title5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content5, "field 'content5' and method 'onViewClicked'");
    target.content5 = Utils.castView(view, R.id.content5, "field 'content5'", TextView.class);
    content5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image5 = Utils.findRequiredViewAsType(source, R.id.image5, "field 'image5'", ImageView.class);
    target.title6 = Utils.findRequiredViewAsType(source, R.id.title6, "field 'title6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content6, "field 'content6' and method 'onViewClicked'");
    target.content6 = Utils.castView(view, R.id.content6, "field 'content6'", TextView.class);
    content6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image6 = Utils.findRequiredViewAsType(source, R.id.image6, "field 'image6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ben_di_jian_kong, "field 'benDiJianKong' and method 'onViewClicked'");
    target.benDiJianKong = Utils.castView(view, R.id.ben_di_jian_kong, "field 'benDiJianKong'", TextView.class);
    benDiJianKongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiang_mu_guan_li, "field 'xiangMuGuanLi' and method 'onViewClicked'");
    target.xiangMuGuanLi = Utils.castView(view, R.id.xiang_mu_guan_li, "field 'xiangMuGuanLi'", TextView.class);
    xiangMuGuanLiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.she_bei_guan_li, "field 'sheBeiGuanLi' and method 'onViewClicked'");
    target.sheBeiGuanLi = Utils.castView(view, R.id.she_bei_guan_li, "field 'sheBeiGuanLi'", TextView.class);
    sheBeiGuanLiClickView = view;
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
    // target is copied to a local before the field is cleared. The rest of the method can then
    // still reach the fragment.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the fragment holds no views after its view hierarchy is
    // released.
    target.titleText = null;
    target.banner = null;
    target.jianKong = null;
    target.project = null;
    target.device = null;
    target.Dtu = null;
    target.title1 = null;
    target.content1 = null;
    target.image1 = null;
    target.title2 = null;
    target.content2 = null;
    target.image2 = null;
    target.title3 = null;
    target.content3 = null;
    target.image3 = null;
    target.title4 = null;
    target.content4 = null;
    target.image4 = null;
    target.title5 = null;
    target.content5 = null;
    target.image5 = null;
    target.title6 = null;
    target.content6 = null;
    target.image6 = null;
    target.benDiJianKong = null;
    target.xiangMuGuanLi = null;
    target.sheBeiGuanLi = null;

    // Each listener is removed before the stored view is dropped. These fields were all set in the
    // constructor, so on the first unbind none of them is null.
    jianKongClickView.setOnClickListener(null);
    jianKongClickView = null;
    projectClickView.setOnClickListener(null);
    projectClickView = null;
    deviceClickView.setOnClickListener(null);
    deviceClickView = null;
    dtuClickView.setOnClickListener(null);
    dtuClickView = null;
    content1ClickView.setOnClickListener(null);
    content1ClickView = null;
    content2ClickView.setOnClickListener(null);
    content2ClickView = null;
    content3ClickView.setOnClickListener(null);
    content3ClickView = null;
    content4ClickView.setOnClickListener(null);
    content4ClickView = null;
    content5ClickView.setOnClickListener(null);
    content5ClickView = null;
    content6ClickView.setOnClickListener(null);
    content6ClickView = null;
    benDiJianKongClickView.setOnClickListener(null);
    benDiJianKongClickView = null;
    xiangMuGuanLiClickView.setOnClickListener(null);
    xiangMuGuanLiClickView = null;
    sheBeiGuanLiClickView.setOnClickListener(null);
    sheBeiGuanLiClickView = null;
  }
}
