/*
 * Shows the member's languages as editable rows, followed by one fixed add row, and keeps the
 * backing list in step with the RecyclerView. setLanguages stores the full option list used for
 * autocomplete and seeds default entries from the device locale; setMemberLanguages replaces the
 * rows instead. Each language row filters the option list as the user types and records the picked
 * name, key and slider level on its Language object. A row can also remove itself, and the add row
 * appends an empty entry. Changes to the row list report the new language count to the listener.
 */
package com.calvaria.feat_member_registration_funnel.languages;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_member_registration_funnel.R;
import com.calvaria.feat_member_registration_funnel.binding.FunnelInputBinding;
import com.calvaria.feat_member_registration_funnel.binding.RegistrationItemBinding;
import com.calvaria.model.profile3.Language;
import com.calvaria.ui.custom.texts.TextInputInstantAutocompleteTextView;
import com.calvaria.ui.dropdown.LanguageDropdownAdapter;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.LocaleUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public static final Companion Companion = new Companion();

  private final LanguageCountListener languageCountListener;

  /**
   * Backing list of rows, not counting the trailing add row. The getter hands out this same list,
   * so outside edits change the adapter without any notify call.
   */
  private ArrayList<Language> memberLanguages;

  /**
   * Full option list searched by every row's text watcher; only setLanguages replaces it.
   */
  private ArrayList<com.calvaria.model.eligibility.Language> allLanguages;

  public LanguageAdapter(LanguageCountListener languageCountListener) {
    super();
    Intrinsics.checkNotNullParameter(languageCountListener, "languageCountListener");
    this.languageCountListener = languageCountListener;

    this.memberLanguages = new ArrayList<>();
    this.allLanguages = new ArrayList<>();
  }

  public final LanguageCountListener getLanguageCountListener() {
    return this.languageCountListener;
  }

  public final ArrayList<Language> getMemberLanguages() {
    return this.memberLanguages;
  }

  /**
   * Replaces the option list and seeds rows from Locale.getDefault(). The first entry is for the
   * device language and gets a name only if an option with that key exists. A second, English
   * entry is added when LocaleUtils does not support the device language. Example: a device
   * language absent from both the options and the supported set yields two rows, the first with no
   * chosen language and the second set to English if "en" is among the options.
   */
  public final void setLanguages(List<com.calvaria.model.eligibility.Language> languageList) {
    Intrinsics.checkNotNullParameter(languageList, "languageList");
    allLanguages = new ArrayList<com.calvaria.model.eligibility.Language>(languageList);
    ArrayList<Language> localMemberLanguages = new ArrayList<>();
    String appLanguage = Locale.getDefault().getLanguage();
    Language memberLanguage = new Language(0L, 0, null, false, 15, null);

    com.calvaria.model.eligibility.Language appLanguageOption = null;
    for (com.calvaria.model.eligibility.Language language : languageList) {
      if (Intrinsics.areEqual(language.getKey(), appLanguage)) {
        appLanguageOption = language;
        break;
      }
    }

    if (appLanguageOption != null) {
      memberLanguage.setSeekBarOptions(new Language.SeekBarOptions(appLanguageOption.getName(), appLanguageOption.getKey()));
    }

    // Seeded entries start at level 2, the same level addLanguage gives a new row.
    memberLanguage.setLevel(2);
    localMemberLanguages.add(memberLanguage);
    // An app language without support also gets an English entry
    if (!LocaleUtils.INSTANCE.isSupportedLanguage(appLanguage)) {
      Language enLanguage = new Language(0L, 0, null, false, 15, null);
      enLanguage.setLevel(2);

      com.calvaria.model.eligibility.Language englishOption = null;
      for (com.calvaria.model.eligibility.Language language : languageList) {
        if (Intrinsics.areEqual(language.getKey(), "en")) {
          englishOption = language;
          break;
        }
      }

      if (englishOption != null) {
        enLanguage.setSeekBarOptions(new Language.SeekBarOptions(englishOption.getName(), englishOption.getKey()));
      }

      localMemberLanguages.add(enLanguage);
    }

    this.memberLanguages = localMemberLanguages;
    // The seeded rows are announced as inserted from position 0, and the count reported is 1 or 2.
    this.notifyItemRangeInserted(0, this.memberLanguages.size());
    this.languageCountListener.onLanguageCountChanged(this.memberLanguages.size());
  }

  public final void setMemberLanguages(List<Language> languages) {
    Intrinsics.checkNotNullParameter(languages, "languages");
    // Copies the given list so later changes to the caller's list do not reach the adapter, then
    // redraws every row.
    this.memberLanguages = new ArrayList<Language>(languages);
    this.notifyDataSetChanged();
    this.languageCountListener.onLanguageCountChanged(this.memberLanguages.size());
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // The view type decides which holder is expected; a holder of the other kind is skipped rather
    // than cast.
    switch (this.getItemViewType(position)) {
      case 0:
        LanguageViewHolder languageHolder = holder instanceof LanguageViewHolder ? (LanguageViewHolder)holder : null;
        if (languageHolder != null) {
          Language language = this.memberLanguages.get(position);
          Intrinsics.checkNotNullExpressionValue(language, "items[position]");
          languageHolder.bind(language);
        }
        break;
      case 1:
        AddLanguageViewHolder addHolder = holder instanceof AddLanguageViewHolder ? (AddLanguageViewHolder)holder : null;
        if (addHolder != null) {
          addHolder.bind();
        }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Type 1 inflates the add row; any other value is treated as a language row.
    if (viewType == 1) {
      ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.add_a_language_item, parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                    LayoutInflater.from(parent.context),\n                    R.layout.add_a_language_item,\n                    parent,\n                    false\n                )");
      return new AddLanguageViewHolder((RegistrationItemBinding)binding);
    } else {
      ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.language_item_layout, parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                LayoutInflater.from(parent.context),\n                R.layout.language_item_layout,\n                parent,\n                false\n            )");
      return new LanguageViewHolder((FunnelInputBinding)binding);
    }
  }

  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    super.onViewDetachedFromWindow(holder);
    // Removes the row's text watcher once the row leaves the window; bind adds it again when the
    // holder is reused.
    LanguageViewHolder languageHolder = holder instanceof LanguageViewHolder ? (LanguageViewHolder)holder : null;
    if (languageHolder != null) {
      languageHolder.unbind();
    }

  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(payloads, "payloads");
    // An "open_keyboard" payload only focuses the row's text field and leaves its text and
    // listeners as they are. Any other payload list, including an empty one, leads to a full bind.
    if (payloads.contains("open_keyboard")) {
      LanguageViewHolder viewHolder = holder instanceof LanguageViewHolder ? (LanguageViewHolder)holder : null;
      if (viewHolder != null) {
        viewHolder.requestInputFocus();
      }
    } else {
      this.onBindViewHolder(holder, position);
    }

  }

  @Override
  public int getItemCount() {
    // One extra position for the add row, so an empty list still shows a single row.
    return this.memberLanguages.size() + 1;
  }

  // 0 for a member language row, 1 for the trailing "add" row
  @Override
  public int getItemViewType(int position) {
    // getLastIndex is -1 for an empty list, so position 0 then falls to the add row. With two
    // languages, positions 0 and 1 are language rows and 2 is the add row.
    boolean isLanguageRow = 0 <= position && position <= CollectionsKt.getLastIndex(this.memberLanguages);
    return isLanguageRow ^ true ? 1 : 0;
  }

  /**
   * Appends a blank level-2 entry at the end of the list, so it lands just before the add row.
   * With two rows, the new one is inserted at 2 and the add row moves to 3.
   */
  public final void addLanguage() {
    ArrayList<Language> languages = this.memberLanguages;
    Language language = new Language(0L, 0, null, false, 15, null);
    language.setLevel(2);
    languages.add(language);
    this.notifyItemInserted(CollectionsKt.getLastIndex(this.memberLanguages));
    this.languageCountListener.onLanguageCountChanged(this.memberLanguages.size());
  }

  /**
   * With a single row, the list is emptied without checking that the argument matches that row.
   * Otherwise the first element equal to the argument, by equals, is removed. An argument not in
   * the list changes nothing and reports no count.
   */
  public final void removeLanguage(Language memberLanguage) {
    Intrinsics.checkNotNullParameter(memberLanguage, "memberLanguage");
    if (this.memberLanguages.size() == 1) {
      this.memberLanguages.clear();
      this.notifyDataSetChanged();
      this.languageCountListener.onLanguageCountChanged(0);
    } else {
      int index = -1;
      int position = 0;
      for (Language language : this.memberLanguages) {
        if (Intrinsics.areEqual(language, memberLanguage)) {
          index = position;
          break;
        }
        position++;
      }

      if (index > -1) {
        this.getMemberLanguages().remove(index);
        this.notifyItemRemoved(index);
        this.getLanguageCountListener().onLanguageCountChanged(this.getMemberLanguages().size());
      }
    }

  }

  /**
   * One language row. It owns its dropdown adapter and text watcher for the holder's whole life,
   * while the Language it edits is replaced on each bind.
   */
  public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    private final FunnelInputBinding binding;

    /**
     * Current matches shown in the dropdown. onLanguageSelected indexes into this list, so it must
     * keep the same order as the dropdown's items.
     */
    private ArrayList<com.calvaria.model.eligibility.Language> suggestions;

    private Language memberLanguage;

    private final LanguageDropdownAdapter dropdownAdapter;

    private final TextWatcher textWatcher;

    public final FunnelInputBinding getBinding() {
      return this.binding;
    }

    public final ArrayList<com.calvaria.model.eligibility.Language> getSuggestions() {
      return this.suggestions;
    }

    public final void setSuggestions(ArrayList<com.calvaria.model.eligibility.Language> suggestions) {
      Intrinsics.checkNotNullParameter(suggestions, "<set-?>");
      this.suggestions = suggestions;
    }

    public final Language getMemberLanguage() {
      return this.memberLanguage;
    }

    public final void setMemberLanguage(Language memberLanguage) {
      Intrinsics.checkNotNullParameter(memberLanguage, "<set-?>");
      this.memberLanguage = memberLanguage;
    }

    public LanguageViewHolder(FunnelInputBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
      // Placeholder until bind supplies the row's real Language.
      this.memberLanguage = new Language(0L, 0, null, false, 15, null);
      this.suggestions = new ArrayList<com.calvaria.model.eligibility.Language>();
      this.dropdownAdapter = new LanguageDropdownAdapter();
      this.textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          if (s != null) {
            // Text containing "Language(" is ignored; the match is case-sensitive.
            if (!StringsKt.contains(s, "Language(", false)) {
              // Text of the already chosen language needs no new suggestions
              if (!Intrinsics.areEqual(s.toString(), getMemberLanguage().getName()) || StringsKt.isBlank(getMemberLanguage().getKey())) {
                // Matching is a case-insensitive substring test on the option name, so typing "fr"
                // keeps both French and Afrikaans.
                Collection<com.calvaria.model.eligibility.Language> matches = new ArrayList<>();
                for (com.calvaria.model.eligibility.Language language : allLanguages) {
                  if (StringsKt.contains(language.getName(), s, true)) {
                    matches.add(language);
                  }
                }

                setSuggestions(new ArrayList<>(matches));
                // The dropdown gets its own copy of the same matches, which keeps its positions
                // aligned with suggestions.
                dropdownAdapter.setItems(new ArrayList<>(getSuggestions()));
              }
            }
          }
        }
      };
    }

    /**
     * Ties every listener to this one Language object, so the remove action, a dropdown pick and
     * slider moves all act on the object held in the adapter's list.
     */
    public final void bind(final Language memberLanguage) {
      Intrinsics.checkNotNullParameter(memberLanguage, "memberLanguage");
      this.memberLanguage = memberLanguage;
      this.binding.setProgress(memberLanguage);
      this.binding.setOptions(new RemoveLanguageListener() {
        @Override
        public void remove() {
          LanguageAdapter.this.removeLanguage(memberLanguage);
        }
      });
      this.binding.inputText.setAdapter(this.dropdownAdapter);
      this.binding.inputText.setThreshold(0);
      this.binding.inputText.setOnItemClickListener((parent, view, position, id) ->
          onLanguageSelected(memberLanguage, parent, view, position, id));
      this.binding.inputText.addTextChangedListener(this.textWatcher);
      this.binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          // Each slider move writes the level straight into the Language and refreshes the binding
          // at once.
          memberLanguage.setLevel(progress);
          getBinding().setProgress(memberLanguage);
          getBinding().executePendingBindings();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
      });
      // Applies the new bindings immediately rather than on the next frame.
      this.binding.executePendingBindings();
    }

    public final void requestInputFocus() {
      this.binding.inputText.requestFocus();
    }

    public final void unbind() {
      this.binding.inputText.removeTextChangedListener(this.textWatcher);
    }

    private void onLanguageSelected(Language memberLanguage, AdapterView<?> parent, View view, int position, long id) {
      // The position comes from the dropdown and is read from suggestions, which holds the same
      // items in the same order.
      com.calvaria.model.eligibility.Language selected = this.getSuggestions().get(position);
      memberLanguage.setSeekBarOptions(new Language.SeekBarOptions(selected.getName(), selected.getKey()));
      this.setMemberLanguage(memberLanguage);
      this.getBinding().setProgress(memberLanguage);
      this.getBinding().executePendingBindings();
      TextInputInstantAutocompleteTextView autocomplete = this.getBinding().inputText;
      Intrinsics.checkNotNullExpressionValue(autocomplete, "binding.inputText");
      // After a pick the keyboard closes and focus goes to the level slider so the field stops
      // filtering.
      AndroidExtensionsKt.hideKeyboardFromView(autocomplete);
      this.getBinding().seekBar.requestFocus();
    }
  }

  /**
   * The trailing row. Its binding receives a listener that appends a new language.
   */
  public final class AddLanguageViewHolder extends RecyclerView.ViewHolder {
    private final RegistrationItemBinding binding;

    public AddLanguageViewHolder(RegistrationItemBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
    }

    public final void bind() {
      this.binding.setViewModel(new AddLanguageListener() {
        @Override
        public void add() {
          LanguageAdapter.this.addLanguage();
        }
      });
    }
  }

  public static final class Companion {
    private Companion() {
    }
  }

  /**
   * Receives the number of language rows, not counting the add row, after the row list is seeded,
   * replaced, added to or removed from.
   */
  public interface LanguageCountListener {
    void onLanguageCountChanged(int count);
  }
}
