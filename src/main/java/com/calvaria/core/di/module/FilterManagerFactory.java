/*
 * Supplies a FilterViewModelFactory to the dependency graph by delegating to FilterModule with the
 * context and list service, then rejecting a null result through Dagger's
 * checkNotNullFromProvides.
 */
package com.calvaria.core.di.module;

import android.content.Context;

import com.calvaria.core.filter.FilterViewModelFactory;
import com.calvaria.networking.filters.ListService;

public final class FilterManagerFactory {
  public static FilterViewModelFactory provideFilterManager(FilterModule module, Context context,
      ListService listRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFilterViewModelFactory(context, listRepository));
  }
}
