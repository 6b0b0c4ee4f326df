/*
 * Holds one integer constant; as static final, callers inline it.
 */
package com.calvaria.lib_push_scheduler;

public final class StringResources {
  public static final int stringResId = 2131099958;
}
