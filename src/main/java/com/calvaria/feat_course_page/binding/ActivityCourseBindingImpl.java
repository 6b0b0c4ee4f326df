/*
 * Binds a course detail screen. Each of the twelve nullable variables has a setter that marks one
 * bit in dirtyFlags and requests a rebind. executeBindings later reads those bits, derives display
 * values from the course, the favorite flag and several resource states, and writes them only to
 * the views those bits affect. Three included loading-state bindings show the state of a header, a
 * module section and a lesson section, and each gets its own Resource, callback and message.
 * Clicks on seven views reach onItemClick through ClickListener objects keyed by id, which forward
 * to the CourseActionListener set as viewModel.
 */
package com.calvaria.feat_course_page.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_course_page.BR;
import com.calvaria.feat_course_page.BindingIds;
import com.calvaria.feat_course_page.CourseActionListener;
import com.calvaria.feat_course_page.PluralsRes;
import com.calvaria.feat_course_page.StringRes;
import com.calvaria.feat_course_page.click.ClickListener;
import com.calvaria.model.course.CourseDetails;
import com.calvaria.model.course.CourseFormat;
import com.calvaria.model.course.CoursePreview;
import com.calvaria.model.course.CourseProvider;
import com.calvaria.model.course.LearningFilter;
import com.calvaria.model.course.LearningType;
import com.calvaria.model.location.Place;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

/**
 * Implements OnItemClickCallback so the ClickListener objects built in the constructor can route
 * clicks back by source id. Views passed to the superclass constructor are kept as superclass
 * fields; the rest are kept here.
 */
public class ActivityCourseBindingImpl extends CoursePageBinding implements ClickListener.OnItemClickCallback {

    /**
     * Tells mapBindings that the views at indexes 15, 31 and 33 each include the loading_state
     * layout, whose bindings land at indexes 46, 47 and 48 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that carry no binding expressions to slots 49 through 61, so
     * mapBindings can still find them by id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 62 matches the array length passed to mapBindings, so every slot index used in
        // this class must stay below it.
        sIncludes = new ViewDataBinding.IncludedLayouts(62);
        String[] layouts = new String[] {"loading_state"};
        int[] indexes = new int[] {46};
        int[] layoutIds = new int[] {LayoutIds.loading_state};
        sIncludes.setIncludes(15, layouts, indexes, layoutIds);
        sIncludes.setIncludes(31, new String[] {"loading_state"}, new int[] {47}, new int[] {LayoutIds.loading_state});
        sIncludes.setIncludes(33, new String[] {"loading_state"}, new int[] {48}, new int[] {LayoutIds.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calvaria.R.id.coordinator, 49);
        sViewsWithIds.put(com.calvaria.R.id.collapsingToolbar, 50);
        sViewsWithIds.put(com.calvaria.R.id.toolbar, 51);
        sViewsWithIds.put(com.calvaria.R.id.stateContainer, 52);
        sViewsWithIds.put(com.calvaria.R.id.headerLayout, 53);
        sViewsWithIds.put(com.calvaria.R.id.headerText, 54);
        sViewsWithIds.put(com.calvaria.R.id.sectionLayout, 55);
        sViewsWithIds.put(com.calvaria.R.id.infoLayout, 56);
        sViewsWithIds.put(com.calvaria.R.id.listLayout, 57);
        sViewsWithIds.put(com.calvaria.R.id.primaryList, 58);
        sViewsWithIds.put(com.calvaria.R.id.secondaryList, 59);
        sViewsWithIds.put(com.calvaria.R.id.listTitle, 60);
        sViewsWithIds.put(com.calvaria.R.id.contentBarrier, 61);
    }

    /**
     * Views and included bindings that this class binds itself rather than through the superclass;
     * the constructor reads each one from a fixed slot in the bindings array.
     */
    private final LinearLayout summaryContainer;
    private final TextView titleText2;
    private final TextView subtitleText;
    private final FrameLayout bannerContainer;
    /**
     * Loading-state binding included in bannerContainer; it receives status, the title callback
     * and the header message.
     */
    private final StatefulItemBaseBinding headerLoadState;
    private final TextView durationText2;
    private final TextView descriptionText;
    private final TextView levelText;
    private final TextView tagsText;
    private final TextView priceText2;
    private final TextView ratingText2;
    private final TextView instructorText;
    private final TextView reviewsText;
    private final LinearLayout detailsContainer;
    private final TextView moduleTitleText;
    private final TextView moduleSubtitleText;
    private final LinearLayout moduleContainer;
    /**
     * Loading-state binding included in moduleContainer; it is driven by subscriptionStatus and
     * the subtitle callback.
     */
    private final StatefulItemBaseBinding moduleLoadState;
    private final MaterialButton enrollButton;
    private final LinearLayout enrollContainer;
    /**
     * Loading-state binding included in enrollContainer; it is driven by enrollmentStatus and the
     * description callback.
     */
    private final StatefulItemBaseBinding lessonLoadState;
    private final MaterialButton startButton;
    private final ConstraintLayout footerLayout;
    /**
     * Listeners are created once in the constructor with source ids 1 to 7 and attached during the
     * first full rebind. onItemClick chooses the action from the id alone.
     */
    private final View.OnClickListener backListener;
    private final View.OnClickListener shareListener;
    private final View.OnClickListener enrollListener;
    private final View.OnClickListener startListener;
    private final View.OnClickListener lessonListener;
    private final View.OnClickListener moduleListener;
    private final View.OnClickListener reviewListener;
    private final LinearLayout ratingContainer;
    private final TextView skillCountText;
    private final TextView skillNameText;
    private final LinearLayout skillContainer;
    private final TextView ownerText;
    private final MaterialButton shareButton;
    private final MaterialButton saveButton;
    private final SimpleDraweeView thumbnailImage;
    private final TextView authorText;
    private final TextView dateText;
    private final LinearLayout progressContainer2;
    private final TextView categoryText;
    // pending binding flags, one bit per variable plus 0x1000 for a full rebind
    private long dirtyFlags;

    /**
     * mapBindings walks the inflated root and returns 62 objects, placed at the indexes that
     * sIncludes and sViewsWithIds describe. The private constructor then casts them slot by slot.
     */
    public ActivityCourseBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot cast must match the view type in the layout; a mismatch throws ClassCastException
     * while the view is being built.
     */
    private ActivityCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[3]
            , (ImageView) bindings[22]
            , (CollapsingToolbarLayout) bindings[50]
            , (CoordinatorLayout) bindings[49]
            , (NestedScrollView) bindings[16]
            , (SimpleDraweeView) bindings[10]
            , (LinearLayout) bindings[53]
            , (TextView) bindings[54]
            , (LinearLayout) bindings[56]
            , (Barrier) bindings[61]
            , (LinearLayout) bindings[55]
            , (Toolbar) bindings[1]
            , (ImageView) bindings[21]
            , (SimpleDraweeView) bindings[18]
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[52]
            , (TextView) bindings[60]
            , (TextView) bindings[39]
            , (ImageView) bindings[38]
            , (SimpleDraweeView) bindings[36]
            , (TextView) bindings[37]
            , (FrameLayout) bindings[11]
            , (LinearLayout) bindings[57]
            , (RecyclerView) bindings[58]
            , (RecyclerView) bindings[59]
            , (Toolbar) bindings[51]
            , (WebView) bindings[17]
            );
        // Starts with every bit set; invalidateAll at the end replaces this with the full-rebind
        // bit.
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate views, so those tags no longer sit on
        // the views.
        this.appBar.setTag(null);
        this.headerImage.setTag(null);
        this.scrollView.setTag(null);
        this.logoImage.setTag(null);
        this.toolbar.setTag(null);
        this.summaryContainer = (LinearLayout) bindings[12];
        this.summaryContainer.setTag(null);
        this.titleText2 = (TextView) bindings[13];
        this.titleText2.setTag(null);
        this.subtitleText = (TextView) bindings[14];
        this.subtitleText.setTag(null);
        this.bannerContainer = (FrameLayout) bindings[15];
        this.bannerContainer.setTag(null);
        this.headerLoadState = (StatefulItemBaseBinding) bindings[46];
        // Registers this binding as the container of the included one, so a rebind the included
        // binding requests is routed through this binding.
        setContainedBinding(this.headerLoadState);
        this.durationText2 = (TextView) bindings[19];
        this.durationText2.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.levelText = (TextView) bindings[20];
        this.levelText.setTag(null);
        this.tagsText = (TextView) bindings[23];
        this.tagsText.setTag(null);
        this.priceText2 = (TextView) bindings[24];
        this.priceText2.setTag(null);
        this.ratingText2 = (TextView) bindings[25];
        this.ratingText2.setTag(null);
        this.instructorText = (TextView) bindings[26];
        this.instructorText.setTag(null);
        this.reviewsText = (TextView) bindings[27];
        this.reviewsText.setTag(null);
        this.detailsContainer = (LinearLayout) bindings[28];
        this.detailsContainer.setTag(null);
        this.moduleTitleText = (TextView) bindings[29];
        this.moduleTitleText.setTag(null);
        this.moduleSubtitleText = (TextView) bindings[30];
        this.moduleSubtitleText.setTag(null);
        this.moduleContainer = (LinearLayout) bindings[31];
        this.moduleContainer.setTag(null);
        this.moduleLoadState = (StatefulItemBaseBinding) bindings[47];
        setContainedBinding(this.moduleLoadState);
        this.enrollButton = (MaterialButton) bindings[32];
        this.enrollButton.setTag(null);
        this.enrollContainer = (LinearLayout) bindings[33];
        this.enrollContainer.setTag(null);
        this.lessonLoadState = (StatefulItemBaseBinding) bindings[48];
        setContainedBinding(this.lessonLoadState);
        this.startButton = (MaterialButton) bindings[34];
        this.startButton.setTag(null);
        this.footerLayout = (ConstraintLayout) bindings[35];
        this.footerLayout.setTag(null);
        this.ratingContainer = (LinearLayout) bindings[4];
        this.ratingContainer.setTag(null);
        this.skillCountText = (TextView) bindings[40];
        this.skillCountText.setTag(null);
        this.skillNameText = (TextView) bindings[41];
        this.skillNameText.setTag(null);
        this.skillContainer = (LinearLayout) bindings[42];
        this.skillContainer.setTag(null);
        this.ownerText = (TextView) bindings[43];
        this.ownerText.setTag(null);
        this.shareButton = (MaterialButton) bindings[44];
        this.shareButton.setTag(null);
        this.saveButton = (MaterialButton) bindings[45];
        this.saveButton.setTag(null);
        this.thumbnailImage = (SimpleDraweeView) bindings[5];
        this.thumbnailImage.setTag(null);
        this.authorText = (TextView) bindings[6];
        this.authorText.setTag(null);
        this.dateText = (TextView) bindings[7];
        this.dateText.setTag(null);
        this.progressContainer2 = (LinearLayout) bindings[8];
        this.progressContainer2.setTag(null);
        this.categoryText = (TextView) bindings[9];
        this.categoryText.setTag(null);
        this.bookmarkIcon.setTag(null);
        this.coverImage.setTag(null);
        this.progressContainer.setTag(null);
        this.priceText.setTag(null);
        this.favoriteIcon.setTag(null);
        this.avatarImage.setTag(null);
        this.durationText.setTag(null);
        this.contentContainer.setTag(null);
        this.descriptionWebView.setTag(null);
        // Marks the root view with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Each ClickListener holds this object and a source id, and a click calls onItemClick with
        // that id. The id, not the field name, selects the action.
        this.backListener = new ClickListener(this, 1);
        this.shareListener = new ClickListener(this, 7);
        this.enrollListener = new ClickListener(this, 6);
        this.startListener = new ClickListener(this, 5);
        this.lessonListener = new ClickListener(this, 4);
        this.moduleListener = new ClickListener(this, 3);
        this.reviewListener = new ClickListener(this, 2);
        // Must run after every field is assigned, because it touches the included bindings and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void setExpandedFraction(@Nullable Float expandedFraction) {
        // Every setter follows the same order: store the value, set its dirty bit under the lock,
        // notify observers of the property, then request a deferred rebind. Several setters called
        // in a row therefore end in one executeBindings pass. This setter sets bit 0x8, which
        // controls the alpha of logoImage and summaryContainer.
        this.mExpandedFraction = expandedFraction;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.expandedFraction);
        super.requestRebind();
    }
    @Override
    public void setCourse(@Nullable CourseDetails course) {
        // Bit 0x2 drives the large course block in executeBindings. Through mask 0x1a02 it also
        // feeds the favorite, call-to-action and link chain.
        this.mCourse = course;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.course);
        super.requestRebind();
    }
    @Override
    public void setProfile(@Nullable CoursePreview profile) {
        // Bit 0x100 only updates descriptionText with the profile title.
        this.mProfile = profile;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }
    @Override
    public void setScrollOffset(@Nullable Float scrollOffset) {
        // Bit 0x40 only updates the alpha of ratingContainer.
        this.mScrollOffset = scrollOffset;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.scrollOffset);
        super.requestRebind();
    }
    @Override
    public void setFavorite(@Nullable Boolean favorite) {
        // Bit 0x800 is part of mask 0x1a02, so a change of favorite recomputes the visibility of
        // the share and save buttons.
        this.mFavorite = favorite;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.favorite);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CourseActionListener viewModel) {
        // Bit 0x80 is set, but no view update in executeBindings tests it. The click handlers read
        // mViewModel when a click happens, so a new value takes effect on the next click.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable Resource status) {
        // Bit 0x200 switches between the content and the toolbar and feeds the header loading
        // state. Through mask 0x1a02 it also feeds the call-to-action chain.
        this.mStatus = status;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable SingleActionListener title) {
        // Bit 0x20 passes this listener to headerLoadState as its callback.
        this.mTitle = title;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setSubscriptionStatus(@Nullable Resource subscriptionStatus) {
        // Bit 0x400 sets the state that moduleLoadState shows.
        this.mSubscriptionStatus = subscriptionStatus;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.subscriptionStatus);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable SingleActionListener subtitle) {
        // Bit 0x1 passes this listener to moduleLoadState as its callback.
        this.mSubtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setEnrollmentStatus(@Nullable Resource enrollmentStatus) {
        // Bit 0x4 sets the state that lessonLoadState shows.
        this.mEnrollmentStatus = enrollmentStatus;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.enrollmentStatus);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable SingleActionListener description) {
        // Bit 0x10 passes this listener to lessonLoadState as its callback.
        this.mDescription = description;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerLoadState.hasPendingBindings()) {
            return true;
        }
        if (moduleLoadState.hasPendingBindings()) {
            return true;
        }
        if (lessonLoadState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR. It replaces any pending bits with the single
            // full-rebind bit, which every setter-bit mask in executeBindings also tests, so the
            // next pass refreshes all bound views.
            dirtyFlags = 0x1000L;
        }
        // The included bindings keep their own dirty state, so they must be invalidated
        // separately.
        headerLoadState.invalidateAll();
        moduleLoadState.invalidateAll();
        lessonLoadState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no change event can mark
        // anything dirty.
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        switch(sourceId) {
            // Id 1 is attached to contentContainer.
            case 1: {
                CourseActionListener viewModel = this.mViewModel;
                CourseDetails course = this.mCourse;
                if (viewModel != null) {
                    viewModel.onCourseShown(course);
                }
                break;
            }
            // Id 2 is attached to coverImage and passes the course's overview image.
            case 2: {
                CourseActionListener viewModel = this.mViewModel;
                CourseDetails course = this.mCourse;
                if (viewModel != null && course != null) {
                    viewModel.onImageClicked(course.getOverviewImage());
                }
                break;
            }
            // Id 3 is attached to enrollButton.
            case 3: {
                CourseActionListener viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onCloseClicked();
                }
                break;
            }
            // Id 4 is attached to startButton.
            case 4: {
                CourseActionListener viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onOpenCoursesClicked();
                }
                break;
            }
            // Id 5 is attached to footerLayout and passes the course provider.
            case 5: {
                CourseActionListener viewModel = this.mViewModel;
                CourseDetails course = this.mCourse;
                if (viewModel != null && course != null) {
                    viewModel.onProviderClicked(course.getProvider());
                }
                break;
            }
            // Id 6 is attached to shareButton.
            case 6: {
                CourseActionListener viewModel = this.mViewModel;
                CourseDetails course = this.mCourse;
                if (viewModel != null) {
                    viewModel.onCourseCtaClicked(course);
                }
                break;
            }
            // Id 7 is attached to saveButton and makes the same call as id 6.
            case 7: {
                CourseActionListener viewModel = this.mViewModel;
                CourseDetails course = this.mCourse;
                if (viewModel != null) {
                    viewModel.onCourseCtaClicked(course);
                }
                break;
            }
            // Unknown ids are ignored.
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Clearing inside the lock means that a setter running during this pass sets its bit
            // for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SingleActionListener subtitle = this.mSubtitle;
        CourseDetails course = this.mCourse;
        Resource enrollmentStatus = this.mEnrollmentStatus;
        Float expandedFraction = this.mExpandedFraction;
        SingleActionListener description = this.mDescription;
        SingleActionListener title = this.mTitle;
        Float scrollOffset = this.mScrollOffset;
        CoursePreview profile = this.mProfile;
        Resource status = this.mStatus;
        Resource subscriptionStatus = this.mSubscriptionStatus;
        Boolean favorite = this.mFavorite;
        // Holds the course bit or the full-rebind bit. When it is zero, every course-derived local
        // keeps its default and the course views are not written.
        long courseDirty = dirtyFlags & 0x1002L;
        // Starts true and is cleared below unless a usable link is available and the course format
        // is lead_gen.
        boolean isLeadGen = true;
        String noLink = null;
        boolean saveHidden = false;
        double coursePrice;
        String courseTitle;
        String courseDetails;
        String courseVideoUrl;
        boolean courseOnline;
        boolean courseOnCampus;
        int courseDuration;
        String courseShortDescription;
        String courseLanguageNames;
        boolean priceNotPositive;
        boolean hasStartDate;
        boolean noStartDate;
        LearningType courseLearningType;
        String courseDescription;
        String currencyCode;
        boolean pricePositive;
        boolean headerImageVisible;
        String providerName;
        String providerAvatar;
        String courseStartDate;
        int providerFollowerCount;
        String priceLabel;
        CourseFormat courseFormat;
        boolean notSkillPill;
        boolean isSkillPill;
        String providerDescription;
        String providerLocationName;
        String courseOverviewImage;
        if (courseDirty != 0L) {
            CourseProvider courseProvider;
            LearningFilter courseCurrency;
            // With a null course, every course value falls back to null, false or zero. The zero
            // price is later treated as free.
            if (course != null) {
                courseLearningType = course.getLearningType();
                courseFormat = course.getCourseFormat();
                courseCurrency = course.getCurrency();
                courseDescription = course.getDescription();
                coursePrice = course.getPrice();
                courseTitle = course.getTitle();
                courseStartDate = course.getStartDate();
                courseOverviewImage = course.getOverviewImage();
                courseDetails = course.getDetails();
                courseProvider = course.getProvider();
                courseVideoUrl = course.getVideoUrl();
                courseOnline = course.isOnline();
                courseOnCampus = course.isOnCampus();
                courseDuration = course.getDuration();
                courseShortDescription = course.getShortDescription();
                // headerImage visibility uses the same on-campus flag as courseOnCampus.
                headerImageVisible = course.isOnCampus();
                courseLanguageNames = course.getLanguageNames();
            } else {
                coursePrice = 0.0;
                courseFormat = null;
                courseCurrency = null;
                courseLearningType = null;
                courseDescription = null;
                courseTitle = null;
                courseStartDate = null;
                courseOverviewImage = null;
                courseDetails = null;
                courseProvider = null;
                courseVideoUrl = null;
                courseShortDescription = null;
                courseLanguageNames = null;
                courseOnline = false;
                courseOnCampus = false;
                courseDuration = 0;
                headerImageVisible = false;
            }
            // Exactly one of isSkillPill and notSkillPill is true, and the views below show or
            // hide sections in opposite pairs based on them. A null format counts as not a skill
            // pill.
            CourseFormat skillPill = CourseFormat.skill_pill;
            isSkillPill = courseFormat == skillPill;
            notSkillPill = courseFormat != skillPill;
            // The three price tests split the range. A positive price shows durationText2 with the
            // amount, and zero or below shows levelText. For 0.0 the label is priceFree, for -1.0
            // it is priceUnavailable, and for 25.0 levelText is gone.
            priceNotPositive = coursePrice <= 0.0;
            boolean priceIsZero = coursePrice == 0.0;
            pricePositive = coursePrice > 0.0;
            // Exactly one of instructorText, with the formatted start date, and reviewsText is
            // shown.
            hasStartDate = courseStartDate != null;
            noStartDate = courseStartDate == null;
            if (courseDirty != 0L) {
                dirtyFlags |= priceIsZero ? 0x400000L : 0x200000L;
            }
            // A null currency gives a null code, which is passed to setCurrencyAmount as it is.
            currencyCode = courseCurrency != null ? courseCurrency.getCode() : null;
            Place providerLocation;
            if (courseProvider != null) {
                providerFollowerCount = courseProvider.getFollowerCount();
                providerName = courseProvider.getName();
                providerLocation = courseProvider.getLocation();
                providerDescription = courseProvider.getDescription();
                providerAvatar = courseProvider.getAvatar();
            } else {
                providerAvatar = null;
                providerName = null;
                providerLocation = null;
                providerDescription = null;
                providerFollowerCount = 0;
            }
            // Resources are reached through levelText. The string is chosen by priceIsZero rather
            // than priceNotPositive, so a negative price gets priceUnavailable.
            priceLabel = levelText.getResources()
                    .getString(priceIsZero ? StringRes.priceFree : StringRes.priceUnavailable);
            // The location name feeds categoryText, priceText and the visibility checks on
            // priceText and favoriteIcon.
            if (providerLocation != null) {
                providerLocationName = providerLocation.getName();
            } else {
                providerLocationName = null;
            }
        } else {
            coursePrice = 0.0;
            priceLabel = null;
            currencyCode = null;
            providerName = null;
            courseFormat = null;
            providerLocationName = null;
            courseDescription = null;
            courseStartDate = null;
            courseLearningType = null;
            courseOverviewImage = null;
            courseDetails = null;
            courseVideoUrl = null;
            courseShortDescription = null;
            courseLanguageNames = null;
            providerDescription = null;
            pricePositive = false;
            headerImageVisible = false;
            providerFollowerCount = 0;
            notSkillPill = false;
            courseDuration = 0;
            priceNotPositive = false;
            courseOnline = false;
            courseOnCampus = false;
            isSkillPill = false;
            hasStartDate = false;
            noStartDate = false;
            providerAvatar = null;
            courseTitle = null;
        }
        float expandedAlpha;
        if ((dirtyFlags & 0x1008L) != 0L) {
            // safeUnbox turns a null Float into 0, so a null expandedFraction makes logoImage and
            // summaryContainer fully transparent, while 0.5 gives half opacity.
            expandedAlpha = ViewDataBinding.safeUnbox(expandedFraction);
        } else {
            expandedAlpha = 0.0F;
        }
        // The same null-to-zero rule applies to scrollOffset, which is used later for
        // ratingContainer.
        float scrollAlpha = (dirtyFlags & 0x1040L) != 0L ? ViewDataBinding.safeUnbox(scrollOffset) : 0.0F;
        String profileTitle;
        // profileTitle stays null when profile is null, so descriptionText is cleared.
        if ((dirtyFlags & 0x1100L) != 0L && profile != null) {
            profileTitle = profile.getTitle();
        } else {
            profileTitle = null;
        }
        boolean statusSuccess;
        ResourceStatus statusValue;
        boolean statusNotSuccess;
        // A null status, or any status other than SUCCESS, counts as not successful: the toolbar
        // shows and appBar and scrollView are hidden.
        if ((dirtyFlags & 0x1200L) != 0L) {
            if (status != null) {
                statusValue = status.getStatus();
            } else {
                statusValue = null;
            }
            ResourceStatus success = ResourceStatus.SUCCESS;
            statusNotSuccess = statusValue != success;
            statusSuccess = statusValue == success;
        } else {
            statusValue = null;
            statusNotSuccess = false;
            statusSuccess = false;
        }
        // Mask 0x1a02 covers the full-rebind, favorite, status and course bits, which are all the
        // inputs of the share and save button chain that follows.
        long favoriteDirty = dirtyFlags & 0x1a02L;
        boolean notFavorite;
        if (favoriteDirty != 0L) {
            // A null favorite unboxes to false, so it counts as not a favorite.
            notFavorite = !ViewDataBinding.safeUnbox(favorite);
            if (favoriteDirty != 0L) {
                if (notFavorite) {
                    // 0x100000 records that notFavorite is true, and the next step depends on it.
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            notFavorite = false;
        }
        // When the status bit is not set, the status block above leaves statusSuccess false, so it
        // is recomputed here from mStatus. Example: dirty bits 0x800 with favorite false set
        // 0x100000, and a SUCCESS status then gives statusSuccess true.
        if ((dirtyFlags & 0x100000L) != 0L) {
            statusSuccess = (status != null ? status.getStatus() : statusValue) == ResourceStatus.SUCCESS;
        }
        long ctaDirty = dirtyFlags & 0x1a02L;
        boolean ctaAvailable;
        // ctaAvailable is true only when the course is not a favorite and the status is SUCCESS.
        // Bit 0x4000 records true and 0x2000 records false.
        if (ctaDirty != 0L) {
            if (notFavorite) {
                ctaAvailable = statusSuccess;
            } else {
                ctaAvailable = false;
            }
            if (ctaDirty != 0L) {
                if (ctaAvailable) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            ctaAvailable = false;
        }
        boolean linkCtaAvailable;
        // The external link is checked only when 0x4000 is set. An empty or null link, or a null
        // course, makes the result false.
        if ((dirtyFlags & 0x4000L) != 0L) {
            linkCtaAvailable = !TextUtils.isEmpty(course != null ? course.getExternalLink() : noLink);
        } else {
            linkCtaAvailable = false;
        }
        long linkDirty = dirtyFlags & 0x1a02L;
        if (linkDirty != 0L) {
            // Forces the link result to false whenever ctaAvailable is false, then records it:
            // 0x10000 and 0x40000 for true, 0x8000 and 0x20000 for false.
            if (!ctaAvailable) {
                linkCtaAvailable = false;
            }
            if (linkDirty != 0L) {
                if (linkCtaAvailable) {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x40000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x20000L;
                }
            }
        } else {
            linkCtaAvailable = false;
        }
        boolean notLeadGen;
        // Runs only when a usable link exists. courseFormat is read again because the course block
        // leaves it null when the course bit is not set.
        if ((dirtyFlags & 0x50000L) != 0L) {
            if (course != null) {
                courseFormat = course.getCourseFormat();
            }
            // notLeadGen and isLeadGen split the usable-link case by whether the format is
            // lead_gen.
            notLeadGen = (dirtyFlags & 0x40000L) != 0L && courseFormat != CourseFormat.lead_gen;
            if ((dirtyFlags & 0x10000L) != 0L) {
                if (courseFormat != CourseFormat.lead_gen) {
                    isLeadGen = false;
                }
            } else {
                isLeadGen = false;
            }
        } else {
            notLeadGen = false;
            isLeadGen = false;
        }
        long visibilityDirty = dirtyFlags & 0x1a02L;
        boolean shareVisible;
        boolean saveVisible;
        if (visibilityDirty != 0L) {
            // shareButton shows only for a lead_gen course with a usable link, and saveButton only
            // for other formats with one. Both are gone without a link, for a favorite course, or
            // when status is not SUCCESS. Example: not favorite, SUCCESS, link present and
            // lead_gen gives share visible and save gone.
            shareVisible = !linkCtaAvailable ? false : isLeadGen;
            saveVisible = linkCtaAvailable ? notLeadGen : saveHidden;
        } else {
            saveVisible = false;
            shareVisible = false;
        }
        // appBar and scrollView are set against toolbar, so for any status only one side is
        // visible.
        if ((dirtyFlags & 0x1200L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.appBar, statusSuccess);
            BindingAdapters.setVisibleOrGone(scrollView, statusSuccess);
            BindingAdapters.setVisibleOrGone(toolbar, statusNotSuccess);
            headerLoadState.setState(status);
        }
        // Writes every course-derived value. Several views share a source, such as providerAvatar
        // in three image views and providerName in three text views.
        if ((dirtyFlags & 0x1002L) != 0L) {
            BindingAdapters.setVisibleOrGone(headerImage, headerImageVisible);
            BindingAdapters.loadImage(logoImage, providerAvatar);
            TextViewBindingAdapter.setText(titleText2, courseTitle);
            TextViewBindingAdapter.setText(subtitleText, providerName);
            BindingAdapters.setVisibleOrGone(durationText2, pricePositive);
            // The currency code and price fill durationText2, which is shown only for positive
            // prices.
            BindingAdapters.setCurrencyAmount(durationText2, currencyCode, coursePrice);
            TextViewBindingAdapter.setText(levelText, priceLabel);
            BindingAdapters.setVisibleOrGone(levelText, priceNotPositive);
            // The learning type shows its display string; no type leaves the tag empty.
            tagsText.setText(courseLearningType == null ? null : tagsText.getContext().getString(courseLearningType.getResId()));
            TextViewBindingAdapter.setText(priceText2, courseLanguageNames);
            BindingAdapters.setTextResource(ratingText2, courseDuration);
            BindingAdapters.setMonthYearDate(instructorText, courseStartDate);
            BindingAdapters.setVisibleOrGone(instructorText, hasStartDate);
            BindingAdapters.setVisibleOrGone(reviewsText, noStartDate);
            BindingAdapters.setVisibleOrGone(detailsContainer, notSkillPill);
            TextViewBindingAdapter.setText(moduleTitleText, courseShortDescription);
            TextViewBindingAdapter.setText(moduleSubtitleText, courseDescription);
            BindingAdapters.setVisibleOrGone(moduleContainer, isSkillPill);
            BindingAdapters.setVisibleOrGone(enrollContainer, isSkillPill);
            BindingAdapters.setVisibleOrGone(footerLayout, notSkillPill);
            // The follower count selects the plural form and fills skillCountText.
            BindingAdapters.setQuantityText(skillCountText, PluralsRes.followerCount, providerFollowerCount);
            TextViewBindingAdapter.setText(skillNameText, providerDescription);
            BindingAdapters.setVisibleIfNotEmpty(skillNameText, providerDescription);
            BindingAdapters.setVisibleOrGone(skillContainer, notSkillPill);
            TextViewBindingAdapter.setText(ownerText, courseDetails);
            BindingAdapters.loadImage(thumbnailImage, providerAvatar);
            TextViewBindingAdapter.setText(authorText, courseTitle);
            TextViewBindingAdapter.setText(dateText, providerName);
            BindingAdapters.setVisibleOrGone(progressContainer2, courseOnCampus);
            TextViewBindingAdapter.setText(categoryText, providerLocationName);
            BindingAdapters.setVisibleOrGone(bookmarkIcon, courseOnline);
            BindingAdapters.loadImage(coverImage, courseOverviewImage);
            BindingAdapters.setVisibleIfNotEmpty(coverImage, courseOverviewImage);
            TextViewBindingAdapter.setText(priceText, providerLocationName);
            BindingAdapters.setVisibleIfNotEmpty(priceText, providerLocationName);
            BindingAdapters.setVisibleIfNotEmpty(favoriteIcon, providerLocationName);
            BindingAdapters.loadImage(avatarImage, providerAvatar);
            TextViewBindingAdapter.setText(durationText, providerName);
            // descriptionWebView visibility depends on whether the course has a video URL; no URL
            // is loaded into it here.
            BindingAdapters.setVisibleIfNotEmpty(descriptionWebView, courseVideoUrl);
        }
        // View.setAlpha needs API level 11, hence the build check.
        if ((dirtyFlags & 0x1008L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            logoImage.setAlpha(expandedAlpha);
            summaryContainer.setAlpha(expandedAlpha);
        }
        if ((0x1020L & dirtyFlags) != 0L) {
            headerLoadState.setCallback(title);
        }
        // This runs only on a full rebind. It sets the fixed state messages and the click
        // listeners, which do not depend on any variable.
        if ((0x1000L & dirtyFlags) != 0L) {
            headerLoadState.setMessage(getRoot().getResources().getString(StringRes.headerStateMessage));
            moduleLoadState.setMessage(getRoot().getResources().getString(StringRes.sectionStateMessage));
            // The action each view triggers comes from the source id of the listener it receives,
            // as handled in onItemClick.
            enrollButton.setOnClickListener(moduleListener);
            lessonLoadState.setMessage(getRoot().getResources().getString(StringRes.sectionStateMessage));
            startButton.setOnClickListener(lessonListener);
            footerLayout.setOnClickListener(startListener);
            shareButton.setOnClickListener(enrollListener);
            saveButton.setOnClickListener(shareListener);
            coverImage.setOnClickListener(reviewListener);
            contentContainer.setOnClickListener(backListener);
        }
        if ((dirtyFlags & 0x1100L) != 0L) {
            TextViewBindingAdapter.setText(descriptionText, profileTitle);
        }
        if ((0x1001L & dirtyFlags) != 0L) {
            // The subtitle listener becomes the callback of the module loading state.
            moduleLoadState.setCallback(subtitle);
        }
        if ((0x1400L & dirtyFlags) != 0L) {
            moduleLoadState.setState(subscriptionStatus);
        }
        if ((0x1010L & dirtyFlags) != 0L) {
            // The description listener becomes the callback of the lesson loading state.
            lessonLoadState.setCallback(description);
        }
        if ((0x1004L & dirtyFlags) != 0L) {
            lessonLoadState.setState(enrollmentStatus);
        }
        if ((dirtyFlags & 0x1040L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            ratingContainer.setAlpha(scrollAlpha);
        }
        // Reuses the mask computed earlier, so the buttons update whenever any input of the chain
        // changed.
        if (visibilityDirty != 0L) {
            BindingAdapters.setVisibleOrGone(shareButton, shareVisible);
            BindingAdapters.setVisibleOrGone(saveButton, saveVisible);
        }
        // Runs the included bindings' pending work now, so the states, callbacks and messages set
        // above reach their views in this pass.
        ViewDataBinding.executeBindingsOn(headerLoadState);
        ViewDataBinding.executeBindingsOn(moduleLoadState);
        ViewDataBinding.executeBindingsOn(lessonLoadState);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.expandedFraction == variableId) {
            setExpandedFraction((Float) variable);
        }
        else if (BR.course == variableId) {
            setCourse((CourseDetails) variable);
        }
        else if (BR.profile == variableId) {
            setProfile((CoursePreview) variable);
        }
        else if (BR.scrollOffset == variableId) {
            setScrollOffset((Float) variable);
        }
        else if (BR.favorite == variableId) {
            setFavorite((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CourseActionListener) variable);
        }
        else if (BR.status == variableId) {
            setStatus((Resource) variable);
        }
        else if (BR.title == variableId) {
            setTitle((SingleActionListener) variable);
        }
        else if (BR.subscriptionStatus == variableId) {
            setSubscriptionStatus((Resource) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((SingleActionListener) variable);
        }
        else if (BR.enrollmentStatus == variableId) {
            setEnrollmentStatus((Resource) variable);
        }
        else if (BR.description == variableId) {
            setDescription((SingleActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
