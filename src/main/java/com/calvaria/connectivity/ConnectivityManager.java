package com.calvaria.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.calvaria.utils.NetworkUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
/**
 * Reports connectivity to the callback each time the system broadcasts a connectivity change; it
 * holds no state of its own beyond the receiver.
 */
public final class ConnectivityManager implements DefaultLifecycleObserver {
    private final Context context;
    private final Function1<Boolean, Unit> onReceiveConnectivityEvent;
    private final BroadcastReceiver receiver;

    public ConnectivityManager(Context context, Function1<? super Boolean, Unit> onReceiveConnectivityEvent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onReceiveConnectivityEvent, "onReceiveConnectivityEvent");
        this.context = context;
        this.onReceiveConnectivityEvent = (Function1<Boolean, Unit>) onReceiveConnectivityEvent;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reads the current state when the broadcast arrives instead of trusting the
                // intent, so the callback receives the live connected flag.
                ConnectivityManager.this.getOnReceiveConnectivityEvent().invoke(NetworkUtils.INSTANCE.isNetworkConnected(ConnectivityManager.this.getContext()));
            }
        };
    }

    // Starts listening for connectivity changes.
    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Registration here must be paired with the unregister in onStop; registering twice without
        // unregistering leaves a second live registration of the same receiver.
        context.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    public final Context getContext() {
        return context;
    }

    public final Function1<Boolean, Unit> getOnReceiveConnectivityEvent() {
        return onReceiveConnectivityEvent;
    }

    // Stops listening for connectivity changes.
    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // relies on onStart having run first.
        context.unregisterReceiver(receiver);
    }
}
