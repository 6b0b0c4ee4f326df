/*
 * Declares the injection entry points of the member profile feature, one for each screen type that
 * receives fields. It also declares the Builder that DaggerProfileComponent implements to take the
 * Context and CoreComponent it requires before build().
 */
package com.calvaria.feat_member_profile.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_member_profile.my_profile.MyProfileActivity;
import com.calvaria.feat_member_profile.my_profile.forms.fields.LocationPromptFragment;
import com.calvaria.feat_member_profile.my_profile.forms.fields.ProfileCheckDialog;
import com.calvaria.feat_member_profile.my_profile.forms.fields.ProfileLocationFragment;
import com.calvaria.feat_member_profile.profile.MemberProfileActivity;

public interface ProfileComponent {

  void injectMyProfileActivity(MyProfileActivity feature);

  void injectMyProfileFragment(ProfileLocationFragment feature);

  void injectMyProfileHeader(LocationPromptFragment feature);

  void injectMyProfileItem(ProfileCheckDialog feature);

  void injectMemberProfileActivity(MemberProfileActivity feature);

  /**
   * Both setters must be called before build(), otherwise build() throws.
   */
  interface Builder {
    ProfileComponent build();
    Builder setContext(Context context);

    Builder setCoreComponent(CoreComponent coreComponent);
  }

}
