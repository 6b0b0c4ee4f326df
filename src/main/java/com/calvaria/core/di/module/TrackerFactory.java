/*
 * Dagger Factory for TrackingEvents that calls TrackingModule.provideTrackingManager on each get()
 * and rejects a null result with NullPointerException.
 */
package com.calvaria.core.di.module;

import com.calvaria.tracking.adjust.TrackingEvents;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackerFactory implements Factory<TrackingEvents> {
  private final TrackingModule module;

  public TrackerFactory(TrackingModule module) {
    this.module = module;
  }

  @Override
  public TrackingEvents get() {
    return provideTracker(module);
  }

  public static TrackingEvents provideTracker(TrackingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingManager());
  }
}
