/*
 * Binds the home screen. The app bar, bottom navigation and view pager appear only once the
 * Resource reports SUCCESS. The loading-state binding receives the Resource, a message and the
 * filter callback, and the drawer binding receives the Resource and the profile summary. Each
 * setter ORs its bit into dirtyFlags (0x2 actions, 0x4 summary, 0x8 filter, 0x10 tab, 0x20 title,
 * 0x40 resource, 0x80 full rebind) and requests a rebind; executeBindings copies the bits, updates
 * only the affected views, then runs both nested bindings. Avatar and fab clicks go through
 * onItemClick to the current HomeActionsListener.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.calvaria.R;
import com.calvaria.home.HomeActivity;
import com.calvaria.home.HomeActionsListener;
import com.calvaria.homedrawer.databinding.DrawerItemBinding;
import com.calvaria.listener.ClickListener;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulScreenBaseBinding;
import com.calvaria.ui.custom.view_pager.NonScrollingViewPager;
import com.calvaria.ui.image.SingleActionListener;

public class HomeBindingImpl extends HomeBinding implements ClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sparseViews;

    static {
        // Thirteen slots: slot 7, the content container, includes the loading layout bound at slot
        // 10, and slot 9, the navigation view, includes the drawer layout bound at slot 11.
        includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(7, new String[]{"loading_state_anims"}, new int[]{10}, new int[]{com.calvaria.R.layout.loading_state_anims});
        includes.setIncludes(9, new String[]{"home_drawer_layout"}, new int[]{11}, new int[]{R.layout.home_drawer_layout});
        sparseViews = new SparseIntArray();
        // The toolbar is only located by id into slot 12 and receives no bound values here.
        sparseViews.put(R.id.toolbar, 12);
    }

    private final FrameLayout contentContainer;
    private final NavigationView navigationView;
    private final StatefulScreenBaseBinding loadingState;
    // click listeners for the avatar (id 1) and the fab (id 2)
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    /**
     * Bit 0x1 comes from drawer field changes, while 0x100 and 0x200 are set only inside
     * executeBindings, never by a setter.
     */
    private long dirtyFlags = -1L;

    public HomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, sparseViews));
  }
    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, number 0, which onFieldChange treats as the drawer binding.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (DrawerItemBinding) bindings[11]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (com.calvaria.ui.custom.view_pager.NonScrollingViewPager) bindings[6]
            );
        this.appBar.setTag(null);
        this.bottomNav.setTag(null);
        this.fab.setTag(null);
        setContainedBinding(this.drawerBinding);
        this.drawerLayout.setTag(null);
        this.contentContainer = (android.widget.FrameLayout) bindings[7];
        this.contentContainer.setTag(null);
        this.loadingState = (StatefulScreenBaseBinding) bindings[10];
        setContainedBinding(this.loadingState);
        this.navigationView = (com.google.android.material.navigation.NavigationView) bindings[9];
        this.navigationView.setTag(null);
        this.avatar.setTag(null);
        this.tabLayout.setTag(null);
        this.titleText.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or either nested binding has work left, so a caller waiting for
        // a settled screen also waits for the loading and drawer views.
        synchronized (this) {
            if (dirtyFlags != 0) {
            return true;
            }
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        if (drawerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The nested bindings are invalidated too, because they are refreshed inside this
            // binding's pass through executeBindingsOn.
            dirtyFlags = 128L;
        }
        loadingState.invalidateAll();
        drawerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDrawerBindingChanged((DrawerItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onDrawerBindingChanged(DrawerItemBinding drawerBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 on the drawer binding sets bit 0x1 and reports the change as handled;
            // other ids are ignored.
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTab(HomeActivity.Tab tab) {
        this.tab = tab;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setActions(HomeActionsListener actions) {
        this.actions = actions;
        synchronized(this) {
            // Nothing in executeBindings tests 0x2; onItemClick reads actions when a click
            // arrives.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    @Override
    public void setSummary(Profile summary) {
        this.summary = summary;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(356);
        super.requestRebind();
    }
    @Override
    public void setResource(Resource resource) {
        this.resource = resource;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(374);
        super.requestRebind();
    }
    @Override
    public void setFilter(SingleActionListener filter) {
        this.filter = filter;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(377);
        super.requestRebind();
    }
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(479);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int type, View view) {
        switch(type) {
            case 1:
            {
                // avatar clicked
                boolean pageActionsJavaLangObjectNull = false;
                HomeActionsListener pageActions = actions;

                pageActionsJavaLangObjectNull = (pageActions) != (null);
                // A click before setActions is dropped.
                if (pageActionsJavaLangObjectNull) {
                    pageActions.onSearchClick();
                }
                break;
            }
            case 2:
            {
                // fab clicked
                boolean actionsJavaLangObjectNull = false;
                HomeActionsListener actions = this.actions;

                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
                    actions.onCourseSearchClick();
                }

                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock; a setter that runs mid-pass sets its bit for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Profile summary = this.summary;
        SingleActionListener filter = this.filter;
        HomeActivity.Tab tab = this.tab;
        String title = this.title;
        Resource resource = this.resource;
        // summary.avatar
        String summaryAvatar = (dirtyFlags & 0x84L) != 0 && summary != null ? summary.getAvatar() : null;
        // tab == HomeActivity.Tab.COURSES
        boolean tabCourses = false;
        // resource.status
        ResourceStatus resourceStatus = null;
        // resource.status == ResourceStatus.SUCCESS
        boolean resourceResourceStatusSUCCESS = false;
        // tab == HomeActivity.Tab.COURSES && resource.status == ResourceStatus.SUCCESS
        boolean tabCourses1 = false;

        // 0xd0 covers a full rebind, a resource change or a tab change. On COURSES the pass also
        // sets 0x200 so the resource status is read even if only the tab changed; otherwise it
        // sets 0x100, which no later branch tests.
        if ((dirtyFlags & 0xd0L) != 0) {
            tabCourses = (tab) == (HomeActivity.Tab.COURSES);
            if((dirtyFlags & 0xd0L)!= 0) {
                // 0x200 marks that the fab visibility depends on the resource status
                if(tabCourses) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            if (resource != null) {
                resourceStatus = resource.getStatus();
            }
            // A null resource leaves the status null, which counts as not SUCCESS.
            resourceResourceStatusSUCCESS = (resourceStatus) == (ResourceStatus.SUCCESS);
        }
        // Example: only the tab switches to COURSES while the stored resource is SUCCESS, so
        // dirtyFlags is 0x10; the 0xc0 block is skipped, and this branch supplies the true status
        // so the fab shows.
        if ((dirtyFlags & 0x200L) != 0) {
                resourceResourceStatusSUCCESS = (resource != null ? resource.getStatus() : resourceStatus) == ResourceStatus.SUCCESS;
        }

        if ((dirtyFlags & 0xd0L) != 0) {
                // The fab shows only on the courses tab with a successful resource; any other tab
                // hides it whatever the status.
                tabCourses1 = (tabCourses) ? (resourceResourceStatusSUCCESS) : false;
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            // Until SUCCESS the app bar, bottom navigation and pager are gone, while the loading
            // binding gets the same resource to show its state.
            BindingAdapters.setVisibleOrGone(this.appBar, resourceResourceStatusSUCCESS);
            BindingAdapters.setVisibleOrGone(this.bottomNav, resourceResourceStatusSUCCESS);
            this.drawerBinding.setStatus(resource);
            this.loadingState.setState(resource);
            BindingAdapters.setVisibleOrGone(this.viewPager, resourceResourceStatusSUCCESS);
        }

        if ((dirtyFlags & 0x80L) != 0) {
            this.fab.setOnClickListener(secondClickListener);
            // The loading message is read from resources only on a full rebind, so it is set once
            // per full rebind.
            this.loadingState.setMessage(this.getRoot().getResources().getString(R.string.loading));
            this.avatar.setOnClickListener(firstClickListener);
            // The tab layout is hidden on every full rebind, and no variable here makes it
            // visible.
            BindingAdapters.setVisibleOrGone(this.tabLayout, false);
        }

        if ((dirtyFlags & 0xd0L) != 0) {
            BindingAdapters.setVisibleOrGone(this.fab, tabCourses1);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // A null summary still goes through, passing null to the drawer and a null avatar to
            // the image loader.
            this.drawerBinding.setAlbum(summary);
            BindingAdapters.loadImage(this.avatar, summaryAvatar);
        }

        if ((dirtyFlags & 0x88L) != 0) {
            // The filter callback goes only to the loading binding; this binding never calls it.
            this.loadingState.setCallback(filter);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // The nested bindings run after every value above has been pushed into them, so they bind
        // in this same pass.
        executeBindingsOn(loadingState);
        executeBindingsOn(drawerBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type for a known id fails its cast.
        boolean variableSet = true;
        if (104 == variableId) {
            setTab((HomeActivity.Tab) variable);
        } else if (202 == variableId) {
            setActions((HomeActionsListener) variable);
        } else if (356 == variableId) {
            setSummary((Profile) variable);
        } else if (374 == variableId) {
            setResource((Resource) variable);
        } else if (377 == variableId) {
            setFilter((SingleActionListener) variable);
        } else if (479 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
