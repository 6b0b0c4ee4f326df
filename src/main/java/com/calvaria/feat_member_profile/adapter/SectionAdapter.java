/*
 * Lists portfolio sections in a RecyclerView, one data-bound row per section. setSections swaps in
 * a copy of the given list and redraws every row, and onBindViewHolder passes each row its section
 * and whether it sits at the last position. Each bind installs a SectionActions presenter that
 * closes over that row's section. Edit clicks go to editSection, link clicks go to openLink when a
 * link exists, and attachment clicks go to the AttachmentPicker, whose reply decides whether the
 * row shows its empty state.
 */
package com.calvaria.feat_member_profile.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_member_profile.R;
import com.calvaria.feat_member_profile.databinding.ProfileSummaryBinding;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.model.file.FileInfo;
import com.calvaria.model.link.Link;
import com.calvaria.model.profile3.Section;
import com.calvaria.model.state2.ViewVisibility;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * Portfolio sections of a profile: each shows its text, and its link or file; the file opens
 * through the AttachmentPicker and the link through openLink.
 */
public final class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.SectionViewHolder> {

    /**
     * Opens a section's file on attachment click; the boolean its callback receives switches the
     * row's summary between the empty state and hidden.
     */
    private final AttachmentPicker attachmentManager;

    /**
     * Copied into every row binding as a flag; onEditClick itself calls editSection whether or not
     * this is set.
     */
    private final boolean editable;

    private final Function1<Section, Unit> editSection;

    private final Function1<Link, Unit> openLink;

    private ArrayList<Section> sections = new ArrayList<>();

    public SectionAdapter(AttachmentPicker attachmentManager,
                          boolean editable,
                          Function1<? super Section, Unit> editSection,
                          Function1<? super Link, Unit> openLink) {
        this.attachmentManager = attachmentManager;
        this.editable = editable;
        // The wildcard callbacks are cast to exact parameter types. This holds because they are
        // only invoked with a Section and a Link, which any function over a supertype accepts.
        this.editSection = (Function1<Section, Unit>) editSection;
        this.openLink = (Function1<Link, Unit>) openLink;
    }

    public final AttachmentPicker getAttachmentManager() {
        return attachmentManager;
    }

    public final void setSections(List<Section> sections) {
        // The ArrayList copy keeps later changes to the caller's list from reaching the rows until
        // the next setSections call; notifyDataSetChanged then rebinds all rows, with no per-item
        // diff.
        this.sections = new ArrayList<>(sections);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        // getLastIndex is size minus one: with three sections only position 2 gets true, and with
        // one section position 0 does.
        holder.bind(sections.get(position), position == CollectionsKt.getLastIndex(sections));
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.section_item, parent, false);
        // The cast assumes section_item generates a ProfileSummaryBinding; any other binding class
        // fails here with ClassCastException.
        return new SectionViewHolder((ProfileSummaryBinding) binding);
    }

    /**
     * Not static, so bind can read editable and the two callbacks of the enclosing adapter.
     */
    public final class SectionViewHolder extends RecyclerView.ViewHolder {

        private final ProfileSummaryBinding binding;

        public SectionViewHolder(ProfileSummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(final Section section, boolean isLast) {
            binding.setUser(section);
            binding.setEditable(editable);
            // Only the last row hides its separator.
            binding.setVisible(!isLast);
            FileInfo file = section.getFile();
            // getMimeType is reached only when hasFile is true. For example, a file of type
            // image/png turns the flag on and application/pdf leaves it off.
            binding.setHasavatar(section.hasFile() && file.getMimeType().startsWith("image"));
            // Holders are reused, so these two resets stop a row from keeping the expanded or
            // summary state left by the section it showed before.
            binding.setExpanded(false);
            binding.setSummary(ViewVisibility.factory.hide());
            // A fresh presenter per bind captures the current section, so clicks act on what the
            // row shows now and not on the section a recycled row showed earlier.
            binding.setPresenter(new SectionActions() {
                @Override
                public void onEditClick() {
                    editSection.invoke(section);
                }

                @Override
                public void onAttachmentClick() {
                    // Sections without a file ignore the click, so openModelFile only receives a
                    // section that has one.
                    if (!section.hasFile()) {
                        return;
                    }
                    getAttachmentManager().openModelFile(section.getFile(),
                            showEmpty -> {
                                // The row shows the empty state when the file cannot be opened.
                                binding.setSummary(showEmpty ? ViewVisibility.factory.showEmpty() : ViewVisibility.factory.hide());
                                return Unit.INSTANCE;
                            });
                }

                @Override
                public void onLinkClick() {
                    if (section.hasLink()) {
                        openLink.invoke(section.getLink());
                    }
                }
            });
            // Applies the values now instead of on the next frame, so the row has its content
            // before RecyclerView measures it.
            binding.executePendingBindings();
        }
    }
}
