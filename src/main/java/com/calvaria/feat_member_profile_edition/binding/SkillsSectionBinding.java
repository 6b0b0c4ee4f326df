/*
 * Abstract binding for a skill row that keeps a SkillRemovalListener and a Skill in protected
 * fields, with both setters left for a subclass to implement. It declares no views, and its
 * constructor only forwards its arguments to ViewDataBinding.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SkillsSectionBinding extends ViewDataBinding {

  // variables
  protected com.calvaria.feat_member_profile_edition.skills.SkillRemovalListener mSkills;
  protected com.calvaria.model.profile3.Skill mProfileItem;

  protected SkillsSectionBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setSkillsListener(@Nullable com.calvaria.feat_member_profile_edition.skills.SkillRemovalListener skills);
  public abstract void setSkillsItem(@Nullable com.calvaria.model.profile3.Skill profileItem);
}
