/*
 * Loads the option list for one filter category through ListService and exposes it in listState as
 * a Resource that moves from loading to success or error. loadFilters dispatches on the category
 * and the service callbacks write the result; scheduleLoad does the same after a one-second timer.
 * selectedCount starts at 0 and is exposed alongside it. Context is used only to build the error
 * resources.
 */
package com.calvaria.core.filter;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calvaria.model.eligibility.SelectableItem;
import com.calvaria.model.state2.Resource;
import com.calvaria.networking.filters.ListService;
import com.calvaria.utils.logging.Logger;


import java.util.List;
import io.reactivex.Flowable;
import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;

public final class FilterViewModel extends ViewModel {
    public static final Companion Companion = new Companion();
    /**
     * Holds the latest loading, success or error Resource for the current category's items.
     */
    private final MutableLiveData<Resource<List<SelectableItem>>> listState;
    private final MutableLiveData<Integer> selectedCount;
    private final Context context;
    private final Logger logger;
    private final ListService listRepository;

    public FilterViewModel(
            Context context,
            Logger logger,
            ListService listRepository
    ) {

        super();

        this.context = context;
        this.logger = logger;
        this.listRepository = listRepository;

        listState = new MutableLiveData<>();
        selectedCount = new MutableLiveData<>();
        selectedCount.setValue(0);
    }

    /**
     * Posts loading before any request, so observers see loading until a callback writes success
     * or error. A failure is logged and turned into an error Resource rather than thrown.
     */
    public final void loadFilters(FilterType type, long id) {

        listState.postValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));

        switch(type) {
            case nationalities:
                listRepository.loadNationalities(
                        (it) -> {
                                listState.setValue(Resource.factory.success((List) it));
                            return Unit.INSTANCE;
                        },
                        (it) -> {
                            logger.e("Can't get nationalities : " + it.getMessage());
                            // Only the throwable's message is logged; observers receive an error
                            // Resource without the cause.
                            listState.setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
                            return Unit.INSTANCE;
                        }
                );
                break;
            case degrees:
                // Degrees are the only category loaded for a given id, and that id also appears in
                // the failure log.
                listRepository.loadSchoolDegrees(id,
                        (it) -> {
                            listState.postValue(Resource.factory.success((List) it));
                            return Unit.INSTANCE;
                        },
                        (it) -> {
                            logger.e("Can't load degrees for " + id + " : " + it.getMessage());
                            listState.postValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
                            return Unit.INSTANCE;
                        }
                );
                break;
            case work_permits:
                listRepository.loadWorkPermits(
                        (it) -> {
                            listState.setValue(Resource.factory.success((List) it));
                            return Unit.INSTANCE;
                        },
                        (it) -> {
                            logger.e("Can't get work permits : " + it.getMessage());
                            listState.setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
                            return Unit.INSTANCE;
                        }
                );
                break;
            case sectors:
                listRepository.loadSectors(
                        (it) -> {
                            listState.postValue(Resource.factory.success((List) it));
                            return Unit.INSTANCE;
                        },
                        (it) -> {
                            logger.e("Can't load sectors: " + it.getMessage());
                            listState.postValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
                            return Unit.INSTANCE;
                        }
                );
                break;
            // Reached for other, which has no loader, so the state goes from loading straight to
            // error without a request.
            default:
                listState.postValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
        }
    }

    /**
     * Sets the loading state now and runs loadFilters one second later, on the schedulers passed to
     * subscribeOn and observeOn. Each call starts its own delayed load.
     */
    public final void scheduleLoad(FilterType type, long id) {

        listState.postValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));

        // load after a one second delay
        Flowable.timer(1L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((time) -> {
                    // When the timer fires, loadFilters posts the same loading state again just
                    // before its request starts.
                    loadFilters(type, id);
                });
    }
    public final MutableLiveData<Resource<List<SelectableItem>>> getListState() {
        return listState;
    }

    /**
     * Initialised to 0 in the constructor, so observers never see null first.
     */
    public final MutableLiveData<Integer> getSelectedCount() {
        return selectedCount;
    }

    /**
     * Has a private constructor and no members; its only instance is the Companion field.
     */
    public static final class Companion {
        private Companion() {}
    }
}
