/*
 * Binds one sent message item. It reads type, sending state, body and an optional job preview from
 * a Message, then pushes them into the bubble's text views, image, visibility toggles and content
 * alpha. It also forwards two clicks to a MessageActions handler. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears
 * those bits and updates only the views whose bits are set. Two included child bindings are
 * watched as local fields 0 and 1, so their changes also mark this binding dirty, and their
 * pending work runs at the end of every pass.
 */
package com.calvaria.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.R;
import com.calvaria.listener.ClickListener;
import com.calvaria.inbox.conversation.view.MessageActions;
import com.calvaria.model.job.Company;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.location.Place;
import com.calvaria.model.message.Message;
import com.calvaria.model.message.MessageType;
import com.calvaria.ui.binding.BindingAdapters;

public class MessageSentItemLayoutBindingImpl extends MessageBubbleBinding implements ClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 17 slots. Slot 0, the root, includes message_timestamp_date_layout as slot 14,
        // slot 5 includes message_attachments_layout as slot 15, and message_status maps to slot
        // 16. The constructor casts by these indices, so they must stay in step.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"message_timestamp_date_layout"},
            new int[] {14},
            new int[] {R.layout.message_timestamp_date_layout});
        sIncludes.setIncludes(5, 
            new String[] {"message_attachments_layout"},
            new int[] {15},
            new int[] {R.layout.message_attachments_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_status, 16);
    }
    // views
    @NonNull
    private final LinearLayout mActionButton;
    @NonNull
    private final TextView mBodyText;
    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final ImageView mIcon;
    @NonNull
    private final FrameLayout mOverlay;
    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    private final TextView mSubtitle;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    // runtime
    private long mDirtyFlags = -1L;
    public MessageSentItemLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills 17 slots from the include and id tables
        // above before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MessageSentItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the two child bindings that onFieldChange reports on; every
        // index used here must match the slot mapping above.
        super(bindingComponent, root, 2
            , (SimpleDraweeView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (RecyclerBinding) bindings[15]
            , (LinearLayout) bindings[3]
            , (FrameLayout) bindings[16]
            , (TextStatusBaseBinding) bindings[14]
            , (ProgressBar) bindings[1]
            );
        // Once a view is held in a field, the tag mapBindings matched on is no longer needed, so
        // it is cleared.
        this.avatarView.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.unreadText.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mSubtitle = (TextView) bindings[13];
        this.mSubtitle.setTag(null);
        this.mIcon = (ImageView) bindings[2];
        this.mIcon.setTag(null);
        this.mBodyText = (TextView) bindings[4];
        this.mBodyText.setTag(null);
        this.mContainer = (LinearLayout) bindings[5];
        this.mContainer.setTag(null);
        this.mOverlay = (FrameLayout) bindings[7];
        this.mOverlay.setTag(null);
        this.mActionButton = (LinearLayout) bindings[8];
        this.mActionButton.setTag(null);
        // Included children are bindings rather than views, so they are registered with
        // setContainedBinding instead of having a tag cleared.
        setContainedBinding(this.actionsView);
        this.contentLayout.setTag(null);
        setContainedBinding(this.reactionView);
        this.loadingBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Sets 0x80 so the first executeBindings applies every expression and attaches both click
        // listeners.
        invalidateAll();
    }

    /**
     * Only field id 0 from the actions child marks bit 0x1; returning true tells ViewDataBinding a
     * rebind is needed.
     */
    private boolean onChangeActionsView(RecyclerBinding actionsView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for the reaction child, marking bit 0x2.
     */
    private boolean onChangeReactionView(TextStatusBaseBinding reactionView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setConversation(@Nullable MessageActions conversation) {
        // No mask in executeBindings includes 0x4, so this triggers no view update. onItemClick
        // reads the field at click time, so a new handler takes effect at once.
        this.conversation = conversation;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // The id passed here is the one setVariable routes to this setter.
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public void setCurrentUser(@Nullable Message message) {
        // Bit 0x40 drives every message-derived view. The binding does not watch the Message
        // itself, so edits to the same object show only after this setter or invalidateAll runs
        // again.
        this.currentUser = message;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(297);
        super.requestRebind();
    }

    @Override
    public void setRead(@Nullable Boolean isRead) {
        // Forwarded to the reaction child's flag under mask 0x90.
        this.isRead = isRead;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(438);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        // Fills mBodyText under mask 0x88.
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(474);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        // Forwarded to the reaction child's text under mask 0xa0.
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(475);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any own bit is set or either child has pending bindings, since
        // executeBindings also runs the children.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (reactionView.hasPendingBindings()) {
            return true;
        }
        if (actionsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because every mask in executeBindings contains 0x80, so
            // this one bit re-applies everything.
            mDirtyFlags = 0x80L;
        }
        reactionView.invalidateAll();
        actionsView.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // Routes by the source id given to each ClickListener; with no conversation set, the click
        // is dropped.
        if (sourceId == 1) {
            MessageActions conversation = this.conversation;
            if (conversation != null) {
                conversation.onResend();
            }
        } else if (sourceId == 2) {
            MessageActions conversation = this.conversation;
            if (conversation != null) {
                conversation.onOpenJob();
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the actions child and 1 the reaction child; other ids return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeActionsView((RecyclerBinding) object, fieldId);
            case 1:
                return onChangeReactionView((TextStatusBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets its bit
        // afresh and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String title = this.title;
        Boolean isRead = this.isRead;
        String subtitle = this.subtitle;
        Message message = this.currentUser;
        // 0xc0 means a new message (0x40) or full invalidation (0x80). Only then are
        // message-derived values recomputed; otherwise they keep their false or null defaults and
        // are not applied.
        long messageFlags = dirtyFlags & 0xc0L;
        boolean isSending = false;
        boolean isJob = false;
        boolean isFailed = false;
        boolean hasBody = false;
        boolean hasJobDetail = false;
        String body = null;
        String jobImageUrl = null;
        String jobTitle = null;
        String jobDetailLabel = null;
        String companyName = null;
        String locationName = null;
        if (messageFlags != 0L) {
            MessageType type = null;
            JobPreview job = null;
            // A null message leaves type, job and body null and both state flags false. The bubble
            // then binds with empty text, hidden job fields and alpha 1.0.
            if (message != null) {
                type = message.getMessageType();
                isSending = message.isSending();
                isFailed = message.isSendingFailed();
                job = message.getJob();
                body = message.getDisplayContent();
            }
            if (messageFlags != 0L) {
                dirtyFlags |= isSending ? 0x800L : 0x400L;
            }
            // isJob controls mOverlay, and hasBody hides nameText when the display content is null
            // or empty.
            isJob = type == MessageType.job;
            hasBody = !TextUtils.isEmpty(body);
            Company company = null;
            Place location = null;
            String jobDetail = null;
            if (job != null) {
                jobImageUrl = job.getAvatar();
                jobTitle = job.getTitle();
                jobDetailLabel = job.getPayRange();
                company = job.getCompany();
                location = job.getLocation();
                jobDetail = job.getPayRange();
            }
            // The pay range is both the label text and the test for showing it, so a null or empty
            // range hides mSubtitle.
            hasJobDetail = !TextUtils.isEmpty(jobDetail);
            // The company and location names fall back to null when the job, its company or its
            // location is absent.
            companyName = company != null ? company.getName() : null;
            locationName = location != null ? location.getName() : null;
        }
        // Example: a sending message (isSending true, isFailed false) gets alpha 0.5, a visible
        // loading bar and a hidden failure icon. A failed one also gets 0.5 and shows the icon.
        // Any other message gets 1.0.
        float contentAlpha = 0.0F;
        if (messageFlags != 0L) {
            // content is dimmed while the message is sending or has failed
            boolean dimmed = isSending || isFailed;
            dirtyFlags |= dimmed ? 0x200L : 0x100L;
            contentAlpha = dimmed ? 0.5F : 1.0F;
        }
        // Applied only on a new message or full invalidation, since every value below derives from
        // the message.
        if ((dirtyFlags & 0xc0L) != 0L) {
            BindingAdapters.loadImage(this.avatarView, jobImageUrl);
            TextViewBindingAdapter.setText(this.nameText, body);
            BindingAdapters.setVisibleOrGone(this.nameText, hasBody);
            TextViewBindingAdapter.setText(this.timeText, companyName);
            TextViewBindingAdapter.setText(this.statusText, locationName);
            TextViewBindingAdapter.setText(this.unreadText, jobTitle);
            TextViewBindingAdapter.setText(this.mSubtitle, jobDetailLabel);
            BindingAdapters.setVisibleOrGone(this.mSubtitle, hasJobDetail);
            // mIcon shows only for a failed message, and clicking it calls onResend through
            // callback 1.
            BindingAdapters.setVisibleOrGone(this.mIcon, isFailed);
            BindingAdapters.setVisibleOrGone(this.mOverlay, isJob);
            // The actions child receives the whole message; its own pass runs at the end through
            // executeBindingsOn.
            this.actionsView.setState(message);
            BindingAdapters.setVisibleOrGone(this.loadingBar, isSending);
            // View.setAlpha exists from API 11, so older builds skip the dimming.
            if (getBuildSdkInt() >= 11) {
                this.contentLayout.setAlpha(contentAlpha);
            }
        }
        // Listeners never change after construction, so they are attached only on full
        // invalidation.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.mIcon.setOnClickListener(mCallback1);
            this.mActionButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x88L) != 0L) {
            TextViewBindingAdapter.setText(this.mBodyText, title);
        }
        if ((dirtyFlags & 0x90L) != 0L) {
            this.reactionView.setFlag(isRead);
        }
        if ((dirtyFlags & 0xa0L) != 0L) {
            this.reactionView.setText(subtitle);
        }
        // The children run after their setters above, so they bind the values just passed. They
        // run on every pass, which also flushes changes they flagged themselves.
        ViewDataBinding.executeBindingsOn(this.reactionView);
        ViewDataBinding.executeBindingsOn(this.actionsView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (202 == variableId) {
            setConversation((MessageActions) variable);
        } else if (297 == variableId) {
            setCurrentUser((Message) variable);
        } else if (438 == variableId) {
            setRead((Boolean) variable);
        } else if (474 == variableId) {
            setTitle((String) variable);
        } else if (475 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
