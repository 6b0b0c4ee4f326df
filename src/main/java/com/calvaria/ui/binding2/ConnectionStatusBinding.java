/*
 * Abstract data-binding base for a connection row. It exposes the row's badge, avatar, container,
 * pending area and two text views as final fields. It also holds the listener, the highlight and
 * selection flags and the Member on show. ConnectionStatusBindingImpl fills the view fields from
 * its mapped bindings and reads the protected state each time it rebinds.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.model.profile3.Member;
import com.calvaria.ui.callbacks.sheet.ConnectionListener;

public abstract class ConnectionStatusBinding extends ViewDataBinding {
  public final FrameLayout badgeLayout;

  public final SimpleDraweeView avatarView;

  public final FrameLayout containerLayout;

  public final LinearLayout pendingLayout;

  protected ConnectionListener mConnectionListener;

  /**
   * Both flags are boxed and may be null; the subclass unboxes them with safeUnbox, where null
   * reads as false.
   */
  protected Boolean mIsHighlighted;

  protected Boolean mIsSelected;

  protected Member mConnectionInfo;

  public final TextView subtitleText;

  public final TextView titleText;

  protected ConnectionStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout badgeLayout, FrameLayout containerLayout, LinearLayout pendingLayout,
      TextView titleText, TextView subtitleText, SimpleDraweeView avatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeLayout = badgeLayout;
    this.containerLayout = containerLayout;
    this.pendingLayout = pendingLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.avatarView = avatarView;
  }

  public abstract void setConnectionListener(ConnectionListener connectionListener);

  public abstract void setConnectionInfo(Member connectionInfo);
}
