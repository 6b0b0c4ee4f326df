/*
 * Returns a new DynamicLinksImpl on each call, each with its own pendingLink subject.
 */
package com.calvaria.lib_fdl;

public final class DynamicLinksModule {
  public final DynamicLinks provideDynamicLinks() {
    return new DynamicLinksImpl();
  }
}
