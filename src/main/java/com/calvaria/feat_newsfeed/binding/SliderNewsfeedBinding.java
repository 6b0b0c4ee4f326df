/*
 * Binds a news item's files into a frame that shows nothing, one image or a slider, chosen by how
 * many files the item has. setItem and setListener mark dirty bits and request a rebind.
 * executeBindings reads the file list once, decides the three visibilities and rebuilds the
 * slides. Taps on the container and on each slide both run through one ClickHandler to
 * onItemClick, which passes the current item to the listener's onDeleteNews.
 */
package com.calvaria.feat_newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daimajia.slider.library.SliderLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_newsfeed.BR;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.feat_newsfeed.handlers.click.ClickHandler;
import com.calvaria.model.news.News;

public class SliderNewsfeedBinding extends BaseSliderBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Bits: 0x1 is the listener, 0x2 the item and 0x4 a full refresh. The field starts with every
     * bit set, and invalidateAll in the constructor narrows it to 0x4.
     */
    private long dirtyFlags = -1;

    public SliderNewsfeedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views are mapped: the container at index 0, the slider at 1 and the image
        // at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SliderNewsfeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (SimpleDraweeView) bindings[2]
                , (SliderLayout) bindings[1]
        );
        this.container.setTag(null);
        this.image.setTag(null);
        this.slider.setTag(null);
        setRootTag(root);
        // This listener is shared by the container and, through the slide click callback, by every
        // slide; the position 1 is not used by onItemClick.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void setListener(@Nullable NewsInteractions listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The listener is reported under the handler id, which matches setVariable routing
        // BR.handler to this setter.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable News item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits; 0x4 still rebinds everything that depends on the item,
            // because the view step tests 0x6.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View viewArg) {
        final NewsInteractions listener = this.listener;
        final News item = this.item;
        // Only the listener is checked, so the item passed on may be null if none was bound.
        final boolean listenerNotNull = (listener != null);
        if (listenerNotNull) {
            listener.onDeleteNews(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean videoSliderFilesFilesSizeAndroidDatabindingViewVISIBLEAndroidDatabindingViewGONE = false;
        java.util.ArrayList<com.calvaria.model.news.NewsFile> videoSliderFilesFiles = null;
        com.calvaria.model.news.NewsFile videoSliderFilesFiles1 = null;
        int videoSliderFilesFilesSize = 0;
        News video = this.item;
        boolean videoSliderFilesFilesSizeAndroidDatabindingViewVISIBLEAndroidDatabindingViewGONE1 = false;
        java.lang.String videoSliderFilesFilesPath = null;
        boolean videoSliderFilesFilesSizeJavaLangObjectNullVideoSliderFilesFilesSizeAndroidDatabindingViewGONEAndroidDatabindingViewVISIBL = false;

        // Runs for an item change or a full refresh. A listener change alone (0x1) leaves the
        // views as they are, because the listener is only read on tap.
        if ((dirtyFlags & 0x6L) != 0) {
            if (video != null) {
                videoSliderFilesFiles = video.getFiles();
            } else {
                videoSliderFilesFiles = null;
            }
            if (videoSliderFilesFiles != null) {
                videoSliderFilesFilesSize = videoSliderFilesFiles.size();
                // getFromList gives null when the list has no element at that index, so an empty
                // list leaves the path null.
                videoSliderFilesFiles1 = ViewDataBinding.getFromList(videoSliderFilesFiles, 0);
            } else {
                videoSliderFilesFiles1 = null;
                videoSliderFilesFilesSize = 0;
            }


            // Worked cases: zero files, or no list, hides the container. One file shows the image
            // with that file's path and hides the slider. Three files hide the image and show the
            // slider with three slides.
            videoSliderFilesFilesSizeAndroidDatabindingViewVISIBLEAndroidDatabindingViewGONE = (videoSliderFilesFilesSize != 0);
            videoSliderFilesFilesSizeAndroidDatabindingViewVISIBLEAndroidDatabindingViewGONE1 = (videoSliderFilesFilesSize > 1);
            videoSliderFilesFilesSizeJavaLangObjectNullVideoSliderFilesFilesSizeAndroidDatabindingViewGONEAndroidDatabindingViewVISIBL = (videoSliderFilesFilesSize == 1);

            // The first file's path is loaded into the image whenever the list is non-empty, even
            // when the image is hidden because the slider is showing.
            if (videoSliderFilesFiles1 != null) {
                videoSliderFilesFilesPath = videoSliderFilesFiles1.getPath();
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full refresh, which the constructor guarantees, so it stays set
            // across later item changes.
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.container, videoSliderFilesFilesSizeAndroidDatabindingViewVISIBLEAndroidDatabindingViewGONE);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.image, videoSliderFilesFilesSizeJavaLangObjectNullVideoSliderFilesFilesSizeAndroidDatabindingViewGONEAndroidDatabindingViewVISIBL);
            com.calvaria.ui.binding.BindingAdapters.loadImage(this.image, videoSliderFilesFilesPath);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.slider, videoSliderFilesFilesSizeAndroidDatabindingViewVISIBLEAndroidDatabindingViewGONE1);
            // The slider shows one slide per file; a tap on a slide does what the container's click does.
            this.slider.removeAllSliders();
            // Clearing the slides first keeps them from piling up across rebinds. With one file or
            // none the loop body never runs, so the slider is left empty as well as hidden. The
            // list is non-null inside the loop, because a count above one only comes from a
            // non-null list.
            for (int i = 0; videoSliderFilesFilesSizeAndroidDatabindingViewVISIBLEAndroidDatabindingViewGONE1 && i < videoSliderFilesFilesSize; i++) {
                // Each slide's click passes the container rather than the slide view, so
                // onItemClick gets the same view whichever kind of tap happened.
                this.slider.addSlider(new com.daimajia.slider.library.SliderTypes.DefaultSliderView(this.slider.getContext())
                        .image(videoSliderFilesFiles.get(i).getPath()).setOnSliderClickListener(slide -> clickListener.onClick(this.container)));
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than handler and item return false; BR.handler is routed to the listener
        // setter.
        if (BR.handler == variableId) {
            setListener((NewsInteractions) variable);
        } else if (BR.item == variableId) {
            setItem((News) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
