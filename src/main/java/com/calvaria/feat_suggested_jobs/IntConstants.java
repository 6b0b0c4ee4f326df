package com.calvaria.feat_suggested_jobs;

/**
 * Plain numeric constants with no meaning given in this file.
 */
public class IntConstants {
 public static final int FIRST = 202;
 public static final int SECOND = 204;
 public static final int THIRD = 252;
 public static final int FOURTH = 377;

 public static final int resource = FIRST;
 public static final int subtitle = SECOND;
 public static final int uiModel = THIRD;
 public static final int viewModel = FOURTH;
}
