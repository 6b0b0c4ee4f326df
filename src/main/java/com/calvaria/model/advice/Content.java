/*
 * Wraps the rendered HTML of an article body and turns it into HTML for display. getHtml first
 * passes every page-builder shortcode through ShortcodeEmbedder, which emits img or iframe markup
 * for image and video shortcodes and removes the rest, then parses the result with Jsoup, widens
 * large or unsized images and all iframes to 100% and returns the re-serialized document.
 */
package com.calvaria.model.advice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public final class Content implements Parcelable {
    @SerializedName("rendered")
    private final String rendered;

    public Content(String _rendered) {
        this.rendered = _rendered;
    }

    // Replaces the shortcodes and stretches wide images and iframes to the full width
    public final String getHtml() {
        // The lazy pattern matches one opening or closing tag starting with [et_pb or [/et_pb up
        // to the first ], so "[et_pb_text]Hi[/et_pb_text]" becomes "Hi".
        String html = new Regex("\\[/?et_pb.*?]").replace(rendered, ShortcodeEmbedder.INSTANCE);
        Element doc = Jsoup.parse(html);
        Iterable images = doc.select("img");
        Iterator iterator = images.iterator();

        Object next;
        String value;
        String fullWidth;
        while(iterator.hasNext()) {
            next = iterator.next();
            Element image = (Element)next;
            value = image.attr("width");
            // A missing or non-numeric width stays 0 and is treated as unsized.
            int width = 0;
            if (value != null) {
                Integer parsed = StringsKt.toIntOrNull(value);
                if (parsed != null) {
                    width = parsed;
                }
            }

            // Images wider than 100 or without a usable width are stretched and their height
            // emptied; e.g. width 640 becomes 100%, while width 80 is left as is.
            if (width > 100 || width == 0) {
                fullWidth = "100%";
                image.attr("width", fullWidth);
                image.attr("height", "");
            }
        }

        Iterable iframes = doc.select("iframe");
        iterator = iframes.iterator();

        while(iterator.hasNext()) {
            next = iterator.next();
            Element iframe = (Element)next;
            fullWidth = "100%";
            // Every iframe is stretched regardless of its width.
            iframe.attr("width", fullWidth);
            iframe.attr("height", "");
        }

        // Jsoup.parse builds a full document, so the output includes html, head and body wrappers
        // around the content.
        value = doc.html();
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        else if (!(other instanceof Content))
            return false;

        Content that = (Content)other;
        if (!Intrinsics.areEqual(rendered, that.rendered))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return rendered.hashCode();
    }

    @Override
    public String toString() {
        return "Content(_rendered=" + rendered + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(rendered);
    }

    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            return new Content(in.readString());
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };
}
