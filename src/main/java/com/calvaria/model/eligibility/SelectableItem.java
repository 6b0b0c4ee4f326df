package com.calvaria.model.eligibility;

import android.os.Parcelable;

/**
 * A reference-data entry that a list or filter screen shows by name and lets the user select.
 */
public abstract class SelectableItem implements Parcelable {

    public abstract String getKey();

    public abstract String getName();

    public abstract boolean isSelected();

    public abstract void setSelected(boolean selected);
}
