/*
 * Actions of the skip dialog's buttons: skip registration, or close and resume.
 */
package com.calvaria.feat_member_registration_funnel.skip;

public interface SkipRegisterListener {
   void onSkip();

   void onDismiss();
}
