/*
 * Fetches mobile settings through SettingsService on the IO scheduler, maps the JSON object to
 * MobileSettings with a lazily created Gson, and delivers either the result or a NetworkError on
 * the Android main thread through the caller's callbacks. The returned Disposable lets the caller
 * cancel the request.
 */
package com.dallavio.lib_network_settings;

import com.calvaria.model.error.NetworkError;
import com.calvaria.model.settings.MobileSettings;
import com.calvaria.networking.ErrorExtensionsKt;

import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class MobileSettingsRepository implements MobileSettingsSource {

    public MobileSettingsRepository(SettingsService settingsService) {
        Intrinsics.checkNotNullParameter(settingsService, "settingsService");
        this.settingsService = settingsService;
        // The Gson instance is created on the first getGson call and then reused for every fetch
        // on this repository.
        this.gsonLazy = LazyKt.lazy(GsonFactory.INSTANCE);
    }

    private final SettingsService settingsService;

    private final Lazy gsonLazy;

    private final Gson getGson() {
        return (Gson) this.gsonLazy.getValue();
    }

    @Override
    public Disposable fetchMobileSettings(Function1<? super MobileSettings, Unit> success, Function1<? super NetworkError, Unit> failure) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        return settingsService
                .getMobileSettings()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(json -> getGson().fromJson(json, MobileSettings.class))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(settings -> success.invoke(settings),
                    error -> failure.invoke(ErrorExtensionsKt.toNetworkError(error)));
    }

    /**
     * Supplies a new Gson each time invoke runs; the Lazy in the repository calls it once.
     */
    static final class GsonFactory extends kotlin.jvm.internal.Lambda<Gson> implements Function0<Gson> {
        public static final GsonFactory INSTANCE = new GsonFactory();

        @Override
        public final Gson invoke() {
            return new Gson();
        }

        GsonFactory() {
            // Arity 0: invoke takes no arguments.
            super(0);
        }
    }
}
