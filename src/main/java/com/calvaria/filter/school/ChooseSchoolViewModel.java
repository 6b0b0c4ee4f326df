/*
 * Keeps the schools directory as a loading, success or error resource that the screen observes,
 * and a selected count that starts at zero. loadSchools posts loading, cancels any request still
 * pending and starts a new one through the list service. That service's callbacks post either the
 * list or an error built from the application. onCleared cancels whatever request is pending when
 * the view model goes away.
 */
package com.calvaria.filter.school;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.model.eligibility.School;
import com.calvaria.model.state2.Resource;
import com.calvaria.networking.filters.ListService;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

import java.util.List;

/**
 * Loads the schools directory and counts the schools the member has ticked.
 */
public final class ChooseSchoolViewModel extends ViewModel {

    private final Application application;
    private final ListService listRepository;
    private final MutableLiveData<Resource<List<School>>> schools = new MutableLiveData<>();
    private final MutableLiveData<Integer> selectedCount = new MutableLiveData<>();
    /**
     * The pending request, kept so that a reload or onCleared can cancel it.
     */
    private Disposable disposable;

    public ChooseSchoolViewModel(Application application, ListService listRepository) {
        this.application = application;
        this.listRepository = listRepository;
        // The count starts at 0, so an observer never sees an empty value.
        selectedCount.setValue(0);
    }

    public final MutableLiveData<Resource<List<School>>> getSchools() {
        return schools;
    }

    public final MutableLiveData<Integer> getSelectedCount() {
        return selectedCount;
    }

    /**
     * Posts a loading state, then the schools or an error.
     */
    public final void loadSchools() {
        // Loading is posted before the request starts, so progress shows even when a list was
        // already on screen.
        schools.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        if (disposable != null) {
            // The previous request is cancelled before the new one replaces it in the field.
            disposable.dispose();
        }
        disposable = listRepository.loadSchools(
                list -> {
                    schools.setValue(Resource.factory.success(list));
                    return Unit.INSTANCE;
                },
                error -> {
                    Log.e("ChooseSchoolVM", "Can't load schools : " + (error == null ? null : error.getMessage()));
                    schools.setValue(Resource.ResourceFactory.error$default(Resource.factory, application, null, false, 6, null));
                    return Unit.INSTANCE;
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
