/*
 * Shows an organization's picture and video blocks with one layout for each kind. setBlocks keeps
 * only the image and video blocks from the list it is given. getItemViewType picks the layout by
 * block type, and onCreateViewHolder inflates it. onBindViewHolder binds the block and a click
 * action that passes that block to the callback given to the constructor.
 */
package com.calvaria.feat_organization_profile.actions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_organization_profile.R;
import com.calvaria.feat_organization_profile.databinding.AbstractWebBinding;
import com.calvaria.feat_organization_profile.databinding.SponsorBinding;
import com.calvaria.model.block.BlockType;
import com.calvaria.model.block.CorporateBlock;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The picture and video blocks of an organization's "life at" page; a tap reports the block.
 */
public final class BlockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType; onCreateViewHolder inflates the video layout only
     * for TYPE_VIDEO.
     */
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_VIDEO = 1;

    /**
     * Receives the block of the tapped row.
     */
    private final Function1<CorporateBlock, Unit> openBlock;
    private ArrayList<CorporateBlock> blocks = new ArrayList<>();

    public BlockAdapter(Function1<? super CorporateBlock, Unit> openBlock) {
        this.openBlock = (Function1<CorporateBlock, Unit>) openBlock;
    }

    /**
     * Blocks of any other type are dropped before display. Given three blocks where only the first
     * and last are image or video, the adapter shows two rows, at positions 0 and 1.
     */
    public final void setBlocks(List<CorporateBlock> blocks) {
        ArrayList<CorporateBlock> shown = new ArrayList<>();
        for (CorporateBlock block : blocks) {
            if (block.getType() == BlockType.image || block.getType() == BlockType.video) {
                shown.add(block);
            }
        }
        // The list is replaced as a whole, and notifyDataSetChanged redraws every row.
        this.blocks = shown;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return blocks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // After the filter every block is image or video, so each non-video block here is an
        // image.
        return blocks.get(position).getType() == BlockType.video ? TYPE_VIDEO : TYPE_IMAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than TYPE_VIDEO gets the image layout.
        if (viewType == TYPE_VIDEO) {
            AbstractWebBinding binding = DataBindingUtil.inflate(inflater, R.layout.corporate_block_video_item, parent, false);
            return new VideoViewHolder(binding);
        }
        SponsorBinding binding = DataBindingUtil.inflate(inflater, R.layout.corporate_block_image_item, parent, false);
        return new ImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CorporateBlock block = blocks.get(position);
        // Built on each bind, so the click always reports the block now shown in that row.
        BlockClickListener listener = () -> openBlock.invoke(block);
        if (holder instanceof VideoViewHolder) {
            AbstractWebBinding binding = ((VideoViewHolder) holder).binding;
            // The video layout takes the block as article and the click action as viewModel.
            binding.setArticle(block);
            binding.setViewModel(listener);
            binding.executePendingBindings();
        } else if (holder instanceof ImageViewHolder) {
            SponsorBinding binding = ((ImageViewHolder) holder).binding;
            // The image layout takes the block as item and the click action as sponsor.
            binding.setItem(block);
            binding.setSponsor(listener);
            // Applies the values at once, so a recycled row does not show its old block.
            binding.executePendingBindings();
        }
    }

    /**
     * Click action with no arguments; the block comes from the lambda built in onBindViewHolder.
     */
    public interface BlockClickListener {
        void onClick();
    }

    /**
     * Holds the image layout's binding for reuse across binds.
     */
    static final class ImageViewHolder extends RecyclerView.ViewHolder {
        final SponsorBinding binding;

        ImageViewHolder(SponsorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the video layout's binding for reuse across binds.
     */
    static final class VideoViewHolder extends RecyclerView.ViewHolder {
        final AbstractWebBinding binding;

        VideoViewHolder(AbstractWebBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
