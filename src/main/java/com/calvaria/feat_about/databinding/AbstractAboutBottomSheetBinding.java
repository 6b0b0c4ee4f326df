/*
 * Base of the about sheet binding. It holds the two views exposed publicly and the four variable
 * fields, and leaves the setters to the subclass, which marks dirty bits and requests rebinds. The
 * fields are protected so the subclass reads them directly during binding and clicks.
 */
package com.calvaria.feat_about.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_about.AboutActions;
import com.calvaria.feat_about.AboutBottomSheet;

public abstract class AbstractAboutBottomSheetBinding extends ViewDataBinding {
  // views
  public final TextView copyrightLabel;

  public final TextView versionLabel;

  // variables
  protected AboutActions actions;

  protected AboutBottomSheet.OnVersionTapListener aboutItem;

  protected Boolean enabled;

  protected String title;

  // binding methods

  public abstract void setActions(AboutActions actions);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setAboutItem(AboutBottomSheet.OnVersionTapListener aboutItem);

  public abstract void setTitle(String title);

  protected AbstractAboutBottomSheetBinding(Object bindingComponent, View root, int localFieldCount, TextView copyrightLabel,
        TextView versionLabel) {
    super(bindingComponent, root, localFieldCount);
    this.copyrightLabel = copyrightLabel;

    this.versionLabel = versionLabel;

  }
}
