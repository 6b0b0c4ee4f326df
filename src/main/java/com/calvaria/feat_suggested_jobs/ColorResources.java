/*
 * Color resource id that highlights the two clickable phrases in the screen subtitle.
 */
package com.calvaria.feat_suggested_jobs;

public final class ColorResources {
  public static final int HIGHLIGHT_COLOR = 2131099958;
}
