/*
 * Holds one file chosen as an attachment (its title, uri, extension and selected flag) and lets it
 * travel between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must write and read the fields in the same order: title, uri, ext, then selected as an int.
 * Objects read back go through the null-checking four-argument constructor. equals and hashCode
 * cover all four fields, so two copies that differ only in selection are unequal.
 */
package com.calvaria.lib_attachment_manager.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class AttachmentFromFiles implements Parcelable
{
	private final String title;
	private final Uri uri;
	private String ext;
	public static final Parcelable.Creator<AttachmentFromFiles> CREATOR = new Parcelable.Creator<AttachmentFromFiles>() {
		@Override
		public final AttachmentFromFiles createFromParcel(Parcel parcel)
		{
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// A null string or uri read back from the parcel fails the constructor's null checks
			// and throws, so the values written must be non-null.
			return new AttachmentFromFiles(
					parcel.readString(),
					(Uri) parcel.readParcelable(AttachmentFromFiles.class.getClassLoader()),
					parcel.readString(),
					parcel.readInt() != 0);
		}


		@Override
		public final AttachmentFromFiles[] newArray(int size)
		{
			return new AttachmentFromFiles[size];
		}
	};
	private boolean selected;

	public AttachmentFromFiles(String title, Uri uri, String ext, boolean selected) {
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(uri, "uri");
		Intrinsics.checkNotNullParameter(ext, "ext");
		this.title = title;
		this.uri = uri;
		this.ext = ext;
		this.selected = selected;
	}

	// Each set bit of mask replaces the matching argument with its default value
	public AttachmentFromFiles(String title, Uri uri, String ext, boolean selected, int mask,
							   DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? "" : title,
				(mask & 2) != 0 ? Uri.EMPTY : uri,
				(mask & 4) != 0 ? "" : ext,
				(mask & 8) != 0 ? false : selected);
	}

	public AttachmentFromFiles() {
		// Mask 15 is 1|2|4|8, so every argument is defaulted: empty title, Uri.EMPTY, empty
		// extension, not selected.
		this(null, null, null, false, 15, null);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof com.calvaria.lib_attachment_manager.model.AttachmentFromFiles)) {
			return false;
		}
		com.calvaria.lib_attachment_manager.model.AttachmentFromFiles attachmentFromFiles = (com.calvaria.lib_attachment_manager.model.AttachmentFromFiles) obj;
		if (!Intrinsics.areEqual(this.title, attachmentFromFiles.title)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.uri, attachmentFromFiles.uri)) {
			return false;
		}
		return Intrinsics.areEqual(this.ext, attachmentFromFiles.ext) && this.selected == attachmentFromFiles.selected;
	}

	public final String getExt() {
		return this.ext;
	}

	public final String getTitle() {
		return this.title;
	}

	public final Uri getUri() {
		return this.uri;
	}

	@Override
	public int hashCode() {
		// Each field is folded in with a multiplier of 31, and the final product then gets 0 added
		// for a false selected or 1 for a true one.
		int hashCode = ((((this.title.hashCode() * 31) + this.uri.hashCode()) * 31) + this.ext.hashCode()) * 31;
		int selectedHash = this.selected ? 1 : 0;
		return hashCode + selectedHash;
	}

	@Override
	public String toString()
	{
		return "AttachmentFromFiles(title=" + this.title + ", uri=" + this.uri + ", ext=" + this.ext + ", selected=" + this.selected + ")";
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		parcel.writeString(this.title);
		parcel.writeParcelable(this.uri, flags);
		parcel.writeString(this.ext);
		// Booleans are stored as 1 or 0, and createFromParcel treats any nonzero int as true.
		parcel.writeInt(this.selected ? 1 : 0);
	}
}
