/*
 * Open callback with no arguments; the implementer must already know which profile to open.
 */
package com.calvaria.feat_organization_profile.old.info.members;

public interface OpenProfileListener {
    void open();
}
