/*
 * Integer ids of data-binding variables, which DataBinderMapperImpl maps back to their names.
 */
package com.calvaria.feat_post_job_application;

public class BindingVariables {
  public static final int jobApplication = 202;
  public static final int listener = 228;
  public static final int uiModel = 440;
  public static final int viewState = 442;
}
