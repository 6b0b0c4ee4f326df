/*
 * Binds the welcome activity layout: it maps nine views from the root, routes continue-button
 * clicks to the current WelcomeActionListener, and tracks pending work in the dirtyFlags bit mask.
 * Bit 0x1 marks a listener change and bit 0x2 a full invalidation. executeBindings takes and
 * clears the mask under the lock and attaches the click listener only when 0x2 was set. Because
 * the constructor calls invalidateAll, the first rebind installs that click listener.
 */
package com.calvaria.feat_welcome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_welcome.BR;
import com.calvaria.feat_welcome.R;
import com.calvaria.feat_welcome.WelcomeActionListener;
import com.calvaria.feat_welcome.generated.callback.OnClickListener;
import com.calvaria.ui.custom.DotsView;
import com.calvaria.ui.custom.view_pager.TimedViewPager;

public class ActivityWelcomeBinding extends ActivityWelcomeBaseBinding implements OnClickListener.Listener {

  //region Variables
  // Include layouts
  private static final ViewDataBinding.IncludedLayouts includeLayouts = null;

  //region Views
  private final RelativeLayout rootContainer;
  //endregion

  // Views variables
  private final View.OnClickListener continueClickListener;

  /**
   * Maps view ids to slots in the bindings array. Slots 0 and 1, the root and the continue button,
   * are absent because they are found by tag, and the constructor then clears those tags.
   */
  private static final SparseIntArray viewIdsMap = new SparseIntArray();

  // Data binding
  private long dirtyFlags = -1L;
  //endregion

  //region Static constants
  static {
    viewIdsMap.put(R.id.logoImage, 2);
    viewIdsMap.put(R.id.backgroundImage, 3);
    viewIdsMap.put(R.id.titleText, 4);
    viewIdsMap.put(R.id.rootLayout, 5);
    viewIdsMap.put(R.id.viewPager, 6);
    viewIdsMap.put(R.id.dotsIndicator, 7);
    viewIdsMap.put(R.id.overlayImage, 8);
  }
  //endregion

  //region Constructors
  /**
   * ActivityWelcomeBinding constructor
   *
   * @param component binding component
   * @param root      view
   */
  public ActivityWelcomeBinding(DataBindingComponent component, View root) {
    // Nine slots, indexes 0 to 8, one for each view the layout binds.
    this(component, root, ViewDataBinding.mapBindings(component, root, 9, includeLayouts, viewIdsMap));
  }

  private ActivityWelcomeBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Slot numbers follow viewIdsMap: for example, logoImage is slot 2 and overlayImage slot 8,
    // while the continue button is slot 1.
    super(component, root, 0, (ImageView) bindings[2], (DotsView) bindings[7]
        , (ImageView) bindings[3], (ImageView) bindings[8], (TextView) bindings[4]
        , (TimedViewPager) bindings[6], (Button) bindings[1], (RelativeLayout) bindings[5]
        );

    // initialize views
    this.rootContainer = (RelativeLayout) bindings[0];
    this.rootContainer.setTag(null);
    // continueButton is a field of the base class, so its tag can only be cleared after the super
    // call has assigned it.
    this.continueButton.setTag(null);

    // set views
    setRootTag(root);

    // set listeners
    this.continueClickListener = new OnClickListener(this, 1);

    // invalidate all
    invalidateAll();
  }
  //endregion

  //region Overridden methods
  @Override
  public void setListener(WelcomeActionListener listener) {
    this.listener = listener;
    synchronized (this) {
      // Setting 0x1 does not re-attach anything in executeBindings, which works because the click
      // handler reads this.listener at click time.
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  /**
   * @return True if bindings are still pending. False otherwise
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  /**
   * Invalidate all UI variables
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites any pending 0x1 with 0x2, the only bit executeBindings acts on.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  /**
   * UI variable has changed
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    // localize variables for thread safety
    final WelcomeActionListener listener = this.listener;
    boolean listenerJavaLangObjectNull = (listener) != (null);
    // With no listener set, a click does nothing.
    if (listenerJavaLangObjectNull) {
      listener.onButtonClick();
    }
  }

  /**
   * Execute UI pending bindings
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and zeroing under the lock means a setListener that arrives mid-execution leaves
      // its bit for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Views setters
    if ((dirtyFlags & 0x2L) != 0) {
      this.continueButton.setOnClickListener(this.continueClickListener);
    }
  }
  //endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.listener is accepted; any other id, BR.item included, returns false without
        // storing anything.
        if (BR.listener == variableId) {
            setListener((WelcomeActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
