/*
 * Binds one row of a group-chat participant list to a ParticipantItemViewModel. setConversation
 * sets bit 0x10. executeBindings then registers the model's four observable fields under local ids
 * 0 to 3 through updateRegistration, reads their values and writes them to the avatar, title and
 * count views. Later changes in any registered field arrive through onFieldChange, which sets that
 * field's own bit so the next pass refreshes just that view. Row clicks go through one
 * ChatClickListener that is reused across binds.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.inbox.groupchat.ParticipantItemViewModel;
import com.calvaria.ui.binding.BindingAdapters;

public class ItemGroupChatBinding extends GroupChatItemBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIndexes = null;
    private final LinearLayout rootLayout;
    private final RelativeLayout containerLayout;
    private final TextView titleText;
    private final TextView countText;
    /**
     * Created on first bind and reused afterwards; it holds the current conversation.
     */
    private ChatClickListener chatClickListener;
    /**
     * Bits 0x1 to 0x8 are the four fields (avatar, title, subtitle, visibility), 0x10 is the
     * conversation and 0x20 is a full refresh.
     */
    private long dirtyFlags;
    
    public ItemGroupChatBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, ItemGroupChatBinding.includes, ItemGroupChatBinding.viewIndexes));
    }
    
    private boolean onChangeAvatarUrl(final ObservableField<String> field, final int fieldId) {
        // fieldId 0 means the whole observable changed; returning true asks for a rebind, and any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeTitle(final ObservableField<String> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeSubtitle(final ObservableField<String> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                // Example: the subtitle field fires with fieldId 0, bit 0x4 is set, and the next
                // pass re-reads only the subtitle and rewrites countText's text.
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeCount(final ObservableInt field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void setConversation(final ParticipantItemViewModel conversation) {
        this.mConversation = conversation;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(497);
        super.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, which lies in every write mask executeBindings tests (0x30 to 0x38), so
            // every view is rewritten.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so each case
        // casts to the type registered under that slot.
        switch (localFieldId) {
            case 3: {
                return this.onChangeCount((ObservableInt)object, fieldId);
            }
            case 2: {
                return this.onChangeSubtitle((ObservableField)object, fieldId);
            }
            case 1: {
                return this.onChangeTitle((ObservableField)object, fieldId);
            }
            case 0: {
                return this.onChangeAvatarUrl((ObservableField)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copies and clears under the lock, so field changes during this pass mark the next
            // one.
            this.dirtyFlags = 0L;
        }
        final ParticipantItemViewModel conversation = this.mConversation;
        String subtitle;
        int subtitleVisibility;
        String fullName;
        ChatClickListener clickListener;
        String avatarUrl;
        // 0x3F is the union of all six bits; when none is set, every value keeps its default and
        // no write block below runs.
        if ((dirtyFlags & 0x3FL) != 0x0L) {
            if ((dirtyFlags & 0x30L) != 0x0L && conversation != null) {
                ChatClickListener listener = this.chatClickListener;
                if (listener == null) {
                    listener = new ChatClickListener();
                    this.chatClickListener = listener;
                }
                clickListener = listener.setChat(conversation);
            } else {
                // Without a conversation the listener is null, so the row's click handler is
                // removed.
                clickListener = null;
            }
            if ((dirtyFlags & 0x31L) != 0x0L) {
                ObservableField<String> avatarField;
                if (conversation != null) {
                    avatarField = conversation.getAvatarUrl();
                } else {
                    avatarField = null;
                }
                // Moves slot 0's listener to the new field, or drops it for null, so changes in a
                // previous model's field no longer mark this row dirty.
                this.updateRegistration(0, avatarField);
                if (avatarField != null) {
                    avatarUrl = avatarField.get();
                } else {
                    avatarUrl = null;
                }
            } else {
                avatarUrl = null;
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                ObservableField<String> nameField;
                if (conversation != null) {
                    nameField = conversation.getFullName();
                } else {
                    nameField = null;
                }
                // Title uses slot 1, subtitle slot 2 and visibility slot 3, the same slots
                // onFieldChange switches on.
                this.updateRegistration(1, nameField);
                if (nameField != null) {
                    fullName = nameField.get();
                } else {
                    fullName = null;
                }
            } else {
                fullName = null;
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                ObservableField<String> subtitleField;
                if (conversation != null) {
                    subtitleField = conversation.getSubtitle();
                } else {
                    subtitleField = null;
                }
                this.updateRegistration(2, subtitleField);
                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x38L) != 0x0L) {
                ObservableInt visibilityField;
                if (conversation != null) {
                    visibilityField = conversation.getSubtitleVisibility();
                } else {
                    visibilityField = null;
                }
                this.updateRegistration(3, visibilityField);
                if (visibilityField != null) {
                    subtitleVisibility = visibilityField.get();
                } else {
                    // A missing field gives 0, which setVisibility treats as View.VISIBLE.
                    subtitleVisibility = 0;
                }
            } else {
                subtitleVisibility = 0;
            }
        }
        else {
            fullName = null;
            avatarUrl = null;
            subtitleVisibility = 0;
            clickListener = null;
            subtitle = null;
        }
        if ((dirtyFlags & 0x30L) != 0x0L) {
            this.containerLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, fullName);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            // countText shows the subtitle and takes its visibility from the separate int field.
            TextViewBindingAdapter.setText(this.countText, subtitle);
        }
        if ((dirtyFlags & 0x38L) != 0x0L) {
            this.countText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            BindingAdapters.loadImage(this.avatar, avatarUrl);
        }
    }
    
    private ItemGroupChatBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // 4 tells the superclass to keep four observable slots, matching ids 0 to 3.
        super(bindingComponent, view, 4, (SimpleDraweeView)array[2]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (LinearLayout)array[0]).setTag(null);
        (this.containerLayout = (RelativeLayout)array[1]).setTag(null);
        (this.titleText = (TextView)array[3]).setTag(null);
        (this.countText = (TextView)array[4]).setTag(null);
        this.avatar.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    public static class ChatClickListener implements View.OnClickListener
    {
        private ParticipantItemViewModel chat;
        
        /**
         * Returns itself so the caller can assign in one step, or null when value is null so that
         * no listener is attached.
         */
        public ChatClickListener setChat(final ParticipantItemViewModel value) {
            this.chat = value;
            return ((value == null) ? null : this);
        }
        
        @Override
        public void onClick(final View view) {
            // Relies on chat being non-null; executeBindings attaches this listener only after
            // setting a non-null chat.
            this.chat.onProfileClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (497 == variableId) {
            setConversation((ParticipantItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
