/*
 * Shows a list of image Uris in a RecyclerView, inflating one input_image_item binding per row.
 * The adapter owns its Uri list: setUris copies into it, while removeImage and replaceImage find a
 * Uri by equality and notify only the position they touched. Each bound row gets a handler whose
 * modify and delete actions pass that row's Uri to the two functions given at construction.
 */
package com.calvaria.input;

import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.R;
import com.calvaria.binding.AvatarImageBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ImageViewHolder> {

    private final Function1<Uri, Unit> modifyListener;
    private final Function1<Uri, Unit> deleteListener;

    private final ArrayList<Uri> uris;

    /**
     * The casts store functions declared for any supertype of Uri under the exact Uri type; they
     * are only ever invoked with a Uri.
     */
    @SuppressWarnings("unchecked")
    public ImagesAdapter(
            Function1<? super Uri, Unit> modifyImage,
            Function1<? super Uri, Unit> deleteImage
    ) {
        modifyListener = (Function1<Uri, Unit>) modifyImage;
        deleteListener = (Function1<Uri, Unit>) deleteImage;
        uris = new ArrayList<>();
    }

    public final Function1<Uri, Unit> getDeleteListener() {
        return deleteListener;
    }

    public final Function1<Uri, Unit> getModifyListener() {
        return modifyListener;
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public final ArrayList<Uri> getUris() {
        return uris;
    }

    @Override
    public int getItemCount() {
        return uris.size();
    }

    @Override
    public void onBindViewHolder(
            ImageViewHolder holder,
            int position
    ) {
        holder.bind(uris.get(position));
    }

    @Override
    public ImageViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        // Passing false leaves attaching the row view to the parent to the RecyclerView.
        AvatarImageBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.input_image_item,
                parent,
                false
        );
        return new ImageViewHolder(binding);
    }

    /**
     * indexOf matches by equals and returns the first match, so with duplicates only the first
     * copy is removed; an absent Uri gives -1 and nothing changes.
     */
    public final void removeImage(Uri uri) {
        int index = uris.indexOf(uri);
        if (index > -1) {
            getUris().remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * The before Uri must be in the list: otherwise indexOf returns -1 and set throws
     * IndexOutOfBoundsException.
     */
    public final void replaceImage(
            Uri before,
            Uri after
    ) {
        int index = uris.indexOf(before);
        uris.set(index, after);
        notifyItemChanged(index);
    }

    /**
     * The argument must not be the list returned by getUris(), because clear would empty it before
     * addAll copies from it.
     */
    public final void setUris(ArrayList<Uri> uris) {
        this.uris.clear();
        this.uris.addAll(uris);
        Log.d("Images", "setting uris to adapter : " + uris);
        notifyDataSetChanged();
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {

        private final AvatarImageBinding binding;

        public ImageViewHolder(AvatarImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A new handler is built on every bind so that a recycled holder's actions use the Uri of
         * the row it now shows. executePendingBindings applies the values at once rather than on
         * the next frame, so the reused view does not keep the previous image until then.
         */
        public final void bind(Uri uri) {
            binding.setImageUri(uri);
            binding.setHandler(new ImageActionListener() {

                @Override
                public void onModify() {
                    getModifyListener().invoke(uri);
                }

                @Override
                public void onDelete() {
                    getDeleteListener().invoke(uri);
                }

            });
            binding.executePendingBindings();
        }

    }

}
