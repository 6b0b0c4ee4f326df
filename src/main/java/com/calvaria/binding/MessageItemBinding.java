/*
 * Binds one message list row. It maps fifteen tagged views and two included layouts, stores the
 * variables given to its setters, and records each change as a bit in mDirtyFlags. When
 * executeBindings runs, it snapshots and clears those bits, then updates only the views whose
 * masks match. Along the way it derives owner, job and content values from the bound Message and
 * pushes values into the two included bindings. A click on the click container calls onOpenJob on
 * the current MessageActions when one is set.
 */
package com.calvaria.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.calvaria.model.message.MessageOwner;
import com.calvaria.model.message.MessageType;
import com.calvaria.ui.binding.BindingAdapters;

public class MessageItemBinding extends ConversationHeaderBinding implements ClickListener.OnItemClickListener {
    /**
     * Records which included layouts sit inside which parent views, over the same 15 slots passed
     * to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Stays null, so mapBindings is given no views to find by id alone.
     */
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout clickContainer;

    private final FrameLayout jobBadgeFrame;

    private final TextView subtitleText;

    private final TextView dateText2;

    private final TextView nameText;

    private final RelativeLayout rootLayout;

    private final View.OnClickListener clickListener;

    /**
     * Bit meanings: 0x1 and 0x2 mark changes in the two included bindings, 0x4 viewModel, 0x8
     * isRead, 0x10 title, 0x20 isStarred, 0x40 dateText, 0x80 attachmentsList, and 0x100 a full
     * rebind. The starting value of -1 is replaced by 0x100 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includes = null;
        SparseIntArray sparseIntArray = null;
        includes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes = includes;
        // The root in slot 0 contains the timestamp layout, bound into slot 13; the LinearLayout
        // in slot 3 contains the attachments layout, bound into slot 14.
        includes.setIncludes(0,
                new String[]{"message_timestamp_date_layout"},
                new int[]{13},
                new int[]{R.layout.message_timestamp_date_layout});
        includes.setIncludes(3,
                new String[]{"message_attachments_layout"},
                new int[]{14},
                new int[]{R.layout.message_attachments_layout});
        sViewsWithIds = sparseIntArray;
    }

    public MessageItemBinding(DataBindingComponent bindingComponent, View root_loading) {
        this(bindingComponent, root_loading, mapBindings(bindingComponent, root_loading, 15, sIncludes, sViewsWithIds));
    }

    private MessageItemBinding(DataBindingComponent bindingComponent, View root_loading
            , Object[] bindings) {
        // The 2 is the observed local-field count, matching the two cases in onFieldChange. Each
        // cast relies on slot order; for example, slot 14 must hold the RecyclerBinding and slot
        // 13 the TextStatusBaseBinding.
        super(bindingComponent, root_loading,
                2
                , (SimpleDraweeView) bindings[1]
                , (SimpleDraweeView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (RecyclerBinding) bindings[14]
                , (LinearLayout) bindings[3]
                , (TextStatusBaseBinding) bindings[13]
                , (TextView) bindings[2]
        );
        // Tags are cleared once the views have been mapped, so they no longer carry the layout's
        // binding markers.
        this.avatar.setTag(null);
        this.thumbnail.setTag(null);
        this.name.setTag(null);
        this.subtitle.setTag(null);
        this.date.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[11];
        this.nameText.setTag(null);
        this.dateText2 = (TextView) bindings[12];
        this.dateText2.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.jobBadgeFrame = (FrameLayout) bindings[5];
        this.jobBadgeFrame.setTag(null);
        this.clickContainer = (LinearLayout) bindings[6];
        this.clickContainer.setTag(null);
        // Makes this binding the container of the included one, so the child's rebind requests are
        // routed through this binding.
        setContainedBinding(this.attachmentsBinding);
        this.attachmentsContainer.setTag(null);
        setContainedBinding(this.avatarBinding);
        this.status.setTag(null);
        setRootTag(root_loading);
        // Source id 1 is passed back to onItemClick, which ignores it because the row has one
        // click target.
        this.clickListener = new ClickListener(this, 1);
        // Marks everything dirty, so the first pass sets every view, including the click listener
        // that is attached only on a full rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock, then the children are asked outside it; a pending
        // change in either child also counts.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.avatarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.attachmentsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x100 alone matches every mask in executeBindings.
            mDirtyFlags = 0x100L;
        }
        this.avatarBinding.invalidateAll();
        this.attachmentsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setRead(Boolean isRead) {
        // Every setter follows the same order: store the field, set its bit under the lock, notify
        // observers with its property id, then schedule a rebind. Several setters called in a row
        // are served by one pass that carries all their bits.
        this.isRead = isRead;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MessageActions viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // No mask in executeBindings includes 0x4; viewModel is read only at click time, so
            // this rebind changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public void setAttachmentsList(Message attachmentsList) {
        this.attachmentsList = attachmentsList;
        synchronized (this) {
            // 0x80 matches mask 0x180, the block that rereads every value derived from the
            // message.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(297);
        super.requestRebind();
    }

    @Override
    public void setStarred(Boolean isStarred) {
        this.isStarred = isStarred;
        synchronized (this) {
            // 0x20 matches only mask 0x120, which forwards isStarred to avatarBinding.setFlag.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(438);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // 0x10 matches only mask 0x110, which updates dateText2 alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(474);
        super.requestRebind();
    }

    @Override
    public void setDateText(String dateText) {
        this.dateText = dateText;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(475);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MessageActions viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the click does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onOpenJob();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks for a rebind; an unknown local field id returns false and the event
        // is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeActions((RecyclerBinding) object, fieldId);
            case 1:
                return onChangeReactions((TextStatusBaseBinding) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of the whole included binding
    private boolean onChangeActions(RecyclerBinding Actions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Neither 0x1 nor 0x2 appears in any mask in executeBindings; they only keep
                // hasPendingBindings true until the next pass clears all bits.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReactions(TextStatusBaseBinding Reactions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter called while the views are
        // updating sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field isRead
        Boolean isRead = this.isRead;
        // field title
        String title = this.title;
        // field isStarred
        Boolean isStarred = this.isStarred;
        // field dateText
        String dateText = this.dateText;
        // field attachmentsList
        Message attachmentsList = this.attachmentsList;
        // unboxed isRead
        boolean isReadVisible = false;
        // Derived values start as null or false. If the message or any nested object is null, the
        // views get null text and their visibility checks come out false.
        MessageType isType = null;
        boolean isTypeJobJavaLangObjectNull = false;
        boolean primitiveDataContentIsEmtpy = false;
        MessageOwner attachmentsListOwner = null;
        JobPreview attachmentsListJob = null;
        String attachmentsListDisplayContent = null;
        String attachmentsListOwnerName = null;
        Place jobLocation = null;
        String attachmentsListOwnerAvatar = null;
        String jobLocationGetFullAddress = null;
        Company jobCompany = null;
        boolean jobDescriptionEmpty = false;
        boolean jobDescriptionNotEmpty = false;
        String jobCompanyName = null;
        boolean primitiveDataIsJob = false;
        String jobAttachmentsListJobAvatar = null;
        String jobAttachmentsListJobTitle = null;
        String jobAttachmentsListJobDescriptionHtml = null;
        String jobAttachmentsListJobDescription = null;

        // safeUnbox turns a null isRead into false, which hides both the avatar and the status
        // view.
        if ((dirtyFlags & 0x108L) != 0) {
            isReadVisible = safeUnbox(isRead);
        }
        // Example: a job-type message with empty display content and the job description "Remote
        // role" shows the job badge and nameText, while subtitleText is gone.
        if ((dirtyFlags & 0x180L) != 0) {
            if (attachmentsList != null) {
                // read attachmentsList.getMessageType()
                isType = attachmentsList.getMessageType();
                // read attachmentsList.getOwner()
                attachmentsListOwner = attachmentsList.getOwner();
                // read attachmentsList.getJob()
                attachmentsListJob = attachmentsList.getJob();
                // read attachmentsList.getDisplayContent()
                attachmentsListDisplayContent = attachmentsList.getDisplayContent();
            }
            // read attachmentsList.getMessageType() == MessageType.job
            isTypeJobJavaLangObjectNull = (isType) == (MessageType.job);
            // Null and empty display content are treated alike; both hide subtitleText.
            primitiveDataContentIsEmtpy = TextUtils.isEmpty(attachmentsListDisplayContent);
            // read attachmentsList.getOwner() != null
            if (attachmentsListOwner != null) {
                // read attachmentsList.getOwner().getName()
                attachmentsListOwnerName = attachmentsListOwner.getName();
                // read attachmentsList.getOwner().getAvatar()
                attachmentsListOwnerAvatar = attachmentsListOwner.getAvatar();
            }
            // read attachmentsList.getJob() != null
            if (attachmentsListJob != null) {
                // read attachmentsList.getJob().getLocation()
                jobLocation = attachmentsListJob.getLocation();
                // read attachmentsList.getJob().getAvatar()
                jobAttachmentsListJobAvatar = attachmentsListJob.getAvatar();
                // read attachmentsList.getJob().getTitle()
                jobAttachmentsListJobTitle = attachmentsListJob.getTitle();
                // read attachmentsList.getJob().getDescriptionHtml()
                jobAttachmentsListJobDescriptionHtml = attachmentsListJob.getDescriptionHtml();
                // read attachmentsList.getJob().getCompany()
                jobCompany = attachmentsListJob.getCompany();
                // read attachmentsList.getJob().getDescription()
                jobAttachmentsListJobDescription = attachmentsListJob.getDescription();
            }
            // read TextUtils.isEmpty(jobDescription)
            jobDescriptionEmpty = TextUtils.isEmpty(jobAttachmentsListJobDescription);
            // read jobCompany.getName()
            if (jobCompany != null) {
                jobCompanyName = jobCompany.getName();
            }
            // read jobLocation.getFullAddress()
            if (jobLocation != null) {
                jobLocationGetFullAddress = jobLocation.getFullAddress();
            }
            // True when the display content is non-empty; it controls subtitleText, while the
            // job-type check drives jobBadgeFrame.
            primitiveDataIsJob = !primitiveDataContentIsEmtpy;
            jobDescriptionNotEmpty = !jobDescriptionEmpty;
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Superclass views are filled from the owner's avatar, the job's avatar, company name,
            // full address and title.
            BindingAdapters.loadImage(this.avatar, attachmentsListOwnerAvatar);
            BindingAdapters.loadImage(this.thumbnail, jobAttachmentsListJobAvatar);
            TextViewBindingAdapter.setText(this.name, jobCompanyName);
            TextViewBindingAdapter.setText(this.subtitle, jobLocationGetFullAddress);
            TextViewBindingAdapter.setText(this.date, jobAttachmentsListJobTitle);
            // nameText shows the HTML description, but its visibility follows the plain
            // description from getDescription.
            TextViewBindingAdapter.setText(this.nameText, jobAttachmentsListJobDescriptionHtml);
            BindingAdapters.setVisibleOrGone(this.nameText, (jobDescriptionNotEmpty));
            TextViewBindingAdapter.setText(this.subtitleText, attachmentsListDisplayContent);
            BindingAdapters.setVisibleOrGone(this.subtitleText, (primitiveDataIsJob));
            BindingAdapters.setVisibleOrGone(this.jobBadgeFrame, (isTypeJobJavaLangObjectNull));
            // The whole message goes to the included attachments binding, which renders it when
            // executeBindingsOn runs below.
            this.attachmentsBinding.setState(attachmentsList);
            TextViewBindingAdapter.setText(this.status, attachmentsListOwnerName);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            BindingAdapters.setVisibleOrGone(this.avatar, (isReadVisible));
            BindingAdapters.setVisibleOrGone(this.status, (isReadVisible));
        }
        if ((dirtyFlags & 0x110L) != 0) {

            TextViewBindingAdapter.setText(this.dateText2, title);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The listener object never changes, so it is attached only on a full rebind.
            this.clickContainer.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.avatarBinding.setFlag(isStarred);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.avatarBinding.setText(dateText);
        }
        // Child bindings run after this binding has pushed values into them, so they render the
        // new state in the same pass.
        executeBindingsOn(this.avatarBinding);
        executeBindingsOn(this.attachmentsBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes by the same ids each setter passes to notifyPropertyChanged; an unknown id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (172 == variableId) {
            setRead((Boolean) variable);
        } else if (202 == variableId) {
            setViewModel((MessageActions) variable);
        } else if (297 == variableId) {
            setAttachmentsList((Message) variable);
        } else if (438 == variableId) {
            setStarred((Boolean) variable);
        } else if (474 == variableId) {
            setTitle((String) variable);
        } else if (475 == variableId) {
            setDateText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
