/*
 * Click callback set on the clear-all row's binding; the adapter forwards it to onClearAll.
 */
package com.calvaria.feat_job_searches.view;

public interface OnClearAllListener {
  void onDeleteAllClick();
}
