package com.calvaria.networking;

import android.content.Context;

import com.calvaria.networking.interceptor.DefaultHeadersInterceptor;
import com.calvaria.networking.interceptor.UserAgentInterceptor;

import e.e.b.f_2;
import e.e.b.g_2;

import i.i_2;

import java.util.concurrent.TimeUnit;

import k.d0;
import k.h_2;

import n.u;

/**
 * Builds the HTTP client and Retrofit lazily, so subclass hooks are not called while this
 * constructor runs.
 */
public abstract class BaseApiClient {

    private final i_2<d0> client;
    private final h_2 cache;
    private final f_2 gson;
    private final i_2<u.b_2> restBuilder;
    private final i_2<u> retrofit;
    /**
     * Never used; the client below sets logging to NONE.
     */
    private final k.n0.b_2.a logLevel = k.n0.b_2.a.BODY;
    private final UserAgentInterceptor networkHelper;
    private final DefaultHeadersInterceptor headerProvider;

    public BaseApiClient(Context context) {
        headerProvider = new DefaultHeadersInterceptor();
        networkHelper = new UserAgentInterceptor(context);
        // Disk cache in the app cache dir, 10485760 bytes = 10 MiB.
        cache = new h_2(context.getCacheDir(), 10485760);
        gson = new g_2().d().b();
        // Lazy so createClientBuilder, a subclass method, runs on first use after subclass fields
        // are assigned.
        client = i.k_2.b(new i.g0.c.a<d0>() {
            @Override
            public d0 invoke() {
                return createClientBuilder()
                        .a(new k.n0.b_2().d(k.n0.b_2.a.NONE))
                        .c(cache)
                        .d(1L, TimeUnit.MINUTES)
                        .f(1L, TimeUnit.MINUTES).h(1L, TimeUnit.MINUTES).b();
            }
        });

        restBuilder = i.k_2.b(new i.g0.c.a<u.b_2>() {
            @Override
            public u.b_2 invoke() {
                // getBaseUrl is read once on first use; later host changes in preferences are not
                // picked up.
                return new u.b_2()
                        .c(getBaseUrl())
                        .b(n.a0.a.a.f(gson))
                        .a(n.z.a.h_2.d());
            }
        });

        retrofit = i.k_2.b(new i.g0.c.a<u>() {
            @Override
            public u invoke() {
                // Forces the client on first build, so both share one d0 instance.
                return restBuilder.getValue().g(getClient()).e();
            }
        });
    }

    public final <T> T createService(Class<T> clazz) {
        return getRetrofit().b(clazz);
    }

    public abstract String getBaseUrl();

    public final d0 getClient() {
        return client.getValue();
    }

    public final DefaultHeadersInterceptor getHeaderProvider() {
        return headerProvider;
    }

    /**
     * Called once, lazily, to seed the shared client; interceptors added here apply to every
     * request.
     */
    public abstract d0.b_2 createClientBuilder();

    public final u getRetrofit() {
        return retrofit.getValue();
    }

    public final UserAgentInterceptor getNetworkHelper() {
        return networkHelper;
    }
}
