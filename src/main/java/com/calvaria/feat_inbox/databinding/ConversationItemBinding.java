/*
 * Declares the conversation row binding: five row views exposed as public finals, seven protected
 * values for the layout's variables, and abstract setters. The concrete binding implements each
 * setter to store its value and schedule a rebind.
 */
package com.calvaria.feat_inbox.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_inbox.inbox.ConversationActions;
import com.calvaria.model.message.Conversation;
import com.calvaria.model.state2.ViewVisibility;

public abstract class ConversationItemBinding extends ViewDataBinding {
  public final RelativeLayout container;

  public final RelativeLayout contentLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView timeView;

  /**
   * In the concrete binding, title is the image source for both avatars, while titleView shows
   * sender.
   */
  protected String title;

  protected Conversation user;

  protected ViewVisibility status;

  /**
   * Holds the value bound under the listener variable id; the row's click and long-click are
   * forwarded to it.
   */
  protected ConversationActions inboxItem;

  protected String subtitle;

  protected String sender;

  protected String lastMessage;

  protected ConversationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, RelativeLayout contentLayout, TextView titleView,
      TextView subtitleView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
  }

  public abstract void setTitle(String title);

  public abstract void setUser(Conversation user);

  public abstract void setStatus(ViewVisibility status);

  public abstract void setInboxItem(ConversationActions inboxItem);

  public abstract void setSubtitle(String subtitle);

  public abstract void setSender(String sender);

  public abstract void setLastMessage(String lastMessage);
}
