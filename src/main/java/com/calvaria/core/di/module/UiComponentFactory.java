/*
 * Dagger Factory for ViewAnimator: each get() calls AppModule.provideUiComponent, which returns a
 * new JellyAnimator, and null-checks the result.
 */
package com.calvaria.core.di.module;

import com.calvaria.ui.animation.ViewAnimator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UiComponentFactory implements Factory<ViewAnimator> {
  private final AppModule module;

  public UiComponentFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ViewAnimator get() {
    return provideUiComponent(module);
  }

  public static ViewAnimator provideUiComponent(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUiComponent());
  }
}
