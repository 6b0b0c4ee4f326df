package com.calvaria.runnel.repository;

import android.util.Log;

import com.calvaria.runnel.event.RunnelEvent;
import com.calvaria.runnel.service.RunnelService;

import io.reactivex.schedulers.Schedulers;

/**
 * Posts each event on the io scheduler; a failed post is logged and the event dropped.
 */
public final class RunnelRepositoryImpl implements RunnelRepository {
    private final RunnelService runnelService;

    public RunnelRepositoryImpl(RunnelService runnelService) {
        this.runnelService = runnelService;
    }

    @Override
    public void postEvent(RunnelEvent event) {
        runnelService.postEvent(event)
                .subscribeOn(Schedulers.io())
                .subscribe(it -> Log.d("RunnelRepository", "Event sent: " + event.getType()),
                        it -> Log.e("RunnelRepository", "Can't send event: " + event.getType(), it));
    }
}
