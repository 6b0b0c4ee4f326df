package com.calvaria.core.filter;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.n_2;

import com.calvaria.model.eligibility.SelectableItem;
import com.calvaria.model.state2.Resource;
import com.calvaria.networking.filters.ListService;
import com.calvaria.utils.logging.Logger;

import i.z;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Holds the filter list state and the selected count for one filter screen. Each load first posts
 * a loading resource, then a success or error resource.
 */
public final class FilterViewModel extends ViewModel {
    public static final Companion Companion = new Companion();
    private final n_2<Resource<List<SelectableItem>>> listState;
    private final n_2<Integer> selectedCount;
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

        listState = new n_2<>();
        selectedCount = new n_2<>();
        // The count starts at zero, so observers have a value before any selection is made.
        selectedCount.o(0);
    }

    /**
     * Only the degrees branch uses id; the other types ignore it. The other type gets an error
     * resource at once and no request is made.
     */
    public final void loadFilters(FilterType type, long id) {

        // The loading state is set before the request, so the screen shows progress while the
        // callbacks are pending.
        listState.l(Resource.Factory.loadingDefaults(Resource.factory, null, 1, null));

        switch(type) {
            case nationalities:
                listRepository.loadCourses(
                        (it) -> {
                                listState.o(Resource.factory.success(it));
                            return z.a;
                        },
                        (it) -> {
                            logger.e("Can't get nationalities : " + it.getMessage());
                            // Failures go through the same state as content, so one observer
                            // handles loading, content and error.
                            listState.o(Resource.Factory.errorFromContextDefaults(Resource.factory, context, null, false, 6, null));
                            return z.a;
                        }
                );
                break;
            case degrees:
                listRepository.loadRelatedItems(id,
                        (it) -> {
                            listState.l(Resource.factory.success(it));
                            return z.a;
                        },
                        (it) -> {
                            logger.e("Can't load degrees for " + id + " : " + it.getMessage());
                            listState.l(Resource.Factory.errorFromContextDefaults(Resource.factory, context, null, false, 6, null));
                            return z.a;
                        }
                );
                break;
            case work_permits:
                listRepository.loadLanguages(
                        (it) -> {
                            listState.o(Resource.factory.success(it));
                            return z.a;
                        },
                        (it) -> {
                            logger.e("Can't get work permits : " + it.getMessage());
                            listState.o(Resource.Factory.errorFromContextDefaults(Resource.factory, context, null, false, 6, null));
                            return z.a;
                        }
                );
                break;
            case sectors:
                listRepository.loadEducations(
                        (it) -> {
                            listState.l(Resource.factory.success(it));
                            return z.a;
                        },
                        (it) -> {
                            logger.e("Can't load sectors: " + it.getMessage());
                            listState.l(Resource.Factory.errorFromContextDefaults(Resource.factory, context, null, false, 6, null));
                            return z.a;
                        }
                );
                break;
            // Reached for FilterType.other, which has no list source.
            default:
                listState.o(Resource.Factory.errorFromContextDefaults(Resource.factory, context, null, false, 6, null));
        }
    }

    /**
     * Sets the loading state now and runs loadFilters one second later, on the scheduler passed to
     * F and t. Each call starts its own delayed load.
     */
    public final void scheduleLoad(FilterType type, long id) {

        listState.l(Resource.Factory.loadingDefaults(Resource.factory, null, 1, null));

        // load after a one second delay
        g.b.e_2.I(1L, TimeUnit.SECONDS)
                .F(g.b.q.b.a.a())
                .t(g.b.q.b.a.a())
                .A((time) -> {
                    loadFilters(type, id);
                });
    }
    public final n_2<Resource<List<SelectableItem>>> getListState() {
        return listState;
    }

    public final n_2<Integer> getSelectedCount() {
        return selectedCount;
    }

    public static final class Companion {
        private Companion() {}
    }
}
