/*
 * Contract for loading MobileSettings asynchronously, reporting the result to success or a
 * NetworkError to failure, and returning a Disposable that cancels the request.
 */
package com.dallavio.lib_network_settings;

import com.calvaria.model.error.NetworkError;
import com.calvaria.model.settings.MobileSettings;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface MobileSettingsSource {

    Disposable fetchMobileSettings(Function1<? super MobileSettings, Unit> success, Function1<? super NetworkError, Unit> failure);
}
