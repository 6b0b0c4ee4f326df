package com.calvaria.feat_suggested_jobs;

/**
 * Data binding variable ids of the suggested jobs screen binding.
 */
public class IntConstants {
 public static final int resource = 202;
 public static final int subtitle = 204;
 public static final int uiModel = 252;
 public static final int viewModel = 377;
}
