/*
 * Two callbacks a funnel step uses to move forward or go back.
 */
package com.calvaria.feat_member_registration_funnel;

public interface FunnelListener {

    void onNext();

    void onBack();

}
