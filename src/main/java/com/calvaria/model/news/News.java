/*
 * Represents one news feed post as Gson maps it from the serialized names: its owner, text and
 * markup, attachments, comments, likes, counters and flags. As a Parcelable, writeToParcel writes
 * each field in declaration order. It puts a 0/1 presence int before each nullable nested object,
 * writes enums as name strings, and writes typed lists, and CREATOR reads the same sequence back
 * into the full constructor. The parent field holds another News, which goes through the same code
 * recursively. Display helpers format the content and counters, and toggleLike changes the like
 * flag, count and like list together.
 */
package com.calvaria.model.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.calvaria.model.album.Album;
import com.calvaria.model.album.AlbumItem;
import com.calvaria.model.attendee.Event;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.link.Link;
import com.calvaria.model.post.PostItem;
import com.calvaria.model.profile.Profile;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * A post of the news feed: its owner, content, attachments, counters and the member's like.
 */
public final class News implements Parcelable, PostItem {
    public static final Parcelable.Creator<News> CREATOR;
    @SerializedName("owner")
    private Profile owner;
    @SerializedName("like_count")
    private int likeCount;
    @SerializedName("comment_count")
    private int commentCount;
    @SerializedName("id")
    private long id;
    @SerializedName("type")
    private NewsType type;
    @SerializedName("content")
    private String content;
    @SerializedName("creation_date")
    private String creationDate;
    @SerializedName("link")
    private Link link;
    @SerializedName("files")
    private ArrayList<NewsFile> files;
    @SerializedName("comments")
    private ArrayList<NewsComment> comments;
    @SerializedName("event")
    private Event event;
    @SerializedName("context")
    private NewsContext context;
    @SerializedName("parent")
    private News parent;
    @SerializedName("is_liked")
    private boolean isLiked;
    @SerializedName("is_mine")
    private boolean isMine;
    @SerializedName("media_items")
    private ArrayList<AlbumItem> mediaItems;
    @SerializedName("album_items")
    private ArrayList<AlbumItem> albumItems;
    @SerializedName("job")
    private JobPreview jobPreview;
    @SerializedName("mentions")
    private ArrayList<NewsMention> mentions;
    @SerializedName("content_html")
    private String contentHtml;
    @SerializedName("visibility")
    private NewsVisibility visibility;
    @SerializedName("likes")
    private ArrayList<NewsLike> likes;
    @SerializedName("album")
    private Album album;
    @SerializedName("can_comment")
    private boolean canComment;
    @SerializedName("url")
    private String url;

    static {
        final class NewsCreator implements Parcelable.Creator<News> {
            @Override
            public final News createFromParcel(Parcel parcel) {
                // Each nested object is preceded by the presence int that writeToParcel puts
                // before it, so that int must be read just before its object. The left-to-right
                // evaluation of the arguments is what makes the reads line up. Enums come back
                // through readEnum_NewsType and readEnum_NewsVisibility, and the parent post is
                // rebuilt by this same creator.
                News result = new News(parcel.readInt() != 0 ? Profile.CREATOR.createFromParcel(parcel) : null,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readLong(),
                        readEnum_NewsType(parcel.readString()),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0 ? Link.CREATOR.createFromParcel(parcel) : null,
                        parcel.createTypedArrayList(NewsFile.CREATOR),
                        parcel.createTypedArrayList(NewsComment.CREATOR),
                        parcel.readInt() != 0 ? Event.CREATOR.createFromParcel(parcel) : null,
                        parcel.readInt() != 0 ? NewsContext.CREATOR.createFromParcel(parcel) : null,
                        parcel.readInt() != 0 ? News.CREATOR.createFromParcel(parcel) : null,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.createTypedArrayList(AlbumItem.CREATOR),
                        parcel.createTypedArrayList(AlbumItem.CREATOR),
                        parcel.readInt() != 0 ? JobPreview.CREATOR.createFromParcel(parcel) : null,
                        parcel.createTypedArrayList(NewsMention.CREATOR),
                        parcel.readString(),
                        readEnum_NewsVisibility(parcel.readString()),
                        parcel.createTypedArrayList(NewsLike.CREATOR),
                        parcel.readInt() != 0 ? Album.CREATOR.createFromParcel(parcel) : null,
                        parcel.readInt() != 0,
                        parcel.readString());
                return result;
            }

            @Override
            public final News[] newArray(int size) {
                return new News[size];
            }
        }
        CREATOR = new NewsCreator();
    }

    public News(Profile owner, int likeCount, int commentCount, long id, NewsType type, String content, String creationDate, Link link, ArrayList<NewsFile> files, ArrayList<NewsComment> comments, Event event, NewsContext context, News parent, boolean isLiked, boolean isMine, ArrayList<AlbumItem> mediaItems, ArrayList<AlbumItem> albumItems, JobPreview jobPreview, ArrayList<NewsMention> mentions, String contentHtml, NewsVisibility visibility, ArrayList<NewsLike> likes, Album album, boolean canComment, String url) {
        this.owner = owner;
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.id = id;
        this.type = type;
        this.content = content;
        this.creationDate = creationDate;
        this.link = link;
        this.files = files;
        this.comments = comments;
        this.event = event;
        this.context = context;
        this.parent = parent;
        this.isLiked = isLiked;
        this.isMine = isMine;
        this.mediaItems = mediaItems;
        this.albumItems = albumItems;
        this.jobPreview = jobPreview;
        this.mentions = mentions;
        this.contentHtml = contentHtml;
        this.visibility = visibility;
        this.likes = likes;
        this.album = album;
        this.canComment = canComment;
        this.url = url;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public News(Profile owner, int likeCount, int commentCount, long id, NewsType type, String content, String creationDate, Link link, ArrayList<NewsFile> files, ArrayList<NewsComment> comments, Event event, NewsContext context, News parent, boolean isLiked, boolean isMine, ArrayList<AlbumItem> mediaItems, ArrayList<AlbumItem> albumItems, JobPreview jobPreview, ArrayList<NewsMention> mentions, String contentHtml, NewsVisibility visibility, ArrayList<NewsLike> likes, Album album, boolean canComment, String url, int mask, DefaultConstructorMarker marker) {
        // Each of the 25 bits, from 1 up to 0x1000000, stands for one parameter in declaration
        // order; the marker is not read. The defaults are a new Profile, zeros, NewsType.other,
        // empty strings, new empty lists, false flags and NewsVisibility.network, with null for
        // the link, event, context, parent, job preview and album. Example: mask 0x3 gives a new
        // Profile owner and a like count of 0 and keeps the rest.
        this((mask & 1) != 0 ? new Profile() : owner,
                (mask & 2) != 0 ? 0 : likeCount,
                (mask & 4) != 0 ? 0 : commentCount,
                (mask & 8) != 0 ? 0L : id,
                (mask & 0x10) != 0 ? NewsType.other : type,
                (mask & 0x20) != 0 ? "" : content,
                (mask & 0x40) != 0 ? "" : creationDate,
                (mask & 0x80) != 0 ? null : link,
                (mask & 0x100) != 0 ? new ArrayList<>() : files,
                (mask & 0x200) != 0 ? new ArrayList<>() : comments,
                (mask & 0x400) != 0 ? null : event,
                (mask & 0x800) != 0 ? null : context,
                (mask & 0x1000) != 0 ? null : parent,
                (mask & 0x2000) != 0 ? false : isLiked,
                (mask & 0x4000) != 0 ? false : isMine,
                (mask & 0x8000) != 0 ? new ArrayList<>() : mediaItems,
                (mask & 0x10000) != 0 ? new ArrayList<>() : albumItems,
                (mask & 0x20000) != 0 ? null : jobPreview,
                (mask & 0x40000) != 0 ? new ArrayList<>() : mentions,
                (mask & 0x80000) != 0 ? "" : contentHtml,
                (mask & 0x100000) != 0 ? NewsVisibility.network : visibility,
                (mask & 0x200000) != 0 ? new ArrayList<>() : likes,
                (mask & 0x400000) != 0 ? null : album,
                (mask & 0x800000) != 0 ? false : canComment,
                (mask & 0x1000000) != 0 ? "" : url);
    }

    public News() {
        // Mask 0x1ffffff sets all 25 bits, so every field takes its default. Type and visibility
        // are non-null here, while link, event, context, parent, job preview and album are null.
        this(null, 0, 0, 0L, null, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, null, false, null, 0x1ffffff, null);
    }

    public final Profile getOwner() {
        return this.owner;
    }

    public final int getLikeCount() {
        return this.likeCount;
    }

    /**
     * This sets the counter apart from isLiked and the likes list, whereas toggleLike updates all
     * three together.
     */
    public final void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public final int getCommentCount() {
        return this.commentCount;
    }

    public final void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public final long getId() {
        return this.id;
    }

    public final NewsType getType() {
        return this.type;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getCreationDate() {
        return this.creationDate;
    }

    public final Link getLink() {
        return this.link;
    }

    public final ArrayList<NewsFile> getFiles() {
        return this.files;
    }

    public final ArrayList<NewsComment> getComments() {
        return this.comments;
    }

    public final Event getEvent() {
        return this.event;
    }

    public final NewsContext getContext() {
        return this.context;
    }

    public final News getParent() {
        return this.parent;
    }

    public final boolean isLiked() {
        return this.isLiked;
    }

    public final boolean isMine() {
        return this.isMine;
    }

    public final ArrayList<AlbumItem> getMediaItems() {
        return this.mediaItems;
    }

    public final ArrayList<AlbumItem> getAlbumItems() {
        return this.albumItems;
    }

    public final JobPreview getJobPreview() {
        return this.jobPreview;
    }

    public final ArrayList<NewsMention> getMentions() {
        return this.mentions;
    }

    public final String getContentHtml() {
        return this.contentHtml;
    }

    public final NewsVisibility getVisibility() {
        return this.visibility;
    }

    public final ArrayList<NewsLike> getLikes() {
        return this.likes;
    }

    public final Album getAlbum() {
        return this.album;
    }

    public final boolean canComment() {
        return this.canComment;
    }

    public final String getUrl() {
        return this.url;
    }

    // The type the bindings read: a share stays a share, its shared post shows in the share section.
    public final NewsType getPostType() {
        return this.type;
    }

    public final NewsType getScoredPostType() {
        return getPostType();
    }

    public final boolean isShareStory() {
        // True only for the share type; a null type gives false.
        return this.type == NewsType.share;
    }

    // A post made in a group or an event names it under the owner.
    public final boolean hasSubtitle() {
        // Example: a context with target name "Design" has a subtitle, while no context or a
        // whitespace-only name has none.
        return this.context != null && !StringsKt.isBlank(this.context.getTargetName());
    }

    // The markup with the mentions when there is one, else the plain content.
    public final String getFormattedContent() {
        // Blank markup means empty or whitespace only; in that case the plain content is returned,
        // which may itself be null.
        return this.contentHtml != null && !StringsKt.isBlank(this.contentHtml) ? this.contentHtml : this.content;
    }

    public final String getFormattedLikeCount() {
        // A zero or negative count gives an empty string, and 12 gives "12".
        return this.likeCount > 0 ? String.valueOf(this.likeCount) : "";
    }

    public final String getFormattedCommentCount() {
        // Same rule as the like count: 0 gives "" and 3 gives "3".
        return this.commentCount > 0 ? String.valueOf(this.commentCount) : "";
    }

    // Likes or unlikes the post for the member: the flag, the counter and the list of likes.
    public final void toggleLike(Profile me) {
        // The flag flips first, and its new value picks the branch: false to true counts a like,
        // and true to false removes one.
        this.isLiked = !this.isLiked;
        if (this.isLiked) {
            this.likeCount++;
            if (this.likes != null && me != null) {
                // The new like carries the member's profile and an empty second value. Without a
                // list or a member, only the flag and counter change.
                this.likes.add(new NewsLike(me, ""));
            }
        } else {
            // The counter never goes below zero: a count of 0 stays 0 when the like is removed.
            this.likeCount = Math.max(0, this.likeCount - 1);
            if (this.likes != null && me != null) {
                // Walks backward so that removing an entry does not shift the ones still to be
                // checked. It removes every like whose profile id equals the member's, not only
                // the first. Example: likes by ids 7, 9, 7 with member 7 leave only 9.
                for (int i = this.likes.size() - 1; i >= 0; i--) {
                    Profile owner = this.likes.get(i).getProfile();
                    if (owner != null && owner.getId() == me.getId()) {
                        this.likes.remove(i);
                    }
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Presence int: 0 for null, or 1 followed by the object's own fields. Link, event,
        // context, parent, job preview and album use the same pattern.
        if (this.owner == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.owner.writeToParcel(out, flags);
        }
        out.writeInt(this.likeCount);
        out.writeInt(this.commentCount);
        out.writeLong(this.id);
        // Enums go out by name, and null goes out as a null string. readEnum_NewsType turns the
        // name back with valueOf, which throws IllegalArgumentException on a name the enum lacks.
        out.writeString(this.type == null ? null : this.type.name());
        out.writeString(this.content);
        out.writeString(this.creationDate);
        if (this.link == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.link.writeToParcel(out, flags);
        }
        // writeTypedList writes a length and then each element; a null list is written so that
        // createTypedArrayList reads it back as null.
        out.writeTypedList(this.files);
        out.writeTypedList(this.comments);
        if (this.event == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.event.writeToParcel(out, flags);
        }
        if (this.context == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.context.writeToParcel(out, flags);
        }
        if (this.parent == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The parent is another News, so its whole tree is written here and read back by
            // CREATOR in the same step.
            this.parent.writeToParcel(out, flags);
        }
        out.writeInt(this.isLiked ? 1 : 0);
        out.writeInt(this.isMine ? 1 : 0);
        out.writeTypedList(this.mediaItems);
        out.writeTypedList(this.albumItems);
        if (this.jobPreview == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.jobPreview.writeToParcel(out, flags);
        }
        out.writeTypedList(this.mentions);
        out.writeString(this.contentHtml);
        out.writeString(this.visibility == null ? null : this.visibility.name());
        out.writeTypedList(this.likes);
        if (this.album == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.album.writeToParcel(out, flags);
        }
        out.writeInt(this.canComment ? 1 : 0);
        // The url is the last value written and the last CREATOR reads, so any new field must be
        // added at the same place on both sides.
        out.writeString(this.url);
    }

    private static NewsType readEnum_NewsType(String value) {
        // Null maps to null, so an absent type survives a round trip; a non-null value must be one
        // of the enum's constant names.
        return value == null ? null : NewsType.valueOf(value);
    }

    private static NewsVisibility readEnum_NewsVisibility(String value) {
        // Same rule as readEnum_NewsType, applied to the visibility.
        return value == null ? null : NewsVisibility.valueOf(value);
    }
}
