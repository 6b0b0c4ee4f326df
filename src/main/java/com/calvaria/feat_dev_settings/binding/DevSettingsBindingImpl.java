/*
 * Binds the dev settings layout to four variables: inputText, labelText, hintText and the
 * DevSettingsListener. Each setter stores its value, sets one bit in dirtyFlags and requests a
 * rebind. executeBindings later reads and clears those bits under the same lock and pushes only
 * the affected values into the views. Clicks go through twelve PositionClickListener instances,
 * each carrying a fixed source id, which call back into onItemClick; that method turns the id into
 * a listener call. Edits in the URL field flow back into inputText through an inverse binding
 * listener.
 */
package com.calvaria.feat_dev_settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.calvaria.feat_dev_settings.BindingIds;
import com.calvaria.feat_dev_settings.DevSettingsListener;
import com.calvaria.feat_dev_settings.ViewIds;

public class DevSettingsBindingImpl extends AbstractDevSettingsBinding implements com.calvaria.feat_dev_settings.binding.callback.PositionClickListener.Callback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * These views fill slots 0 to 15 of the bindings array, and the constructor clears their tags
   * once they are mapped.
   */
  private final LinearLayout rootLayout;
  private final TextView tvHintText;
  private final TextView tvLabelText;
  private final MaterialButton buttonProduction;
  private final MaterialButton buttonLocal;
  private final MaterialButton buttonQa;
  private final MaterialButton buttonClearCache;
  private final MaterialButton buttonReset;
  private final TextInputEditText inputUrlField;
  private final FrameLayout frameUrl;
  private final LinearLayout layoutActions;
  private final FrameLayout frameLogout;
  private final FrameLayout frameFlags;
  private final FrameLayout frameNotifications;
  private final FrameLayout frameAnalytics;
  private final MaterialButton buttonSave;
  /**
   * Each click listener forwards to onItemClick with the source id it was given at construction.
   */
  private final View.OnClickListener btnSaveBtn;
  private final View.OnClickListener btnProductionBtn;
  private final View.OnClickListener frameAnalyticsClick;
  private final View.OnClickListener frameFlagsClick;
  private final View.OnClickListener btnQaBtn;
  private final View.OnClickListener btnResetBtn;
  private final View.OnClickListener btnClearCacheBtn;
  private final View.OnClickListener buttonLocalClick;
  private final View.OnClickListener buttonSaveClick;
  private final View.OnClickListener frameNotificationsClick;
  private final View.OnClickListener frameLogoutClick;
  private final View.OnClickListener frameUrlClick;
  /**
   * On each text change, reads the current text of inputUrlField and stores it through
   * setInputText. That call sets bit 3, so the field is later rebound from inputText.
   */
  private InverseBindingListener tvUrlandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String tvUrlLiveDataValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputUrlField);
      DevSettingsBindingImpl viewModel = DevSettingsBindingImpl.this;
      String inputText = viewModel.inputText;
      if (viewModel != null) {
        viewModel.setInputText(tvUrlLiveDataValue);
      }
    }
  };
  // bit 0: listener, bit 1: labelText, bit 2: hintText, bit 3: inputText, bit 4: full rebind
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    // Gives the bindings-array slot for each view found by its id, filling slots 16 to 24. The
    // private constructor passes these slots to the superclass in its parameter order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.toolbar, 16);
    sViewsWithIds.put(ViewIds.emailInput, 17);
    sViewsWithIds.put(ViewIds.urlInput, 18);
    sViewsWithIds.put(ViewIds.statusText, 19);
    sViewsWithIds.put(ViewIds.radioGroup, 20);
    sViewsWithIds.put(ViewIds.radioStaging, 21);
    sViewsWithIds.put(ViewIds.radioLocal, 22);
    sViewsWithIds.put(ViewIds.radioProduction, 23);
    sViewsWithIds.put(ViewIds.radioQa, 24);
  }

  public DevSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 25 is the size of the bindings array, slots 0 to 24, which matches the highest index read in
    // the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private DevSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 0 because no observable fields are tracked, which is also why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (RadioButton) bindings[21]
        , (RadioButton) bindings[23]
        , (RadioButton) bindings[24]
        , (RadioGroup) bindings[20]
        , (TextInputEditText) bindings[18]
        , (RadioButton) bindings[22]
        , (TextView) bindings[19]
        , (TextInputEditText) bindings[17]
        , (Toolbar) bindings[16]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    // The tag was only needed to locate this view while mapping bindings; clearing it leaves the
    // view's tag free.
    this.rootLayout.setTag(null);
    this.tvHintText = (TextView) bindings[1];
    this.tvHintText.setTag(null);
    this.tvLabelText = (TextView) bindings[10];
    this.tvLabelText.setTag(null);
    this.buttonProduction = (MaterialButton) bindings[11];
    this.buttonProduction.setTag(null);
    this.buttonLocal = (MaterialButton) bindings[12];
    this.buttonLocal.setTag(null);
    this.buttonQa = (MaterialButton) bindings[13];
    this.buttonQa.setTag(null);
    this.buttonClearCache = (MaterialButton) bindings[14];
    this.buttonClearCache.setTag(null);
    this.buttonReset = (MaterialButton) bindings[15];
    this.buttonReset.setTag(null);
    this.inputUrlField = (TextInputEditText) bindings[2];
    this.inputUrlField.setTag(null);
    this.frameUrl = (FrameLayout) bindings[3];
    this.frameUrl.setTag(null);
    this.layoutActions = (LinearLayout) bindings[4];
    this.layoutActions.setTag(null);
    this.frameLogout = (FrameLayout) bindings[5];
    this.frameLogout.setTag(null);
    this.frameFlags = (FrameLayout) bindings[6];
    this.frameFlags.setTag(null);
    this.frameNotifications = (FrameLayout) bindings[7];
    this.frameNotifications.setTag(null);
    this.frameAnalytics = (FrameLayout) bindings[8];
    this.frameAnalytics.setTag(null);
    this.buttonSave = (MaterialButton) bindings[9];
    this.buttonSave.setTag(null);
    // Tags the root view with this binding so the binding can later be retrieved from the view.
    setRootTag(root);
    // listeners
    btnSaveBtn = new com.calvaria.feat_dev_settings.binding.callback.PositionClickListener(this, 11);
    // Source ids run from 1 to 12, one per listener, and must match the cases in onItemClick.
    btnProductionBtn = new com.calvaria.feat_dev_settings.binding.callback.PositionClickListener(this, 8);
    frameAnalyticsClick = new com.calvaria.feat_dev_settings.binding.callback.PositionClickListener(this, 6);
    frameFlagsClick = new com.calvaria.feat_dev_settings.binding.callback.PositionClickListener(this, 4);
    btnQaBtn = new com.calvaria.feat_dev_settings.binding.callback.PositionClickListener(this, 2);
    btnResetBtn = new com.calvaria.feat_dev_settings.binding.callback.PositionClickListener(this, 12);
    btnClearCacheBtn = new com.calvaria.feat_dev_settings.binding.callback.PositionClickListener(this, 10);
    buttonLocalClick = new com.calvaria.feat_dev_settings.binding.callback.PositionClickListener(this, 9);
    buttonSaveClick = new com.calvaria.feat_dev_settings.binding.callback.PositionClickListener(this, 7);
    frameNotificationsClick = new com.calvaria.feat_dev_settings.binding.callback.PositionClickListener(this, 5);
    frameLogoutClick = new com.calvaria.feat_dev_settings.binding.callback.PositionClickListener(this, 3);
    frameUrlClick = new com.calvaria.feat_dev_settings.binding.callback.PositionClickListener(this, 1);
    // Sets only the full-rebind bit, so the first executeBindings attaches every click listener
    // and the text watcher and sets all three texts.
    invalidateAll();
  }

  @Override
  public void setInputText(String inputText) {
    this.inputText = inputText;
    synchronized (this) {
      // Bit 3 (0x8) makes the next executeBindings push inputText into inputUrlField through mask
      // 0x18.
      dirtyFlags |= 0x8L;
    }
    // requestRebind only schedules a pass, so several setter calls in a row collapse into one
    // executeBindings run.
    notifyPropertyChanged(BindingIds.inputTextId);
    super.requestRebind();
  }

  @Override
  public void setListener(DevSettingsListener listener) {
    this.listener = listener;
    synchronized (this) {
      // No mask in executeBindings includes bit 0 (0x1), because the listener is read at click
      // time in onItemClick and needs no view update.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.listenerId);
    super.requestRebind();
  }

  @Override
  public void setHintText(String hintText) {
    this.hintText = hintText;
    synchronized (this) {
      // Bit 2 (0x4) selects the hint text update, which is tested together with the full-rebind
      // bit as mask 0x14.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.hintTextId);
    super.requestRebind();
  }

  @Override
  public void setLabelText(String labelText) {
    this.labelText = labelText;
    synchronized (this) {
      // Bit 1 (0x2) selects the label text update, which is tested as mask 0x12.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.labelTextId);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including the listener bit, counts as pending.
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so any partial bits are replaced by the full-rebind bit 0x10,
      // which every mask in executeBindings includes.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields registered, there is never a field change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot and resets under the lock, so a setter that runs during binding sets a
    // fresh bit and triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String labelTextLiveData = labelText;
    java.lang.String hintTextLiveData = hintText;
    java.lang.String tvUrlLiveData = inputText;

    // Example: after only setHintText, dirtyFlags is 0x4. Then 0x4 & 0x14 is nonzero and the hint
    // is set, while 0x4 & 0x12 is 0 and the label is left alone.
    if ((dirtyFlags & 0x14L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHintText, hintTextLiveData);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelText, labelTextLiveData);
    }
    // Listeners and the text watcher are attached only on a full rebind, because the listener
    // objects are final and never change afterwards.
    if ((dirtyFlags & 0x10L) != 0) {
      this.buttonProduction.setOnClickListener(this.btnProductionBtn);
      this.buttonLocal.setOnClickListener(this.buttonLocalClick);
      this.buttonQa.setOnClickListener(this.btnClearCacheBtn);
      this.buttonClearCache.setOnClickListener(this.btnSaveBtn);
      this.buttonReset.setOnClickListener(this.btnResetBtn);
      // Passing only the inverse listener means each text change in inputUrlField calls
      // tvUrlandroidTextAttrChanged, feeding edits back into inputText.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputUrlField, null, null, null, tvUrlandroidTextAttrChanged);
      this.frameUrl.setOnClickListener(this.frameUrlClick);
      this.layoutActions.setOnClickListener(this.btnQaBtn);
      this.frameLogout.setOnClickListener(this.frameLogoutClick);
      this.frameFlags.setOnClickListener(this.frameFlagsClick);
      this.frameNotifications.setOnClickListener(this.frameNotificationsClick);
      this.frameAnalytics.setOnClickListener(this.frameAnalyticsClick);
      this.buttonSave.setOnClickListener(this.buttonSaveClick);
    }
    // Mask 0x18 covers both setInputText and a full rebind, so the field shows inputText on the
    // first bind as well.
    if ((dirtyFlags & 0x18L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputUrlField, tvUrlLiveData);
    }
  }

  /**
   * Reads listener and labelText when the click happens, so a listener set after binding takes
   * effect without a rebind. While no listener is set, the click does nothing.
   */
  @Override
  public final void onItemClick(int sourceId, View view) {
    DevSettingsListener listener1 = this.listener;
    java.lang.String labelTextValue = this.labelText;
    boolean listenerNotNull = false;


    listenerNotNull = (listener1) != (null);
    if (listenerNotNull) {

      // Each case matches the source id given to one PositionClickListener in the constructor. An
      // id outside 1 to 12 matches no case and is ignored.
      switch (sourceId) {
        case 1:
          listener1.onStagingSelected();
          break;
        case 2:
          listener1.onProductionSelected();
          break;
        case 3:
          listener1.onLocalSelected();
          break;
        case 4:
          listener1.onQaSelected();
          break;
        case 5:
          listener1.onSaveClicked();
          break;
        case 6:
          listener1.onLogoutClicked();
          break;
        case 7:
          listener1.onResetClicked();
          break;
        case 8:
          listener1.onUrlChanged(labelTextValue);
          break;
        case 9:
          listener1.onEmailChanged(labelTextValue);
          break;
        case 10:
          listener1.onFlagsClicked();
          break;
        case 11:
          listener1.onNotificationsClicked();
          break;
        case 12:
          listener1.onClearCache();
          break;
      }
    }
  }

    /**
     * Dispatches a variable id to its setter and returns false for ids this layout does not
     * declare. A value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.inputTextId == variableId) {
            setInputText((String) variable);
        }
        else if (BindingIds.listenerId == variableId) {
            setListener((DevSettingsListener) variable);
        }
        else if (BindingIds.hintTextId == variableId) {
            setHintText((String) variable);
        }
        else if (BindingIds.labelTextId == variableId) {
            setLabelText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
