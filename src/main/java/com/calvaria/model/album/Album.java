/*
 * Models an album with its cover, counts, dates, owner, type and list of items, as mapped from
 * JSON keys and passed between Android components in a Parcel. writeToParcel and
 * CREATOR.createFromParcel are mirror images. Each writes cover, item count, id, title, creation
 * and update dates, the owner's own parcel block, the type's name, then the item count followed by
 * each AlbumItem's block. The parcel holds no field names, so any reordering on one side must be
 * made on the other. The nine-argument constructor rejects null references, and a masked
 * constructor supplies defaults for the no-argument form.
 */
package com.calvaria.model.album;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.news.Owner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Album implements Parcelable {

  public static final Creator<Album> CREATOR = new Creator<Album>() {
    public final Album createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      String cover = parcel.readString();
      int itemCount = parcel.readInt();
      long id = parcel.readLong();
      String title = parcel.readString();
      String creationDate = parcel.readString();
      String updateDate = parcel.readString();
      Owner owner = Owner.CREATOR.createFromParcel(parcel);
      // The type travels as its constant name. valueOf throws IllegalArgumentException for a name
      // not in AlbumType, and NullPointerException if the string read is null.
      AlbumType type = AlbumType.valueOf(parcel.readString());
      int itemsSize = parcel.readInt();
      // A negative count read here makes the ArrayList constructor throw before the loop starts.
      ArrayList items = new ArrayList(itemsSize);

      for (int index = 0; index != itemsSize; ++index) {
        // Each item block is itself nested: an AlbumItem parcel carries its own Album block, which
        // in turn carries that album's items.
        items.add(AlbumItem.CREATOR.createFromParcel(parcel));
      }

      // Null strings read above are rejected by the constructor's null checks.
      return new Album(cover, itemCount, id, title, creationDate, updateDate, owner, type, (List) items);
    }

    public final Album[] newArray(int i) {
      return new Album[i];
    }
  };
  @SerializedName("cover")
  @NotNull
  private String cover;
  @SerializedName("item_count")
  private int itemCount;
  /**
   * Mapped from JSON id. Among the shown members, setId is the only one that changes it after
   * construction.
   */
  @SerializedName("id")
  private long albumId;
  @SerializedName("title")
  @NotNull
  private String title;
  @SerializedName("creation_date")
  @NotNull
  private String creationDate;
  @SerializedName("update_date")
  @NotNull
  private String updateDate;
  @SerializedName("owner")
  @NotNull
  private Owner owner;
  @SerializedName("type")
  @NotNull
  private AlbumType type;
  @SerializedName("items")
  @NotNull
  private List<AlbumItem> items;


/**
 * Every reference argument is checked for null, so a caller or parcel lacking one fails here
 * rather than at later use.
 */
public Album(@NotNull String cover, int itemCount, long id, @NotNull String title, @NotNull String creationDate, @NotNull String updateDate, @NotNull Owner owner, @NotNull AlbumType type, @NotNull List<AlbumItem> items) {
      Intrinsics.checkNotNullParameter(cover, "cover");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(creationDate, "creationDate");
      Intrinsics.checkNotNullParameter(updateDate, "updateDate");
      Intrinsics.checkNotNullParameter(owner, "owner");
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(items, "items");
      this.cover = cover;
      this.itemCount = itemCount;
      this.albumId = id;
      this.title = title;
      this.creationDate = creationDate;
      this.updateDate = updateDate;
      this.owner = owner;
      this.type = type;
      this.items = items;
   }

   @NotNull
   public final String getCover() {
      return this.cover;
   }

   public final long getAlbumId() {
      return this.albumId;
   }


   public final int getItemCount() {
      return this.itemCount;
   }

   @NotNull
   public final List<AlbumItem> getItems() {
      return this.items;
   }

   @NotNull
   public final Owner getOwner() {
      return this.owner;
   }

   @NotNull
   public final String getTitle() {
      return this.title;
   }

   public final void setId(long id) {
      this.albumId = id;
   }

   /**
    * Each mask bit replaces one argument with its default, from bit 1 for cover up to bit 256 for
    * items. For example, mask 8 blanks only title. Mask 511 (all nine bits) takes every default:
    * empty strings, zero counts and id, a default Owner, AlbumType.other and a new empty list.
    */
   public Album(String cover, int itemCount, long id, String title, String creationDate, String updateDate, Owner owner, AlbumType type, List items, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? "" : cover,
            (mask & 2) != 0 ? 0 : itemCount,
            (mask & 4) != 0 ? 0L : id,
            (mask & 8) != 0 ? "" : title,
            (mask & 16) != 0 ? "" : creationDate,
            (mask & 32) != 0 ? "" : updateDate,
            (mask & 64) != 0 ? new Owner(null, 0L, null, null, 15, null) : owner,
            (mask & 128) != 0 ? AlbumType.other : type,
            (mask & 256) != 0 ? (List)(new ArrayList()) : items);
   }


   public Album() {
      // Passes 511 so no null argument reaches the checking constructor.
      this(null, 0, 0L, null, null, null, null, null, null, 511, null);
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Compares all nine fields; items are compared with List.equals, element by element.
    */
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Album)) {
         return false;
      } else {
         Album that = (Album)other;
         if (!Intrinsics.areEqual(this.cover, that.cover)) {
            return false;
         } else if (this.itemCount != that.itemCount) {
            return false;
         } else if (this.albumId != that.albumId) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.creationDate, that.creationDate)) {
            return false;
         } else if (!Intrinsics.areEqual(this.updateDate, that.updateDate)) {
            return false;
         } else if (!Intrinsics.areEqual(this.owner, that.owner)) {
            return false;
         } else if (this.type != that.type) {
            return false;
         } else {
            return Intrinsics.areEqual(this.items, that.items);
         }
      }
   }

   public int hashCode() {
      // Folds the same nine fields as equals with factor 31, in the same order; int overflow just
      // wraps.
      return (((((((this.cover.hashCode() * 31 + this.itemCount) * 31 + Long.hashCode(this.albumId)) * 31 + this.title.hashCode()) * 31 + this.creationDate.hashCode()) * 31 + this.updateDate.hashCode()) * 31 + this.owner.hashCode()) * 31 + this.type.hashCode()) * 31 + this.items.hashCode();
   }

   @NotNull
   public String toString() {
      return "Album(cover=" + this.cover + ", itemCount=" + this.itemCount + ", id=" + this.albumId + ", title=" + this.title + ", creationDate=" + this.creationDate + ", updateDate=" + this.updateDate + ", owner=" + this.owner + ", type=" + this.type + ", items=" + this.items + ')';
   }

   /**
    * Field order here defines the parcel layout that CREATOR reads back.
    */
   public void writeToParcel(@NotNull Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "out");
      parcel.writeString(this.cover);
      parcel.writeInt(this.itemCount);
      parcel.writeLong(this.albumId);
      parcel.writeString(this.title);
      parcel.writeString(this.creationDate);
      parcel.writeString(this.updateDate);
      this.owner.writeToParcel(parcel, flags);
      // Stored by name rather than ordinal, so reordering AlbumType constants keeps the layout
      // readable, while renaming one breaks valueOf.
      parcel.writeString(this.type.name());
      List<AlbumItem> items = this.items;
      // The size goes first so the reader knows how many item blocks follow.
      parcel.writeInt(items.size());
      Iterator<AlbumItem> iterator = items.iterator();

      while(iterator.hasNext()) {
         AlbumItem item = iterator.next();
         item.writeToParcel(parcel, flags);
      }

   }
}
