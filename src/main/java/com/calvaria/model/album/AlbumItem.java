/*
 * Represents one album entry, as read from JSON and passed through Android parcels. It holds like
 * and comment counts, comments, thumbnails, a picture, text content, a linked news post, its
 * parent album and mentions. The picture and thumbnail shown depend on the entry's type. For news
 * entries of picture type, getPicture copies the first news file's details into the stored
 * Picture. getDisplayThumb returns the thumb only for news entries that carry a link URL, and that
 * picture's path otherwise. writeToParcel and AlbumItemCreator write and read the same fifteen
 * values in the same order, with each list preceded by its size. The spanned content is a
 * transient value set from outside, never parcelled or compared.
 */
package com.calvaria.model.album;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.news.News;
import com.calvaria.model.news.NewsComment;
import com.calvaria.model.news.NewsFile;
import com.calvaria.model.news.NewsMention;
import com.calvaria.model.news.NewsType;
import com.calvaria.utils.AppUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;

public final class AlbumItem implements Parcelable {

    /**
     * Instance of the nested creator, whose read order mirrors writeToParcel.
     */
    public static final Parcelable.Creator<AlbumItem> CREATOR = new AlbumItemCreator();
    @SerializedName("like_count")
    private int likeCount;
    @SerializedName("comment_count")
    private int commentCount;
    @SerializedName("is_liked")
    private boolean isLiked;
    @SerializedName("comments")
    private ArrayList<NewsComment> comments;

    @SerializedName("thumb")
    private String thumb;

    @SerializedName("newsfeed_thumb")
    private String newsfeedThumb;

    @SerializedName("creation_date")
    private String creationDate;

    @SerializedName("id")
    private long id;

    @SerializedName("type")
    private AlbumItemType type;
    @SerializedName("news")
    private News news;

    @SerializedName("album")
    private Album album;

    @SerializedName("content")
    private String content;

    @SerializedName("mentions")
    private ArrayList<NewsMention> mentions;

    /**
     * Has no SerializedName, so Gson matches it under its field name. When the no-argument
     * constructor is used, it is derived from content.
     */
    private String contentHtml;
    /**
     * Transient, so Gson skips it. It is also left out of equals, hashCode, toString and the
     * parcel, so it is null again after a parcel round trip until setSpannedContent is called.
     */
    private transient SpannableString spannedContent;

    // Read through getPicture(), which fills it from the news file for picture news
    @SerializedName("picture")
    private Picture _picture;

    /**
     * Rejects a null in any reference argument, including picture, which is reported under the
     * name _picture.
     */
    public AlbumItem(int likeCount, int commentCount, boolean isLiked, ArrayList<NewsComment> comments, String thumb, String newsfeedThumb, long id, String creationDate, AlbumItemType type, Picture picture, String content, News news, Album album, ArrayList<NewsMention> mentions, String contentHtml) {
        Intrinsics.checkNotNullParameter(comments, "comments");
        Intrinsics.checkNotNullParameter(thumb, "thumb");
        Intrinsics.checkNotNullParameter(newsfeedThumb, "newsfeedThumb");
        Intrinsics.checkNotNullParameter(creationDate, "creationDate");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(picture, "_picture");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(news, "news");
        Intrinsics.checkNotNullParameter(album, "album");
        Intrinsics.checkNotNullParameter(mentions, "mentions");
        Intrinsics.checkNotNullParameter(contentHtml, "contentHtml");
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.isLiked = isLiked;
        this.comments = comments;
        this.thumb = thumb;
        this.newsfeedThumb = newsfeedThumb;
        this.id = id;
        this.creationDate = creationDate;
        this.type = type;
        this._picture = picture;
        this.content = content;
        this.news = news;
        this.album = album;
        this.mentions = mentions;
        this.contentHtml = contentHtml;
    }

    @NotNull
    public final Album getAlbum() {
        return this.album;
    }

    @Nullable
    public final SpannableString getSpannedContent() {
        return this.spannedContent;
    }

    @NotNull
    public final String getContent() {
        return this.content;
    }

    @NotNull
    public final String getCreationDate() {
        return this.creationDate;
    }

    public final long getId() {
        return this.id;
    }

    @NotNull
    public final ArrayList<NewsMention> getMentions() {
        return this.mentions;
    }

    @NotNull
    public final News getNews() {
        return this.news;
    }

    @NotNull
    public final String getNewsfeedThumb() {
        return this.newsfeedThumb;
    }

    /**
     * Only for a news entry of picture type with at least one file does it overwrite the stored
     * Picture's path, title, creation date, width and height from files[0]. Any other entry gets
     * the stored Picture unchanged. The copy happens in place on every such call, so the returned
     * object is the one this item holds.
     */
    @NotNull
    public final Picture getPicture() {
        if (this.type == AlbumItemType.news && this.news.getPostType() == NewsType.picture && !this.news.getFiles().isEmpty()) {
            Picture picture = this._picture;
            Object firstFile = this.getNews().getFiles().get(0);
            // Throws if the first file is null.
            Intrinsics.checkNotNullExpressionValue(firstFile, "news.files[0]");
            NewsFile file = (NewsFile) firstFile;
            picture.setPath(file.getPath());
            picture.setTitle(file.getTitle());
            picture.setCreationDate(file.getCreationDate());
            picture.setWidth(file.getWidth());
            picture.setHeight(file.getHeight());
        }

        return this._picture;
    }

    @NotNull
    public final String getDisplayThumb() {
        // Link news shows its thumb. Every other entry shows the picture path, which for picture
        // news comes from the first file through getPicture.
        return this.hasNewsLink() ? this.thumb : this.getPicture().getPath();
    }

    @NotNull
    public final String getThumb() {
        return this.thumb;
    }

    public final boolean hasNewsLink() {
        // True only for news entries of link type with a non-empty URL. An empty URL sends
        // getDisplayThumb to the picture path.
        return this.type == AlbumItemType.news && this.news.getPostType() == NewsType.link && this.news.getLink().getUrl().length() > 0;
    }

    public final void setSpannedContent(@Nullable SpannableString spannableString) {
        this.spannedContent = spannableString;
    }

    /**
     * Fifteen mask bits, from bit 1 for likeCount through bit 16384 for contentHtml, each swap
     * their argument for a default. The nested default News, Album and Picture use the same scheme
     * with all their bits set. For example, 33554431 is 2^25 − 1 for the twenty-five News
     * arguments, and 31 is 2^5 − 1 for the five Picture ones.
     */
    public AlbumItem(int likeCount, int commentCount, boolean isLiked, ArrayList comments, String thumb, String newsfeedThumb, long id, String creationDate, AlbumItemType type, Picture picture, String content, News news, Album album, ArrayList mentions, String contentHtml, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : likeCount,
                (mask & 2) != 0 ? 0 : commentCount,
                (mask & 4) != 0 ? false : isLiked,
                (mask & 8) != 0 ? new ArrayList() : comments,
                (mask & 16) != 0 ? "" : thumb,
                (mask & 32) != 0 ? "" : newsfeedThumb,
                (mask & 64) != 0 ? 0L : id,
                (mask & 128) != 0 ? "" : creationDate,
                (mask & 256) != 0 ? AlbumItemType.picture : type,
                (mask & 512) != 0 ? new Picture(null, null, null, 0.0F, 0.0F, 31, null) : picture,
                (mask & 1024) != 0 ? "" : content,
                (mask & 2048) != 0 ? new News(null, 0, 0, 0L, null, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, null, false, null, 33554431, null) : news,
                (mask & 4096) != 0 ? new Album(null, 0, 0L, null, null, null, null, null, null, 511, null) : album,
                (mask & 8192) != 0 ? new ArrayList() : mentions,
                // the default markup is built from the content resolved above
                (mask & 16384) != 0 ? AppUtils.INSTANCE.messageHtmlToTextWithMarkup((mask & 1024) != 0 ? "" : content) : contentHtml);
    }

   public AlbumItem() {
        // 32767 is 2^15 − 1, so all fifteen values take their defaults, including type picture and
        // contentHtml built from empty content.
        this(0, 0, false, null, null, null, 0L, null, null, null, null, null, null, null, null, 32767, null);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Compares the stored _picture rather than getPicture's result. Since getPicture writes into
     * that object, calling it can change what equals and hashCode return.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AlbumItem)) {
            return false;
        } else {
            AlbumItem that = (AlbumItem) other;
            if (this.likeCount != that.likeCount) {
                return false;
            } else if (this.commentCount != that.commentCount) {
                return false;
            } else if (this.isLiked != that.isLiked) {
                return false;
            } else if (!Intrinsics.areEqual(this.comments, that.comments)) {
                return false;
            } else if (!Intrinsics.areEqual(this.thumb, that.thumb)) {
                return false;
            } else if (!Intrinsics.areEqual(this.newsfeedThumb, that.newsfeedThumb)) {
                return false;
            } else if (this.id != that.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.creationDate, that.creationDate)) {
                return false;
            } else if (this.type != that.type) {
                return false;
            } else if (!Intrinsics.areEqual(this._picture, that._picture)) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, that.content)) {
                return false;
            } else if (!Intrinsics.areEqual(this.news, that.news)) {
                return false;
            } else if (!Intrinsics.areEqual(this.album, that.album)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mentions, that.mentions)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.contentHtml, that.contentHtml);
            }
        }
    }

    public int hashCode() {
        // isLiked contributes 1 or 0, and each later field is folded in with factor 31, in the
        // same order as equals.
        int result = ((this.likeCount * 31 + this.commentCount) * 31 + (this.isLiked ? 1 : 0)) * 31;
        int commentsHash = this.comments.hashCode();
        result = (((((((((((result + commentsHash) * 31 + this.thumb.hashCode()) * 31 + this.newsfeedThumb.hashCode()) * 31 + Long.hashCode(this.id)) * 31 + this.creationDate.hashCode()) * 31 + this.type.hashCode()) * 31 + this._picture.hashCode()) * 31 + this.content.hashCode()) * 31 + this.news.hashCode()) * 31 + this.album.hashCode()) * 31 + this.mentions.hashCode()) * 31 + this.contentHtml.hashCode();

        return result;
    }

    @NotNull
    public String toString() {
        return "AlbumItem(likeCount=" + this.likeCount + ", commentCount=" + this.commentCount + ", isLiked=" + this.isLiked + ", comments=" + this.comments + ", thumb=" + this.thumb + ", newsfeedThumb=" + this.newsfeedThumb + ", id=" + this.id + ", creationDate=" + this.creationDate + ", type=" + this.type + ", _picture=" + this._picture + ", content=" + this.content + ", news=" + this.news + ", album=" + this.album + ", mentions=" + this.mentions + ", contentHtml=" + this.contentHtml + ")";
    }

    /**
     * Layout read back by AlbumItemCreator: three ints, the comments, four scalars, the type name,
     * picture, content, news, album and mentions, then contentHtml last.
     */
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.likeCount);
        parcel.writeInt(this.commentCount);
        // Booleans travel as an int; the reader treats any non-zero value as true.
        parcel.writeInt(this.isLiked ? 1 : 0);
        ArrayList<NewsComment> newsCommentList = this.comments;
        // Each list is written as its size followed by one block per element.
        parcel.writeInt(newsCommentList.size());
        Iterator<NewsComment> newsCommentListIterator = newsCommentList.iterator();
        while(newsCommentListIterator.hasNext()) {
            NewsComment comment = newsCommentListIterator.next();
            comment.writeToParcel(parcel, flags);
        }

        parcel.writeString(this.thumb);
        parcel.writeString(this.newsfeedThumb);
        parcel.writeLong(this.id);
        parcel.writeString(this.creationDate);
        parcel.writeString(this.type.name());

        // Writes the stored Picture as it stands, including whatever getPicture last copied into
        // it.
        this._picture.writeToParcel(parcel, flags);
        parcel.writeString(this.content);
        this.news.writeToParcel(parcel, flags);
        // The parent album is written in full, including its own items, so the parcel nests album
        // and item blocks.
        this.album.writeToParcel(parcel, flags);
        ArrayList<NewsMention> newsMentionList = this.mentions;
        parcel.writeInt(newsMentionList.size());
        Iterator<NewsMention> newsMentionListIterator = newsMentionList.iterator();
        while(newsMentionListIterator.hasNext()) {
            NewsMention mention = newsMentionListIterator.next();
            mention.writeToParcel(parcel, flags);
        }

        parcel.writeString(this.contentHtml);
    }

    public static final class AlbumItemCreator implements Creator<AlbumItem> {

        public final AlbumItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int likeCount = parcel.readInt();
            int commentCount = parcel.readInt();
            boolean isLiked = parcel.readInt() != 0;
            int listCommentSize = parcel.readInt();
            // A negative size makes this constructor throw before any element is read.
            ArrayList commentsList = new ArrayList(listCommentSize);

            for (int index = 0; index != listCommentSize; ++index) {
                commentsList.add(NewsComment.CREATOR.createFromParcel(parcel));
            }

            String thumb = parcel.readString();
            String newsfeedThumb = parcel.readString();
            long id = parcel.readLong();
            String creationDate = parcel.readString();
            // valueOf throws if the stored name is not an AlbumItemType constant.
            AlbumItemType type = AlbumItemType.valueOf(parcel.readString());
            Picture picture = Picture.CREATOR.createFromParcel(parcel);

            String content = parcel.readString();
            News news = News.CREATOR.createFromParcel(parcel);
            Album album = Album.CREATOR.createFromParcel(parcel);
            int listMentionSize = parcel.readInt();
            ArrayList mentionList = new ArrayList(listMentionSize);

            for (int index = 0; index != listMentionSize; ++index) {
                mentionList.add(NewsMention.CREATOR.createFromParcel(parcel));
            }

            // contentHtml is read as the last argument, after all other reads have run, matching
            // its last place in writeToParcel. A null string read anywhere fails the constructor's
            // checks.
            return new AlbumItem(likeCount, commentCount, isLiked, commentsList, thumb, newsfeedThumb, id, creationDate, type, picture, content, news, album, mentionList, parcel.readString());
        }

        public final AlbumItem[] newArray(int i) {
            return new AlbumItem[i];
        }
    }
}
