/*
 * Binds the my-profile screen layout to fifteen bindable variables and sends its click and switch
 * events to a MyProfileState. Each setter stores its value, sets one bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes a snapshot of those bits and clears them. It then
 * works out visibility flags, texts and alpha only for the variables whose bits are set, writes
 * them to the views and to seven included child bindings, and finally runs those children's
 * bindings. Views are taken once in the constructor from a 118-slot array that mapBindings fills
 * from the static include and id tables. Every click listener carries a numeric id that
 * onItemClick maps to a MyProfileState method, and nothing happens while no state is set.
 */
package com.calvaria.feat_member_profile.databinding;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calvaria.feat_member_profile.BR;
import com.calvaria.feat_member_profile.DataBindingIds;
import com.calvaria.feat_member_profile.ProfileIds;
import com.calvaria.feat_member_profile.StringIds;
import com.calvaria.feat_member_profile.callbacks.CheckedChangeListener;
import com.calvaria.feat_member_profile.callbacks.ClickListener;
import com.calvaria.feat_member_profile.my_profile.MyProfileState;
import com.calvaria.feat_member_profile.step.ProfileStep;
import com.calvaria.model.eligibility.Nationality;
import com.calvaria.model.eligibility.WorkPermit;
import com.calvaria.model.location.Place;
import com.calvaria.model.profile3.Attachment;
import com.calvaria.model.profile3.Award;
import com.calvaria.model.profile3.Education;
import com.calvaria.model.profile3.Experience;
import com.calvaria.model.profile3.Language;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.profile3.Section;
import com.calvaria.model.profile3.Skill;
import com.calvaria.model.quiz.Attempt;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.CardInfoBindingBase;
import com.calvaria.ui.binding2.ItemBinding;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.callbacks.dialog.DismissCallback;
import com.calvaria.ui.callbacks.dialog.RefreshCallback;
import com.calvaria.ui.custom.texts.ExpandableTextView;
import com.calvaria.ui.image.SingleActionListener;

import java.util.ArrayList;

public class ActivityMyProfileBindingImpl extends ProfileDetailsBinding implements ClickListener.ClickCallback, CheckedChangeListener.ItemCheckedCallback {
   /**
    * Include table for a 118-slot view array. For each host view index it lists the included
    * layouts' names, the slots their bindings fill and their layout ids, so mapBindings can put
    * each included layout's binding into its slot.
    */
   private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(118);
   /**
    * Maps view ids to slots 95 to 117. These views have an id but no binding tag, so mapBindings
    * finds them by id instead.
    */
   private static final SparseIntArray sViewsWithIds;
   // bit set of bindings that still have to be executed
   private long mDirtyFlags = -1L;
   /**
    * Views and included bindings that only this class reaches. Each is cast from a fixed slot of
    * the bindings array in the constructor. Slot numbers must agree with the static tables and the
    * layout, or those casts fail when the screen is built.
    */
   private final ConstraintLayout rootLayout;
   private final TextView countTextOne;
   private final TextView countTextTwo;
   private final LinearLayout bannerContainer;
   private final ProfileHeaderBinding profileHeader;
   private final ProfileContactBinding contactBinding;
   private final CardInfoBindingBase cardInfo;
   private final ItemBinding itemBinding;
   private final LinearLayout emptyLayout;
   private final TextView actionTextView;
   private final RelativeLayout rowOne;
   private final FrameLayout frameOne;
   private final RelativeLayout rowTwo;
   private final FrameLayout frameTwo;
   private final TextView actionTextTwo;
   private final TextView bioTextView;
   private final RelativeLayout rowThree;
   private final FrameLayout frameThree;
   private final RelativeLayout rowFour;
   private final FrameLayout frameFour;
   private final LinearLayout skillsContainer;
   private final TextView skillsTextView;
   private final SimpleDraweeView avatarImage;
   private final RelativeLayout rowFive;
   private final FrameLayout frameFive;
   private final RelativeLayout rowSix;
   private final RelativeLayout rowSeven;
   private final FrameLayout frameSeven;
   private final RelativeLayout rowEight;
   private final FrameLayout frameEight;
   private final RelativeLayout rowNine;
   private final FrameLayout frameNine;
   private final RelativeLayout rowTen;
   private final RelativeLayout rowEleven;
   private final FrameLayout frameEleven;
   private final RelativeLayout rowTwelve;
   private final RelativeLayout rowThirteen;
   private final FrameLayout frameThirteen;
   private final ConstraintLayout constraintThirteen;
   private final LinearLayout linearFourteen;
   private final RelativeLayout rowFifteen;
   private final FrameLayout frameFifteen;
   private final RelativeLayout rowSixteen;
   private final FrameLayout frameSixteen;
   private final FrameLayout frameSeventeen;
   private final TextView textEighteen;
   private final TextView textNineteen;
   private final RelativeLayout rowTwenty;
   private final FrameLayout frameTwenty;
   private final RelativeLayout rowTwentyOne;
   private final TextView textTwentyTwo;
   private final TextView textTwentyThree;
   private final TextView textTwentyFour;
   private final TextView textTwentyFive;
   private final RelativeLayout rowTwentySix;
   private final FrameLayout frameTwentySix;
   private final LinearLayout linearTwentySeven;
   private final RelativeLayout rowTwentyEight;
   private final TextView textTwentyNine;
   private final TextView textThirty;
   private final TextView textThirtyOne;
   private final ConstraintLayout constraintThirtyTwo;
   private final RelativeLayout rowThirtyThree;
   private final RelativeLayout rowThirtyFour;
   private final TextView textThirtyFive;
   private final FrameLayout frameThirtySix;
   private final FrameLayout frameThirtySeven;
   private final FrameLayout frameThirtyEight;
   private final FrameLayout frameThirtyNine;
   private final StatefulItemBaseBinding skillsBinding;
   private final FrameLayout frameForty;
   private final FrameLayout frameFortyOne;
   private final TextView textFortyTwo;
   private final FrameLayout frameFortyThree;
   /**
    * One listener per clickable target. Each is a ClickListener built with this class as its
    * callback and a fixed source id. The id, not the field name, decides which MyProfileState
    * method runs in onItemClick. The fields are final and are attached to views only on the
    * full-invalidate pass.
    */
   private final View.OnClickListener onBackClickListener;
   private final View.OnClickListener onEditClickListener;
   private final View.OnClickListener emptyExperiencesListener;
   private final View.OnClickListener addLocationListener;
   private final View.OnClickListener editSummaryListener;
   private final View.OnClickListener editCertificatesListener;
   private final View.OnClickListener emptyAwardsListener;
   private final View.OnClickListener expandSummaryListener;
   private final View.OnClickListener addPhoneListener;
   private final View.OnClickListener completeProfileListener;
   private final View.OnClickListener editSkillsListener;
   private final View.OnClickListener addCertificateListener;
   private final View.OnClickListener editPhoneListener;
   private final View.OnClickListener addSummaryListener;
   private final View.OnClickListener addEligibilityListener;
   private final View.OnClickListener followersListener;
   private final View.OnClickListener educationsListener;
   private final View.OnClickListener headerEditListener;
   private final View.OnClickListener addSkillListener;
   private final View.OnClickListener editEligibilityListener;
   private final View.OnClickListener followingListener;
   private final View.OnClickListener availabilityInfoListener;
   private final View.OnClickListener addLanguageListener;
   private final View.OnClickListener availabilityListener;
   private final View.OnClickListener emptyEducationsListener;
   /**
    * Source id 25 is the only CheckedChangeListener. It reaches onItemChecked, which does not
    * switch on the id, so the id plays no part in routing.
    */
   private final CompoundButton.OnCheckedChangeListener checkedListener;
   private final View.OnClickListener editLanguagesListener;
   private final View.OnClickListener inactiveStatusListener;
   private final View.OnClickListener emptySectionsListener;
   private final View.OnClickListener sectionsListener;
   private final View.OnClickListener activeStatusListener;
   private final View.OnClickListener editAttachmentsListener;
   private final View.OnClickListener addAttachmentListener;
   private final View.OnClickListener experiencesListener;

   static {
      // Host view 13 holds four includes, whose bindings go into slots 88 to 91 in the order of
      // the name array.
      sIncludes.setIncludes(13, new String[]{"profile_completion_banner", "cv_parsing_profile_banner", "empty_location_banner", "ability_test_banner"}, new int[]{88, 89, 90, 91}, new int[]{DataBindingIds.profile_completion_banner, DataBindingIds.cv_parsing_profile_banner, LayoutIds.empty_location_banner, LayoutIds.ability_test_banner});
      String[] abilityTestNames = {"profile_section_ability_test"};
      int[] abilityTestIndexes = {92};
      // The ability-test layout id is written both into the array for host 81 and into a local, so
      // host 82 can reuse the same layout id for its include in slot 93.
      int[] abilityTestLayouts = new int[1];
      int abilityTestLayout = abilityTestLayouts[0] = DataBindingIds.profile_section_ability_test;
      sIncludes.setIncludes(81, abilityTestNames, abilityTestIndexes, abilityTestLayouts);
      sIncludes.setIncludes(82, new String[]{"profile_section_ability_test"}, new int[]{93}, new int[]{abilityTestLayout});
      // Host 83 holds a loading_state include whose binding goes into slot 94; the constructor
      // casts slot 94 to StatefulItemBaseBinding.
      sIncludes.setIncludes(83, new String[]{"loading_state"}, new int[]{94}, new int[]{LayoutIds.loading_state});
      // The highest slot here is 117, which is why 118 is passed to mapBindings as the array size.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(ProfileIds.coordinator_layout, 95);
      sViewsWithIds.put(ProfileIds.collapsing_toolbar, 96);
      sViewsWithIds.put(ProfileIds.toolbar, 97);
      sViewsWithIds.put(ProfileIds.text_view_98, 98);
      sViewsWithIds.put(ProfileIds.recycler_view_99, 99);
      sViewsWithIds.put(ProfileIds.text_view_100, 100);
      sViewsWithIds.put(ProfileIds.recycler_view_101, 101);
      sViewsWithIds.put(ProfileIds.recycler_view_102, 102);
      sViewsWithIds.put(ProfileIds.text_view_103, 103);
      sViewsWithIds.put(ProfileIds.recycler_view_104, 104);
      sViewsWithIds.put(ProfileIds.text_view_105, 105);
      sViewsWithIds.put(ProfileIds.recycler_view_106, 106);
      sViewsWithIds.put(ProfileIds.text_view_107, 107);
      sViewsWithIds.put(ProfileIds.recycler_view_108, 108);
      sViewsWithIds.put(ProfileIds.recycler_view_109, 109);
      sViewsWithIds.put(ProfileIds.text_view_110, 110);
      sViewsWithIds.put(ProfileIds.text_view_111, 111);
      sViewsWithIds.put(ProfileIds.text_view_112, 112);
      sViewsWithIds.put(ProfileIds.barrier, 113);
      sViewsWithIds.put(ProfileIds.text_view_114, 114);
      sViewsWithIds.put(ProfileIds.text_view_115, 115);
      sViewsWithIds.put(ProfileIds.text_view_116, 116);
      sViewsWithIds.put(ProfileIds.recycler_view_117, 117);
   }

   /**
    * mapBindings walks the root and fills an Object array indexed the same way as the static
    * tables. The private constructor then unpacks that array into typed fields.
    */
   public ActivityMyProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 118, sIncludes, sViewsWithIds));
   }

   /**
    * The 2 passed to super is the number of observed local fields, matching the ids 0 and 1
    * handled in onFieldChange. setTag(null) clears the layout tags that mapBindings used to find
    * views. setContainedBinding makes each included binding a child of this one. The constructor
    * ends with invalidateAll, which schedules the first complete bind.
    */
   private ActivityMyProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 2, (ProfileActionsBinding) bindings[93], (ProfileActionsBinding) bindings[92], (AppBarLayout) bindings[2], (RecyclerView) bindings[106], (TextView) bindings[105], (SimpleDraweeView) bindings[84], (RecyclerView) bindings[108], (ImageView) bindings[21], (CollapsingToolbarLayout) bindings[96], (TextView) bindings[111], (RecyclerView) bindings[117], (TextView) bindings[116], (FrameLayout) bindings[45], (FrameLayout) bindings[71], (FrameLayout) bindings[78], (FrameLayout) bindings[33], (FrameLayout) bindings[76], (FrameLayout) bindings[63], (FrameLayout) bindings[41], (RecyclerView) bindings[102], (RecyclerView) bindings[99], (FrameLayout) bindings[49], (ImageView) bindings[56], (SwitchCompat) bindings[57], (ExpandableTextView) bindings[20], (TextView) bindings[98], (RecyclerView) bindings[101], (TextView) bindings[100], (Toolbar) bindings[1], (Barrier) bindings[113], (TextView) bindings[115], (TextView) bindings[114], (TextView) bindings[112], (TextView) bindings[4], (TextView) bindings[6], (CoordinatorLayout) bindings[95], (NestedScrollView) bindings[12], (TextView) bindings[110], (RecyclerView) bindings[109], (RecyclerView) bindings[104], (TextView) bindings[103], (TextView) bindings[107], (TextView) bindings[50], (Toolbar) bindings[97]);
      // topSection and bottomSection are the two ProfileActionsBinding includes passed to super
      // from slots 92 and 93. Registering them lets hasPendingBindings, invalidateAll and
      // executeBindings reach them.
      this.setContainedBinding(this.topSection);
      this.setContainedBinding(this.bottomSection);
      this.appBar.setTag(null);
      this.avatar.setTag(null);
      this.coverImage.setTag(null);
      this.completionBanner.setTag(null);
      this.sectionOne.setTag(null);
      this.sectionTwo.setTag(null);
      this.sectionThree.setTag(null);
      this.sectionFour.setTag(null);
      this.sectionFive.setTag(null);
      this.sectionSix.setTag(null);
      this.sectionSeven.setTag(null);
      this.editIcon.setTag(null);
      this.toggle.setTag(null);
      this.descriptionText.setTag(null);
      this.toolbar.setTag(null);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.countTextOne = (TextView) bindings[10];
      this.countTextOne.setTag(null);
      this.countTextTwo = (TextView) bindings[11];
      this.countTextTwo.setTag(null);
      this.bannerContainer = (LinearLayout) bindings[13];
      this.bannerContainer.setTag(null);
      this.profileHeader = (ProfileHeaderBinding) bindings[88];
      this.setContainedBinding(this.profileHeader);
      this.contactBinding = (ProfileContactBinding) bindings[89];
      this.setContainedBinding(this.contactBinding);
      this.cardInfo = (CardInfoBindingBase) bindings[90];
      this.setContainedBinding(this.cardInfo);
      this.itemBinding = (ItemBinding) bindings[91];
      this.setContainedBinding(this.itemBinding);
      this.emptyLayout = (LinearLayout) bindings[14];
      this.emptyLayout.setTag(null);
      this.actionTextView = (TextView) bindings[15];
      this.actionTextView.setTag(null);
      this.rowOne = (RelativeLayout) bindings[16];
      this.rowOne.setTag(null);
      this.frameOne = (FrameLayout) bindings[17];
      this.frameOne.setTag(null);
      this.rowTwo = (RelativeLayout) bindings[18];
      this.rowTwo.setTag(null);
      this.frameTwo = (FrameLayout) bindings[19];
      this.frameTwo.setTag(null);
      this.actionTextTwo = (TextView) bindings[22];
      this.actionTextTwo.setTag(null);
      this.bioTextView = (TextView) bindings[23];
      this.bioTextView.setTag(null);
      this.rowThree = (RelativeLayout) bindings[24];
      this.rowThree.setTag(null);
      this.frameThree = (FrameLayout) bindings[25];
      this.frameThree.setTag(null);
      this.rowFour = (RelativeLayout) bindings[26];
      this.rowFour.setTag(null);
      this.frameFour = (FrameLayout) bindings[27];
      this.frameFour.setTag(null);
      this.skillsContainer = (LinearLayout) bindings[28];
      this.skillsContainer.setTag(null);
      this.skillsTextView = (TextView) bindings[29];
      this.skillsTextView.setTag(null);
      this.avatarImage = (SimpleDraweeView) bindings[3];
      this.avatarImage.setTag(null);
      this.rowFive = (RelativeLayout) bindings[30];
      this.rowFive.setTag(null);
      this.frameFive = (FrameLayout) bindings[31];
      this.frameFive.setTag(null);
      this.rowSix = (RelativeLayout) bindings[32];
      this.rowSix.setTag(null);
      this.rowSeven = (RelativeLayout) bindings[34];
      this.rowSeven.setTag(null);
      this.frameSeven = (FrameLayout) bindings[35];
      this.frameSeven.setTag(null);
      this.rowEight = (RelativeLayout) bindings[36];
      this.rowEight.setTag(null);
      this.frameEight = (FrameLayout) bindings[37];
      this.frameEight.setTag(null);
      this.rowNine = (RelativeLayout) bindings[38];
      this.rowNine.setTag(null);
      this.frameNine = (FrameLayout) bindings[39];
      this.frameNine.setTag(null);
      this.rowTen = (RelativeLayout) bindings[40];
      this.rowTen.setTag(null);
      this.rowEleven = (RelativeLayout) bindings[42];
      this.rowEleven.setTag(null);
      this.frameEleven = (FrameLayout) bindings[43];
      this.frameEleven.setTag(null);
      this.rowTwelve = (RelativeLayout) bindings[44];
      this.rowTwelve.setTag(null);
      this.rowThirteen = (RelativeLayout) bindings[46];
      this.rowThirteen.setTag(null);
      this.frameThirteen = (FrameLayout) bindings[47];
      this.frameThirteen.setTag(null);
      this.constraintThirteen = (ConstraintLayout) bindings[48];
      this.constraintThirteen.setTag(null);
      this.linearFourteen = (LinearLayout) bindings[5];
      this.linearFourteen.setTag(null);
      this.rowFifteen = (RelativeLayout) bindings[51];
      this.rowFifteen.setTag(null);
      this.frameFifteen = (FrameLayout) bindings[52];
      this.frameFifteen.setTag(null);
      this.rowSixteen = (RelativeLayout) bindings[53];
      this.rowSixteen.setTag(null);
      this.frameSixteen = (FrameLayout) bindings[54];
      this.frameSixteen.setTag(null);
      this.frameSeventeen = (FrameLayout) bindings[55];
      this.frameSeventeen.setTag(null);
      this.textEighteen = (TextView) bindings[58];
      this.textEighteen.setTag(null);
      this.textNineteen = (TextView) bindings[59];
      this.textNineteen.setTag(null);
      this.rowTwenty = (RelativeLayout) bindings[60];
      this.rowTwenty.setTag(null);
      this.frameTwenty = (FrameLayout) bindings[61];
      this.frameTwenty.setTag(null);
      this.rowTwentyOne = (RelativeLayout) bindings[62];
      this.rowTwentyOne.setTag(null);
      this.textTwentyTwo = (TextView) bindings[64];
      this.textTwentyTwo.setTag(null);
      this.textTwentyThree = (TextView) bindings[65];
      this.textTwentyThree.setTag(null);
      this.textTwentyFour = (TextView) bindings[66];
      this.textTwentyFour.setTag(null);
      this.textTwentyFive = (TextView) bindings[67];
      this.textTwentyFive.setTag(null);
      this.rowTwentySix = (RelativeLayout) bindings[68];
      this.rowTwentySix.setTag(null);
      this.frameTwentySix = (FrameLayout) bindings[69];
      this.frameTwentySix.setTag(null);
      this.linearTwentySeven = (LinearLayout) bindings[7];
      this.linearTwentySeven.setTag(null);
      this.rowTwentyEight = (RelativeLayout) bindings[70];
      this.rowTwentyEight.setTag(null);
      this.textTwentyNine = (TextView) bindings[72];
      this.textTwentyNine.setTag(null);
      this.textThirty = (TextView) bindings[73];
      this.textThirty.setTag(null);
      this.textThirtyOne = (TextView) bindings[74];
      this.textThirtyOne.setTag(null);
      this.constraintThirtyTwo = (ConstraintLayout) bindings[75];
      this.constraintThirtyTwo.setTag(null);
      this.rowThirtyThree = (RelativeLayout) bindings[77];
      this.rowThirtyThree.setTag(null);
      this.rowThirtyFour = (RelativeLayout) bindings[79];
      this.rowThirtyFour.setTag(null);
      this.textThirtyFive = (TextView) bindings[8];
      this.textThirtyFive.setTag(null);
      this.frameThirtySix = (FrameLayout) bindings[80];
      this.frameThirtySix.setTag(null);
      this.frameThirtySeven = (FrameLayout) bindings[81];
      this.frameThirtySeven.setTag(null);
      this.frameThirtyEight = (FrameLayout) bindings[82];
      this.frameThirtyEight.setTag(null);
      this.frameThirtyNine = (FrameLayout) bindings[83];
      this.frameThirtyNine.setTag(null);
      this.skillsBinding = (StatefulItemBaseBinding) bindings[94];
      this.setContainedBinding(this.skillsBinding);
      this.frameForty = (FrameLayout) bindings[85];
      this.frameForty.setTag(null);
      this.frameFortyOne = (FrameLayout) bindings[86];
      this.frameFortyOne.setTag(null);
      this.textFortyTwo = (TextView) bindings[87];
      this.textFortyTwo.setTag(null);
      this.frameFortyThree = (FrameLayout) bindings[9];
      this.frameFortyThree.setTag(null);
      this.labelFour.setTag(null);
      this.labelFive.setTag(null);
      this.scrollView.setTag(null);
      this.footnote.setTag(null);
      this.setRootTag(root);
      // Source ids run from 1 to 34 with no repeats, and id 25 is the checked listener. Some ids
      // lead to the same MyProfileState call in onItemClick: 9 and 10, 13 and 14, 19 and 20, 21
      // and 22, and 33 and 34.
      this.onBackClickListener = new ClickListener(this, 8);
      this.onEditClickListener = new ClickListener(this, 20);
      this.emptyExperiencesListener = new ClickListener(this, 9);
      this.addLocationListener = new ClickListener(this, 30);
      this.editSummaryListener = new ClickListener(this, 6);
      this.editCertificatesListener = new ClickListener(this, 18);
      this.emptyAwardsListener = new ClickListener(this, 19);
      this.expandSummaryListener = new ClickListener(this, 7);
      this.addPhoneListener = new ClickListener(this, 28);
      this.completeProfileListener = new ClickListener(this, 4);
      this.editSkillsListener = new ClickListener(this, 16);
      this.addCertificateListener = new ClickListener(this, 17);
      this.editPhoneListener = new ClickListener(this, 29);
      this.addSummaryListener = new ClickListener(this, 5);
      this.addEligibilityListener = new ClickListener(this, 26);
      this.followersListener = new ClickListener(this, 2);
      this.educationsListener = new ClickListener(this, 14);
      this.headerEditListener = new ClickListener(this, 1);
      this.addSkillListener = new ClickListener(this, 15);
      this.editEligibilityListener = new ClickListener(this, 27);
      this.followingListener = new ClickListener(this, 3);
      this.availabilityInfoListener = new ClickListener(this, 24);
      this.addLanguageListener = new ClickListener(this, 11);
      this.availabilityListener = new ClickListener(this, 23);
      this.emptyEducationsListener = new ClickListener(this, 13);
      this.checkedListener = new CheckedChangeListener(this, 25);
      this.editLanguagesListener = new ClickListener(this, 12);
      this.inactiveStatusListener = new ClickListener(this, 33);
      this.emptySectionsListener = new ClickListener(this, 21);
      this.sectionsListener = new ClickListener(this, 22);
      this.activeStatusListener = new ClickListener(this, 34);
      this.editAttachmentsListener = new ClickListener(this, 31);
      this.addAttachmentListener = new ClickListener(this, 32);
      this.experiencesListener = new ClickListener(this, 10);
      // Runs after every listener field is assigned. The first pass it schedules takes the 0x20000
      // branch in executeBindings, which attaches these listeners to their views.
      this.invalidateAll();
   }

   /**
    * Sets bit 512, so the next pass hands listItem to itemBinding.setItem. The bit is set under
    * the same lock that executeBindings uses to read and clear flags, so a value set while a pass
    * is running is bound by the following pass. notifyPropertyChanged informs observers of this
    * binding, and requestRebind schedules the pass.
    */
   @Override
   public void setListItem(DismissCallback listItem) {
      this.mListItem = listItem;
      synchronized (this) {
         this.mDirtyFlags |= 512L;
      }

      this.notifyPropertyChanged(BR.listItem);
      super.requestRebind();
   }

   /**
    * Bit 16 makes the next pass pass detail to both topSection and bottomSection.
    */
   @Override
   public void setDetail(Resource detail) {
      this.mDetail = detail;
      synchronized (this) {
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(BR.detail);
      super.requestRebind();
   }

   /**
    * Bit 4096 drives the alpha of three views and whether four views are clickable. A null rating
    * unboxes to 0, so those views become fully transparent and cannot be clicked.
    */
   @Override
   public void setRating(Float rating) {
      this.mRating = rating;
      synchronized (this) {
         this.mDirtyFlags |= 4096L;
      }

      this.notifyPropertyChanged(BR.rating);
      super.requestRebind();
   }

   /**
    * Bit 16384 makes the next pass call setVisible on both sections with this value.
    */
   @Override
   public void setVisible(Boolean visible) {
      this.mVisible = visible;
      synchronized (this) {
         this.mDirtyFlags |= 16384L;
      }

      this.notifyPropertyChanged(BR.visible);
      super.requestRebind();
   }

   /**
    * Bit 65536 makes the next pass use name as the image source for both avatar and avatarImage.
    */
   @Override
   public void setName(String name) {
      this.mName = name;
      synchronized (this) {
         this.mDirtyFlags |= 65536L;
      }

      this.notifyPropertyChanged(BR.name);
      super.requestRebind();
   }

   /**
    * Bit 4 decides which of the four banner areas is shown. executeBindings gives true to at most
    * one of them, and a null step gives false to all four.
    */
   @Override
   public void setStep(ProfileStep step) {
      this.mStep = step;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(BR.step);
      super.requestRebind();
   }

   /**
    * Bit 8 makes the next pass pass media to skillsBinding.setCallback.
    */
   @Override
   public void setMedia(SingleActionListener media) {
      this.mMedia = media;
      synchronized (this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(BR.media);
      super.requestRebind();
   }

   /**
    * Bit 2048 makes the next pass give this callback to cardInfo as its view model.
    */
   @Override
   public void setSkillItem(RefreshCallback refreshCallback) {
      this.mSkillItem = refreshCallback;
      synchronized (this) {
         this.mDirtyFlags |= 2048L;
      }

      this.notifyPropertyChanged(BR.skillItem);
      super.requestRebind();
   }

   /**
    * Bit 32 makes the next pass pass the state to both sections and to contactBinding as its
    * handler. onItemClick and onItemChecked read the field directly when an event happens, so
    * event routing uses a new state without waiting for a rebind.
    */
   @Override
   public void setMyProfileState(MyProfileState myProfileState) {
      this.mMyProfileState = myProfileState;
      synchronized (this) {
         this.mDirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(BR.myProfileState);
      super.requestRebind();
   }

   /**
    * Bit 256 makes the next pass decide which of three summary controls are shown. A null value
    * counts as able to expand but neither expanded nor collapsed.
    */
   @Override
   public void setExpansion(ExpandableTextView.State expansion) {
      this.mExpansion = expansion;
      synchronized (this) {
         this.mDirtyFlags |= 256L;
      }

      this.notifyPropertyChanged(BR.expansion);
      super.requestRebind();
   }

   /**
    * Bit 1024 makes the next pass call setLevel on both sections.
    */
   @Override
   public void setLevel(Attempt level) {
      this.mLevel = level;
      synchronized (this) {
         this.mDirtyFlags |= 1024L;
      }

      this.notifyPropertyChanged(BR.level);
      super.requestRebind();
   }

   /**
    * Bit 8192 makes the next pass pass the headline into both sections' setBio. The bio variable
    * itself goes only to labelFive.
    */
   @Override
   public void setHeadline(SpannableString headline) {
      this.mHeadline = headline;
      synchronized (this) {
         this.mDirtyFlags |= 8192L;
      }

      this.notifyPropertyChanged(BR.headline);
      super.requestRebind();
   }

   /**
    * Checks this binding's own bits first, under the lock, then asks each child in turn. The first
    * child with pending work makes the answer true without asking the rest.
    */
   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.profileHeader.hasPendingBindings()) {
         return true;
      }
      if (this.contactBinding.hasPendingBindings()) {
         return true;
      }
      if (this.cardInfo.hasPendingBindings()) {
         return true;
      }
      if (this.itemBinding.hasPendingBindings()) {
         return true;
      }
      if (this.bottomSection.hasPendingBindings()) {
         return true;
      }
      if (this.topSection.hasPendingBindings()) {
         return true;
      }
      if (this.skillsBinding.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   /**
    * Bit 128 makes the next pass set labelFive's text from bio.
    */
   @Override
   public void setBio(SpannableString bio) {
      this.mBio = bio;
      synchronized (this) {
         this.mDirtyFlags |= 128L;
      }

      this.notifyPropertyChanged(BR.bio);
      super.requestRebind();
   }

   /**
    * Bit 64 triggers the largest block of executeBindings: counts, texts and the empty/filled row
    * pairs. The same bit is also in the status mask, because the active flag is read from the
    * profile.
    */
   @Override
   public void setProfile(MemberDetails profile) {
      this.mProfile = profile;
      synchronized (this) {
         this.mDirtyFlags |= 64L;
      }

      this.notifyPropertyChanged(BR.profile);
      super.requestRebind();
   }

   /**
    * Bit 32768 drives the loaded/not-loaded views, the skillsBinding state and, together with the
    * profile, which status frame is shown.
    */
   @Override
   public void setSecondaryDetail(Resource secondaryDetail) {
      this.mSecondaryDetail = secondaryDetail;
      synchronized (this) {
         this.mDirtyFlags |= 32768L;
      }

      this.notifyPropertyChanged(BR.secondaryDetail);
      super.requestRebind();
   }

   /**
    * Replaces all bits with 0x20000 instead of adding to them. Every mask tested in
    * executeBindings contains 0x20000, so the next pass rebinds everything, including the one-time
    * listener wiring. The children are invalidated as well, so their own passes also run in full.
    */
   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 131072L;
      }

      this.profileHeader.invalidateAll();
      this.contactBinding.invalidateAll();
      this.cardInfo.invalidateAll();
      this.itemBinding.invalidateAll();
      this.bottomSection.invalidateAll();
      this.topSection.invalidateAll();
      this.skillsBinding.invalidateAll();
      this.requestRebind();
   }

   /**
    * Called by each ClickListener with the id it was built with. Each case reads mMyProfileState
    * at click time and skips the call if it is null, so clicks made before a state is set are
    * dropped.
    */
   @Override
   public final void onItemClick(int sourceId, View view) {
      switch (sourceId) {
         // Id 1 comes from headerEditListener, which the full pass attaches to frameFortyThree.
         case 1: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onHeaderEditClick();
            }
            break;
         }
         case 2: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onFollowersClick();
            }
            break;
         }
         case 3: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onFollowingClick();
            }
            break;
         }
         case 4: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onCompleteProfileClick();
            }
            break;
         }
         case 5: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onAddSummaryClick();
            }
            break;
         }
         case 6: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onEditSummaryClick();
            }
            break;
         }
         // Id 7 comes from expandSummaryListener on actionTextTwo, which is shown only while the
         // summary is collapsed.
         case 7: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onExpandSummaryClick();
            }
            break;
         }
         // Id 8 comes from onBackClickListener. The full pass attaches it to bioTextView, which is
         // shown only while the summary is expanded, so this case collapses the summary.
         case 8: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onCollapseSummaryClick();
            }
            break;
         }
         // Ids 9 and 10 come from the frames in the empty and filled experience rows. Both open
         // the same experiences action.
         case 9: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onExperiencesClick();
            }
            break;
         }
         case 10: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onExperiencesClick();
            }
            break;
         }
         case 11: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onAddLanguageClick();
            }
            break;
         }
         case 12: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onEditLanguagesClick();
            }
            break;
         }
         // Ids 13 and 14 both call onEducationsClick, one from the empty education row's frame and
         // one from the filled row's frame.
         case 13: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onEducationsClick();
            }
            break;
         }
         case 14: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onEducationsClick();
            }
            break;
         }
         case 15: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onAddSkillClick();
            }
            break;
         }
         case 16: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onEditSkillsClick();
            }
            break;
         }
         case 17: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onAddCertificateClick();
            }
            break;
         }
         case 18: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onEditCertificatesClick();
            }
            break;
         }
         // Ids 19 and 20 both call onAwardsClick. Id 19 is on frameThirteen in the empty-awards
         // row, and id 20 is on sectionSeven.
         case 19: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onAwardsClick();
            }
            break;
         }
         case 20: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onAwardsClick();
            }
            break;
         }
         // Ids 21 and 22 come from frameFifteen and frameSixteen, the frames of the empty and
         // filled section rows.
         case 21: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onSectionsClick();
            }
            break;
         }
         case 22: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onSectionsClick();
            }
            break;
         }
         case 23: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onAvailabilityClick();
            }
            break;
         }
         case 24: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onAvailabilityInfoClick();
            }
            break;
         }
         case 26: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onAddEligibilityClick();
            }
            break;
         }
         case 27: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onEditEligibilityClick();
            }
            break;
         }
         case 28: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onAddPhoneClick();
            }
            break;
         }
         case 29: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onEditPhoneClick();
            }
            break;
         }
         case 30: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onAddLocationClick();
            }
            break;
         }
         case 31: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onEditAttachmentsClick();
            }
            break;
         }
         case 32: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onAddAttachmentClick();
            }
            break;
         }
         // Ids 33 and 34 come from frameForty and frameFortyOne, of which at most one is shown at
         // a time. Both lead to onStatusClick.
         case 33: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onStatusClick();
            }
            break;
         }
         case 34: {
            MyProfileState state = this.mMyProfileState;
            if (state != null) {
               state.onStatusClick();
            }
            break;
         }
         // Id 25 and any unknown id end here. The switch that uses id 25 is served by
         // onItemChecked instead.
         default:
            break;
      }
   }

   /**
    * localFieldId is the index under which the base class watches an observable; only indexes 0
    * and 1 exist, matching the 2 passed to super. Returning true tells the base class to request a
    * rebind.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case 0:
            return this.onChangeProfileState((ProfileActionsBinding) object, fieldId);
         case 1:
            return this.onChangeAbilityTest((ProfileActionsBinding) object, fieldId);
         default:
            return false;
      }
   }

   /**
    * Reacts only to BR._all, which means the whole observed binding changed. It sets bit 1 and
    * returns true. Other field ids return false, so no rebind is requested for them.
    */
   private boolean onChangeProfileState(ProfileActionsBinding binding, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   /**
    * Works the same way as onChangeProfileState, for local field 1, setting bit 2 instead.
    */
   private boolean onChangeAbilityTest(ProfileActionsBinding binding, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   /**
    * Only the availability switch uses this callback, so sourceId and button are ignored and only
    * the new checked value is forwarded. A null state drops the change. Because the switch is
    * bound with no inverse listener, the change does not update any variable of this binding.
    */
   @Override
   public final void onItemChecked(int sourceId, CompoundButton button, boolean checked) {
      MyProfileState state = this.mMyProfileState;
      if (state != null) {
         state.onAvailabilityChanged(checked);
      }
   }

   /**
    * Runs on the binding's scheduled pass. Each block below is guarded by a mask made of the
    * variables' bits plus 0x20000, so it runs only when one of its inputs changed or after
    * invalidateAll. Values derived from the profile also add branch bits above bit 17, which later
    * blocks use to decide whether more model reads are needed.
    */
   @Override
   protected void executeBindings() {
      // The bits are copied and cleared under the lock. Any setter that runs after this point
      // marks a new bit for the next pass instead of being lost.
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // Every variable is copied into a local once, so a setter on another thread cannot change a
      // value between the reads made in this pass.
      ProfileStep step = this.mStep;
      SingleActionListener media = this.mMedia;
      Resource detail = this.mDetail;
      MyProfileState myProfileState = this.mMyProfileState;
      MemberDetails profile = this.mProfile;
      SpannableString bio = this.mBio;
      ExpandableTextView.State expansion = this.mExpansion;
      DismissCallback listItem = this.mListItem;
      Attempt level = this.mLevel;
      RefreshCallback refreshCallback = this.mSkillItem;
      Float rating = this.mRating;
      SpannableString headline = this.mHeadline;
      Boolean visible = this.mVisible;
      Resource secondaryDetail = this.mSecondaryDetail;
      String name = this.mName;
      // Stays false. It is the value showInactiveStatus takes when secondaryDetail is not in the
      // SUCCESS state.
      boolean hidden = false;
      boolean isCompletionStep;
      boolean isAbilityTestStep;
      boolean isLocationStep;
      boolean isCvParsingStep;
      // Each flag is a plain equality test, so at most one is true. For example, step == location
      // gives only isLocationStep true, and cardInfo alone is shown among the four step views.
      if ((dirtyFlags & 0x20004L) != 0L) {
         isAbilityTestStep = step == ProfileStep.ability_test;
         isLocationStep = step == ProfileStep.location;
         isCompletionStep = step == ProfileStep.completion;
         if (step == ProfileStep.cvParsing) {
            isCvParsingStep = true;
         } else {
            isCvParsingStep = false;
         }
      } else {
         isCvParsingStep = false;
         isAbilityTestStep = false;
         isLocationStep = false;
         isCompletionStep = false;
      }
      // profileFlags is nonzero on a profile change or a full invalidate. It guards every read
      // from MemberDetails except work permits and the active flag.
      long profileFlags = dirtyFlags & 0x20040L;
      int hasNationalities;
      int noNationalities;
      boolean attachmentsEmpty;
      String summary;
      boolean hasEducations;
      boolean phoneEmpty;
      String currentPosition;
      int awardsCount;
      boolean hasSections;
      boolean languagesEmpty;
      boolean experiencesEmpty;
      boolean certificatesEmpty;
      boolean emailEmpty;
      boolean birthDateEmpty;
      boolean hasAttachments;
      boolean hasSkills;
      boolean educationsEmpty;
      boolean awardsEmpty;
      boolean hasAwards;
      boolean sectionsEmpty;
      boolean hasLanguages;
      boolean hasExperiences;
      boolean locationEmpty;
      boolean hasCertificates;
      boolean notAvailable;
      boolean skillsEmpty;
      boolean genderEmpty;
      String followersText;
      boolean available;
      boolean hasSummary;
      boolean summaryEmpty;
      String followingText;
      String experienceLevel;
      String birthDate;
      String gender;
      String locationName;
      String phone;
      String email;
      String fullName;
      if (profileFlags != 0L) {
         ArrayList<Attachment> attachments;
         ArrayList<Skill> skills;
         ArrayList<Nationality> nationalities;
         ArrayList<Education> educations;
         Boolean availableValue;
         ArrayList<Award> awards;
         ArrayList<Section> sections;
         ArrayList<Language> languages;
         ArrayList<Experience> experiences;
         Place location;
         ArrayList<Attachment> certificates;
         int followersCount;
         int followingCount;
         // A null profile gives zero counts and null strings, so every "empty" flag below becomes
         // true and every "has" flag becomes false.
         if (profile != null) {
            email = profile.getEmail();
            followersCount = profile.getFollowersCount();
            followingCount = profile.getFollowingCount();
            experienceLevel = profile.getExperienceLevel();
            fullName = profile.getFullName();
            gender = profile.getGender();
            attachments = profile.getAttachments();
            skills = profile.getSkills();
            summary = profile.getSummary();
            nationalities = profile.getNationalities();
            educations = profile.getEducations();
            availableValue = profile.getAvailable();
            phone = profile.getPhone();
            currentPosition = profile.getCurrentPosition();
            awards = profile.getAwards();
            sections = profile.getSections();
            languages = profile.getLanguages();
            birthDate = profile.getDateOfBirth();
            experiences = profile.getExperiences();
            location = profile.getLocation();
            certificates = profile.getCertificates();
         } else {
            followersCount = 0;
            followingCount = 0;
            email = null;
            experienceLevel = null;
            fullName = null;
            gender = null;
            attachments = null;
            skills = null;
            summary = null;
            nationalities = null;
            educations = null;
            availableValue = null;
            phone = null;
            currentPosition = null;
            awards = null;
            sections = null;
            languages = null;
            birthDate = null;
            experiences = null;
            location = null;
            certificates = null;
         }
         // TextUtils.isEmpty is true for both null and "", so a missing email and a blank email
         // are shown the same way.
         emailEmpty = TextUtils.isEmpty(email);
         // Picks the plural form that fits followersCount and also formats the count into the
         // text. For example, a count of 3 selects the plural form for 3 and puts "3" into it.
         Resources resources = this.countTextOne.getResources();
         int followersPlural = StringIds.followers_count;
         resources.getQuantityString(followersPlural, followersCount, Integer.valueOf(followersCount));
         followersText = this.countTextOne.getResources().getQuantityString(followersPlural, followersCount, Integer.valueOf(followersCount));
         Resources followingResources = this.countTextTwo.getResources();
         int followingPlural = StringIds.following_count;
         followingResources.getQuantityString(followingPlural, followingCount, Integer.valueOf(followingCount));
         followingText = this.countTextTwo.getResources().getQuantityString(followingPlural, followingCount, Integer.valueOf(followingCount));
         genderEmpty = TextUtils.isEmpty(gender);
         summaryEmpty = TextUtils.isEmpty(summary);
         // safeUnbox turns a null Boolean into false, so a profile with no availability value
         // shows as not available.
         available = ViewDataBinding.safeUnbox(availableValue);
         phoneEmpty = TextUtils.isEmpty(phone);
         birthDateEmpty = TextUtils.isEmpty(birthDate);
         int attachmentsCount;
         // Null lists are counted as 0, so a null list and an empty list give the same result for
         // attachments, skills, nationalities and the other lists below.
         if (attachments != null) {
            attachmentsCount = attachments.size();
         } else {
            attachmentsCount = 0;
         }
         int skillsCount;
         if (skills != null) {
            skillsCount = skills.size();
         } else {
            skillsCount = 0;
         }
         int nationalitiesCount;
         if (nationalities != null) {
            nationalitiesCount = nationalities.size();
         } else {
            nationalitiesCount = 0;
         }
         int educationsCount;
         if (educations != null) {
            educationsCount = educations.size();
         } else {
            educationsCount = 0;
         }
         if (awards != null) {
            awardsCount = awards.size();
         } else {
            awardsCount = 0;
         }
         int sectionsCount;
         if (sections != null) {
            sectionsCount = sections.size();
         } else {
            sectionsCount = 0;
         }
         int languagesCount;
         if (languages != null) {
            languagesCount = languages.size();
         } else {
            languagesCount = 0;
         }
         int experiencesCount;
         if (experiences != null) {
            experiencesCount = experiences.size();
         } else {
            experiencesCount = 0;
         }
         // The location text is the place's display name. A missing place, or a display name that
         // is null or empty, makes locationEmpty true.
         if (location != null) {
            locationName = location.getDisplayName();
         } else {
            locationName = null;
         }
         int certificatesCount;
         if (certificates != null) {
            certificatesCount = certificates.size();
         } else {
            certificatesCount = 0;
         }
         // Every pair below is complementary: for each list or field, exactly one of "has" and
         // "empty" is true. executeBindings relies on this to show either the filled row or the
         // empty row of each section.
         hasSummary = !summaryEmpty;
         boolean notAvailableValue = !available;
         hasAttachments = attachmentsCount != 0;
         attachmentsEmpty = attachmentsCount == 0;
         hasSkills = skillsCount != 0;
         skillsEmpty = skillsCount == 0;
         // The nationality results are kept as ints rather than booleans. They are later tested
         // with != 0 and == 0 when the eligibility flags are combined.
         if (nationalitiesCount != 0) {
            hasNationalities = 1;
         } else {
            hasNationalities = 0;
         }
         if (nationalitiesCount == 0) {
            noNationalities = 1;
         } else {
            noNationalities = 0;
         }
         educationsEmpty = educationsCount == 0;
         hasEducations = educationsCount != 0;
         awardsEmpty = awardsCount == 0;
         hasAwards = awardsCount != 0;
         sectionsEmpty = sectionsCount == 0;
         hasSections = sectionsCount != 0;
         hasLanguages = languagesCount != 0;
         languagesEmpty = languagesCount == 0;
         hasExperiences = experiencesCount != 0;
         experiencesEmpty = experiencesCount == 0;
         locationEmpty = TextUtils.isEmpty(locationName);
         hasCertificates = certificatesCount != 0;
         certificatesEmpty = certificatesCount == 0;
         // Records which nationality branch was taken as extra dirty bits: 0x80000 when there are
         // nationalities, 0x40000 when there are none. The 0x40000 bit later causes the work
         // permits to be read, since only then can they change showEligibility.
         if (profileFlags != 0L) {
            if (hasNationalities != 0) {
               dirtyFlags |= 0x80000L;
            } else {
               dirtyFlags |= 0x40000L;
            }
         }
         // In the same way, 0x800000 marks "no nationalities" and 0x400000 marks "some". Only the
         // 0x800000 case reads the work permits for eligibilityEmpty.
         if ((dirtyFlags & 0x20040L) != 0L) {
            if (noNationalities != 0) {
               dirtyFlags |= 0x800000L;
            } else {
               dirtyFlags |= 0x400000L;
            }
         }
         // notAvailable is always the opposite of available, so textEighteen and textNineteen get
         // opposite flags.
         notAvailable = ViewDataBinding.safeUnbox(notAvailableValue);
      } else {
         // With neither the profile bit nor the invalidate bit set, these defaults are never
         // written to views. Every block that uses them is guarded by the same mask.
         hasSummary = false;
         summaryEmpty = false;
         genderEmpty = false;
         notAvailable = false;
         available = false;
         skillsEmpty = false;
         experiencesEmpty = false;
         noNationalities = 0;
         hasNationalities = 0;
         attachmentsEmpty = false;
         hasEducations = false;
         phoneEmpty = false;
         awardsCount = 0;
         hasSections = false;
         languagesEmpty = false;
         certificatesEmpty = false;
         emailEmpty = false;
         birthDateEmpty = false;
         hasAttachments = false;
         hasSkills = false;
         educationsEmpty = false;
         awardsEmpty = false;
         hasAwards = false;
         sectionsEmpty = false;
         hasLanguages = false;
         hasExperiences = false;
         locationEmpty = false;
         hasCertificates = false;
         followersText = null;
         followingText = null;
         summary = null;
         experienceLevel = null;
         email = null;
         fullName = null;
         gender = null;
         phone = null;
         currentPosition = null;
         birthDate = null;
         locationName = null;
      }
      boolean isCollapsed;
      boolean canExpand;
      boolean isExpanded;
      // For example, EXPANDED gives canExpand true, isExpanded true and isCollapsed false.
      // UNDER_LIMIT gives false for all three, which hides coverImage, actionTextTwo and
      // bioTextView.
      if ((dirtyFlags & 0x20100L) != 0L) {
         isExpanded = expansion == ExpandableTextView.State.EXPANDED;
         canExpand = expansion != ExpandableTextView.State.UNDER_LIMIT;
         isCollapsed = expansion == ExpandableTextView.State.COLLAPSED;
      } else {
         canExpand = false;
         isCollapsed = false;
         isExpanded = false;
      }
      boolean fullyVisible;
      float alpha;
      // The rating is used directly as the alpha. Only exactly 1.0 counts as fully visible. For
      // example, 0.5 gives half-transparent views whose click targets are not clickable.
      if ((dirtyFlags & 0x21000L) != 0L) {
         alpha = ViewDataBinding.safeUnbox(rating);
         fullyVisible = alpha == 1.0F;
      } else {
         fullyVisible = false;
         alpha = 0.0F;
      }
      // The status mask combines secondaryDetail, the profile and the invalidate bit, because the
      // status frames depend both on the loading state and on the profile's active flag.
      long statusFlags = dirtyFlags & 0x28040L;
      boolean loaded;
      boolean notLoaded;
      if (statusFlags != 0L) {
         ResourceStatus status;
         if (secondaryDetail != null) {
            status = secondaryDetail.getStatus();
         } else {
            status = null;
         }
         // notLoaded is used only in the 0x28000 block, so it is computed only when
         // secondaryDetail changed or on a full invalidate. A null secondaryDetail counts as not
         // loaded.
         if ((dirtyFlags & 0x28000L) != 0L) {
            notLoaded = status != ResourceStatus.SUCCESS;
         } else {
            notLoaded = false;
         }
         if (status == ResourceStatus.SUCCESS) {
            loaded = true;
         } else {
            loaded = false;
         }
         // Loaded sets 0x200000 and 0x2000000, and not loaded sets 0x100000 and 0x1000000. The
         // next block reads profile.isActive only when a loaded bit is present.
         if (statusFlags != 0L) {
            if (loaded) {
               dirtyFlags = dirtyFlags | 0x200000L | 0x2000000L;
            } else {
               dirtyFlags = dirtyFlags | 0x100000L | 0x1000000L;
            }
         }
      } else {
         loaded = false;
         notLoaded = false;
      }
      // nameFlags covers the name bit and the invalidate bit, and guards the two image loads
      // further down.
      long nameFlags = dirtyFlags & 0x30000L;
      boolean noWorkPermits;
      boolean hasWorkPermits;
      boolean active;
      boolean inactive;
      // Work permits are read only if a nationality branch needs them, and the active flag only if
      // the status has loaded. Without any of those branch bits, all four results stay false.
      if ((dirtyFlags & 0x2a40000L) != 0L) {
         if ((dirtyFlags & 0x840000L) != 0L) {
            ArrayList<WorkPermit> workPermits;
            if (profile != null) {
               workPermits = profile.getWorkPermits();
            } else {
               workPermits = null;
            }
            int workPermitsCount;
            if (workPermits != null) {
               workPermitsCount = workPermits.size();
            } else {
               workPermitsCount = 0;
            }
            // noWorkPermits is true only when there are no nationalities and no permits.
            // hasWorkPermits is true only when there are no nationalities but at least one permit.
            noWorkPermits = (dirtyFlags & 0x800000L) != 0L && workPermitsCount == 0;
            hasWorkPermits = (dirtyFlags & 0x40000L) != 0L && workPermitsCount != 0;
         } else {
            hasWorkPermits = false;
            noWorkPermits = false;
         }
         // A null profile counts as not active, so once loaded it shows the inactive status frame.
         if ((dirtyFlags & 0x2200000L) != 0L) {
            if (profile != null) {
               active = profile.isActive();
            } else {
               active = false;
            }
            inactive = (dirtyFlags & 0x2000000L) != 0L ? !active : false;
         } else {
            active = false;
            inactive = false;
         }
      } else {
         hasWorkPermits = false;
         active = false;
         inactive = false;
         noWorkPermits = false;
      }
      // showEligibility is true when there is any nationality or any work permit. eligibilityEmpty
      // is true only when both lists are empty. For example, no nationalities with one permit
      // gives showEligibility true and eligibilityEmpty false.
      long profileBindingFlags = dirtyFlags & 0x20040L;
      boolean showEligibility;
      boolean eligibilityEmpty;
      if (profileBindingFlags != 0L) {
         showEligibility = hasNationalities != 0 ? true : hasWorkPermits;
         eligibilityEmpty = noNationalities == 0 ? false : noWorkPermits;
      } else {
         eligibilityEmpty = false;
         showEligibility = false;
      }
      // Nothing is shown until loaded. Once loaded, frameForty shows for an inactive profile and
      // frameFortyOne for an active one. For example, status SUCCESS with isActive() false gives
      // showInactiveStatus true and showActiveStatus false.
      long statusBindingFlags = dirtyFlags & 0x28040L;
      boolean showInactiveStatus;
      boolean showActiveStatus;
      if (statusBindingFlags != 0L) {
         showInactiveStatus = loaded ? inactive : hidden;
         showActiveStatus = !loaded ? false : active;
      } else {
         showInactiveStatus = false;
         showActiveStatus = false;
      }
      // Both ProfileActionsBinding sections receive the same values for detail, visible, state,
      // level and headline. Each child then binds them in its own pass, run at the end of this
      // method.
      if ((dirtyFlags & 0x20010L) != 0L) {
         this.topSection.setDetail(detail);
         this.bottomSection.setDetail(detail);
      }
      if ((dirtyFlags & 0x24000L) != 0L) {
         this.topSection.setVisible(visible);
         this.bottomSection.setVisible(visible);
      }
      // contactBinding uses the state as its handler, so a new state reaches it only through this
      // rebind.
      if ((dirtyFlags & 0x20020L) != 0L) {
         this.topSection.setMyProfileState(myProfileState);
         this.bottomSection.setMyProfileState(myProfileState);
         this.contactBinding.setHandler(myProfileState);
      }
      if ((dirtyFlags & 0x20400L) != 0L) {
         this.topSection.setLevel(level);
         this.bottomSection.setLevel(level);
      }
      if ((dirtyFlags & 0x22000L) != 0L) {
         this.topSection.setBio(headline);
         this.bottomSection.setBio(headline);
      }
      // appBar, avatar, textFortyTwo and scrollView get loaded, while toolbar gets notLoaded. So
      // the loading toolbar and the profile content always get opposite flags. skillsBinding
      // receives the whole secondaryDetail as its state.
      if ((dirtyFlags & 0x28000L) != 0L) {
         BindingAdapters.setVisibleOrGone(this.appBar, loaded);
         BindingAdapters.setVisibleOrGone(this.avatar, loaded);
         BindingAdapters.setVisibleOrGone(this.toolbar, notLoaded);
         this.skillsBinding.setState(secondaryDetail);
         BindingAdapters.setVisibleOrGone(this.textFortyTwo, loaded);
         BindingAdapters.setVisibleOrGone(this.scrollView, loaded);
      }
      // The same name string goes to avatar as an image URI and to avatarImage through
      // BindingAdapters.loadImage.
      if (nameFlags != 0L) {
         this.avatar.setImageURI(name);
         BindingAdapters.loadImage(this.avatarImage, name);
      }
      if ((dirtyFlags & 0x20100L) != 0L) {
         BindingAdapters.setVisibleOrGone(this.coverImage, canExpand);
         BindingAdapters.setVisibleOrGone(this.actionTextTwo, isCollapsed);
         BindingAdapters.setVisibleOrGone(this.bioTextView, isExpanded);
      }
      // Runs only on a full invalidate, since the listeners are final and the texts come from
      // resources. This is where every click listener, the switch listener, the toolbar title and
      // the loading message are attached.
      if ((dirtyFlags & 0x20000L) != 0L) {
         this.completionBanner.setOnClickListener(this.editCertificatesListener);
         this.sectionOne.setOnClickListener(this.editPhoneListener);
         this.sectionTwo.setOnClickListener(this.editAttachmentsListener);
         this.sectionThree.setOnClickListener(this.editLanguagesListener);
         this.sectionFour.setOnClickListener(this.addLocationListener);
         this.sectionFive.setOnClickListener(this.editEligibilityListener);
         this.sectionSix.setOnClickListener(this.editSkillsListener);
         this.sectionSeven.setOnClickListener(this.onEditClickListener);
         this.editIcon.setOnClickListener(this.availabilityInfoListener);
         // The switch gets checkedListener and no inverse listener, so its checked state is not
         // written back into any bound variable.
         CompoundButtonBindingAdapter.setListeners(this.toggle, this.checkedListener, null);
         Toolbar loadingToolbar = this.toolbar;
         loadingToolbar.setTitle(loadingToolbar.getResources().getString(StringIds.my_profile_title));
         this.actionTextView.setOnClickListener(this.completeProfileListener);
         this.frameOne.setOnClickListener(this.addSummaryListener);
         this.frameTwo.setOnClickListener(this.editSummaryListener);
         this.actionTextTwo.setOnClickListener(this.expandSummaryListener);
         this.bioTextView.setOnClickListener(this.onBackClickListener);
         this.frameThree.setOnClickListener(this.emptyExperiencesListener);
         this.frameFour.setOnClickListener(this.experiencesListener);
         this.frameFive.setOnClickListener(this.addLanguageListener);
         this.frameSeven.setOnClickListener(this.emptyEducationsListener);
         this.frameEight.setOnClickListener(this.educationsListener);
         this.frameNine.setOnClickListener(this.addSkillListener);
         this.frameEleven.setOnClickListener(this.addCertificateListener);
         this.frameThirteen.setOnClickListener(this.emptyAwardsListener);
         this.frameFifteen.setOnClickListener(this.emptySectionsListener);
         this.frameSixteen.setOnClickListener(this.sectionsListener);
         this.frameSeventeen.setOnClickListener(this.availabilityListener);
         this.frameTwenty.setOnClickListener(this.addEligibilityListener);
         this.frameTwentySix.setOnClickListener(this.addPhoneListener);
         this.frameThirtySix.setOnClickListener(this.addAttachmentListener);
         // The loading message is read from the root view's resources and passed to skillsBinding,
         // the loading_state include.
         this.skillsBinding.setMessage(this.getRoot().getResources().getString(StringIds.loadingMessage));
         this.frameFortyThree.setOnClickListener(this.headerEditListener);
      }
      // Writes every profile-derived value. For each section, the empty row gets the "empty" flag
      // and the filled row gets the "has" flag, so exactly one flag of each pair is true.
      if (profileBindingFlags != 0L) {
         TextViewBindingAdapter.setText(this.descriptionText, summary);
         TextViewBindingAdapter.setText(this.countTextOne, followersText);
         TextViewBindingAdapter.setText(this.countTextTwo, followingText);
         this.profileHeader.setProfile(profile);
         this.contactBinding.setProfile(profile);
         BindingAdapters.setVisibleOrGone(this.rowOne, summaryEmpty);
         BindingAdapters.setVisibleOrGone(this.rowTwo, hasSummary);
         BindingAdapters.setVisibleOrGone(this.rowThree, experiencesEmpty);
         BindingAdapters.setVisibleOrGone(this.rowFour, hasExperiences);
         // skillsContainer's visibility and skillsTextView's text both come from experienceLevel.
         BindingAdapters.setVisibleIfNotEmpty(this.skillsContainer, experienceLevel);
         TextViewBindingAdapter.setText(this.skillsTextView, experienceLevel);
         BindingAdapters.setVisibleOrGone(this.rowFive, languagesEmpty);
         BindingAdapters.setVisibleOrGone(this.rowSix, hasLanguages);
         BindingAdapters.setVisibleOrGone(this.rowSeven, educationsEmpty);
         BindingAdapters.setVisibleOrGone(this.rowEight, hasEducations);
         BindingAdapters.setVisibleOrGone(this.rowNine, skillsEmpty);
         BindingAdapters.setVisibleOrGone(this.rowTen, hasSkills);
         BindingAdapters.setVisibleOrGone(this.rowEleven, certificatesEmpty);
         BindingAdapters.setVisibleOrGone(this.rowTwelve, hasCertificates);
         BindingAdapters.setVisibleOrGone(this.rowThirteen, awardsEmpty);
         BindingAdapters.setVisibleOrGone(this.constraintThirteen, hasAwards);
         BindingAdapters.setVisibleOrGone(this.rowFifteen, sectionsEmpty);
         BindingAdapters.setVisibleOrGone(this.rowSixteen, hasSections);
         BindingAdapters.setVisibleOrGone(this.textEighteen, available);
         BindingAdapters.setVisibleOrGone(this.textNineteen, notAvailable);
         BindingAdapters.setVisibleOrGone(this.rowTwenty, eligibilityEmpty);
         BindingAdapters.setVisibleOrGone(this.rowTwentyOne, showEligibility);
         // Birth date, gender and email each use a pair: a text view filled with the value and
         // shown by its content, and a second view shown by the matching "empty" flag.
         TextViewBindingAdapter.setText(this.textTwentyTwo, birthDate);
         BindingAdapters.setVisibleIfNotEmpty(this.textTwentyTwo, birthDate);
         BindingAdapters.setVisibleOrGone(this.textTwentyThree, birthDateEmpty);
         TextViewBindingAdapter.setText(this.textTwentyFour, gender);
         BindingAdapters.setVisibleIfNotEmpty(this.textTwentyFour, gender);
         BindingAdapters.setVisibleOrGone(this.textTwentyFive, genderEmpty);
         BindingAdapters.setVisibleOrGone(this.rowTwentySix, phoneEmpty);
         // For location, linearTwentySeven follows the location name and constraintThirtyTwo
         // follows locationEmpty. The phone row rowTwentyEight follows the phone text, and
         // rowTwentySix follows phoneEmpty.
         BindingAdapters.setVisibleIfNotEmpty(this.linearTwentySeven, locationName);
         BindingAdapters.setVisibleIfNotEmpty(this.rowTwentyEight, phone);
         TextViewBindingAdapter.setText(this.textTwentyNine, phone);
         BindingAdapters.setVisibleOrGone(this.textThirty, emailEmpty);
         TextViewBindingAdapter.setText(this.textThirtyOne, email);
         BindingAdapters.setVisibleIfNotEmpty(this.textThirtyOne, email);
         BindingAdapters.setVisibleOrGone(this.constraintThirtyTwo, locationEmpty);
         BindingAdapters.setVisibleOrGone(this.rowThirtyThree, hasAttachments);
         BindingAdapters.setVisibleOrGone(this.rowThirtyFour, attachmentsEmpty);
         TextViewBindingAdapter.setText(this.textThirtyFive, locationName);
         TextViewBindingAdapter.setText(this.textFortyTwo, fullName);
         TextViewBindingAdapter.setText(this.labelFour, fullName);
         // labelFive's visibility follows currentPosition. Its text is set later, from bio, in the
         // 0x20080 block.
         BindingAdapters.setVisibleIfNotEmpty(this.labelFive, currentPosition);
         // The awards footnote uses the awards_count plural with awardsCount, which is 0 when the
         // list is null or empty.
         BindingAdapters.setQuantityText(this.footnote, StringIds.awards_count, awardsCount);
      }
      // The followers, following and both status targets get their listeners here, with
      // fullyVisible as the clickable flag. For example, a rating of 0.8 leaves the listeners
      // attached but the views not clickable.
      if ((dirtyFlags & 0x21000L) != 0L) {
         ViewBindingAdapter.setOnClick(this.countTextOne, this.followersListener, fullyVisible);
         ViewBindingAdapter.setOnClick(this.countTextTwo, this.followingListener, fullyVisible);
         ViewBindingAdapter.setOnClick(this.frameForty, this.inactiveStatusListener, fullyVisible);
         ViewBindingAdapter.setOnClick(this.frameFortyOne, this.activeStatusListener, fullyVisible);
         // View.setAlpha exists only from API level 11, so the alpha is applied only on builds at
         // that level or newer.
         if (ViewDataBinding.getBuildSdkInt() >= 11) {
            this.linearFourteen.setAlpha(alpha);
            this.frameForty.setAlpha(alpha);
            this.frameFortyOne.setAlpha(alpha);
         }
      }
      // Uses the step flags computed at the top. Only the view that matches the current step gets
      // true, and a null or other step gives false to all four.
      if ((dirtyFlags & 0x20004L) != 0L) {
         BindingAdapters.setVisibleOrGone(this.contactBinding.getRoot(), isCvParsingStep);
         BindingAdapters.setVisibleOrGone(this.cardInfo.getRoot(), isLocationStep);
         BindingAdapters.setVisibleOrGone(this.itemBinding.getRoot(), isAbilityTestStep);
         BindingAdapters.setVisibleOrGone(this.emptyLayout, isCompletionStep);
      }
      // cardInfo, itemBinding and skillsBinding each receive only the variable that belongs to
      // them, guarded by that variable's own bit.
      if ((dirtyFlags & 0x20800L) != 0L) {
         this.cardInfo.setViewModel(refreshCallback);
      }
      if ((dirtyFlags & 0x20200L) != 0L) {
         this.itemBinding.setItem(listItem);
      }
      if ((dirtyFlags & 0x20008L) != 0L) {
         this.skillsBinding.setCallback(media);
      }
      // Depends on both the loading status and the profile's active flag, so it is guarded by the
      // combined status mask rather than by secondaryDetail alone.
      if (statusBindingFlags != 0L) {
         BindingAdapters.setVisibleOrGone(this.frameForty, showInactiveStatus);
         BindingAdapters.setVisibleOrGone(this.frameFortyOne, showActiveStatus);
      }
      if ((dirtyFlags & 0x20080L) != 0L) {
         TextViewBindingAdapter.setText(this.labelFive, bio);
      }
      // The children run after this binding has written their inputs, so values passed to them in
      // this pass are bound right away instead of on a later frame.
      ViewDataBinding.executeBindingsOn(this.profileHeader);
      ViewDataBinding.executeBindingsOn(this.contactBinding);
      ViewDataBinding.executeBindingsOn(this.cardInfo);
      ViewDataBinding.executeBindingsOn(this.itemBinding);
      ViewDataBinding.executeBindingsOn(this.bottomSection);
      ViewDataBinding.executeBindingsOn(this.topSection);
      ViewDataBinding.executeBindingsOn(this.skillsBinding);
   }

    /**
     * Routes a value by its BR id to the matching typed setter, which then marks the dirty bit and
     * requests a rebind. A value of the wrong type for a known id throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.listItem == variableId) {
            setListItem((DismissCallback) variable);
        } else if (BR.detail == variableId) {
            setDetail((Resource) variable);
        } else if (BR.rating == variableId) {
            setRating((Float) variable);
        } else if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        } else if (BR.name == variableId) {
            setName((String) variable);
        } else if (BR.step == variableId) {
            setStep((ProfileStep) variable);
        } else if (BR.media == variableId) {
            setMedia((SingleActionListener) variable);
        } else if (BR.skillItem == variableId) {
            setSkillItem((RefreshCallback) variable);
        } else if (BR.myProfileState == variableId) {
            setMyProfileState((MyProfileState) variable);
        } else if (BR.expansion == variableId) {
            setExpansion((ExpandableTextView.State) variable);
        } else if (BR.level == variableId) {
            setLevel((Attempt) variable);
        } else if (BR.headline == variableId) {
            setHeadline((SpannableString) variable);
        } else if (BR.bio == variableId) {
            setBio((SpannableString) variable);
        } else if (BR.profile == variableId) {
            setProfile((MemberDetails) variable);
        } else if (BR.secondaryDetail == variableId) {
            setSecondaryDetail((Resource) variable);
        } else {
            // Unknown ids change nothing and report false, so a caller can tell that this layout
            // has no such variable.
            variableSet = false;
        }
        return variableSet;
    }
}
