/*
 * Fills an event contact card from an Event: a logo plus name and location texts. Three free
 * strings go into further TextViews, and a header forwards clicks to an EventOpenListener with the
 * current Event. Each setter ORs its own bit into dirtyFlags and requests a rebind.
 * executeBindings clears the mask and updates only the views whose bit, or the full-invalidation
 * bit 0b100000, is set. The listener has no view of its own, because onItemClick reads it and the
 * contact when the header is clicked.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_organization_profile.BR;
import com.calvaria.feat_organization_profile.R;
import com.calvaria.feat_organization_profile.clicks.PositionClickListener;
import com.calvaria.feat_organization_profile.old.info.events.EventOpenListener;
import com.calvaria.model.attendee.Event;
import com.calvaria.model.location.Place;
import com.calvaria.ui.binding.BindingAdapters;

public class InfoDetailBinding extends AbstractInfoBinding implements PositionClickListener.ItemClickCallback {
    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Only the container needs an id lookup. It lands at index 8 of the nine-slot bindings array,
     * while indices 0 to 7 are the views assigned in the constructor.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
            viewIds.put(R.id.container, 8);
    }
    @NonNull
    private final LinearLayout row;
    @NonNull
    private final RelativeLayout header;
    @NonNull
    private final SimpleDraweeView logo;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView cityText;
    @NonNull
    private final TextView countryText;
    @NonNull
    private final TextView phoneText;
    @NonNull
    private final TextView emailText;
    @NonNull
    private final View.OnClickListener clickListener;

    /**
     * Bits: 0b1 listener, 0b10 phone, 0b100 lastName, 0b1000 firstName, 0b10000 contact, 0b100000
     * full invalidation.
     */
    private long dirtyFlags = -1L;

    @Override
    public final void onItemClick(int position, @NonNull View view) {
        // Both fields are read at click time, so the Event passed to open is the current one and
        // may be null. With no listener the click is ignored.
        EventOpenListener address = this.address;
        Event contact = this.contact;
        boolean addressNotNull = (address != null);
        if (addressNotNull) {
            address.open(contact);
        }
    }

    public InfoDetailBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    @Override
    public void setContact(@Nullable Event contact) {
        this.contact = contact;
        synchronized(this) {
            dirtyFlags |= 0b10000L;
        }
        notifyPropertyChanged(BR.contact);
        super.requestRebind();
    }

    @Override
    public void setFirstName(@Nullable String firstName) {
        this.firstName = firstName;
        synchronized(this) {
            dirtyFlags |= 0b1000L;
        }
        notifyPropertyChanged(BR.firstName);
        super.requestRebind();
    }

    @Override
    public void setLastName(@Nullable String lastName) {
        this.lastName = lastName;
        synchronized(this) {
            dirtyFlags |= 0b100L;
        }
        notifyPropertyChanged(BR.lastName);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable EventOpenListener listener) {
        this.address = listener;
        synchronized(this) {
            dirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setPhone(@Nullable String phone) {
        this.phone = phone;
        synchronized(this) {
            dirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(BR.phone);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the top bit suffices, because every mask tested in executeBindings
                // includes 0b100000.
                dirtyFlags = 0b100000L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // phone
        String phone = this.phone;
        // lastName
        String lastName = this.lastName;
        // firstName
        String firstName = this.firstName;
        // contact
        Event contact = this.contact;
        // contact.logo
        String contactLogo = null;
        // contact.location
        Place contactLocation = null;
        // contact.name
        String contactName = null;
        // contact.location.name
        String contactLocationName = null;

        // Contact-derived values are read only when the contact changed or all views are invalid.
        // A null contact leaves logo, name and location name null. A contact with no location
        // leaves only the location name null.
        if ((dirtyFlags & 0b110000L) != 0) {
        if (contact != null) {
        // read contact.logo
        contactLogo = contact.getLogo();
        // read contact.location
        contactLocation = contact.getLocation();
        // read contact.name
        contactName = contact.getName();
        }
        if (contactLocation != null) {
        // read contact.location.name
        contactLocationName = contactLocation.getName();
        }
        }
        // The header's click listener is attached only on full invalidation, so it is set on the
        // first pass and on any later invalidateAll.
        if ((dirtyFlags & 0b100000L) != 0) {
            this.header.setOnClickListener(this.clickListener);
        }
        // The contact's name goes to cityText and its location name to countryText. Both texts and
        // the logo are rewritten together from the same snapshot.
        if ((dirtyFlags & 0b110000L) != 0) {
            BindingAdapters.loadImage(this.logo, contactLogo);
            TextViewBindingAdapter.setText(this.cityText, contactName);
            TextViewBindingAdapter.setText(this.countryText, contactLocationName);
        }
        // Example: a new first name gives mask 0b1000. 0b1000 & 0b101000 is non-zero, so nameText
        // updates, while the lastName and phone tests give zero and those views stay untouched.
        if ((dirtyFlags & 0b101000L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, firstName);
        }
        // lastName is written into phoneText, and below, phone into emailText. Each text depends
        // only on its own bit plus the invalidation bit.
        if ((dirtyFlags & 0b100100L) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, lastName);
        }
        if ((dirtyFlags & 0b100010L) != 0) {
            TextViewBindingAdapter.setText(this.emailText, phone);
        }
    }

    private InfoDetailBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            );
        // The casts assume a LinearLayout at index 0, a RelativeLayout at 1, the image at 2 and
        // TextViews at 3 to 7. A layout that reorders them throws ClassCastException here.
        this.row = (android.widget.LinearLayout) bindings[0];
        this.row.setTag(null);
        this.header = (android.widget.RelativeLayout) bindings[1];
        this.header.setTag(null);
        this.logo = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.logo.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.cityText = (android.widget.TextView) bindings[4];
        this.cityText.setTag(null);
        this.countryText = (android.widget.TextView) bindings[5];
        this.countryText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[6];
        this.phoneText.setTag(null);
        this.emailText = (android.widget.TextView) bindings[7];
        this.emailText.setTag(null);
        setRootTag(root);
        // The listener is created with this binding as its callback and id 1. Being final, it must
        // be assigned in the constructor.
        clickListener = new PositionClickListener(this,1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by variable id to the typed setters and returns false for ids this layout
        // does not declare. A value of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.contact == variableId) {
            setContact((Event) variable);
        }
        else if (BR.firstName == variableId) {
            setFirstName((String) variable);
        }
        else if (BR.lastName == variableId) {
            setLastName((String) variable);
        }
        else if (BR.listener == variableId) {
            setListener((EventOpenListener) variable);
        }
        else if (BR.phone == variableId) {
            setPhone((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
