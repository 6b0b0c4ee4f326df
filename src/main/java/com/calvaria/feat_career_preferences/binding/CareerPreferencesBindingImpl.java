/*
 * Binds a job-seeking preferences form to its views. The constructor maps 71 view slots from the
 * inflated layout, resets their tags, attaches an included loading-state binding and builds ten
 * click listeners, each with its own number. Each of the five setters stores a variable, sets its
 * bit in mDirtyFlags and asks for a rebind. executeBindings then copies and clears the flags under
 * a lock and rewrites only the views whose mask holds a changed bit; bit 0x20 is in every mask, so
 * invalidateAll forces a full pass. Clicks return through onItemClick, and setVariable routes
 * generic variable ids to the typed setters.
 */
package com.calvaria.feat_career_preferences.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calvaria.feat_career_preferences.BindingVariables;
import com.calvaria.feat_career_preferences.JobSeekingPreferencesListener;
import com.calvaria.feat_career_preferences.StringIds;
import com.calvaria.feat_career_preferences.listeners.PositionClickListener;
import com.calvaria.model.eligibility.Department;
import com.calvaria.model.eligibility.DurationRange;
import com.calvaria.model.eligibility.JobType;
import com.calvaria.model.location.Place;
import com.calvaria.model.preferences.JobSeekingPreferences;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.image.SingleActionListener;

import java.util.ArrayList;

/**
 * Implements OnPositionClickHandler so every listener built in the constructor reports back to
 * this one object.
 */
public class CareerPreferencesBindingImpl extends CareerPreferencesFormBinding implements PositionClickListener.OnPositionClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for 71 slots. The included loading_state layout sits inside the view in slot 2
        // (footerFrame), and its binding is stored in slot 28, which the constructor casts to
        // loadingState.
        sIncludes = new ViewDataBinding.IncludedLayouts(71);
        sIncludes.setIncludes(
            2,
            new String[] {"loading_state"},
            new int[] {28},
            new int[] {com.calvaria.ui.LayoutIds.loading_state});
        // Maps layout ids to slots 29 to 70 so that mapBindings can place views found by id; each
        // slot number must match the index the constructor casts for that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.toolbar, 29);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.toolbar_title, 30);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.barrier, 31);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.header_title, 32);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.header_icon, 33);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.header_description, 34);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.job_types_empty_icon, 35);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.job_types_empty_title, 36);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.job_types_empty_subtitle, 37);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.job_types_empty_arrow, 38);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.job_types_icon, 39);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.job_types_title, 40);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.job_types_subtitle, 41);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.job_types_arrow, 42);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.job_types_list, 43);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.locations_empty_icon, 44);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.locations_empty_title, 45);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.locations_empty_subtitle, 46);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.locations_empty_arrow, 47);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.locations_icon, 48);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.locations_title, 49);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.locations_subtitle, 50);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.locations_arrow, 51);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.locations_list, 52);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.departments_empty_icon, 53);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.departments_empty_title, 54);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.departments_empty_subtitle, 55);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.departments_empty_arrow, 56);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.departments_icon, 57);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.departments_title, 58);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.departments_subtitle, 59);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.departments_arrow, 60);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.departments_list, 61);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.availability_empty_icon, 62);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.availability_empty_title, 63);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.availability_empty_subtitle, 64);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.availability_empty_arrow, 65);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.availability_icon, 66);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.availability_title, 67);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.availability_subtitle, 68);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.availability_arrow, 69);
        sViewsWithIds.put(com.calvaria.feat_career_preferences.CareerPreferencesIds.guideline, 70);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.FrameLayout emptyStateFrame;
    private final androidx.constraintlayout.widget.ConstraintLayout titleLayout;
    private final android.widget.FrameLayout listFrame;
    private final android.widget.FrameLayout skillsFrame;
    private final androidx.constraintlayout.widget.ConstraintLayout skillsLayout;
    private final android.widget.FrameLayout locationFrame;
    private final androidx.constraintlayout.widget.ConstraintLayout locationLayout;
    private final android.widget.FrameLayout salaryFrame;
    private final androidx.constraintlayout.widget.ConstraintLayout salaryLayout;
    private final android.widget.FrameLayout footerFrame;
    private final android.widget.FrameLayout contentFrame;
    private final com.calvaria.ui.binding2.StatefulItemBaseBinding loadingState;
    private final androidx.constraintlayout.widget.ConstraintLayout buttonLayout;
    private final com.google.android.material.button.MaterialButton continueButton;
    private final android.widget.LinearLayout hiddenContainer;
    private final android.widget.TextView subtitleText3;
    private final android.widget.FrameLayout industryFrame;
    private final androidx.constraintlayout.widget.ConstraintLayout industryLayout;
    private final android.widget.FrameLayout jobFunctionFrame;
    private final androidx.constraintlayout.widget.ConstraintLayout jobFunctionLayout;
    // listeners
    private final android.view.View.OnClickListener locationClickListener;
    private final android.view.View.OnClickListener skillsClickListener;
    private final android.view.View.OnClickListener titleClickListener;
    private final android.view.View.OnClickListener industryClickListener;
    private final android.view.View.OnClickListener departmentsClickListener;
    private final android.view.View.OnClickListener continueClickListener;
    private final android.view.View.OnClickListener jobFunctionClickListener;
    private final android.view.View.OnClickListener salaryClickListener;
    private final android.view.View.OnClickListener footerClickListener;
    private final android.view.View.OnClickListener backClickListener;

    // one bit per variable; 0x20 requests a full rebind
    private long mDirtyFlags = -1L;

    public CareerPreferencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings walks the view tree under root and fills a 71-element array using view tags,
        // sIncludes and sViewsWithIds; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    private CareerPreferencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of zero means no observable is watched, which is why onFieldChange
        // returns false. The views are passed by position, so each array index must line up with
        // the parameter order of the CareerPreferencesFormBinding constructor.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[63]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[67]
            , (androidx.constraintlayout.widget.Barrier) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[61]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[70]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.Switch) bindings[4]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[40]
            , (androidx.appcompat.widget.Toolbar) bindings[29]
            );
        // mapBindings finds bound views through their tags. Once the array is filled, those tags
        // are reset to null, and setRootTag then marks the root.
        this.summaryText.setTag(null);
        this.durationList.setTag(null);
        this.ninthIcon.setTag(null);
        this.notificationSwitch.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyStateFrame = (android.widget.FrameLayout) bindings[10];
        this.emptyStateFrame.setTag(null);
        this.titleLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.titleLayout.setTag(null);
        this.listFrame = (android.widget.FrameLayout) bindings[12];
        this.listFrame.setTag(null);
        this.skillsFrame = (android.widget.FrameLayout) bindings[14];
        this.skillsFrame.setTag(null);
        this.skillsLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        this.skillsLayout.setTag(null);
        this.locationFrame = (android.widget.FrameLayout) bindings[16];
        this.locationFrame.setTag(null);
        this.locationLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[17];
        this.locationLayout.setTag(null);
        this.salaryFrame = (android.widget.FrameLayout) bindings[18];
        this.salaryFrame.setTag(null);
        this.salaryLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[19];
        this.salaryLayout.setTag(null);
        this.footerFrame = (android.widget.FrameLayout) bindings[2];
        this.footerFrame.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[20];
        this.contentFrame.setTag(null);
        // The included loading layout arrives already bound. setContainedBinding registers this
        // object as its containing binding, so its rebind requests go through this binding.
        this.loadingState = (com.calvaria.ui.binding2.StatefulItemBaseBinding) bindings[28];
        setContainedBinding(this.loadingState);
        this.buttonLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[21];
        this.buttonLayout.setTag(null);
        this.continueButton = (com.google.android.material.button.MaterialButton) bindings[26];
        this.continueButton.setTag(null);
        this.hiddenContainer = (android.widget.LinearLayout) bindings[27];
        this.hiddenContainer.setTag(null);
        this.subtitleText3 = (android.widget.TextView) bindings[5];
        this.subtitleText3.setTag(null);
        this.industryFrame = (android.widget.FrameLayout) bindings[6];
        this.industryFrame.setTag(null);
        this.industryLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.industryLayout.setTag(null);
        this.jobFunctionFrame = (android.widget.FrameLayout) bindings[8];
        this.jobFunctionFrame.setTag(null);
        this.jobFunctionLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.jobFunctionLayout.setTag(null);
        this.scrollView.setTag(null);
        this.counterText.setTag(null);
        this.actionText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        locationClickListener = new com.calvaria.feat_career_preferences.listeners.PositionClickListener(this, 7);
        skillsClickListener = new com.calvaria.feat_career_preferences.listeners.PositionClickListener(this, 6);
        titleClickListener = new com.calvaria.feat_career_preferences.listeners.PositionClickListener(this, 5);
        industryClickListener = new com.calvaria.feat_career_preferences.listeners.PositionClickListener(this, 9);
        departmentsClickListener = new com.calvaria.feat_career_preferences.listeners.PositionClickListener(this, 4);
        continueClickListener = new com.calvaria.feat_career_preferences.listeners.PositionClickListener(this, 10);
        jobFunctionClickListener = new com.calvaria.feat_career_preferences.listeners.PositionClickListener(this, 3);
        salaryClickListener = new com.calvaria.feat_career_preferences.listeners.PositionClickListener(this, 2);
        footerClickListener = new com.calvaria.feat_career_preferences.listeners.PositionClickListener(this, 8);
        backClickListener = new com.calvaria.feat_career_preferences.listeners.PositionClickListener(this, 1);
        // Runs last so that every field, including loadingState and the listeners, exists before
        // the first full rebind is scheduled.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use. The included loading binding is
        // asked separately because its changes live in its own flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 on its own is enough because every mask tested in
                // executeBindings includes it, and assigning also clears the -1 left from
                // construction.
                mDirtyFlags = 32L;
        }
        // The included binding has to be invalidated too, or its message, callback and state would
        // not be rebound in the next pass.
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHandler(JobSeekingPreferencesListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        // notifyPropertyChanged tells observers of this binding's properties about the change.
        // requestRebind schedules executeBindings instead of running it here, so several setters
        // in a row lead to one pass.
        notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }

    @Override
    public void setPreference(JobSeekingPreferences Preference) {
        this.preference = Preference;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingVariables.preference);
        super.requestRebind();
    }

    @Override
    public void setSearchState(SingleActionListener SearchState) {
        this.searchState = SearchState;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingVariables.searchState);
        super.requestRebind();
    }

    @Override
    public void setCareerPreferences(ViewVisibility CareerPreferences) {
        this.careerPreferences = CareerPreferences;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BindingVariables.careerPreferences);
        super.requestRebind();
    }

    @Override
    public void setResource(Resource Resource) {
        this.resource = Resource;
        synchronized(this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BindingVariables.resource);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step. A setter that runs during this pass then
        // sets fresh bits that start another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads each variable once into a local, so the whole pass works on one set of values even
        // if a setter replaces a field at the same time.
        SingleActionListener searchState = this.searchState;
        JobSeekingPreferences preference = this.preference;
        ViewVisibility careerPreferences = this.careerPreferences;
        Resource resource = this.resource;
        long preferenceFlags = dirtyFlags & 0x24L;
        String formattedStartDate;
        boolean hasDurations;
        boolean hasDepartments;
        String startDate;
        boolean noPreferences;
        boolean hasPreferences;
        boolean hasLocations;
        boolean hasJobTypes;
        float sectionAlpha;
        boolean noDepartments;
        boolean noLocations;
        boolean noJobTypes;
        boolean jobSeeking;
        // 0x24 means the preference bit 0x4 or a full rebind. With a null preference every list
        // counts as empty and jobSeeking is false, so the empty-state frames show and every
        // section dims.
        if (preferenceFlags != 0L) {
            ArrayList<DurationRange> durations;
            ArrayList<Department> departments;
            ArrayList<Place> locations;
            ArrayList<JobType> jobTypes;
            if (preference != null) {
                durations = preference.getDurations();
                startDate = preference.getStartDate();
                departments = preference.getDepartments();
                hasPreferences = preference.hasPreferences();
                locations = preference.getLocations();
                jobTypes = preference.getJobTypes();
                jobSeeking = preference.isJobSeeking();
                formattedStartDate = preference.getFormattedStartDate();
            } else {
                formattedStartDate = null;
                durations = null;
                startDate = null;
                departments = null;
                hasPreferences = false;
                locations = null;
                jobTypes = null;
                jobSeeking = false;
            }
            if (preferenceFlags != 0L) {
                dirtyFlags |= jobSeeking ? 512L : 256L;
            }
            // A null list counts as size 0. For example, 2 locations and no departments give
            // hasLocations true, noLocations false, hasDepartments false and noDepartments true.
            int durationCount = durations != null ? durations.size() : 0;
            int departmentCount = departments != null ? departments.size() : 0;
            noPreferences = !hasPreferences;
            // sections are dimmed while not job seeking
            sectionAlpha = jobSeeking ? 1.0F : 0.3F;
            int locationCount = locations != null ? locations.size() : 0;
            int jobTypeCount = jobTypes != null ? jobTypes.size() : 0;
            // Each has/no pair is computed from the same count, so a section's filled frame and
            // its empty-state frame always get opposite flags.
            hasDurations = durationCount != 0;
            hasDepartments = departmentCount != 0;
            hasLocations = locationCount != 0;
            hasJobTypes = jobTypeCount != 0;
            noDepartments = departmentCount == 0;
            noLocations = locationCount == 0;
            noJobTypes = jobTypeCount == 0;
        } else {
            // This branch only gives every local a value. Each view write that reads these locals
            // sits behind the same 0x24 test and is skipped in this case.
            sectionAlpha = 0.0F;
            formattedStartDate = null;
            hasDurations = false;
            hasDepartments = false;
            startDate = null;
            noPreferences = false;
            hasPreferences = false;
            hasLocations = false;
            hasJobTypes = false;
            jobSeeking = false;
            noDepartments = false;
            noLocations = false;
            noJobTypes = false;
        }
        ViewVisibility.ViewVisibilityStatus visibilityStatus;
        boolean statusShown;
        // 0x28 means the careerPreferences bit 0x8 or a full rebind. A null careerPreferences
        // leaves the status null, so statusShown is false.
        if ((dirtyFlags & 0x28L) != 0L) {
            if (careerPreferences != null) {
                visibilityStatus = careerPreferences.getStatus();
            } else {
                visibilityStatus = null;
            }
            statusShown = visibilityStatus == ViewVisibility.ViewVisibilityStatus.SHOW;
        } else {
            visibilityStatus = null;
            statusShown = false;
        }
        long resourceFlags = dirtyFlags & 0x38L;
        boolean loaded;
        // 0x38 covers careerPreferences, resource and a full rebind. loaded is true only for
        // status SUCCESS; a null resource gives a null status and counts as not loaded. The result
        // is also recorded in the local flags as 0x80 for loaded or 0x40 for not loaded.
        if (resourceFlags != 0L) {
            loaded = (resource != null ? resource.getStatus() : null) == ResourceStatus.SUCCESS;
            if (resourceFlags != 0L) {
                if (loaded) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            loaded = false;
        }
        // Tests bit 0x80 in the local flags, so it can be true only in a pass where 0x38 matched
        // and the resource was SUCCESS. The status is read again from careerPreferences, falling
        // back to the value from the 0x28 block when careerPreferences is null.
        boolean statusHidden = (dirtyFlags & 0x80L) != 0L
                && (careerPreferences != null ? careerPreferences.getStatus() : visibilityStatus) == ViewVisibility.ViewVisibilityStatus.HIDE;
        long contentFlags = dirtyFlags & 0x38L;
        // the form and its save button show only once loaded and not hidden
        boolean showContent;
        // By the code, showContent is true only when the resource is SUCCESS and the
        // careerPreferences status is HIDE. For example, SUCCESS with SHOW gives false, which
        // hides continueButton and scrollView, while hiddenContainer becomes visible.
        if (contentFlags != 0L) {
            showContent = loaded ? statusHidden : false;
        } else {
            showContent = false;
        }
        // Preference-driven block. Each section row gets its listener together with clickable set
        // to jobSeeking. When the user is not job seeking, the rows keep their listeners but do
        // not respond, and they are dimmed by the alpha below.
        if ((dirtyFlags & 0x24L) != 0L) {
            // summaryText shows the formatted date, but its visibility follows the raw startDate
            // rather than the formatted text.
            TextViewBindingAdapter.setText(this.summaryText, formattedStartDate);
            BindingAdapters.setVisibleIfNotEmpty(this.summaryText, startDate);
            BindingAdapters.setVisibleOrGone(this.durationList, hasDurations);
            // The switch only mirrors isJobSeeking; this binding sets no change listener on it.
            CompoundButtonBindingAdapter.setChecked(this.notificationSwitch, jobSeeking);
            ViewBindingAdapter.setOnClick(this.contentLayout, titleClickListener, jobSeeking);
            BindingAdapters.setVisibleOrGone(this.emptyStateFrame, noLocations);
            ViewBindingAdapter.setOnClick(this.titleLayout, departmentsClickListener, jobSeeking);
            BindingAdapters.setVisibleOrGone(this.listFrame, hasLocations);
            BindingAdapters.setVisibleOrGone(this.skillsFrame, noDepartments);
            ViewBindingAdapter.setOnClick(this.skillsLayout, skillsClickListener, jobSeeking);
            BindingAdapters.setVisibleOrGone(this.locationFrame, hasDepartments);
            ViewBindingAdapter.setOnClick(this.locationLayout, locationClickListener, jobSeeking);
            BindingAdapters.setVisibleOrGone(this.salaryFrame, noPreferences);
            ViewBindingAdapter.setOnClick(this.salaryLayout, footerClickListener, jobSeeking);
            BindingAdapters.setVisibleOrGone(this.contentFrame, hasPreferences);
            ViewBindingAdapter.setOnClick(this.buttonLayout, industryClickListener, jobSeeking);
            BindingAdapters.setVisibleOrGone(this.industryFrame, noJobTypes);
            ViewBindingAdapter.setOnClick(this.industryLayout, salaryClickListener, jobSeeking);
            BindingAdapters.setVisibleOrGone(this.jobFunctionFrame, hasJobTypes);
            ViewBindingAdapter.setOnClick(this.jobFunctionLayout, jobFunctionClickListener, jobSeeking);
            BindingAdapters.setVisibleOrGone(this.counterText, hasDurations);
            BindingAdapters.setVisibleIfNotEmpty(this.actionText, startDate);
            // View.setAlpha needs API level 11. The same sectionAlpha is applied to all nine
            // section views, including subtitleText3.
            if (getBuildSdkInt() >= 11) {
                this.contentLayout.setAlpha(sectionAlpha);
                this.titleLayout.setAlpha(sectionAlpha);
                this.skillsLayout.setAlpha(sectionAlpha);
                this.locationLayout.setAlpha(sectionAlpha);
                this.salaryLayout.setAlpha(sectionAlpha);
                this.buttonLayout.setAlpha(sectionAlpha);
                this.subtitleText3.setAlpha(sectionAlpha);
                this.industryLayout.setAlpha(sectionAlpha);
                this.jobFunctionLayout.setAlpha(sectionAlpha);
            }
        }
        // Runs only on a full rebind. The back and continue listeners and the loading message
        // depend on no variable, so they are set again only after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.ninthIcon.setOnClickListener(backClickListener);
            // The message is read from string resources through the root view, so it follows the
            // current configuration.
            this.loadingState.setMessage(getRoot().getResources().getString(StringIds.loading_message));
            this.continueButton.setOnClickListener(continueClickListener);
        }
        // Fires for searchState (0x1) or a full rebind; loadingState receives the listener as its
        // callback.
        if ((dirtyFlags & 0x21L) != 0L) {
            this.loadingState.setCallback(searchState);
        }
        // 0x30 means the resource bit 0x10 or a full rebind. The loading view receives the
        // resource itself, while content visibility below uses only whether its status is SUCCESS.
        if ((dirtyFlags & 0x30L) != 0L) {
            this.loadingState.setState(resource);
        }
        // Reuses contentFlags (0x38), so the button and the scroll view always get the same
        // visibility.
        if (contentFlags != 0L) {
            BindingAdapters.setVisibleOrGone(this.continueButton, showContent);
            BindingAdapters.setVisibleOrGone(this.scrollView, showContent);
        }
        // hiddenContainer is visible only for status SHOW, the opposite of the content block,
        // which needs HIDE.
        if ((dirtyFlags & 0x28L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.hiddenContainer, statusShown);
        }
        // Runs the included binding's pending work last, after its callback, message and state
        // were set in this pass.
        executeBindingsOn(loadingState);
    }

    @Override
    public final void onItemClick(int position, android.view.View View) {
        switch(position) {
            // Position 10 comes from continueButton. It passes the current preference, which is
            // null if none was ever set.
            case 10: {
                JobSeekingPreferencesListener handler = this.handler;
                JobSeekingPreferences preference = this.preference;
                if (handler != null) {
                    handler.onSave(preference);
                }
                break;
            }
            // Position 9 is wired to buttonLayout and 8 to salaryLayout; both lead to the
            // availability callback.
            case 9: {
                JobSeekingPreferencesListener handler = this.handler;
                if (handler != null) {
                    handler.onAvailabilityClick();
                }
                break;
            }
            case 8: {
                JobSeekingPreferencesListener handler = this.handler;
                if (handler != null) {
                    handler.onAvailabilityClick();
                }
                break;
            }
            // Position 7 comes from locationLayout and 6 from skillsLayout.
            case 7: {
                JobSeekingPreferencesListener handler = this.handler;
                if (handler != null) {
                    handler.onDepartmentsClick();
                }
                break;
            }
            case 6: {
                JobSeekingPreferencesListener handler = this.handler;
                if (handler != null) {
                    handler.onDepartmentsClick();
                }
                break;
            }
            // Position 5 comes from contentLayout and 4 from titleLayout.
            case 5: {
                JobSeekingPreferencesListener handler = this.handler;
                if (handler != null) {
                    handler.onLocationsClick();
                }
                break;
            }
            case 4: {
                JobSeekingPreferencesListener handler = this.handler;
                if (handler != null) {
                    handler.onLocationsClick();
                }
                break;
            }
            // Position 3 comes from jobFunctionLayout and 2 from industryLayout.
            case 3: {
                JobSeekingPreferencesListener handler = this.handler;
                if (handler != null) {
                    handler.onJobTypesClick();
                }
                break;
            }
            case 2: {
                JobSeekingPreferencesListener handler = this.handler;
                if (handler != null) {
                    handler.onJobTypesClick();
                }
                break;
            }
            // Position 1 comes from the back icon ninthIcon, whose listener is set only on a full
            // rebind.
            case 1: {
                JobSeekingPreferencesListener handler = this.handler;
                if (handler != null) {
                    handler.onCancel();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.handler == variableId) {
            setHandler((JobSeekingPreferencesListener) variable);
        }
        else if (BindingVariables.preference == variableId) {
            setPreference((JobSeekingPreferences) variable);
        }
        else if (BindingVariables.searchState == variableId) {
            setSearchState((SingleActionListener) variable);
        }
        else if (BindingVariables.careerPreferences == variableId) {
            setCareerPreferences((ViewVisibility) variable);
        }
        else if (BindingVariables.resource == variableId) {
            setResource((Resource) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
