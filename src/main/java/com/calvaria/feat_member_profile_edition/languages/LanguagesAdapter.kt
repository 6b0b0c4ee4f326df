/*
 * Shows an editable list of languages in a RecyclerView, each row with an autocomplete name field
 * and a level seek bar, followed by an add row. All rows read the shared languages list and
 * selectedPosition, the one row enabled for editing, and every change calls notifyDataSetChanged
 * so all rows rebind. setLanguages and setAvailableLanguages feed the entries and the name
 * suggestions; row listeners edit entries in place and call checkUnsavedChanges, which sends
 * hasUnsavedChanges a Boolean computed from the entries' keys and levels. setAvailableLanguages
 * should come before rows bind, since suggestions and insertLanguage read it.
 */
package com.calvaria.feat_member_profile_edition.languages

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.SeekBar

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.calvaria.feat_member_profile_edition.R
import com.calvaria.feat_member_profile_edition.binding.ActionBinding
import com.calvaria.feat_member_profile_edition.binding.SliderInputBinding
import com.calvaria.model.eligibility.Language as EligibilityLanguage
import com.calvaria.model.profile3.Language
import com.calvaria.model.profile3.Language.SeekBarOptions
import com.calvaria.utils.hideKeyboardInFragment
import com.calvaria.utils.toast.ToastFactory

import java.util.ArrayList

internal class LanguagesAdapter(
    val fragment: Fragment,
    private val toaster: ToastFactory,
    private val hasUnsavedChanges: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Entries shown as rows; setLanguages replaces it with a copy, and the other methods edit it
     * in place.
     */
    var languages: ArrayList<Language> = arrayListOf()
    private set
    /**
     * Index of the single row enabled for editing; -1 means none, and onBindViewHolder compares it
     * with each bound position.
     */
    private var selectedPosition = 0
    private var availableLanguages: ArrayList<EligibilityLanguage> = arrayListOf()

    fun setLanguages(languages: List<Language>) {
        this.languages = ArrayList(languages)
        // A lone entry whose key is "" opens for editing at once (selection 0); any other list,
        // including an empty one, starts with nothing selected.
        selectedPosition = if (this.languages.size == 1 && this.languages.first().key == "") 0 else -1
        notifyDataSetChanged()
    }

    /**
     * There is no notifyDataSetChanged here, so rows already bound keep their old suggestions
     * until they rebind.
     */
    fun setAvailableLanguages(list: List<EligibilityLanguage>) {
        availableLanguages = ArrayList(list)
    }

    // The trailing "add language" row is only shown while every language has a key.
    override fun getItemCount(): Int {
        val totalSize = languages.size
        return if (languages.all { it.key.isNotBlank() }) totalSize + 1 else totalSize
    }

    override fun getItemViewType(position: Int): Int {
        // Positions 0..lastIndex are language rows (type 0); the one extra position, equal to
        // size, is the add row (type 1).
        return if (position <= languages.lastIndex) 0 else 1
    }

    /**
     * Appends a new entry at level 3 and selects it, so its row opens for editing.
     */
    fun addEmptyLanguage() {
        languages.add(
            Language()
                .apply {
                    level = 3
                }
        )
        selectedPosition = languages.lastIndex
        notifyDataSetChanged()
    }

    /**
     * Inserts at the front; name options and level are set only when languageCode matches an
     * available language, otherwise a default Language with its default level is inserted.
     */
    fun insertLanguage(languageCode: String, level: Int) {
        languages.add(
            0,
            Language()
                .apply {
                    availableLanguages.find { it.key == languageCode }?.let { correspondingLanguage ->
                        seekBarOptions = SeekBarOptions(correspondingLanguage.name, languageCode)
                        this.level = level
                    }
                }
        )
        selectedPosition = 0
        notifyDataSetChanged()
    }

    /**
     * Sends true when the list is empty or holds one blank-key entry; otherwise true only if every
     * entry has a non-blank key and a level above 0, e.g. a keyed entry at level 2 plus a
     * blank-key entry gives false.
     */
    fun checkUnsavedChanges() {
        hasUnsavedChanges(
            if (languages.isNotEmpty() && (languages.size != 1 || languages[0].key.isNotBlank())) {
                !languages.any { it.key.isBlank() || it.level <= 0 }
            } else true
        )
    }

    /**
     * Clears the selection so no row is enabled; the add row's cancel action uses this.
     */
    fun resetSelection() {
        selectedPosition = -1
        notifyDataSetChanged()
    }

    /**
     * Matches by key, not identity, so the first entry with that key is removed; no match leaves
     * the list and selection unchanged.
     */
    fun removeLanguage(language: Language) {
        languages
            .indexOfFirst { it.key == language.key }
            .let {
                if (it > -1) {
                    this.languages.removeAt(it)
                    this.selectedPosition = -1
                    // Keeps the list from being left empty: a fresh Language is added and
                    // selected, the same lone-entry case setLanguages selects.
                    if (this.languages.isEmpty()) {
                        this.languages.add(Language())
                        this.selectedPosition = 0
                    }
                    this.notifyDataSetChanged()
                }
            }
    }

    @Suppress("MagicNumber")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder  = when (viewType) {
        0 -> LanguageViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.edit_language_item,
                parent,
                false
            )
        )
        else -> AddLanguageViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.add_language_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                (holder as? LanguageViewHolder)?.bind(
                    languages[position],
                    selectedPosition == position,
                    position
                )
            }
            else -> {
                (holder as? AddLanguageViewHolder)?.bind()
            }
        }
    }

    inner class LanguageViewHolder(
        val binding: SliderInputBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Rebuilt on every bind from availableLanguages, so suggestions follow the latest list
         * once the row rebinds.
         */
        private var nameAdapter: ArrayAdapter<String>? = null

        fun bind(language: Language, isSelected: Boolean, position: Int) {
            binding.setProgress(languages.size)
            binding.setSection(language)
            // Only the row at selectedPosition is enabled.
            binding.setEnabled(isSelected)
            binding.setListener(object : LanguageItemListener {
                override fun onRemove() {
                    removeLanguage(language)
                    checkUnsavedChanges()
                }

                override fun onEdit() {
                    binding.autoCompleteInput.let { textInput ->
                        textInput.clearFocus()
                        fragment.hideKeyboardInFragment(textInput)
                        binding.seekBar.requestFocus()
                        // position was captured at bind time; every change rebinds all rows
                        // through notifyDataSetChanged, so it stays in step with the list.
                        selectedPosition = position
                        notifyDataSetChanged()
                    }
                }
            })
            nameAdapter = ArrayAdapter<String>(binding.root.context, android.R.layout.simple_dropdown_item_1line).also {
                it.clear()
                it.addAll(availableLanguages.map { lang -> lang.name })
            }
            binding.autoCompleteInput.let { textInput ->
                textInput.setAdapter(nameAdapter)
                // With threshold 0 and the listeners below, the full suggestion list opens when an
                // empty field gains focus or a focused field is clicked, without typing.
                textInput.threshold = 0
                textInput.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus && textInput.text.isBlank()) {
                        textInput.showDropDown()
                    }
                }
                textInput.setOnClickListener {
                    if (textInput.hasFocus()) {
                        textInput.showDropDown()
                    }
                }
                // position here is in the filtered dropdown, so the name is read from nameAdapter
                // and mapped back to availableLanguages by name; the first language with that name
                // wins.
                textInput.setOnItemClickListener { parent, _, position, _ ->
                    availableLanguages
                        .indexOfFirst { lang -> lang.name == nameAdapter?.getItem(position) }
                        .let { index ->
                            if (index > -1) {
                                availableLanguages[index].let { selectedLanguage ->
                                    if (languages.any { it.key == selectedLanguage.key }) {
                                        toaster.createToast(
                                            textInput.context.getString(R.string.already_selected)
                                        )
                                        textInput.setText("")
                                    } else {
                                        // Only the name and key options change; the entry's level
                                        // is kept.
                                        language.seekBarOptions = SeekBarOptions(selectedLanguage.name, selectedLanguage.key)
                                        binding.setSection(language)
                                        textInput.clearFocus()
                                        fragment.hideKeyboardInFragment(textInput)
                                        checkUnsavedChanges()
                                    }
                                }
                            }
                        }
                }
            }
            binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // fromUser is not checked, so any progress change, not only a drag, writes the
                // level and reports through checkUnsavedChanges.
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    language.level = progress
                    binding.setSection(language)
                    // Applies the new section at once rather than waiting for the next frame.
                    binding.executePendingBindings()
                    checkUnsavedChanges()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    // Have to implement but don't need to, default is blank
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // Have to implement but don't need to, default is blank
                }
            })
            // Flushes the bindings set above before RecyclerView measures the row.
            binding.executePendingBindings()
        }
    }

    inner class AddLanguageViewHolder(private val binding: ActionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // Add appends and selects a new entry; cancel clears the selection.
            binding.setActionHandler(object : ActionHandler {
                override fun onAdd() {
                    addEmptyLanguage()
                }

                override fun onCancel() {
                    resetSelection()
                }
            })
            binding.executePendingBindings()
        }
    }

    companion object {
        /**
         * Match the literals that getItemViewType returns and onCreateViewHolder checks.
         */
        const val EDIT_LANGUAGE_VIEW = 0
        const val ADD_LANGUAGE_VIEW = 1
    }
}
