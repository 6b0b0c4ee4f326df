/*
 * Holds the string resource id used for the auth screen title.
 */
package com.calvaria.linkedin;

public final class StringIds {
    public static final int linkedInTitle = 2131886951;
  }
