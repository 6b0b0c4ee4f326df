/*
 * Static entry point that calls the module's client provider and passes the result to Dagger's
 * null check, which throws when the provider returned null.
 */
package com.calvaria.lib_network_advice.di;

import android.content.Context;

import com.calvaria.lib_network_advice.AdviceApiClient;

import dagger.internal.Preconditions;

public final class WordPressRetrofitFactory {
  public static AdviceApiClient proxyProvideWordPressRetrofit(AdviceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideWordPressRetrofit(context));
  }
}
