/*
 * Feed row that inflates an expandable overlay layout into itself when constructed and fills it
 * from an album item. setData writes the item's spanned content into the price view and a relative
 * creation-date string into the status view, then flushes pending bindings. It then collapses the
 * description if it is open. The item held by the getter and setter is separate from what setData
 * shows: setData never stores its argument.
 */
package com.calvaria.ui.custom.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.calvaria.model.album.AlbumItem;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding2.ExpandableBaseBinding;
import com.calvaria.utils.DateHelper;

import org.jetbrains.annotations.NotNull;

public final class AlbumItemView extends RelativeLayout {

    private ExpandableBaseBinding binding;
    /**
     * Placeholder so getAlbumItem returns an object, not null, before setAlbumItem is first
     * called.
     */
    private AlbumItem albumItem = new AlbumItem(0, 0, false, null,
            null, null, 0, null,
            null, null, null, null, null,
            null, null, 32767, null);

    //region Constructor
    //================================================================================

    public AlbumItemView(@NotNull Context context) {
        super(context);
        inflate();
    }

    //endregion

    //region Properties
    //================================================================================

    public AlbumItem getAlbumItem() {
        return albumItem;
    }

    public ExpandableBaseBinding getBinding() {
        return binding;
    }

    public void setAlbumItem(@NotNull AlbumItem albumItem) {
        this.albumItem = albumItem;
    }

    public void setBinding(ExpandableBaseBinding expandableBaseBinding) {
        binding = expandableBaseBinding;
    }

    //endregion

    //region Public methods
    //================================================================================

    public void inflate() {
        // attachToRoot is true, so the layout is added as a child of this view and the new binding
        // replaces the field; the constructor calls this once, and any further call adds another
        // copy.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), LayoutIds.view_album_item_overlay, this, true);
    }

    public void setData(@NonNull AlbumItem albumItem) {
        // The binding is null only after setBinding(null); then setData changes nothing.
        if (binding != null) {
            binding.priceView.setText(albumItem.getSpannedContent());
            // mask 4 leaves the third argument at its default value
            binding.statusView.setText(DateHelper.getDateAgo$default(DateHelper.INSTANCE, getContext(),
                    albumItem.getCreationDate(), null, 4, null));
            binding.executePendingBindings();
            // toggle is called only when the description reports it is not collapsed, so a
            // collapsed description stays as it is.
            if (!binding.descriptionView.isCollapsed()) {
                binding.descriptionView.toggle();
            }
        }
    }
    //endregion
}
