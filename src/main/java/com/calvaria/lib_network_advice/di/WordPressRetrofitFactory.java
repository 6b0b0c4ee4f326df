package com.calvaria.lib_network_advice.di;

import android.content.Context;

import com.calvaria.lib_network_advice.AdviceApiClient;

import f.a.b_2;
import f.a.d_2;

/**
 * Factory for the API client; the module needs only a Context to build it.
 */
public final class WordPressRetrofitFactory implements b_2<AdviceApiClient> {
  public static AdviceApiClient proxyProvideWordPressRetrofit(AdviceModule instance, Context context) {
    return d_2.e(instance.provideWordPressRetrofit(context));
  }
}
