package com.calvaria.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.calvaria.utils.NetworkUtils;

import i.g0.c.l_2;
import i.g0.d.j_2;
import i.z;

/**
 * Reports connectivity to the callback each time the system broadcasts a connectivity change; it
 * holds no state of its own beyond the receiver.
 */
public final class ConnectivityManager implements DefaultLifecycleObserver {
    private final Context context;
    private final l_2<Boolean, z> onReceiveConnectivityEvent;
    private final BroadcastReceiver receiver;

    public ConnectivityManager(Context context, l_2<? super Boolean, z> onReceiveConnectivityEvent) {
        j_2.e(context, "context");
        j_2.e(onReceiveConnectivityEvent, "onReceiveConnectivityEvent");
        this.context = context;
        this.onReceiveConnectivityEvent = (l_2<Boolean, z>) onReceiveConnectivityEvent;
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
    public void b(LifecycleOwner owner) {
        j_2.e(owner, "owner");
        // Registration here must be paired with the unregister in h; registering twice without
        // unregistering leaves a second live registration of the same receiver.
        context.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    public final Context getContext() {
        return context;
    }

    public final l_2<Boolean, z> getOnReceiveConnectivityEvent() {
        return onReceiveConnectivityEvent;
    }

    // Stops listening for connectivity changes.
    @Override
    public void h(LifecycleOwner owner) {
        j_2.e(owner, "owner");
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // relies on b having run first.
        context.unregisterReceiver(receiver);
    }
}
