/*
 * Gets DynamicLinks from the module and throws a NullPointerException if the module returns null.
 */
package com.calvaria.lib_fdl;

import dagger.internal.Preconditions;

public final class DynamicLinksFactory {
  public static DynamicLinks provideDynamicLinks(DynamicLinksModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDynamicLinks());
  }
}
