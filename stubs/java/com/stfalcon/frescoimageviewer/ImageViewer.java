// Stand-in for com.github.stfalcon:frescoimageviewer (ImageViewer), which no registry the build uses
// serves. Written from the app's callers: a full-screen dialog that pages through the given images
// (Fresco drawees), with an optional overlay view and change / dismiss callbacks.
package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the items in a full-screen black dialog holding one Fresco drawee, whose picture changes
 * only when setPosition is called, with the position clamped into the list; unlike the library's
 * pager viewer, there is no swiping between images, no zoom and no swipe-to-dismiss.
 */
public class ImageViewer {
    public interface Formatter<T> {
        String format(T t);
    }

    public interface OnImageChangeListener {
        void onImageChange(int position);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private final Builder<?> builder;
    private Dialog dialog;
    private SimpleDraweeView imageView;
    private int position;

    protected ImageViewer(Builder<?> builder) {
        this.builder = builder;
        this.position = builder.startPosition;
    }

    public void show() {
        Context context = builder.context;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0xFF000000);
        // A custom hierarchy builder from the caller is used, but its fade duration is set to 0 on
        // the next line, so any fade the caller set on it does not take effect in this stub.
        GenericDraweeHierarchyBuilder hierarchy = builder.hierarchyBuilder != null
                ? builder.hierarchyBuilder
                : GenericDraweeHierarchyBuilder.newInstance(context.getResources());
        // the picture shows whole as it comes: a fade-in counts from the first frame drawn after it, so a
        // window drawn once (as the start command draws a screen) showed the fade's first frame, alpha 0 on black
        imageView = new SimpleDraweeView(context, hierarchy.setFadeDuration(0).build());
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.overlayView != null) {
            if (builder.overlayView.getParent() instanceof ViewGroup) {
                ((ViewGroup) builder.overlayView.getParent()).removeView(builder.overlayView);
            }
            root.addView(builder.overlayView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (builder.hideStatusBar) {
            Window window = dialog.getWindow();
            if (window != null) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            if (builder.dismissListener != null) builder.dismissListener.onDismiss();
        });
        dialog.show();
        setPosition(position);
    }

    /** Shows the image at the given position and reports the change. */
    public void setPosition(int newPosition) {
        if (builder.items.isEmpty()) return;
        position = Math.max(0, Math.min(newPosition, builder.items.size() - 1));
        String url = builder.urlAt(position);
        if (imageView != null && url != null) imageView.setImageURI(Uri.parse(url));
        if (builder.imageChangeListener != null) builder.imageChangeListener.onImageChange(position);
    }

    public void onDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else if (builder.dismissListener != null) {
            builder.dismissListener.onDismiss();
        }
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> items;
        private Formatter<T> formatter;
        private int startPosition;
        private GenericDraweeHierarchyBuilder hierarchyBuilder;
        private View overlayView;
        private OnImageChangeListener imageChangeListener;
        private OnDismissListener dismissListener;
        private boolean hideStatusBar;

        public Builder(Context context, List<T> items) {
            this.context = context;
            this.items = new ArrayList<>(items);
        }

        String urlAt(int index) {
            T item = items.get(index);
            if (formatter != null) return formatter.format(item);
            return item == null ? null : item.toString();
        }

        public Builder<T> setFormatter(Formatter<T> formatter) {
            this.formatter = formatter;
            return this;
        }

        public Builder<T> setStartPosition(int startPosition) {
            this.startPosition = startPosition;
            return this;
        }

        public Builder<T> setCustomDraweeHierarchyBuilder(GenericDraweeHierarchyBuilder hierarchyBuilder) {
            this.hierarchyBuilder = hierarchyBuilder;
            return this;
        }

        public Builder<T> setOverlayView(View overlayView) {
            this.overlayView = overlayView;
            return this;
        }

        public Builder<T> setImageChangeListener(OnImageChangeListener listener) {
            this.imageChangeListener = listener;
            return this;
        }

        public Builder<T> setOnDismissListener(OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder<T> hideStatusBar(boolean hideStatusBar) {
            this.hideStatusBar = hideStatusBar;
            return this;
        }

        public ImageViewer build() {
            return new ImageViewer(this);
        }

        public ImageViewer show() {
            ImageViewer viewer = build();
            viewer.show();
            return viewer;
        }
    }
}
