package com.calvaria.core.di.module;

import android.content.Context;

import com.calvaria.core.filter.FilterViewModelFactory;
import com.calvaria.networking.filters.ListRepository;

public final class FilterManagerFactory implements dagger.internal.Factory<FilterViewModelFactory> {
  public static FilterViewModelFactory provideFilterManager(FilterModule module, Context context,
      ListRepository listRepository) {
    // The context and repository pass straight through to the factory constructor, and a null
    // result is rejected.
    return dagger.internal.Preconditions.e(module.provideFilterViewModelFactory(context, listRepository));
  }
}
