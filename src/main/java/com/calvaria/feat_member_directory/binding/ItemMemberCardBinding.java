/*
 * Abstract data binding for one member card. It keeps a final reference to every view in the card
 * layout, plus protected variable fields that the concrete subclass reads when it rebinds. The
 * subclass builds an array of views from the inflated layout and passes the entries to the
 * constructor in one fixed order, so each view field is set once. The variable fields hold the
 * four strings shown on the card and the MemberActions target for its clicks.
 */
package com.calvaria.feat_member_directory.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_directory.callbacks.MemberActions;

public abstract class ItemMemberCardBinding extends ViewDataBinding {

  /**
   * Both MaterialButton fields and the container fields are the card's click targets; the subclass
   * attaches its listeners to them.
   */
  public final com.google.android.material.button.MaterialButton primaryButton;

  public final FrameLayout photoContainer;

  public final FrameLayout badgeContainer;

  public final FrameLayout menuContainer;

  public final ImageView photoImage;

  public final TextView firstNameText;

  public final ImageView badgeIcon;

  public final ImageView menuIcon;

  public final ImageView statusIcon;

  public final LinearLayout infoContainer;

  public final ImageView verifiedIcon;

  public final TextView lastNameText;

  public final ImageView locationIcon;

  public final TextView roleText;

  public final TextView companyText;

  public final com.google.android.material.button.MaterialButton secondaryButton;

  public final ImageView avatarIcon;

  public final TextView locationText;

  public final TextView statusText;

  public final TextView badgeText;

  public final TextView subtitleText;

  /**
   * ItemMemberCardBindingImpl shows role in companyText and substitutes a placeholder string when
   * it is null or empty; firstName, lastName and company likewise go to badgeText, locationText
   * and subtitleText.
   */
  protected String role;

  protected String firstName;

  protected String company;

  protected String lastName;

  /**
   * Read once per click in the subclass's onItemClick; while it is null, every click on the card
   * is ignored.
   */
  protected MemberActions actions;

  protected ItemMemberCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton primaryButton, FrameLayout photoContainer,
      FrameLayout badgeContainer, FrameLayout menuContainer, ImageView photoImage,
      TextView firstNameText, ImageView badgeIcon, ImageView menuIcon, ImageView statusIcon,
      LinearLayout infoContainer, ImageView verifiedIcon, TextView lastNameText,
      ImageView locationIcon, TextView roleText, TextView companyText,
      com.google.android.material.button.MaterialButton secondaryButton, ImageView avatarIcon,
      TextView locationText, TextView statusText, TextView badgeText, TextView subtitleText) {
    // The subclass passes a local field count of 0, so this binding tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.photoContainer = photoContainer;
    this.badgeContainer = badgeContainer;
    this.menuContainer = menuContainer;
    this.photoImage = photoImage;
    this.firstNameText = firstNameText;
    this.badgeIcon = badgeIcon;
    this.menuIcon = menuIcon;
    this.statusIcon = statusIcon;
    this.infoContainer = infoContainer;
    this.verifiedIcon = verifiedIcon;
    this.lastNameText = lastNameText;
    this.locationIcon = locationIcon;
    this.roleText = roleText;
    this.companyText = companyText;
    this.secondaryButton = secondaryButton;
    this.avatarIcon = avatarIcon;
    this.locationText = locationText;
    this.statusText = statusText;
    this.badgeText = badgeText;
    this.subtitleText = subtitleText;
  }
}
