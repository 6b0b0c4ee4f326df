/*
 * Callbacks a funnel screen calls to go back, close, or advance.
 */
package com.calvaria.feat_member_registration_funnel.injection;

public interface FunnelNavigator {
   void onBack();

   void onClose();

   void next();
}
