/*
 * Concrete binding for the tabbed screen; it has no variables and binds only one thing: on the
 * first pass, or after invalidateAll, it sets the toolbar title from a string resource. The
 * coordinator and toolbar come from binding slots 0 and 1, and the tabs and pager are found by id.
 */
package com.calvaria.feat_job_searches.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calvaria.feat_job_searches.JobSearchesStringIds;
import com.calvaria.feat_job_searches.SearchIds;

public class ToolbarTitleBinding extends PagedTabsBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewsIdMap = new SparseIntArray();
  static {
    // Tabs and pager are located by view id and placed in slots 2 and 3 of the 4-slot array.
    viewsIdMap.put(SearchIds.tabs, 2);
    viewsIdMap.put(SearchIds.pager, 3);
  }

  public ToolbarTitleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsIdMap));
  }
  private ToolbarTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CoordinatorLayout) bindings[0]
        , (ViewPager) bindings[3]
        , (TabLayout) bindings[2]
        , (Toolbar) bindings[1]
        );
    this.coordinator.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag; it makes the next executeBindings set the title.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // The title is read from resources at bind time rather than stored.
                this.toolbar.setTitle(this.toolbar.getResources().getString(JobSearchesStringIds.jobAlertsTitle));
        }
    }
// dirty flag
private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected with false.
        return false;
    }
}
