/*
 * Click callback set on the results binding for the View all action.
 */
package com.calvaria.feat_job_searches.view;

public interface OnViewAllListener {
  void onViewAllClick();
}
