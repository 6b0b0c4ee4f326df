/*
 * Maps the newsfeed module's data-binding layouts to the binding classes that serve them. A layout
 * resource id is first turned into a local code through layoutIdsByViewId. The root view's tag is
 * then checked against that layout's expected tag before the paired binding is built. getLayoutId
 * goes the other way, from a tag string to a layout id, and convertBrIdToString names binding
 * variable ids. collectDependencies returns the mappers of other modules; every lookup of an id or
 * tag outside these tables gives null or 0 rather than an exception.
 */
package com.calvaria.feat_newsfeed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_newsfeed.binding.CardStateBindingImpl;
import com.calvaria.feat_newsfeed.binding.NewsfeedFooterBindingImpl;
import com.calvaria.feat_newsfeed.binding.NewsSectionTextBindingImpl;
import com.calvaria.feat_newsfeed.binding.NewsItemBindingImpl;
import com.calvaria.feat_newsfeed.binding.NewsfeedActionsBindingImpl;
import com.calvaria.feat_newsfeed.binding.NewsfeedCardBinding;
import com.calvaria.feat_newsfeed.binding.NewsfeedCompactBindingImpl;
import com.calvaria.feat_newsfeed.binding.NewsfeedItemBinding;
import com.calvaria.feat_newsfeed.binding.NewsSectionShareBindingImpl;
import com.calvaria.feat_newsfeed.binding.NewsfeedItemBindingImpl;
import com.calvaria.feat_newsfeed.binding.NewsfeedLinkBinding;
import com.calvaria.feat_newsfeed.binding.NewsfeedVideoBindingImpl;
import com.calvaria.feat_newsfeed.binding.SliderItemBindingImpl;
import com.calvaria.feat_newsfeed.binding.SliderNewsfeedBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes 1 to 14, one per layout; they must stay positive, because SparseIntArray.get
     * returns 0 for an unknown layout id and getDataBinder reads 0 as not handled.
     */
    private static final int LAYOUT_NEWSITEM = 1;
    private static final int LAYOUT_NEWSPOSTACTIONSBOTTOMSHEETLAYOUT = 2;
    private static final int LAYOUT_NEWSSECTIONALBUM = 3;
    private static final int LAYOUT_NEWSSECTIONATTACHMENT = 4;
    private static final int LAYOUT_NEWSSECTIONCOMMENTS = 5;
    private static final int LAYOUT_NEWSSECTIONEVENT = 6;
    private static final int LAYOUT_NEWSSECTIONFOOTER = 7;
    private static final int LAYOUT_NEWSSECTIONHEADER = 8;
    private static final int LAYOUT_NEWSSECTIONJOB = 9;
    private static final int LAYOUT_NEWSSECTIONLINKVIDEO = 10;
    private static final int LAYOUT_NEWSSECTIONLINKWEBSITE = 11;
    private static final int LAYOUT_NEWSSECTIONPICTURE = 12;
    private static final int LAYOUT_NEWSSECTIONSHARE = 13;
    private static final int LAYOUT_NEWSSECTIONTEXT = 14;
    /**
     * Keys are R.layout resource ids and values are the local codes above; the capacity of 14
     * equals the number of entries put below.
     */
    private static final SparseIntArray layoutIdsByViewId = new SparseIntArray(14);

    static {
        // Each layout gets a distinct code; adding a layout needs an entry here, a case in
        // getDataBinder, and its tag in LayoutTags.
        layoutIdsByViewId.put(R.layout.news_item, LAYOUT_NEWSITEM);
        layoutIdsByViewId.put(R.layout.news_post_actions_bottom_sheet_layout, LAYOUT_NEWSPOSTACTIONSBOTTOMSHEETLAYOUT);
        layoutIdsByViewId.put(R.layout.news_section_album, LAYOUT_NEWSSECTIONALBUM);
        layoutIdsByViewId.put(R.layout.news_section_attachment, LAYOUT_NEWSSECTIONATTACHMENT);
        layoutIdsByViewId.put(R.layout.news_section_comments, LAYOUT_NEWSSECTIONCOMMENTS);
        layoutIdsByViewId.put(R.layout.news_section_event, LAYOUT_NEWSSECTIONEVENT);
        layoutIdsByViewId.put(R.layout.news_section_footer, LAYOUT_NEWSSECTIONFOOTER);
        layoutIdsByViewId.put(R.layout.news_section_header, LAYOUT_NEWSSECTIONHEADER);
        layoutIdsByViewId.put(R.layout.news_section_job, LAYOUT_NEWSSECTIONJOB);
        layoutIdsByViewId.put(R.layout.news_section_link_video, LAYOUT_NEWSSECTIONLINKVIDEO);
        layoutIdsByViewId.put(R.layout.news_section_link_website, LAYOUT_NEWSSECTIONLINKWEBSITE);
        layoutIdsByViewId.put(R.layout.news_section_picture, LAYOUT_NEWSSECTIONPICTURE);
        layoutIdsByViewId.put(R.layout.news_section_share, LAYOUT_NEWSSECTIONSHARE);
        layoutIdsByViewId.put(R.layout.news_section_text, LAYOUT_NEWSSECTIONTEXT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 24 equals the number of mappers added below, kept in the order listed.
        ArrayList<DataBinderMapper> result = new ArrayList<>(24);
        // The androidx base-adapters mapper comes first, followed by the app's other modules and
        // one networking library module.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.calvaria.analytics.DataBinderMapperImpl());
        result.add(new com.calvaria.core.DataBinderMapperImpl());
        result.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_attachment_manager.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_media_video.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_remote_config.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_save_job_manager.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_ui_strings.DataBinderMapperImpl());
        result.add(new com.calvaria.linkedin.DataBinderMapperImpl());
        result.add(new com.calvaria.logout.DataBinderMapperImpl());
        result.add(new com.calvaria.model.DataBinderMapperImpl());
        result.add(new com.calvaria.networking.DataBinderMapperImpl());
        result.add(new com.calvaria.preferences.DataBinderMapperImpl());
        result.add(new com.calvaria.runnel.DataBinderMapperImpl());
        result.add(new com.calvaria.tracking.DataBinderMapperImpl());
        result.add(new com.calvaria.ui.DataBinderMapperImpl());
        result.add(new com.calvaria.utils.DataBinderMapperImpl());
        result.add(new com.dallavio.lib_networking_libraries.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.news_section_job gives code 9, which leads to the job case below; an
        // id missing from the table gives 0, and the method returns null.
        int localizedLayoutId = layoutIdsByViewId.get(layoutId);
        if (localizedLayoutId > 0) {
            // Every layout in this table needs a tag on its root view, since the tag is what each
            // case checks; a null tag throws RuntimeException before any case runs.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts one exact tag string and builds the binding class paired with that
            // layout; any other tag throws IllegalArgumentException naming the layout and the tag
            // received.
            switch (localizedLayoutId) {
                case LAYOUT_NEWSITEM /*1*/:
                    // Example: a news_item root tagged "layout/news_item_0" gets a
                    // NewsItemBindingImpl; the same view with any other tag, including another
                    // layout's tag, fails here.
                    if ("layout/news_item_0".equals(tag)) {
                        return new NewsItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(new StringBuilder("The tag for news_item is invalid. Received: " + tag).toString());
                case LAYOUT_NEWSPOSTACTIONSBOTTOMSHEETLAYOUT /*2*/:
                    if ("layout/news_post_actions_bottom_sheet_layout_0".equals(tag)) {
                        return new NewsfeedActionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(new StringBuilder("The tag for news_post_actions_bottom_sheet_layout is invalid. Received: " + tag).toString());
                // The binding classes here do not follow the layout names: the album layout gets
                // SliderItemBindingImpl, for example. Code that casts the result must use the
                // class paired in that layout's case.
                case LAYOUT_NEWSSECTIONALBUM /*3*/:
                    if ("layout/news_section_album_0".equals(tag)) {
                        return new SliderItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(new StringBuilder("The tag for news_section_album is invalid. Received: " + tag).toString());
                case LAYOUT_NEWSSECTIONATTACHMENT /*4*/:
                    if ("layout/news_section_attachment_0".equals(tag)) {
                        return new CardStateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(new StringBuilder("The tag for news_section_attachment is invalid. Received: " + tag).toString());
                case LAYOUT_NEWSSECTIONCOMMENTS /*5*/:
                    if ("layout/news_section_comments_0".equals(tag)) {
                        // Like the footer, event and picture cases, this one builds a class whose
                        // name has no Impl suffix.
                        return new NewsfeedItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(new StringBuilder("The tag for news_section_comments is invalid. Received: " + tag).toString());
                case LAYOUT_NEWSSECTIONEVENT /*6*/:
                    if ("layout/news_section_event_0".equals(tag)) {
                        return new NewsfeedLinkBinding(component, view);
                    }
                    throw new IllegalArgumentException(new StringBuilder("The tag for news_section_event is invalid. Received: " + tag).toString());
                case LAYOUT_NEWSSECTIONFOOTER /*7*/:
                    if ("layout/news_section_footer_0".equals(tag)) {
                        return new NewsfeedCardBinding(component, view);
                    }
                    throw new IllegalArgumentException(new StringBuilder("The tag for news_section_footer is invalid. Received: " + tag).toString());
                case LAYOUT_NEWSSECTIONHEADER /*8*/:
                    if ("layout/news_section_header_0".equals(tag)) {
                        return new NewsfeedItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(new StringBuilder("The tag for news_section_header is invalid. Received: " + tag).toString());
                case LAYOUT_NEWSSECTIONJOB /*9*/:
                    if ("layout/news_section_job_0".equals(tag)) {
                        return new NewsfeedCompactBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(new StringBuilder("The tag for news_section_job is invalid. Received: " + tag).toString());
                case LAYOUT_NEWSSECTIONLINKVIDEO /*10*/:
                    if ("layout/news_section_link_video_0".equals(tag)) {
                        return new NewsfeedVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(new StringBuilder("The tag for news_section_link_video is invalid. Received: " + tag).toString());
                case LAYOUT_NEWSSECTIONLINKWEBSITE /*11*/:
                    if ("layout/news_section_link_website_0".equals(tag)) {
                        return new NewsfeedFooterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(new StringBuilder("The tag for news_section_link_website is invalid. Received: " + tag).toString());
                case LAYOUT_NEWSSECTIONPICTURE /*12*/:
                    if ("layout/news_section_picture_0".equals(tag)) {
                        return new SliderNewsfeedBinding(component, view);
                    }
                    throw new IllegalArgumentException(new StringBuilder("The tag for news_section_picture is invalid. Received: " + tag).toString());
                case LAYOUT_NEWSSECTIONSHARE /*13*/:
                    if ("layout/news_section_share_0".equals(tag)) {
                        return new NewsSectionShareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(new StringBuilder("The tag for news_section_share is invalid. Received: " + tag).toString());
                case LAYOUT_NEWSSECTIONTEXT /*14*/:
                    if ("layout/news_section_text_0".equals(tag)) {
                        return new NewsSectionTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(new StringBuilder("The tag for news_section_text is invalid. Received: " + tag).toString());
                // Reached only by a stored code that has no case; it then returns null, as an
                // unknown layout does.
                default:
                    break;
            }
        }
        // Null for layout ids outside the table, so the caller can turn to other mappers, such as
        // those from collectDependencies.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root overload: a null or empty array gives null.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked, and only for this module's layouts; even when the
        // check passes, the method returns null, so no multi-view binding is ever built here.
        if ((layoutIdsByViewId.get(layoutId) > 0) && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/news_section_text_0" gives R.layout.news_section_text, while
        // "layout/news_section_text_1" is not a key and gives 0.
        Integer tmpVal = LayoutTags.tagToId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Nested holder, so the tag map is built only when getLayoutId first reads it with a non-null
     * tag.
     */
    private static class LayoutTags {
        /**
         * The reverse of the tags checked in getDataBinder; its 14 keys must match those strings
         * exactly, or tag lookups and binder checks disagree.
         */
        static final HashMap<String, Integer> tagToId = new HashMap<>(14);

        static {
            // Values are R.layout ids, the same keys layoutIdsByViewId uses, so a found id can be
            // passed straight back into getDataBinder.
            tagToId.put("layout/news_item_0", Integer.valueOf(R.layout.news_item));
            tagToId.put("layout/news_post_actions_bottom_sheet_layout_0", Integer.valueOf(R.layout.news_post_actions_bottom_sheet_layout));
            tagToId.put("layout/news_section_album_0", Integer.valueOf(R.layout.news_section_album));
            tagToId.put("layout/news_section_attachment_0", Integer.valueOf(R.layout.news_section_attachment));
            tagToId.put("layout/news_section_comments_0", Integer.valueOf(R.layout.news_section_comments));
            tagToId.put("layout/news_section_event_0", Integer.valueOf(R.layout.news_section_event));
            tagToId.put("layout/news_section_footer_0", Integer.valueOf(R.layout.news_section_footer));
            tagToId.put("layout/news_section_header_0", Integer.valueOf(R.layout.news_section_header));
            tagToId.put("layout/news_section_job_0", Integer.valueOf(R.layout.news_section_job));
            tagToId.put("layout/news_section_link_video_0", Integer.valueOf(R.layout.news_section_link_video));
            tagToId.put("layout/news_section_link_website_0", Integer.valueOf(R.layout.news_section_link_website));
            tagToId.put("layout/news_section_picture_0", Integer.valueOf(R.layout.news_section_picture));
            tagToId.put("layout/news_section_share_0", Integer.valueOf(R.layout.news_section_share));
            tagToId.put("layout/news_section_text_0", Integer.valueOf(R.layout.news_section_text));
        }
    }

    /**
     * Names of this module's binding variable ids, for the messages of the data binding runtime.
     * An id that is not listed gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BrIdLookup.brIdNames.get(localId);
    }

    /**
     * Nested holder, loaded on the first convertBrIdToString call, like LayoutTags.
     */
    private static class BrIdLookup {

        /**
         * A SparseArray fits the gaps between keys; its capacity of 15 equals the number of
         * entries put below.
         */
        static final android.util.SparseArray<String> brIdNames = new android.util.SparseArray<String>(15);

        static {
            // Ids 0 to 12 run without gaps, then 202 and 356 follow; any id in between, or above
            // 356, has no name and gives null.
            brIdNames.put(0, "_all");
            brIdNames.put(1, "author");
            brIdNames.put(2, "callbacks");
            brIdNames.put(3, "enabled");
            brIdNames.put(4, "event");
            brIdNames.put(5, "feedItem");
            brIdNames.put(6, "handler");
            brIdNames.put(7, "media");
            brIdNames.put(8, "playerState");
            brIdNames.put(9, "post");
            brIdNames.put(10, "profile");
            brIdNames.put(11, "state");
            brIdNames.put(12, "videoPlayer");
            brIdNames.put(202, "listener");
            brIdNames.put(356, "item");
        }
    }
}
