/*
 * Builds a new FilterViewModelFactory from a Context and a ListService on every call;
 * FilterManagerFactory calls it and null-checks the result.
 */
package com.calvaria.core.di.module;

import android.content.Context;

import com.calvaria.core.filter.FilterViewModelFactory;
import com.calvaria.networking.filters.ListService;

public final class FilterModule {

    public final FilterViewModelFactory provideFilterViewModelFactory(Context context, ListService listRepository) {
        return new FilterViewModelFactory(context, listRepository);
    }
}
