package com.calvaria.base;

import com.calvaria.core.customtab.BaseActivity;

/**
 * Activity with no injection and an empty screen name; inject() deliberately does nothing.
 */
public final class SimpleCustomTabBaseActivity extends BaseActivity {
  @Override
  public void inject() {
  }

  @Override
  public String getScreenName() {
    return "";
  }
}
