/*
 * Lets a member edit their list of skills. Text typed in the input is checked for length,
 * debounced and sent to the shared view model as a skill search, and the results fill a dropdown
 * of suggestions. Picking a suggestion or using the add action appends a skill to the chosen list,
 * which is shown in a wrapping flexbox; each change marks unsaved changes and refreshes the count.
 * A copy of the profile taken at start is compared with the chosen list to decide edit mode, and
 * bindViewModel passes the chosen list to the view model. The original copy and the chosen list
 * both survive recreation through the saved state bundle.
 */
package com.calvaria.feat_member_profile_edition.skills

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.flexbox.FlexboxLayoutManager
import com.calvaria.core.injection.CoreComponentLocator
import com.calvaria.feat_member_profile_edition.BaseEditFragment
import com.calvaria.feat_member_profile_edition.LayoutIds
import com.calvaria.feat_member_profile_edition.ProfileEditionViewModel
import com.calvaria.feat_member_profile_edition.StringIds
import com.calvaria.feat_member_profile_edition.binding.MemberProfileSkillsBinding
import com.calvaria.feat_member_profile_edition.injection.ProfileEditComponentImpl
import com.calvaria.model.error.CalvariaError
import com.calvaria.model.profile3.MemberDetails
import com.calvaria.model.profile3.Skill
import com.calvaria.model.state2.Resource
import com.calvaria.model.state2.ResourceStatus
import com.calvaria.ui.custom.texts.TextInputAutoCompleteTextView
import com.calvaria.ui.dropdown.SkillDropdownAdapter
import com.google.gson.Gson
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class EditSkillsFragment : BaseEditFragment() {

    private var binding: MemberProfileSkillsBinding? = null
    var viewModel: ProfileEditionViewModel? = null
        private set
    private var searchDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Receives every text change. onCreateView subscribes to it with a 300 ms debounce, so only
     * the last text after a pause reaches onQueryChanged.
     */
    private var querySubject = PublishSubject.create<String>()
    private val suggestionAdapter = SkillDropdownAdapter()
    /**
     * Runs on changes reported by the chosen-skill adapter itself. The add paths below call
     * unsavedChanges and updateSkillCount directly instead.
     */
    private val skillsAdapter = ChosenSkillAdapter {
        unsavedChanges(true)
        updateSkillCount()
    }

    private var originalProfile = MemberDetails()
    /**
     * Read from the arguments on each access. If no profile was stored under "profile", an empty
     * MemberDetails is used.
     */
    private val profile: MemberDetails
        get() = arguments?.getParcelable("profile") ?: MemberDetails()

    private fun isNameValid(name: String): Boolean {
        // The bound is strict: a 254-character name is valid, and a 255-character one is not.
        return name.length < 255
    }

    private fun updateSkillCount() {
        // Passes the number of chosen skills to the layout binding.
        binding?.setMaxCount(skillsAdapter.items.size)
    }

    /**
     * Compares the original skills with the chosen list using ==, so any added or removed skill
     * switches on edit mode.
     */
    override fun isEditMode(): Boolean = !(originalProfile.skills == skillsAdapter.items)

    override fun bindViewModel(success: (MemberDetails).() -> Unit, failure: (CalvariaError).() -> Unit) {
        viewModel?.editSkills(
            skillsAdapter.items,
            success,
            failure
        )
    }

    override fun injectDependencies() {
        ProfileEditComponentImpl.builder()
            .setContext(requireContext())
            .setCoreComponent(CoreComponentLocator.locate(requireActivity().applicationContext))
            .build()
            .injectSkills(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<MemberProfileSkillsBinding>(inflater, LayoutIds.edit_skills, container, false)
        // Scoped to the activity, so other fragments of the same activity get this same view model
        // instance.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)[ProfileEditionViewModel::class.java]
        viewModel!!.skills.observe(viewLifecycleOwner, Observer { skills: Resource<List<Skill>>? -> onSkillsLoaded(skills) })

        // Disposes any earlier subscription before subscribing again, so a recreated view does not
        // leave two debounced streams calling onQueryChanged.
        searchDisposable?.dispose()
        searchDisposable = this.querySubject
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .debounce(300L, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { onQueryChanged(it) }

        binding!!.skillInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Every change updates the enabled state and the error text. The text is pushed to the
            // search stream whether or not it is valid.
            override fun afterTextChanged(editable: Editable?) {
                editable?.toString()?.run {
                    val valid = isNameValid(this)
                    binding?.setEnabledState(valid)
                    querySubject.onNext(this)
                    binding?.skillInputLayout?.error = if (valid) "" else getString(StringIds.skill_too_long_error)
                    binding?.skillInputLayout?.isErrorEnabled = !valid
                }
            }
        })
        binding!!.skillInput
            .let { textInput ->
                textInput.setAdapter(suggestionAdapter)
                // A threshold of 0 allows the dropdown to open while the input is still empty.
                textInput.setThreshold(0)
                textInput
            }
            .run {
                // A click opens the dropdown only when the input already has focus.
                setOnClickListener { showDropDownIfFocused(this) }
                setOnItemClickListener { parent, view, position, id -> onSuggestionSelected(this, parent, view, position, id) }
            }

        binding!!.skillsList.adapter = skillsAdapter
        // Turns off vertical scrolling so the chips wrap and the list grows with its content.
        binding!!.skillsList.layoutManager = object : FlexboxLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
            .apply {
                setFlexDirection(0)
                setJustifyContent(0)
            }

        binding!!.setSkills(object : OnActionListener {
            override fun onAction() {
                val school = binding!!.skillInput
                // Adds the typed text as a new skill with an empty first field. The input is then
                // cleared and unfocused, and stale suggestions are dropped.
                skillsAdapter.addSkill(Skill("", school.text.toString()))
                binding!!.setEditing(false)
                school.setText("")
                school.clearFocus()
                suggestionAdapter.clear()
                unsavedChanges(true)
                updateSkillCount()
            }
        })

        // On recreation, the copy saved in onSaveInstanceState is restored, so edit-mode
        // comparisons keep using the profile as it was first opened.
        originalProfile = if (savedInstanceState != null && savedInstanceState.containsKey("original_profile")) {
            savedInstanceState.getParcelable("original_profile")
                ?: MemberDetails()
        } else {
            // Deep copy through JSON so the original stays untouched by later edits
            Gson()
                .fromJson(Gson().toJson(profile), MemberDetails::class.java)
        }

        // Restoring the saved list keeps edits made before recreation instead of resetting to the
        // argument profile's skills.
        if (savedInstanceState != null && savedInstanceState.containsKey("skills")) {
            skillsAdapter.setSkills(savedInstanceState.getParcelableArrayList<Skill>("skills")
                ?: arrayListOf())
        } else {
            skillsAdapter.setSkills(profile.skills)
        }

        updateSkillCount()

        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed in onDestroy rather than onDestroyView. Each onCreateView assigns a new
        // subscription after disposing the previous one.
        searchDisposable?.dispose()
    }

    private fun onSkillsLoaded(skills: Resource<List<Skill>>?) {
        binding!!.setViewModel(skills)
        // Editing is switched on only when the loaded list is empty; a null resource or null data
        // gives false.
        binding!!.setEditing(skills?.data?.isEmpty() ?: false)
        // Only a successful result that has data replaces the suggestions and opens the dropdown.
        if (skills?.status == ResourceStatus.SUCCESS && skills.data != null) {
            suggestionAdapter.setItems(skills.data as List<Skill>)
            binding!!.skillInput.showDropDown()
        }
    }

    private fun showDropDownIfFocused(input: TextInputAutoCompleteTextView) {
        if (input.hasFocus()) {
            input.showDropDown()
        }
    }

    private fun onQueryChanged(q: String) {
        // Blank text, whether empty or whitespace only, cancels the running search rather than
        // searching.
        if (!q.isBlank()) {
            viewModel?.searchSkills(q)
        } else {
            viewModel?.cancelSkillsSearch()
        }
    }

    private fun onSuggestionSelected(
        input: TextInputAutoCompleteTextView,
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The item is read before the suggestion adapter is cleared, because clearing would leave
        // nothing at this position.
        val item = suggestionAdapter.getItem(position)
        input.setText("")
        input.clearFocus()
        suggestionAdapter.clear()
        skillsAdapter.addSkill(item)
        unsavedChanges(true)
        updateSkillCount()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores both keys under the names onCreateView checks when restoring.
        outState.putParcelable("original_profile", originalProfile)
        outState.putParcelableArrayList("skills", skillsAdapter.items)
    }

    companion object {

        fun newInstance(profile: MemberDetails): EditSkillsFragment {
            val fragment = EditSkillsFragment()
            val args = Bundle()
            // Stored under the "profile" key that the profile getter reads.
            args.putParcelable("profile", profile)
            fragment.arguments = args
            return fragment
        }
    }
}
