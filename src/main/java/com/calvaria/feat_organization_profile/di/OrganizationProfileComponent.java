/*
 * Declares the dependency-injection contract for the organization profile feature. A Builder takes
 * an Android Context and a CoreComponent and produces the component. Each inject method then fills
 * the members of one activity or fragment type. A caller builds the component once and passes each
 * screen to the method whose parameter matches its class, whatever the method's name says.
 */
package com.calvaria.feat_organization_profile.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_organization_profile.OrganizationProfileActivity;
import com.calvaria.feat_organization_profile.actions.OrganizationLifeAtFragment;
import com.calvaria.feat_organization_profile.meet_the_team.MeetTheTeamActivity;
import com.calvaria.feat_organization_profile.old.OldOrganizationProfileActivity;
import com.calvaria.feat_organization_profile.old.info.OrganizationInfoFragment;
import com.calvaria.feat_organization_profile.old.model.OrganizationJobsFragment;
import com.calvaria.feat_organization_profile.old.news.OrganizationNewsFragment;
import com.calvaria.feat_organization_profile.profile.OrganizationProfileFragment;
import com.calvaria.feat_organization_profile.related_employees.RelatedEmployeesActivity;
import com.calvaria.feat_organization_profile.ui.OrganizationProfileJobsFragment;
import com.calvaria.feat_organization_profile.organization.OrganizationFragment;

public interface OrganizationProfileComponent {
   /**
    * Setters return the same builder so calls can be chained. Build binds the component to the
    * Context and CoreComponent last set, and a later setter call replaces an earlier value.
    */
   interface Builder {
      OrganizationProfileComponent build();

      OrganizationProfileComponent.Builder setContext(Context context);

      OrganizationProfileComponent.Builder setCoreComponent(CoreComponent coreComponent);
   }

   /**
    * The method name does not follow the parameter type; the implementation sends it to the
    * OrganizationProfileJobsFragment injector.
    */
   void injectOrganizationSettingsFragment(OrganizationProfileJobsFragment fragment);

   void injectMeetTheTeamActivity(MeetTheTeamActivity activity);

   /**
    * The parameter is OrganizationLifeAtFragment from the actions package, not a type named after
    * the method.
    */
   void injectTeamFragment(OrganizationLifeAtFragment fragment);

   /**
    * Despite the Details name, this takes OrganizationNewsFragment from the old news package.
    */
   void injectOrganizationDetails(OrganizationNewsFragment fragment);

   void injectOrganizationInfoFragment(OrganizationInfoFragment fragment);

   void injectOrganizationTabs(OrganizationJobsFragment fragment);

   void injectOrganizationProfileActivity(OrganizationProfileActivity activity);

   void injectRelatedEmployeesActivity(RelatedEmployeesActivity activity);

   void injectOrganizationFragment(OrganizationFragment fragment);

   /**
    * The old and new profile activities have separate methods because they are distinct classes
    * and receive different member sets.
    */
   void injectOldOrganizationProfileActivity(OldOrganizationProfileActivity activity);

   void injectOrganizationProfileFragment(OrganizationProfileFragment fragment);
}
