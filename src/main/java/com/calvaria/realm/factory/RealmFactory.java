package com.calvaria.realm.factory;

import com.calvaria.realm.RecentSearchRepository;

import dagger.internal.Preconditions;

public final class RealmFactory {

    public static RecentSearchRepository provide(RealmProvider realmProvider) {
        // The created repository is passed through Preconditions.e before being returned.
        return Preconditions.checkNotNullFromProvides(realmProvider.create());
    }
}
