/*
 * Holds one integer constant, inlined wherever it is referenced.
 */
package com.calvaria.lib_push_scheduler;

public final class DrawableResources {
  public static final int drawableResId = 2131231102;
}
