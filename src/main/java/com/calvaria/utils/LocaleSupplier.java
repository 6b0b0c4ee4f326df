/*
 * Supplies, on first access to DateHelper's lazy locale, the accepted locale from AppUtils.
 */
package com.calvaria.utils;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LocaleSupplier extends Lambda<Locale> implements Function0<Locale> {
    public static final LocaleSupplier INSTANCE = new LocaleSupplier();

    @Override
    public final Locale invoke() {
        return AppUtils.INSTANCE.getAcceptedLocale();
    }

    LocaleSupplier() {
        super(0);
    }
}
