package com.calvaria.base;

import com.calvaria.core.viewmodel.BaseActivity;

/**
 * Activity with no injection and an empty screen name; injectDependencies() deliberately does nothing.
 */
public final class SimpleCustomTabBaseActivity extends BaseActivity {
  @Override
  public void injectDependencies() {
  }

  @Override
  public String getScreenName() {
    return "";
  }
}
