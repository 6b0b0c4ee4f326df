/*
 * Binds one CoursePreview to a list row and sends taps on the row to a FilterCallback. The setters
 * record a dirty bit and request a rebind. executeBindings later takes and clears those bits under
 * the lock, reads the profile and its provider chain once, and pushes the values into the
 * inherited views through BindingAdapters. Only the profile bit or the rebind-all bit refreshes
 * views. The handler is read only when a tap arrives. The constructor ends with invalidateAll so
 * that the first pass also attaches the click listener.
 */
package com.calvaria.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.ui.R;

public class CoursePreviewItemBindingImpl  extends ProfileBaseBinding implements com.calvaria.ui.listeners.indexed.IndexClickListener.ItemClickHandler {
private static final ViewDataBinding.IncludedLayouts includes = null;
/**
 * Slots 12 to 16 of the bindings array are filled by looking up these ids, and the superclass
 * receives them as its barrier, guideline and divider views.
 */
private static final android.util.SparseIntArray viewIds;
static  {
viewIds = new android.util.SparseIntArray();
viewIds.put(R.id.barrierBadge, 12);
viewIds.put(R.id.guideline, 13);
viewIds.put(R.id.guidelineButton, 14);
viewIds.put(R.id.barrier, 15);
viewIds.put(R.id.divider, 16);
}

    /**
     * A single listener instance is built in the constructor with this binding as its
     * ItemClickHandler. It is attached to the root only during a rebind-all pass.
     */
    private final android.view.View.OnClickListener clickListener;
    // dirty bits: 0x1 handler, 0x2 profile, 0x4 rebind everything
    private long dirtyFlags = 0xffffffffffffffffL;
    /**
     * The root view from slot 0 takes the click listener. titleView3 (slot 6) shows the location
     * name, and countView2 (slot 8) shows the duration.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;
    private final  android.widget.TextView countView2;
    private final  android.widget.TextView titleView3;

/**
 * mapBindings walks the inflated view tree into a 17-element array, slots 0 to 16, which the
 * private constructor then casts into typed views.
 */
public CoursePreviewItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, includes, viewIds));
        }
private CoursePreviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives 14 views from the array. The local field count is 0 because
        // nothing observable is registered, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it.
        // setRootTag then attaches this binding to the root.
        this.avatarView.setTag(null);
        this.badgeView.setTag(null);
        this.infoLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.titleView3 = (android.widget.TextView) bindings[6];
        this.titleView3.setTag(null);
        this.countView2 = (android.widget.TextView) bindings[8];
        this.countView2.setTag(null);
        this.arrowView.setTag(null);
        this.countView.setTag(null);
        this.dateView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.calvaria.ui.listeners.indexed.IndexClickListener(this, 1);
        // Invalidate all
        invalidateAll();
        }
        /**
         * Stores the item, sets bit 0x2 under the lock, notifies the item variable id and
         * schedules a rebind. The views change only on the next executeBindings, not here.
         */
        @Override
        public void setProfile(com.calvaria.model.course.CoursePreview profile) {
        this.profile = profile;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.calvaria.ui.BindingVariables.item);
        super.requestRebind();
        }
        /**
         * Bit 0x1 lies outside the 0x6 mask that executeBindings tests, so a new handler updates
         * no view. onItemClick reads this.handler at tap time instead.
         */
        @Override
        public void setHandler(com.calvaria.ui.callbacks.filter.FilterCallback handler) {
        this.handler = handler;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calvaria.ui.BindingVariables.callback);
        super.requestRebind();
        }
        /**
         * Returns true while any bit is set, including the handler-only bit 0x1, which causes no
         * view work.
         */
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }
        /**
         * Overwrites the flags with 0x4 rather than ORing it in. Because 0x4 falls inside every
         * mask in executeBindings, the next pass rewrites all views and reattaches the click
         * listener.
         */
        @Override
        public void invalidateAll() {
            synchronized(this) {
        dirtyFlags = 0x4L;
            }
            requestRebind();
        }
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
        /**
         * Ignores position and view and reads the current handler and profile at tap time.
         * onFilterChanged is called only when a handler is set, and a null profile is passed
         * through as null.
         */
        @Override
        public final void onItemClick(int position, View v) {
        // handler
        com.calvaria.ui.callbacks.filter.FilterCallback handler = this.handler;
        // jobCard
        com.calvaria.model.course.CoursePreview jobCard = this.profile;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onFilterChanged(jobCard);
        }
        }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the same lock the setters use. A setter that runs
        // during this pass therefore sets a fresh bit and schedules another rebind instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // profile.learningOffer.location.name
        java.lang.String profileLearningOfferLocationName = null;
        // profile.onCampus, bound to the badge
        boolean badgeVisible = false;
        // profile.online
        boolean profileOnline = false;
        // profile.onCampus
        boolean profileOnCampus = false;
        // profile.learningType
        com.calvaria.model.course.LearningType profileLearningType = null;
        // profile.title
        java.lang.String profileTitle = null;
        // profile.learningOffer.avatar
        java.lang.String profileLearningOfferAvatar = null;
        // profile.duration
        int profileDuration = 0;
        // profile.learningOffer
        com.calvaria.model.course.CourseProvider profileLearningOffer = null;
        // profile.shortDescription
        java.lang.String profileShortDescription = null;
        // profile.learningOffer.location
        com.calvaria.model.location.Place profileLearningOfferLocation = null;
        // profile.price == 0.0
        boolean profilePrice00 = false;
        // profile
        com.calvaria.model.course.CoursePreview profile = this.profile;
        // profile.learningOffer.name
        java.lang.String profileLearningOfferCourseName = null;
        // profile.price
        double profilePrice = 0.0;

        // Runs when the profile changed (0x2) or everything is invalid (0x4). With a null profile
        // every value keeps its default. The price stays 0.0, so the price-is-zero flag becomes
        // true and subtitleView is shown, while the texts become null and the other flag-driven
        // views are hidden.
        if ((dirtyFlags & 0x6L) != 0) {
                    if (profile != null) {
                        // read profile.onCampus
                        profileOnCampus = profile.isOnCampus();
                        // read profile.price
                        profilePrice = profile.getPrice();
                        // read profile.learningType
                        profileLearningType = profile.getLearningType();
                        // read profile.onCampus
                        badgeVisible = profile.isOnCampus();
                        // read profile.learningOffer
                        profileLearningOffer = profile.getProvider();
                        // read profile.title
                        profileTitle = profile.getTitle();
                        // read profile.online
                        profileOnline = profile.isOnline();
                        // read profile.duration
                        profileDuration = profile.getDuration();
                        // read profile.shortDescription
                        profileShortDescription = profile.getShortDescription();
                    }


                    // read profile.price == 0.0
                    profilePrice00 = (profilePrice) == (0.0);

                // The provider and then its location are each null-checked before being read. A
                // missing provider leaves the avatar, provider name and location name null, and a
                // missing location leaves only the location name null.
                if (profileLearningOffer != null) {
                    // read profile.learningOffer.location
                    profileLearningOfferLocation = profileLearningOffer.getLocation();
                    // read profile.learningOffer.name
                    profileLearningOfferCourseName = profileLearningOffer.getName();
                    // read profile.learningOffer.avatar
                    profileLearningOfferAvatar = profileLearningOffer.getAvatar();
                }

                if((profileLearningOfferLocation) != (null)) {

                        // read profile.learningOffer.location.name
                        profileLearningOfferLocationName = profileLearningOfferLocation.getName();
                }
        }
        // View mapping: the avatar loads from the provider avatar, and badgeView and infoLayout
        // are both shown when onCampus is true. titleView gets the short description. subtitleView
        // is shown only when the price is exactly 0.0, so 0.0 shows it and 0.01 hides it.
        // countView2 is set from the integer duration, arrowView is shown when online is true, and
        // countView takes the learning type. dateView shows the provider name and priceView the
        // title.
        if ((dirtyFlags & 0x6L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.loadImage(this.avatarView, profileLearningOfferAvatar);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.badgeView, badgeVisible);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.infoLayout, profileOnCampus);
            TextViewBindingAdapter.setText(this.titleView, profileShortDescription);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.subtitleView, profilePrice00);
            TextViewBindingAdapter.setText(this.titleView3, profileLearningOfferLocationName);
            com.calvaria.ui.binding.BindingAdapters.setTextResource(this.countView2, profileDuration);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.arrowView, profileOnline);
            com.calvaria.ui.binding.BindingAdapters.setLearningType(this.countView, profileLearningType);
            TextViewBindingAdapter.setText(this.dateView, profileLearningOfferCourseName);
            TextViewBindingAdapter.setText(this.priceView, profileTitle);
        }
        // Only the rebind-all bit reattaches the listener. It is the same instance each time, so
        // reattaching simply reinstalls it on the root.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout3.setOnClickListener(this.clickListener);
        }
    }

    /**
     * Routes the item id to setProfile and the callback id to setHandler, and returns false for
     * any other id. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.calvaria.ui.BindingVariables.item == variableId) {
            setProfile((com.calvaria.model.course.CoursePreview) variable);
        } else if (com.calvaria.ui.BindingVariables.callback == variableId) {
            setHandler((com.calvaria.ui.callbacks.filter.FilterCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
