/*
 * Builds FilterViewModel for ViewModelProvider from the stored context and ListService plus a new
 * TagLogger tagged "FilterActivityVM".
 */
package com.calvaria.core.filter;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.networking.filters.ListService;
import com.calvaria.utils.logging.TagLogger;

public final class FilterViewModelFactory implements ViewModelProvider.Factory {
    private final Context context;
    private final ListService listRepository;

    public FilterViewModelFactory(Context context, ListService listRepository) {
        this.context = context;
        this.listRepository = listRepository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel.class returns a
        // FilterViewModel too; any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(FilterViewModel.class)) {
            return (T) new FilterViewModel(
                    context,
                    new TagLogger("FilterActivityVM"),
                    listRepository
            );
        }

        throw new IllegalArgumentException("ViewModel not found");
    }
}
