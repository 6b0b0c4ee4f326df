/*
 * Handles a failed page-1 search started by loadCompanies. Unless logging is suppressed, it
 * reports the failure to analytics with the current keyword, the first location's name and the
 * selected sector names, then puts an error resource on the companies LiveData and logs the error.
 * It reaches the view model's private dependencies through its static accessors and is called
 * through the one-argument invoke.
 */
package com.calvaria.feat_company_directory;

import com.calvaria.model.eligibility.Sector;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.location.Place;
import com.calvaria.model.state2.Resource;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.List;

// Reports a failed first-page search and publishes the error state
final class SearchFailureHandler extends Lambda implements Function1 {
    /**
     * Copied from loadCompanies' argument when the handler is built.
     */
    final boolean suppressLogging;
    final CompanyDirectoryViewModel viewModel;

    public final void onFailure(CalvariaError it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Suppression skips only analytics; the error state and the log line below still happen.
        if (!suppressLogging) {
            Place location = CollectionsKt.firstOrNull(viewModel.getFilters().getLocations());
            String locationName = "";
            if (location != null) {
                String name = location.getName();
                if (name != null) {
                    locationName = name;
                }
            }
            List<Sector> selectedSectors = new ArrayList<>();
            for (Sector sector : viewModel.getFilters().getSectors()) {
                if (sector.isSelected()) {
                    selectedSectors.add(sector);
                }
            }
            ArrayList<String> sectorNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedSectors, 10));
            for (Sector sector : selectedSectors) {
                sectorNames.add(sector.getName());
            }
            // Page is fixed at 1 and success at false, matching the page loadCompanies requests.
            CompanyDirectoryViewModel.getAnalyticsModule(viewModel).logSearchCompanies(
                    viewModel.getKeyword(),
                    locationName,
                    sectorNames,
                    viewModel.getFilters().isWithOpenJobsOnly(),
                    viewModel.getFilters().isFollowed(),
                    1,
                    false,
                    it.toString()
            );
        }
        // The error goes to companiesLiveData rather than the load-more stream, because this
        // handler serves only first-page searches.
        viewModel.getCompaniesLiveData().setValue(Resource.ResourceFactory.error$default(Resource.factory, CompanyDirectoryViewModel.getContext(viewModel), null, false, 6, null));
        CompanyDirectoryViewModel.getLogger(viewModel).e(Intrinsics.stringPlus("Can't search for companies ", it));
    }

    @Override
    public Object invoke(Object value) {
        // Any argument that is not a CalvariaError fails this cast with ClassCastException.
        onFailure((CalvariaError) value);
        return Unit.INSTANCE;
    }

    SearchFailureHandler(boolean suppressLogging, CompanyDirectoryViewModel viewModel) {
        // Declares an arity of one, matching the single error parameter.
        super(1);
        this.suppressLogging = suppressLogging;
        this.viewModel = viewModel;
    }
}
