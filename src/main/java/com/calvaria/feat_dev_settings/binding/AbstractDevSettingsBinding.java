/*
 * Declares the views and bindable variables of the dev settings layout that callers can reach. The
 * setters are left abstract so the concrete binding can mark what changed and schedule a rebind.
 * The constructor receives view references already resolved from the inflated hierarchy and passes
 * the local field count on to ViewDataBinding.
 */
package com.calvaria.feat_dev_settings.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.calvaria.feat_dev_settings.DevSettingsListener;

public abstract class AbstractDevSettingsBinding extends ViewDataBinding {

  public final RadioButton radioStaging;

  public final RadioButton radioProduction;

  public final RadioButton radioQa;

  public final RadioGroup radioGroup;

  public final TextInputEditText urlInput;

  public final RadioButton radioLocal;

  public final TextView statusText;

  public final TextInputEditText emailInput;

  public final Toolbar toolbar;


  /**
   * Text shown in the URL field. Callers write it through setInputText, and in the subclass user
   * edits also write it through two-way binding.
   */
  protected String inputText;

  public String getInputText() {
    return inputText;
  }

  /**
   * Read by the subclass at click time. While it is null, clicks do nothing.
   */
  protected DevSettingsListener listener;

  protected String hintText;

  protected String labelText;

  /**
   * Each view argument is stored as given in a public final field; none is checked for null here.
   */
  protected AbstractDevSettingsBinding(Object bindingComponent, View root, int localFieldCount,
                                       RadioButton radioStaging, RadioButton radioProduction,
                                       RadioButton radioQa, RadioGroup radioGroup,
                                       TextInputEditText urlInput, RadioButton radioLocal,
                                       TextView statusText, TextInputEditText emailInput,
                                       Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.radioStaging = radioStaging;
    this.radioProduction = radioProduction;
    this.radioQa = radioQa;
    this.radioGroup = radioGroup;
    this.urlInput = urlInput;
    this.radioLocal = radioLocal;
    this.statusText = statusText;
    this.emailInput = emailInput;
    this.toolbar = toolbar;
  }

  public abstract void setInputText(String inputText);

  public abstract void setListener(DevSettingsListener listener);

  public abstract void setHintText(String hintText);

  public abstract void setLabelText(String labelText);
}
