/*
 * Models a content block with a type, texts, a thumbnail, a video, an image and a list of nested
 * blocks of the same class, so blocks form a tree. Fields map to JSON keys through Gson's
 * SerializedName and travel between Android components as a Parcel, where writeToParcel and
 * CREATOR must handle the fields in the same order and recurse into the child blocks. The
 * no-argument constructor gives every field a non-null empty value, which hashCode and
 * writeToParcel rely on.
 */
package com.calvaria.model.block;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calvaria.utils.AppUtils;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Objects;

public final class CorporateBlock implements Parcelable {
    @SerializedName("id")
    private final long blockId;

    @SerializedName("type")
    private final BlockType type;

    @SerializedName("name")
    private final String name;

    @SerializedName("title")
    private final String title;

    @SerializedName("description")
    private final String description;

    @SerializedName("thumb")
    private final Thumb thumb;

    @SerializedName("video")
    private final Video video;

    @SerializedName("image")
    private final Image image;

    @SerializedName("child_blocks")
    private final ArrayList<CorporateBlock> childBlocks;

    /**
     * Stores every argument as given, keeping the childBlocks list by reference without copying
     * it, so later changes to the caller's list show in this block.
     */
    public CorporateBlock(long blockId, BlockType type, String name, String title, String _description, Thumb thumb, Video video, Image image, ArrayList<CorporateBlock> childBlocks) {
        this.blockId = blockId;
        this.type = type;
        this.name = name;
        this.title = title;
        this.description = _description;
        this.thumb = thumb;
        this.video = video;
        this.image = image;
        this.childBlocks = childBlocks;
    }

    public final long getBlockId() {
        return blockId;
    }

    public final Image getImage() {
        return image;
    }

    public final String getName() {
        return name;
    }

    public final Thumb getThumb() {
        return thumb;
    }

    public final String getTitle() {
        return title;
    }

    public final BlockType getType() {
        return type;
    }

    public final Video getVideo() {
        return video;
    }

    // Returns the image path of the first child block, or an empty string if there is none.
    public final String getFirstChildImagePath() {
        // firstChild is null when CollectionsKt.G finds no element, and then the result stays the empty
        // string.
        CorporateBlock firstChild = CollectionsKt.firstOrNull(childBlocks);
        String pathResult = "";

        if (firstChild != null) {
            // A null image or a null path falls back to the empty string.
            String path = firstChild.image != null ? firstChild.image.getPath() : null;

            if (path != null) {
                pathResult = path;
            }
        }

        return pathResult;
    }

    /**
     * Converts the stored description through AppUtils on every call; nothing is cached.
     */
    public final String getCleanDescription() {
        return AppUtils.INSTANCE.htmlToPlainText(description);
    }

    /**
     * The type is other and every sub-object holds empty strings; with the empty child list,
     * getFirstChildImagePath on this block returns an empty string.
     */
    public CorporateBlock() {
        this(0L, BlockType.other, "", "", "", new Thumb(""), new Video("", "", ""), new Image(""), new ArrayList<>());
    }

    public static final Creator<CorporateBlock> CREATOR = new Creator<CorporateBlock>() {
        @Override
        public CorporateBlock createFromParcel(Parcel in) {
            // Reads in exactly the order writeToParcel wrote: id, type name, three strings, thumb,
            // video, image, child count, then the children.
            long id = in.readLong();
            // The enum is stored by name, so renaming a BlockType constant breaks reading parcels
            // written with the old name; an unknown name makes valueOf throw, and a null name gives a
            // null type.
            String typeName = in.readString();
            BlockType type = typeName != null ? BlockType.valueOf(typeName) : null;
            String name = in.readString();
            String title = in.readString();
            String description = in.readString();
            // Sub-objects are read with no null flag before them, so writeToParcel must always
            // write all three.
            Thumb thumb = Thumb.CREATOR.createFromParcel(in);
            Video video = Video.CREATOR.createFromParcel(in);
            Image image = Image.CREATOR.createFromParcel(in);
            ArrayList<CorporateBlock> childBlocks = new ArrayList<>();

            // The count says how many nested blocks follow, and each is read by this same CREATOR,
            // so a tree three levels deep recurses three levels.
            int sizeOfList = in.readInt();

            for (int i = 0; i != sizeOfList; ++i) {
                childBlocks.add(CorporateBlock.CREATOR.createFromParcel(in));
            }

            return new CorporateBlock(id, type, name, title, description, thumb, video, image, childBlocks);
        }

        @Override
        public CorporateBlock[] newArray(int size) {
            return new CorporateBlock[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CorporateBlock)) {
            return false;
        }
        CorporateBlock other = (CorporateBlock) o;
        // Enum values compare by identity; the child lists compare element by element and in order
        // through ArrayList.equals, which calls this equals on each child.
        return blockId == other.blockId
                && type == other.type
                && Objects.equals(name, other.name)
                && Objects.equals(title, other.title)
                && Objects.equals(description, other.description)
                && Objects.equals(thumb, other.thumb)
                && Objects.equals(video, other.video)
                && Objects.equals(image, other.image)
                && Objects.equals(childBlocks, other.childBlocks);
    }

    @Override
    public int hashCode() {
        // Combines fields with the usual 31 multiplier; BlockType uses Enum's identity-based hash,
        // so the result can differ between process runs and should not be stored.
        int result = Long.hashCode(blockId);
        // Every reference field other than type must be non-null here, unlike in equals.
        result = result * 31 + Objects.hashCode(type);
        result = result * 31 + name.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + description.hashCode();
        result = result * 31 + thumb.hashCode();
        result = result * 31 + video.hashCode();
        result = result * 31 + image.hashCode();
        return result * 31 + childBlocks.hashCode();
    }

    @Override
    public String toString() {
        return "CorporateBlock(id=" + blockId + ", type=" + type + ", name=" + name + ", title=" + title
                + ", _description=" + description + ", thumb=" + thumb + ", video=" + video + ", image=" + image
                + ", childBlocks=" + childBlocks + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(blockId);
        // Written as the constant's name (or null) so CREATOR can restore it with BlockType.valueOf.
        out.writeString(type != null ? type.name() : null);
        out.writeString(name);
        out.writeString(title);
        out.writeString(description);
        // thumb, video and image are written unconditionally, so each must be non-null, as the
        // default constructor ensures.
        thumb.writeToParcel(out, flags);
        video.writeToParcel(out, flags);
        image.writeToParcel(out, flags);

        ArrayList<CorporateBlock> childBlocks = this.childBlocks;
        // The count goes first so CREATOR knows how many children to read; children are then
        // written depth-first, each with its own nested count.
        out.writeInt(childBlocks.size());

        for (CorporateBlock currentBlock : childBlocks) {
            currentBlock.writeToParcel(out, flags);
        }
    }
}
