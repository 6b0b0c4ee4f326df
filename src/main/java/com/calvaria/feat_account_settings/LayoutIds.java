/*
 * Aliases the account settings layout resource id, which the mapper keys on.
 */
package com.calvaria.feat_account_settings;

public final class LayoutIds {
    public static final int activityAccountSettings = R.layout.activity_account_settings;
}
