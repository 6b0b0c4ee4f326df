/*
 * Binds an event-detail screen to four variables (title, event, attendees listener, load state)
 * and turns an `Event` into text, visibility, colors and click targets. Each setter stores its
 * value, sets a dirty bit and asks for a rebind. `executeBindings` later takes the collected bits,
 * derives every view value from the current fields, and writes only the view groups whose masks
 * intersect those bits. Clicks from six `ClickListener` instances come back through `onItemClick`
 * and are forwarded to the attendees listener. All dirty-flag reads and writes happen under the
 * lock on this object, so setters may run while a rebind is pending.
 */
package com.calvaria.feat_events.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calvaria.feat_events.BR;
import com.calvaria.feat_events.R;
import com.calvaria.feat_events.about.EventAboutListener;
import com.calvaria.feat_events.click.ClickListener;
import com.calvaria.model.event.AttendanceStatus;
import com.calvaria.model.event.CandidateAttendance;
import com.calvaria.model.attendee.Event;
import com.calvaria.model.link.Link;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.custom.ExpandableTextViewLayout;

/**
 * Serves as the click handler for its own listeners: the ids given to the six `ClickListener`
 * instances in the constructor are the cases `onItemClick` switches on.
 */
public class EventDetailBindingImpl extends FragmentEventDetailBinding implements ClickListener.ClickHandler {

    /**
     * Stays null because the layout has no included sub-layouts.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that carry an id but no binding expression, so `mapBindings` can still place
        // them in the bindings array, at slots 37 to 40, which the constructor hands to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.geofilterIcon, 37);
        sViewsWithIds.put(R.id.geofilterBadge, 38);
        sViewsWithIds.put(R.id.mapTitle, 39);
        sViewsWithIds.put(R.id.map, 40);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView10;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView11;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView12;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView13;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView14;
    @androidx.annotation.NonNull
    private final android.widget.ProgressBar mboundView15;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView16;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView17;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView18;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView19;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.ProgressBar mboundView20;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView22;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView23;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView24;
    @androidx.annotation.NonNull
    private final android.widget.ProgressBar mboundView25;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView26;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView27;
    @androidx.annotation.NonNull
    private final ExpandableTextViewLayout mboundView28;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView3;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView31;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView32;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView33;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView34;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView35;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView36;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView4;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView5;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView6;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView7;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView8;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback is final and built once with a fixed source id, so click listeners only need
     * to be attached on a full rebind.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;
    // dirty bits: 0x1 attendees, 0x2 event, 0x4 title, 0x8 state, 0x10 everything
    private long mDirtyFlags = -1L;

    public EventDetailBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array size 41 covers bound view slots 0 to 40; slot 0 is the root scroll view and
        // slots 37 to 40 come from `sViewsWithIds`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private EventDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observable-field count, which is why `onFieldChange` never has anything
        // to react to; each view is taken from its fixed slot in the bindings array.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[39]
            , (com.google.android.gms.maps.MapView) bindings[40]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[30]
            );
        // Clearing the tags that `mapBindings` used to locate each view leaves the views' tags
        // free for other use once binding is set up.
        this.dateText.setTag(null);
        this.locationText.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ProgressBar) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.ProgressBar) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.RelativeLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.ProgressBar) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (com.calvaria.ui.custom.ExpandableTextViewLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (android.widget.LinearLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.LinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.LinearLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.scrollView.setTag(null);
        this.coverImage.setTag(null);
        // Marks the root so the binding can later be looked up from its root view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        mCallback6 = new ClickListener(this, 6);
        mCallback5 = new ClickListener(this, 5);
        mCallback4 = new ClickListener(this, 4);
        mCallback3 = new ClickListener(this, 3);
        // Schedules the first full bind; its assignment also replaces the initial -1 in
        // `mDirtyFlags`, so no stray high bits reach the first `executeBindings`.
        invalidateAll();
    }

    @Override
    public void setTitle(@androidx.annotation.Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Only the title text view reads this bit, through the 0x14 mask in `executeBindings`.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setEvent(@androidx.annotation.Nullable Event Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }
    @Override
    public void setAttendees(@androidx.annotation.Nullable EventAboutListener Attendees) {
        this.mAttendees = Attendees;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.attendees);
        super.requestRebind();
    }
    @Override
    public void setState(@androidx.annotation.Nullable Resource State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x10 is part of every mask in `executeBindings` (0x12,
            // 0x18, 0x10, 0x14), so this alone forces every view group to be rewritten.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @androidx.annotation.Nullable Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                EventAboutListener eventPresenter = mAttendees;
                Event event = mEvent;
                if (eventPresenter != null) {
                    // The event is passed even when it is null; only the listener is checked.
                    eventPresenter.onInterestedShareClicked(event);
                }
                break;
            }
            case 2: {
                EventAboutListener eventPresenter = mAttendees;
                Event event = mEvent;
                if (eventPresenter != null) {
                    eventPresenter.onGoingShareClicked(event);
                }
                break;
            }
            case 3: {
                EventAboutListener eventPresenter = mAttendees;
                if (eventPresenter != null) {
                    // Cases 3 to 5 pass no arguments, so they work without an event.
                    eventPresenter.onMaybeClicked();
                }
                break;
            }
            case 4: {
                EventAboutListener eventPresenter = mAttendees;
                if (eventPresenter != null) {
                    eventPresenter.onGoingClicked();
                }
                break;
            }
            case 5: {
                EventAboutListener eventPresenter = mAttendees;
                if (eventPresenter != null) {
                    eventPresenter.onNotGoingClicked();
                }
                break;
            }
            case 6: {
                EventAboutListener eventPresenter = mAttendees;
                Event event = mEvent;
                // The event is required here because its image URL is read, unlike the share
                // cases.
                if (eventPresenter != null && event != null) {
                    eventPresenter.onImageClicked(event.getImageUrl());
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit and gets its own later rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Event event = mEvent;
        String title = mTitle;
        Resource state = mState;
        // 0x12 is event or everything; all event-derived values are computed only when this is
        // non-zero.
        long eventDirty = dirtyFlags & 0x12L;
        AttendanceStatus attendanceStatus;
        String attendedText;
        boolean hasImage;
        String imageUrl;
        String maybeGoingCountText;
        String price;
        boolean isGoing;
        boolean hasAttending;
        String location;
        String invitedCountText;
        String attendingLabel;
        boolean isMaybeGoingLoading;
        boolean isGoingLoading;
        boolean hasLocation;
        boolean notHappened;
        boolean hasLink;
        String attendingCountText;
        boolean hasHappened;
        boolean isOwnEvent;
        boolean isMaybeGoing;
        String description;
        boolean hasPrice;
        boolean hasMaybeGoing;
        boolean hasDescription;
        boolean isNotGoingLoading;
        boolean isNotGoing;
        if (eventDirty != 0L) {
            int invitedCount;
            int attendingCount;
            Link link;
            CandidateAttendance candidateAttendance;
            int maybeGoingCount;
            // A null event falls back to null strings, zero counts and false flags, so the counts
            // show "0" and every optional section is hidden.
            if (event != null) {
                isOwnEvent = event.isOwnEvent();
                invitedCount = event.getInvitedCount();
                description = event.getDescription();
                hasHappened = event.hasAlreadyHappened();
                attendingCount = event.getAttendingCount();
                // A missing location object yields a null name rather than a dereference.
                location = event.getLocation() == null ? null : event.getLocation().getName();
                link = event.getLink();
                candidateAttendance = event.getCandidateAttendance();
                imageUrl = event.getImageUrl();
                maybeGoingCount = event.getMaybeGoingCount();
                price = event.getPrice();
            } else {
                price = null;
                isOwnEvent = false;
                invitedCount = 0;
                description = null;
                hasHappened = false;
                attendingCount = 0;
                location = null;
                link = null;
                candidateAttendance = null;
                imageUrl = null;
                maybeGoingCount = 0;
            }
            if (eventDirty != 0L) {
                // Records which side of the happened check was taken; these bits are not read
                // again in this method.
                dirtyFlags |= hasHappened ? 17179869184L : 8589934592L;
            }
            invitedCountText = String.valueOf(invitedCount);
            boolean descriptionEmpty = TextUtils.isEmpty(description);
            notHappened = !hasHappened;
            // Picks the past or upcoming attendee label from resources through `mboundView7`'s
            // context.
            attendingLabel = mboundView7.getResources().getString(hasHappened ? R.string.event_attendees_past : R.string.event_attendees_upcoming);
            attendingCountText = String.valueOf(attendingCount);
            // A count of zero makes the attending row non-clickable further down; for example,
            // `attendingCount` 0 gives "0" and `hasAttending` false.
            hasAttending = attendingCount != 0;
            boolean locationEmpty = TextUtils.isEmpty(location);
            boolean imageUrlEmpty = TextUtils.isEmpty(imageUrl);
            maybeGoingCountText = String.valueOf(maybeGoingCount);
            hasMaybeGoing = maybeGoingCount != 0;
            boolean priceEmpty = TextUtils.isEmpty(price);
            String linkUrl = link != null ? link.getUrl() : null;
            // Without a candidate attendance the status stays null, so every attendance flag below
            // comes out false and all three buttons show the default style.
            if (candidateAttendance != null) {
                attendanceStatus = candidateAttendance.getStatus();
            } else {
                attendanceStatus = null;
            }
            hasDescription = !descriptionEmpty;
            hasLocation = !locationEmpty;
            hasImage = !imageUrlEmpty;
            hasPrice = !priceEmpty;
            boolean linkUrlEmpty = TextUtils.isEmpty(linkUrl);
            // Exactly one of these six flags can be true for a given status; other statuses, such
            // as pending, leave all six false.
            isMaybeGoing = attendanceStatus == AttendanceStatus.maybe_going;
            isNotGoingLoading = attendanceStatus == AttendanceStatus.not_going_loading;
            isNotGoing = attendanceStatus == AttendanceStatus.not_going;
            isGoing = attendanceStatus == AttendanceStatus.going;
            isGoingLoading = attendanceStatus == AttendanceStatus.going_loading;
            isMaybeGoingLoading = attendanceStatus == AttendanceStatus.maybe_going_loading;
            if ((dirtyFlags & 0x12L) != 0L) {
                dirtyFlags |= hasDescription ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                dirtyFlags |= isMaybeGoing ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                dirtyFlags |= isNotGoing ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                if (isGoing) {
                    dirtyFlags = dirtyFlags | 0x1000L | 4194304L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 2097152L;
                }
            }
            hasLink = !linkUrlEmpty;
            Resources resources = mboundView10.getResources();
            // Shows the attended text only when the status is exactly going; a going-loading
            // status still gets the not-attended text.
            attendedText = resources.getString(isGoing ? R.string.event_attended : R.string.event_not_attended);
        } else {
            isGoing = false;
            attendedText = null;
            hasPrice = false;
            attendanceStatus = null;
            hasDescription = false;
            hasMaybeGoing = false;
            isNotGoingLoading = false;
            isGoingLoading = false;
            isMaybeGoingLoading = false;
            isNotGoing = false;
            description = null;
            hasHappened = false;
            isMaybeGoing = false;
            notHappened = false;
            isOwnEvent = false;
            invitedCountText = null;
            attendingLabel = null;
            attendingCountText = null;
            hasAttending = false;
            location = null;
            hasLocation = false;
            hasLink = false;
            price = null;
            hasImage = false;
            imageUrl = null;
            maybeGoingCountText = null;
        }
        boolean isSuccess;
        boolean isLoading;
        // 0x18 is state or everything, so a change to the event alone leaves the two containers
        // untouched.
        if ((dirtyFlags & 0x18L) != 0L) {
            ResourceStatus status;
            if (state != null) {
                status = state.getStatus();
            } else {
                status = null;
            }
            // A null state makes both flags false and both containers are hidden; for example,
            // LOADING shows `mboundView1` and hides `mboundView2`.
            isLoading = status == ResourceStatus.LOADING;
            isSuccess = status == ResourceStatus.SUCCESS;
        } else {
            isLoading = false;
            isSuccess = false;
        }
        long attendanceDirty = dirtyFlags & 0x12L;
        int goingTextColor;
        Drawable maybeBackground;
        int maybeTextColor;
        boolean hasDescriptionOrPrice;
        boolean notGoingSelected;
        Drawable goingBackground;
        int notGoingTextColor;
        Drawable notGoingBackground;
        if (attendanceDirty != 0L) {
            // A button counts as selected both when its status is confirmed and while it is
            // loading, so its highlight appears as soon as the change starts.
            boolean goingSelected = isGoing || isGoingLoading;
            notGoingSelected = isNotGoing || isNotGoingLoading;
            hasDescriptionOrPrice = hasDescription || hasPrice;
            boolean maybeSelected = isMaybeGoing || isMaybeGoingLoading;
            if (attendanceDirty != 0L) {
                if (goingSelected) {
                    dirtyFlags = dirtyFlags | 0x100L | 16384L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 8192L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                if (notGoingSelected) {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x40000L | 268435456L;
                } else {
                    // The 0x8000 bit set here, meaning not-going is not selected, is read right
                    // after this block to decide whether a pending status still shows the
                    // not-going button.
                    dirtyFlags = dirtyFlags | 0x8000L | 0x20000L | 134217728L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                dirtyFlags |= hasDescriptionOrPrice ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                if (maybeSelected) {
                    dirtyFlags = dirtyFlags | 0x40L | 1048576L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 524288L;
                }
            }
            // Selected buttons get the selected color and background, and the others get the
            // default pair; each color is resolved through the context of the view passed to
            // `getColorFromResource`.
            goingTextColor = getColorFromResource(this.locationText, goingSelected ? R.color.attendance_selected : R.color.attendance_default);
            goingBackground = AppCompatResources.getDrawable(mboundView17.getContext(), goingSelected ? R.drawable.attendance_button_selected : R.drawable.attendance_button_default);
            notGoingTextColor = getColorFromResource(mboundView26, notGoingSelected ? R.color.attendance_selected : R.color.attendance_default);
            notGoingBackground = AppCompatResources.getDrawable(mboundView22.getContext(), notGoingSelected ? R.drawable.attendance_button_selected : R.drawable.attendance_button_default);
            maybeTextColor = getColorFromResource(mboundView16, maybeSelected ? R.color.attendance_selected : R.color.attendance_default);
            maybeBackground = AppCompatResources.getDrawable(mboundView12.getContext(), maybeSelected ? R.drawable.attendance_button_selected : R.drawable.attendance_button_default);
        } else {
            maybeTextColor = 0;
            goingBackground = null;
            maybeBackground = null;
            goingTextColor = 0;
            notGoingTextColor = 0;
            notGoingSelected = false;
            hasDescriptionOrPrice = false;
            notGoingBackground = null;
        }
        // Combined with the override below, this gives pendingOrNotGoing = not-going selected or
        // status pending; for example, pending leaves `notGoingSelected` false, so 0x8000 is set
        // and the result is true.
        boolean pendingOrNotGoing = (dirtyFlags & 0x8000L) != 0L && attendanceStatus == AttendanceStatus.pending;
        long aboutDirty = dirtyFlags & 0x12L;
        boolean showAboutHeader;
        if (aboutDirty != 0L) {
            // The about header shows if any of description, price or link exists; for example, a
            // price with no description or link shows the header and the price row but hides the
            // description view.
            showAboutHeader = hasDescriptionOrPrice || hasLink;
        } else {
            showAboutHeader = false;
        }
        if (aboutDirty != 0L) {
            if (notGoingSelected) {
                pendingOrNotGoing = true;
            }
            if (aboutDirty != 0L) {
                // Bit 0x80000000 means pendingOrNotGoing is false, and it is tested next to add
                // the other status.
                dirtyFlags |= pendingOrNotGoing ? 0x100000000L : 0x80000000L;
            }
        } else {
            pendingOrNotGoing = false;
        }
        // the not-going button is also shown for the pending and other states
        boolean showNotGoingLayout = (dirtyFlags & 0x80000000L) != 0L && attendanceStatus == AttendanceStatus.other;
        // The net rule is to show the layout for not_going, not_going_loading, pending or other;
        // for example, going sets 0x80000000 but is not other, and pendingOrNotGoing is false, so
        // the layout is hidden.
        long bindDirty = dirtyFlags & 0x12L;
        if (bindDirty != 0L) {
            if (pendingOrNotGoing) {
                showNotGoingLayout = true;
            }
        } else {
            showNotGoingLayout = false;
        }
        // Every event-derived view is written in this one block, so a change to the event alone
        // never touches the title or the load-state containers.
        if (bindDirty != 0L) {
            TextViewBindingAdapter.setText(this.dateText, description);
            this.locationText.setTextColor(goingTextColor);
            TextViewBindingAdapter.setText(this.mboundView10, attendedText);
            // The attended text shows only for past events, and the container gated by
            // `notHappened` shows only for upcoming ones, so exactly one of the two is visible.
            BindingAdapters.setVisibleOrGone(this.mboundView10, hasHappened);
            BindingAdapters.setVisibleOrGone(this.mboundView11, notHappened);
            ViewBindingAdapter.setBackground(this.mboundView12, maybeBackground);
            BindingAdapters.setVisibleOrGone(this.mboundView14, isMaybeGoing);
            BindingAdapters.setVisibleOrGone(this.mboundView15, isMaybeGoingLoading);
            this.mboundView16.setTextColor(maybeTextColor);
            ViewBindingAdapter.setBackground(this.mboundView17, goingBackground);
            BindingAdapters.setVisibleOrGone(this.mboundView19, isGoing);
            BindingAdapters.setVisibleOrGone(this.mboundView20, isGoingLoading);
            ViewBindingAdapter.setBackground(this.mboundView22, notGoingBackground);
            // `mboundView22` gets both its background and its visibility here; the visibility
            // comes from the not-going rule derived above.
            BindingAdapters.setVisibleOrGone(this.mboundView22, showNotGoingLayout);
            BindingAdapters.setVisibleOrGone(this.mboundView24, isNotGoing);
            BindingAdapters.setVisibleOrGone(this.mboundView25, isNotGoingLoading);
            this.mboundView26.setTextColor(notGoingTextColor);
            BindingAdapters.setVisibleOrGone(this.mboundView27, showAboutHeader);
            BindingAdapters.setVisibleOrGone(this.mboundView28, hasDescription);
            // The listener is attached every time, but the clickable flag follows the count, so a
            // zero maybe-going count leaves the row non-clickable.
            ViewBindingAdapter.setOnClick(this.mboundView3, mCallback1, hasMaybeGoing);
            BindingAdapters.setVisibleOrGone(this.mboundView31, hasPrice);
            TextViewBindingAdapter.setText(this.mboundView32, price);
            BindingAdapters.setVisibleOrGone(this.mboundView33, hasLink);
            BindingAdapters.setVisibleOrGone(this.mboundView35, hasLocation);
            TextViewBindingAdapter.setText(this.mboundView36, location);
            TextViewBindingAdapter.setText(this.mboundView4, maybeGoingCountText);
            ViewBindingAdapter.setOnClick(this.mboundView5, mCallback2, hasAttending);
            TextViewBindingAdapter.setText(this.mboundView6, attendingCountText);
            TextViewBindingAdapter.setText(this.mboundView7, attendingLabel);
            TextViewBindingAdapter.setText(this.mboundView8, invitedCountText);
            // Shown only when the event is the user's own; a null event hides it.
            BindingAdapters.setVisibleOrGone(this.mboundView9, isOwnEvent);
            BindingAdapters.loadImage(this.coverImage, imageUrl);
            BindingAdapters.setVisibleOrGone(this.coverImage, hasImage);
        }
        // The load-state containers depend only on state or a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView1, isLoading);
            BindingAdapters.setVisibleOrGone(this.mboundView2, isSuccess);
        }
        // Plain click listeners are set only on a full rebind, because the callbacks never change
        // after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView13.setOnClickListener(mCallback3);
            this.mboundView18.setOnClickListener(mCallback4);
            this.mboundView23.setOnClickListener(mCallback5);
            this.coverImage.setOnClickListener(mCallback6);
        }
        // 0x14 is title or everything; a null title is passed straight through to the text view.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView34, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.event == variableId) {
            setEvent((Event) variable);
        }
        else if (BR.attendees == variableId) {
            setAttendees((EventAboutListener) variable);
        }
        else if (BR.state == variableId) {
            setState((Resource) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
