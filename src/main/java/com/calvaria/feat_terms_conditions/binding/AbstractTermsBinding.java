/*
 * Declares what a terms screen binding offers. Six views found in the layout are public final
 * fields. The bound variables sit in protected fields, and each is written through an abstract
 * setter that a subclass implements. The constructor only forwards the binding component, root
 * view and field count to ViewDataBinding and stores the views it is given.
 */
package com.calvaria.feat_terms_conditions.binding;

import android.text.SpannableString;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_terms_conditions.TermsConditionsActions;
import com.calvaria.model.state2.ViewVisibility;

public abstract class AbstractTermsBinding extends ViewDataBinding {
  public final ImageView backIcon;

  public final TextView actionText;

  public final ImageView infoIcon;

  public final CheckBox acceptCheckBox;

  public final TextView bodyText;

  public final RelativeLayout rootLayout;

  protected Boolean checked;

  protected String title;

  protected Boolean showDetails;

  protected Boolean highlighted;

  protected ViewVisibility visibility;

  protected TermsConditionsActions listener;

  protected SpannableString termsText;

  /**
   * The views arrive already resolved from the layout. The subclass calls setTag on several of
   * them right after this constructor returns, so those must not be null.
   */
  protected AbstractTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, TextView actionText, ImageView infoIcon, CheckBox acceptCheckBox,
      TextView bodyText, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.actionText = actionText;
    this.infoIcon = infoIcon;
    this.acceptCheckBox = acceptCheckBox;
    this.bodyText = bodyText;
    this.rootLayout = rootLayout;
  }

  public abstract void setChecked(Boolean checked);

  public abstract void setTitle(String title);

  public abstract void setVisibility(ViewVisibility visibility);

  public abstract void setHighlighted(Boolean highlighted);

  public abstract void setTermsText(SpannableString termsText);

  public abstract void setListener(TermsConditionsActions listener);
}
