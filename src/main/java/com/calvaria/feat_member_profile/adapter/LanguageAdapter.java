/*
 * Adapts a list of Language entries to data-bound language_layout rows. Each bind sets the entry
 * and its display rating, then splits a horizontal bar into two weighted parts: the left part
 * weighted by the clamped level, the right by what is left up to MAX_LEVEL.
 */
package com.calvaria.feat_member_profile.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_member_profile.R;
import com.calvaria.feat_member_profile.databinding.ProfileItemBaseBinding;
import com.calvaria.model.profile3.Language;

import java.util.ArrayList;
import java.util.List;

/**
 * Languages of a profile: the name, the rating and a bar whose filled part is the level out of
 * the highest level.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    /**
     * The highest language level, as in the "3/5" rating.
     */
    private static final int MAX_LEVEL = 5;

    private final AppCompatActivity activity;

    /**
     * Replaced as a whole by setLanguages, never changed in place.
     */
    private ArrayList<Language> languages = new ArrayList<>();

    public LanguageAdapter(AppCompatActivity activity) {
        this.activity = activity;
    }

    public final AppCompatActivity getActivity() {
        return activity;
    }

    public final void setLanguages(List<Language> languages) {
        // Copies the list, so later changes by the caller show only after another call.
        this.languages = new ArrayList<>(languages);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        holder.bind(languages.get(position));
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.language_layout, parent, false);
        return new LanguageViewHolder((ProfileItemBaseBinding) binding);
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {

        private final ProfileItemBaseBinding binding;

        public LanguageViewHolder(ProfileItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Language language) {
            // Levels run from 0 to MAX_LEVEL; anything outside is clamped.
            int level = Math.max(0, Math.min(MAX_LEVEL, language.getRating()));
            binding.setItem(language);
            binding.setSubtitle(language.getDisplayRating());
            // A zero width with a weight lets the LinearLayout share out the width by weight: a
            // rating of 3 gives weights 3 and 2, so the left part fills three fifths; a rating of
            // 7 clamps to 5 and fills the whole bar.
            binding.setLeftParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, level));
            binding.setRightParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, MAX_LEVEL - level));
            binding.executePendingBindings();
        }
    }
}
