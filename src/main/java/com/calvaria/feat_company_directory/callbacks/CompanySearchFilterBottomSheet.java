/*
 * Bottom sheet that lets the user edit company search filters (one location, a list of sectors and
 * two on/off flags) and reports the result to a FilterListener. It keeps two copies of state: the
 * working selection that the pickers, toggles and clear action change, and a snapshot of what the
 * sheet was opened with. Applying passes the working selection to onFiltersApplied and marks the
 * sheet applied before dismissing. Any other dismissal resets the sector selection from the
 * snapshot and reports the snapshot through onFiltersDismissed. Location and sector choices come
 * back from picker activities through onActivityResult, and all state is saved to and read back
 * from the instance-state bundle across recreation.
 */
package com.calvaria.feat_company_directory.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.filter.FilterType;
import com.calvaria.feat_company_directory.R;
import com.calvaria.feat_company_directory.databinding.CompanyItemBinding;
import com.calvaria.model.eligibility.Sector;
import com.calvaria.model.location.Place;
import com.calvaria.model.mention.CompanySearchFilter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompanySearchFilterBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /**
     * Holds newInstance, the entry point that builds the sheet with its filter argument and
     * listener.
     */
    public static final Companion Companion = new Companion(null);
    private CompanyItemBinding binding;
    /**
     * Working location, where null means no location is chosen; the location picker replaces it
     * and onClearFilters clears it.
     */
    private Place selectedLocation;
    /**
     * Working sector list. Each Sector carries its own selected flag, so the list can hold
     * unselected sectors as well as chosen ones, and selection is changed on the objects in place.
     */
    private ArrayList<Sector> selectedSectors = new ArrayList<>();
    /**
     * This field through followedOnly record the state the sheet was opened with. applyFilters
     * sets them and onDismiss reads them when the sheet closes without applying.
     */
    private Place originalLocation;
    /**
     * Holds the keys, not the names, of the sectors that were selected when the filters were set;
     * onDismiss compares each sector's key against this list.
     */
    private ArrayList<String> originalSectorNames = new ArrayList<>();
    /**
     * These two hold the opening flag values, while the live flags are kept in the binding.
     */
    private boolean openJobOnly;
    private boolean followedOnly;
    /**
     * onApplyFilters sets this to true just before dismissing, so onDismiss skips the rollback and
     * the dismissed callback.
     */
    private boolean applied;
    /**
     * Receives the applied or dismissed result; while it is null, both results are dropped.
     */
    private com.calvaria.feat_company_directory.callbacks.CompanySearchFilterBottomSheet.FilterListener filterListener;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the filter in the arguments bundle under "filter", which onCreateView reads when
         * there is no saved state. The listener is set only on the field, not in the bundle. Both
         * arguments must be non-null or checkNotNullParameter throws.
         */
        public static CompanySearchFilterBottomSheet newInstance(CompanySearchFilter filter, com.calvaria.feat_company_directory.callbacks.CompanySearchFilterBottomSheet.FilterListener listener) {
            Intrinsics.checkNotNullParameter(filter, "filter");
            Intrinsics.checkNotNullParameter(listener, "listener");
            CompanySearchFilterBottomSheet sheet = new CompanySearchFilterBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putParcelable("filter", filter);
            sheet.setArguments(bundle);
            sheet.setFilterListener(listener);
            return sheet;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Pushes the working location and a sector summary into the binding, and does nothing while
     * the view is not yet created. The summary is empty when no sector is selected and is the
     * sector's name when one is. Otherwise it is the first name plus a count of the rest: selected
     * sectors named Retail, Energy and Finance give "Retail, 2".
     */
    private final void updateBindings() {
        if (this.binding != null) {
            CompanyItemBinding companyItemBinding = this.binding;
            if (companyItemBinding != null) {
                companyItemBinding.setCompany(this.selectedLocation);
                CompanyItemBinding companyItemBinding2 = this.binding;
                if (companyItemBinding2 != null) {
                    List<Sector> selecteds = new ArrayList<>();
                    for (Sector sector : this.selectedSectors) {
                        if (sector.isSelected()) {
                            selecteds.add(sector);
                        }
                    }
                    companyItemBinding2.setDescription(selecteds.isEmpty() ? "" : selecteds.size() == 1 ? selecteds.get(0).getName() : selecteds.get(0).getName() + ", " + (selecteds.size() - 1));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Only RESULT_OK changes the location, so a cancelled picker leaves the previous choice in
     * place.
     */
    private final void handleLocationResult(int resultCode, Intent data) {
        // A missing location extra clears the selection.
        if (resultCode == Activity.RESULT_OK) {
            this.selectedLocation = data == null ? null : (Place) data.getParcelableExtra("location");
            updateBindings();
        }
    }

    /**
     * On RESULT_OK the picker's returned list replaces the whole working sector list, and a null
     * intent or a null extra yields an empty list. Result codes other than OK and cancel are
     * ignored.
     */
    private final void handleSectorResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<Sector> sectors = data == null ? null : data.getParcelableArrayListExtra("filters");
            this.selectedSectors = (sectors != null) ? sectors : new ArrayList<>();
            updateBindings();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            Log.d("CompanySearchFilterBS", "sector selection has been cancelled");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2000 and 2001 are the request codes passed in onPickLocation and onPickSectors.
        if (requestCode == 2000) {
            handleLocationResult(resultCode, data);
        } else if (requestCode == 2001) {
            handleSectorResult(resultCode, data);
        }
    }

    public final FilterListener getFilterListener() {
        return this.filterListener;
    }

    public final void setApplied(boolean applied) {
        this.applied = applied;
    }

    /**
     * Sets both the snapshot and the working state from one set of values, so these values become
     * what a later unapplied dismissal goes back to. The sectors list becomes the working list
     * without being copied, so later selection changes alter the caller's Sector objects. If the
     * view exists, the two flags go straight into the binding. Before onCreateView they are kept
     * only in the snapshot fields, and onCreateView, when there is no saved state, calls this
     * again through setFilters.
     */
    public final void applyFilters(Place location, ArrayList<Sector> sectors, boolean withOpenJobsOnly, boolean followed) {
        Intrinsics.checkNotNullParameter(sectors, "sectors");
        this.originalLocation = location;
        List<Sector> selected = new ArrayList<>();
        for (Sector sector : sectors) {
            if (sector.isSelected()) {
                selected.add(sector);
            }
        }
        // Only the keys of selected sectors are kept: for sectors a and b with only b selected,
        // originalSectorNames becomes [b].
        ArrayList<String> selectedKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
        for (Sector sector : selected) {
            selectedKeys.add(sector.getKey());
        }
        this.originalSectorNames = selectedKeys;
        this.openJobOnly = withOpenJobsOnly;
        this.followedOnly = followed;
        this.selectedLocation = location;
        this.selectedSectors = sectors;
        if (this.binding != null) {
            CompanyItemBinding companyItemBinding = this.binding;
            if (companyItemBinding != null) {
                // The binding's followed variable carries the open-jobs-only flag and notified
                // carries the followed-only flag, the same mapping used throughout this class.
                companyItemBinding.setFollowed(Boolean.valueOf(withOpenJobsOnly));
                CompanyItemBinding companyItemBinding2 = this.binding;
                if (companyItemBinding2 != null) {
                    companyItemBinding2.setNotified(Boolean.valueOf(followed));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        updateBindings();
    }

    /**
     * Takes only the first location of the filter, or null when its location list is empty,
     * because the sheet holds a single location.
     */
    public final void setFilters(CompanySearchFilter filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        applyFilters(CollectionsKt.firstOrNull(filter.getLocations()), filter.getSectors(), filter.isWithOpenJobsOnly(), filter.isFollowed());
    }

    public final void setFilterListener(FilterListener filter) {
        this.filterListener = filter;
    }

    /**
     * Inflates the layout and attaches the click handler. It then fills state either from the
     * saved bundle when the sheet is recreated or from the "filter" argument on first creation,
     * and finally refreshes the location and sector summary.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.company_search_filter_layout, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            inflater,\n            R.layout.company_search_filter_layout,\n            container,\n            false\n        )");
        CompanyItemBinding companyItemBinding = (CompanyItemBinding) inflate;
        this.binding = companyItemBinding;
        if (companyItemBinding != null) {
            companyItemBinding.setHandler(new FilterHandler());
            if (savedInstanceState != null) {
                // Each key is restored only if present. A missing location key leaves the working
                // location null, because onSaveInstanceState writes it only when it is non-null.
                if (savedInstanceState.containsKey("location")) {
                    this.selectedLocation = (Place) savedInstanceState.getParcelable("location");
                }
                if (savedInstanceState.containsKey("sectors")) {
                    ArrayList<Sector> parcelableArrayList = savedInstanceState.getParcelableArrayList("sectors");
                    ArrayList<Sector> arrayList;
                    if (parcelableArrayList != null) {
                        arrayList = parcelableArrayList;
                    } else {
                        arrayList = new ArrayList<>();
                    }
                    this.selectedSectors = arrayList;
                }
                // The live flags are restored into the binding, while the original_ keys below
                // restore the snapshot fields.
                if (savedInstanceState.containsKey("open_job_only")) {
                    CompanyItemBinding companyItemBinding2 = this.binding;
                    if (companyItemBinding2 != null) {
                        companyItemBinding2.setFollowed(Boolean.valueOf(savedInstanceState.getBoolean("open_job_only")));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                if (savedInstanceState.containsKey("followed_only")) {
                    CompanyItemBinding companyItemBinding3 = this.binding;
                    if (companyItemBinding3 != null) {
                        companyItemBinding3.setNotified(Boolean.valueOf(savedInstanceState.getBoolean("followed_only")));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                if (savedInstanceState.containsKey("original_location")) {
                    this.originalLocation = (Place) savedInstanceState.getParcelable("original_location");
                }
                if (savedInstanceState.containsKey("original_sectors")) {
                    ArrayList<String> sectorNames = savedInstanceState.getStringArrayList("original_sectors");
                    if (sectorNames == null) {
                        sectorNames = new ArrayList<>();
                    }
                    this.originalSectorNames = sectorNames;
                }
                if (savedInstanceState.containsKey("original_open_job_only")) {
                    this.openJobOnly = savedInstanceState.getBoolean("original_open_job_only");
                }
                if (savedInstanceState.containsKey("orginal_followed_only")) {
                    this.followedOnly = savedInstanceState.getBoolean("orginal_followed_only");
                }
            } else {
                CompanySearchFilter filter = null;
                Bundle bundle = getArguments();
                if (bundle != null) {
                    filter = (CompanySearchFilter) bundle.getParcelable("filter");
                }
                // Without arguments a freshly constructed filter is used, so setFilters always
                // receives a non-null filter.
                if (filter == null) {
                    filter = new CompanySearchFilter(null, null, false, false, 15, null);
                }
                setFilters(filter);
            }
            updateBindings();
            CompanyItemBinding companyItemBinding4 = this.binding;
            if (companyItemBinding4 != null) {
                return companyItemBinding4.getRoot();
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * First saves the live flags from the binding, storing a null flag as false, then the working
     * location and sectors and the opening snapshot, under the keys onCreateView reads back. The
     * flags are skipped when the view has not been created.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        if (this.binding != null) {
            CompanyItemBinding companyItemBinding = this.binding;
            if (companyItemBinding != null) {
                Boolean followed = companyItemBinding.getFollowed();
                outState.putBoolean("open_job_only", followed == null ? false : followed.booleanValue());
                CompanyItemBinding companyItemBinding2 = this.binding;
                if (companyItemBinding2 != null) {
                    Boolean notified = companyItemBinding2.getNotified();
                    outState.putBoolean("followed_only", notified == null ? false : notified.booleanValue());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        Place location = this.selectedLocation;
        if (location != null) {
            outState.putParcelable("location", location);
        }
        outState.putParcelableArrayList("sectors", this.selectedSectors);
        Place originalLocation = this.originalLocation;
        if (originalLocation != null) {
            outState.putParcelable("original_location", originalLocation);
        }
        outState.putStringArrayList("original_sectors", this.originalSectorNames);
        outState.putBoolean("original_open_job_only", this.openJobOnly);
        outState.putBoolean("orginal_followed_only", this.followedOnly);
    }

    /**
     * Unless the sheet was applied, sets every sector's selected flag to whether its key is in the
     * opening snapshot, then reports the opening location and flags. Example: the sheet opened
     * with key a selected and the user also selected b; dismissal sets a to selected and b to
     * unselected. The list passed on is the current working list, which may be the one the sector
     * picker returned.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        if (!this.applied) {
            // restore the sector selection the sheet was opened with
            for (Sector sector : this.selectedSectors) {
                sector.setSelected(this.originalSectorNames.contains(sector.getKey()));
            }
            FilterListener listener = this.filterListener;
            if (listener != null) {
                listener.onFiltersDismissed(this.originalLocation, this.selectedSectors, this.openJobOnly, this.followedOnly);
            }
        }
        super.onDismiss(dialog);
    }

    /**
     * onFiltersApplied receives the working selection and live flags; onFiltersDismissed receives
     * the opening location and flags with the sector list reset to the opening selection.
     */
    public interface FilterListener {
        void onFiltersApplied(Place location, ArrayList<Sector> sectors, boolean openJobOnly, boolean followedOnly);

        void onFiltersDismissed(Place location, ArrayList<Sector> sectors, boolean openJobOnly, boolean followedOnly);
    }

    /**
     * Receives the actions from the layout's handler variable and works on the enclosing sheet's
     * state. Its methods read binding directly, so they are only valid after onCreateView has set
     * it.
     */
    private final class FilterHandler implements DirectoryCallbacks {

        /**
         * Clears only the working state. Sectors are deselected in place, so the list stays
         * complete for the picker, and the listener is not told. Because applied stays false,
         * dismissing afterwards still restores the opening selection.
         */
        @Override
        public void onClearFilters() {
            Iterator<Sector> it = selectedSectors.iterator();
            while (it.hasNext()) {
                it.next().setSelected(false);
            }
            selectedLocation = null;
            binding.setFollowed(Boolean.FALSE);
            binding.setNotified(Boolean.FALSE);
            updateBindings();
        }

        /**
         * Sends the working location, sectors and live flags, with null flags as false. It then
         * sets applied before calling dismiss, because onDismiss checks that flag to decide
         * whether to roll back.
         */
        @Override
        public void onApplyFilters() {
            FilterListener filterListener = CompanySearchFilterBottomSheet.this.getFilterListener();
            if (filterListener != null) {
                Place location = selectedLocation;
                ArrayList<Sector> sectors = selectedSectors;
                Boolean followed = binding.getFollowed();
                boolean openJobOnly = followed == null ? false : followed.booleanValue();
                Boolean notified = binding.getNotified();
                boolean followedOnly = notified == null ? false : notified.booleanValue();
                filterListener.onFiltersApplied(location, sectors, openJobOnly, followedOnly);
            }
            CompanySearchFilterBottomSheet.this.setApplied(true);
            CompanySearchFilterBottomSheet.this.dismiss();
        }

        /**
         * A null flag counts as false, so the first toggle sets it to true.
         */
        @Override
        public void onToggleOpenJobsOnly() {
            Boolean followed = binding.getFollowed();
            binding.setFollowed(Boolean.valueOf(!(followed == null ? false : followed.booleanValue())));
        }

        /**
         * The chosen place comes back through handleLocationResult.
         */
        @Override
        public void onPickLocation() {
            Fragment fragment = CompanySearchFilterBottomSheet.this;
            Navigator navigator = Navigator.INSTANCE;
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            fragment.startActivityForResult(navigator.getLocationPickerIntent(requireContext), 2000);
        }

        /**
         * Passes the current working sector list, with its selected flags, to the picker; the list
         * it returns replaces the working list in handleSectorResult.
         */
        @Override
        public void onPickSectors() {
            Fragment fragment = CompanySearchFilterBottomSheet.this;
            Navigator navigator = Navigator.INSTANCE;
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            ArrayList<Sector> sectors = selectedSectors;
            String title = CompanySearchFilterBottomSheet.this.getString(R.string.filter_by_sector);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.filter_by_sector)");
            fragment.startActivityForResult(navigator.getFilterPickerIntent(requireContext, sectors, title, FilterType.sectors.name()), 2001);
        }

        /**
         * Same toggle as onToggleOpenJobsOnly, applied to the notified variable that carries the
         * followed-only flag.
         */
        @Override
        public void onToggleFollowedOnly() {
            Boolean notified = binding.getNotified();
            binding.setNotified(Boolean.valueOf(!(notified == null ? false : notified.booleanValue())));
        }
    }
}
