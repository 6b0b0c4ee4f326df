package com.calvaria.realm.factory;

import com.calvaria.realm.RecentSearchRepository;

import dagger.internal.Preconditions;

public final class RealmFactory {

    public static RecentSearchRepository provide(RealmProvider realmProvider) {
        // The created repository is passed through checkNotNullFromProvides before being returned.
        return Preconditions.checkNotNullFromProvides(realmProvider.create());
    }
}
