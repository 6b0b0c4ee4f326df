/*
 * Edits one work-experience entry of a member profile and hands the save and delete requests to
 * the activity-scoped ProfileEditionViewModel. Every field change is written into the Experience
 * held in binding.profileModel, which is then reassigned to the binding and checked by the
 * matching validate method. Company and location text go into PublishSubjects, are debounced by
 * 300 ms, and become view-model searches; their results come back through LiveData observers that
 * fill the dropdown adapters. Departments are loaded once when the view is created. A deep copy of
 * the starting entry is kept in originalExperience for isEditMode, and both the edited and the
 * starting entries are saved across recreation.
 */
package com.calvaria.feat_member_profile_edition.experience

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.calvaria.core.injection.CoreComponentLocator
import com.calvaria.feat_member_profile_edition.BaseEditFragment
import com.calvaria.feat_member_profile_edition.ProfileEditionViewModel
import com.calvaria.feat_member_profile_edition.R
import com.calvaria.feat_member_profile_edition.binding.ProfileEditBinding
import com.calvaria.feat_member_profile_edition.injection.ProfileEditComponentImpl
import com.calvaria.model.eligibility.Department
import com.calvaria.model.error.CalvariaError
import com.calvaria.model.filter.CalvariaFilter
import com.calvaria.model.job.Company
import com.calvaria.model.location.Location
import com.calvaria.model.location.Place
import com.calvaria.model.profile.Profile
import com.calvaria.model.profile.ProfileType
import com.calvaria.model.profile3.Experience
import com.calvaria.model.profile3.MemberDetails
import com.calvaria.model.state2.Resource
import com.calvaria.model.state2.ResourceStatus
import com.calvaria.ui.dialog.DatePickerDialogFragment
import com.calvaria.ui.dropdown.FilterAdapter
import com.calvaria.ui.dropdown.LocationDropdownAdapter
import com.calvaria.ui.dropdown.ProfileDropdownAdapter
import com.calvaria.ui.image.SingleActionListener
import com.calvaria.utils.DateHelper
import com.calvaria.utils.hideKeyboardInFragment
import com.calvaria.utils.setInputError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Overrides the BaseEditFragment hooks injectDependencies, bindViewModel and isEditMode, which
 * work on the state that onCreateView builds.
 */
class ExperienceEditFragment : BaseEditFragment() {

    companion object {
        private const val PROFILE_ARGUMENT = "profile"
        /**
         * Serves both as the argument key for the entry to edit and as the saved-state key for the
         * edited entry.
         */
        private const val EXPERIENCE_ARGUMENT = "experience"
        /**
         * Used only for saved state; newInstance never writes it.
         */
        private const val ORIGINAL_EXPERIENCE_ARGUMENT = "originalExperience"
        private const val CAN_BE_DELETED_ARGUMENT = "canBeDeleted"
        private const val SHOW_COMMENT_SECTION_ARGUMENT = "showCommentSection"
        private const val START_DATE_PICKER_TAG = "start_date_picker"
        private const val END_DATE_PICKER_TAG = "end_date_picker"
        /**
         * Shared by the company and location search streams, so each search runs only after 300 ms
         * without typing.
         */
        private const val LOCATION_SEARCH_DEBOUNCE_TIME = 300L

        /**
         * Both flags default to true and are read later through canBeDeleted and
         * showCommentSection.
         */
        fun newInstance(
            profile: MemberDetails,
            experience: Experience,
            canBeDeleted: Boolean = true,
            showCommentSection: Boolean = true
        ): ExperienceEditFragment {
            return ExperienceEditFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable(PROFILE_ARGUMENT, profile)
                bundle.putParcelable(EXPERIENCE_ARGUMENT, experience)
                bundle.putBoolean(CAN_BE_DELETED_ARGUMENT, canBeDeleted)
                bundle.putBoolean(SHOW_COMMENT_SECTION_ARGUMENT, showCommentSection)
                arguments = bundle
            }
        }
    }

    /**
     * Scoped to the activity, so the instance is shared with other fragments of that activity;
     * viewModelFactory must be set before the first access.
     */
    private val viewModel: ProfileEditionViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory)[ProfileEditionViewModel::class.java]
    }

    private val companyAdapter = ProfileDropdownAdapter()
    /**
     * A PublishSubject only emits to current subscribers, so queries typed before onCreateView
     * subscribes are lost.
     */
    private val companyQuerySubject = PublishSubject.create<String>()
    private var companySearchDisposable: Disposable? = null
    /**
     * Despite its name, this adapter holds the department filters built in the departments
     * observer.
     */
    private val cityAdapter = FilterAdapter()
    private val locationQuerySubject = PublishSubject.create<String>()
    private val locationAdapter = LocationDropdownAdapter()
    private var locationSearchDisposable: Disposable? = null
    /**
     * Holds the last start or end picker created, so that onPause can dismiss it.
     */
    private var datePicker: DatePickerDialogFragment? = null

    /**
     * onActivityResult, onPause, onSaveInstanceState and experienceOrNull check isInitialized
     * first; every other use assumes onCreateView has already run.
     */
    lateinit var binding: ProfileEditBinding

    /**
     * Baseline that isEditMode compares with the bound entry; it stays empty until onCreateView
     * replaces it.
     */
    private var originalExperience: Experience = Experience()

    override fun injectDependencies() {
        ProfileEditComponentImpl
            .builder()
            .setContext(requireContext())
            .setCoreComponent(CoreComponentLocator.locate(requireActivity().applicationContext))
            .build()
            .injectExperience(this)
    }

    /**
     * Requests the edit only when the binding holds an entry and all five checks pass. Otherwise
     * neither success nor failure is invoked, so the caller receives no result.
     */
    override fun bindViewModel(
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ) {
        val experience = binding.profileModel
        if (experience != null && isExperienceValid(experience)) {
            viewModel.editExperiences(
                profile = profileArgument,
                experience = experience,
                success = success,
                failure = failure
            )
        }
    }

    /**
     * The checks are stored in separate values rather than chained with &&, so all five run and
     * update their fields even after one fails. showError is passed as false.
     */
    fun isExperienceValid(experience: Experience): Boolean {
        val titleOk = validateJobTitle(experience, false)
        val companyOk = validateCompany(experience, false)
        val departmentOk = validateDepartment(experience, false)
        val locationOk = validateLocation(experience, false)
        val datesOk = validateDates(experience, false)

        return titleOk && companyOk && departmentOk && locationOk && datesOk
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result for request code 1001 with RESULT_OK, and only while the view exists,
        // updates the entry.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && this::binding.isInitialized) {
            data?.let {
                it.getParcelableExtra<Location>("location")?.let { location ->
                    binding.profileModel?.let { experience ->
                        experience.setLocation(location)
                        // The same object is reassigned so that the layout re-reads the changed
                        // location.
                        binding.profileModel = experience
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_experience, container, false)

        // The status goes to setSaveStatus. On success, each Department becomes a
        // CalvariaFilter(id, name), and that id is used later to find the full Department when an
        // item is picked.
        viewModel.departments.observe(viewLifecycleOwner, Observer<Resource<List<Department>>> { cities ->
            cities?.let {
                binding.setSaveStatus(it)
                if (it.status == ResourceStatus.SUCCESS) {
                    it.data?.let { cities -> cityAdapter.setFilters(cities.map { department -> CalvariaFilter(department.id, department.name) }) }
                }
            }
        })

        viewModel.companies.observe(viewLifecycleOwner, Observer<Resource<List<Profile>>> { companies ->
            companies?.let {
                binding.setStatus(it)
                if (it.status == ResourceStatus.SUCCESS) {
                    it.data?.let { companies -> companyAdapter.setItems(companies) }
                }
            }
        })

        viewModel.locationsResult.observe(viewLifecycleOwner, Observer<Resource<List<Place>>> { locations ->
            locations?.let {
                binding.setTitleStatus(it)
                if (it.status == ResourceStatus.SUCCESS) {
                    // Each Place becomes a Location whose name is also copied into the next two
                    // fields.
                    it.data?.let { locations -> locationAdapter.setItems(locations.map { location -> Location(location.id, location.name, location.name, location.name, location.city, location.country, location.description, location.placeId, location.fullAddress) }) }
                }
            }
        })

        // onComplete deletes the bound entry. Success leaves the screen with the returned value,
        // and failure shows an empty toast.
        binding.setListener(object : EditCallback {
            override fun onComplete() {
                binding.profileModel?.let { experience ->
                    viewModel.deleteExperiences(
                        profile = profileArgument,
                        experience = experience,
                        success = {
                            exitScreen(it)
                        },
                        failure = {
                            toaster.createEmptyToast().show()
                        }
                    )
                }
            }
        })

        binding.mSummaryInput.addTextChangedListener(object : TextWatcher {
            // Only revalidates the job title with errors shown; the entry itself is not written
            // here.
            override fun afterTextChanged(editable: Editable?) {
                binding.profileModel?.let { experience ->
                    validateJobTitle(experience, true)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Company name field
        companySearchDisposable = companyQuerySubject
            .subscribeOn(Schedulers.io())
            .debounce(LOCATION_SEARCH_DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // An empty query, or one equal to binding.emailText, cancels the search and closes
                // the list. After a company is picked, the debounced query arrives 300 ms later,
                // equals emailText, and so cannot reopen the dropdown.
                if (it.isEmpty() || it == binding.emailText) {
                    viewModel.cancelCompaniesSearch()
                    companyAdapter.clear()
                    binding.mNameInput.dismissDropDown()
                } else {
                    viewModel.loadCompanies(it)
                }
            }

        binding.mNameInput.apply {
            // A threshold of 0 allows the dropdown to show without any typed characters.
            threshold = 0
            setAdapter(companyAdapter)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    editable?.toString()?.let { query ->
                        if (query == binding.emailText) {
                            // A match is cancelled at once here, without waiting for the debounce;
                            // the query is still passed on below.
                            viewModel.cancelCompaniesSearch()
                            companyAdapter.clear()
                            binding.mNameInput.dismissDropDown()
                        }
                        binding.profileModel?.let { experience ->
                            experience.setCompanyName(query)
                            binding.profileModel = experience
                            validateCompany(experience, true)
                        }
                        // Typed queries first pass through the debounced subscription above.
                        companyQuerySubject.onNext(query)
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })
            // Builds a Company from the picked Profile with ProfileType.company and an empty
            // Location, then overwrites the name typed so far.
            setOnItemClickListener { parent, _, position, _ ->
                val profile = companyAdapter.items[position]
                binding.profileModel?.let { experience ->
                    experience.setCompany(
                        Company(
                            profile.getAvatar(),
                            profile.getId(),
                            profile.getName(),
                            false,
                            true,
                            ProfileType.company,
                            Location()
                        )
                    )
                    experience.setCompanyName(profile.getName())
                    binding.profileModel = experience
                    validateCompany(experience, true)
                }

                // Records the picked name so that the company search treats this text as settled.
                binding.emailText = profile.getName()
                binding.mContainer.requestFocus()
                // Focus moves to the container and the keyboard is hidden, so the field stops
                // receiving typing.
                this@ExperienceEditFragment.hideKeyboardInFragment(this)
            }
        }

        // The department field is chosen from a list only, so no soft keyboard is shown for it.
        binding.mLocationInput.showSoftInputOnFocus = false

        binding.setErrorState(object : SingleActionListener {
            override fun onTap() {
                // Tapping the error state retries the department load.
                viewModel.loadDepartmentsDelayed()
            }
        })

        // Department
        binding.mLocationInput.apply {
            setAdapter(cityAdapter)
            threshold = 0
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // The text is emptied on every focus before the list opens, so the old label
                    // is gone until a department is picked.
                    text = Editable.Factory.getInstance().newEditable("")
                    showDropDown()
                }
            }
            // The focus listener fires only when focus is gained, so a tap on the field while it
            // already has focus reopens the list here.
            setOnClickListener {
                if (hasFocus()) {
                    text = Editable.Factory.getInstance().newEditable("")
                    showDropDown()
                }
            }
            setOnItemClickListener { parent, _, position, _ ->
                val filter = cityAdapter.getItem(position)
                // Finds the full Department by the filter id in the latest loaded list. If that
                // list is missing or has no match, the pick is ignored and the entry is left
                // unchanged.
                val department = viewModel.departments.value?.data?.find { it.id == filter.id } ?: return@setOnItemClickListener
                binding.profileModel?.let { experience ->
                    experience.setDepartment(department)
                    binding.profileModel = experience
                    validateDepartment(experience, true)
                }

                binding.mContainer.requestFocus()
                this@ExperienceEditFragment.hideKeyboardInFragment(this)
                // The department label is shown in the field once the list closes.
                binding.setTitle(department.name)
            }
        }

        // Location
        locationSearchDisposable = locationQuerySubject
            .subscribeOn(AndroidSchedulers.mainThread())
            .debounce(LOCATION_SEARCH_DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Unlike the company stream, this one does not filter its queries, so empty
                // queries also reach loadLocations.
                viewModel.loadLocations(it)
            }

        binding.mIndustryInput.apply {
            setAdapter(locationAdapter)
            threshold = 0
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus && text.isBlank()) {
                    showDropDown()
                }
            }
            setOnClickListener {
                if (hasFocus()) {
                    showDropDown()
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    editable?.toString()?.let { query ->
                        if (query != binding.profileModel?.location?.name &&
                            !query.startsWith("Location(")
                        ) {
                            locationQuerySubject.onNext(query)
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })
            setOnItemClickListener { parent, _, position, _ ->
                val location = locationAdapter.items[position]
                // The results are cleared and the list closed before the entry changes, so the
                // stale list does not stay on screen.
                locationAdapter.clear()
                dismissDropDown()
                binding.mContainer.requestFocus()
                this@ExperienceEditFragment.hideKeyboardInFragment(this)
                binding.profileModel?.let { experience ->
                    experience.setLocation(location)
                    binding.profileModel = experience
                    validateLocation(experience, true)
                }
            }
        }

        // Date pickers
        binding.mTitleInput.apply {
            // The field only opens a date picker and never takes typing.
            showSoftInputOnFocus = false
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Focus is handed straight to the container, so the next tap causes a new
                    // focus gain and opens the picker again.
                    clearFocus()
                    binding.mContainer.requestFocus()
                    // Starts from the stored start date parsed as yyyy-MM-dd. The !! relies on
                    // profileModel having been set at the end of onCreateView before any tap.
                    datePicker = DatePickerDialogFragment.Companion(null).newInstance(
                        DateHelper.INSTANCE.getTimeMillis(binding.profileModel!!.startDate, "yyyy-MM-dd"),
                        {
                            // The picked day is shown as MM/yyyy but stored as yyyy-MM-dd, so the
                            // stored value keeps the day.
                            binding.setSummaryText(DateHelper.INSTANCE.formatMillis(it, "MM/yyyy"))
                            binding.profileModel?.let { experience ->
                                experience.setStartDate(DateHelper.INSTANCE.formatMillis(it, "yyyy-MM-dd"))
                                binding.profileModel = experience
                                validateDates(experience, true)
                            }
                        },
                        {}
                    )
                    // When fragmentManager is null, no dialog is shown, but datePicker still holds
                    // the new picker.
                    fragmentManager?.let { fragmentManager ->
                        datePicker?.show(fragmentManager, START_DATE_PICKER_TAG)
                    }
                }
            }
        }

        // Mirrors the start-date field for the end date: it uses the same focus handoff and
        // formats, and writes through setEndDate and setHeadline.
        binding.mHeadlineInput.apply {
            showSoftInputOnFocus = false
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    clearFocus()
                    binding.mContainer.requestFocus()
                    datePicker = DatePickerDialogFragment.Companion(null).newInstance(
                        DateHelper.INSTANCE.getTimeMillis(binding.profileModel!!.endDate, "yyyy-MM-dd"),
                        {
                            binding.setHeadline(DateHelper.INSTANCE.formatMillis(it, "MM/yyyy"))
                            binding.profileModel?.let { experience ->
                                experience.setEndDate(DateHelper.INSTANCE.formatMillis(it, "yyyy-MM-dd"))
                                binding.profileModel = experience
                                validateDates(experience, true)
                            }
                        },
                        {}
                    )
                    fragmentManager?.let { fragmentManager ->
                        datePicker?.show(fragmentManager, END_DATE_PICKER_TAG)
                    }
                }
            }
        }

        // Writes the current flag and reruns the date checks with errors shown.
        binding.mPublicSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.profileModel?.let { experience ->
                experience.setCurrent(isChecked)
                binding.profileModel = experience
                validateDates(experience, true)
            }
        }

        // mutate() gives this view its own drawable state, so the tint does not reach other views
        // that share the same background drawable.
        binding.mEmailInput.background.mutate().setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.input_background_tint),
            PorterDuff.Mode.SRC_ATOP
        )

        // Starts the department load before the entry is bound; the results arrive through the
        // departments observer.
        viewModel.loadDepartments()

        // Saved state takes priority over the arguments, so edits survive recreation. A new entry
        // with no start date starts with the current flag off.
        binding.profileModel = if (savedInstanceState != null && savedInstanceState.containsKey(EXPERIENCE_ARGUMENT)) {
            savedInstanceState.getParcelable<Experience>(EXPERIENCE_ARGUMENT) ?: Experience()
        } else {
            getExperience()
        }.apply {
            if (startDate.isEmpty() && !isPublic) {
                setCurrent(false)
            }
        }

        // An id of 0 marks a new entry, so the company text starts empty. For an existing entry,
        // the company name is stored in emailText too, so the text watcher does not start a search
        // for it.
        binding.emailText = if (binding.profileModel!!.id == 0.toLong()) "" else binding.profileModel!!.company.name
        binding.setTitle(binding.profileModel!!.department.name)

        // Dates are converted between the stored yyyy-MM-dd form and the MM/yyyy display form.
        binding.setSummaryText(DateHelper.INSTANCE.changeFormat(binding.profileModel!!.startDate, "MM/yyyy", "yyyy-MM-dd"))
        // A current entry shows an empty end-date field, whatever end date it holds.
        binding.setHeadline(if (binding.profileModel!!.isCurrent()) {
            ""
        } else {
            DateHelper.INSTANCE.changeFormat(binding.profileModel!!.endDate, "MM/yyyy", "yyyy-MM-dd")
        })

        binding.setIsLoading(canBeDeleted)
        binding.setIsEditable(showCommentSection)

        originalExperience = if (savedInstanceState != null && savedInstanceState.containsKey(ORIGINAL_EXPERIENCE_ARGUMENT)) {
            savedInstanceState.getParcelable<Experience>(ORIGINAL_EXPERIENCE_ARGUMENT) ?: Experience()
        } else {
            // Both getExperience calls read the same object from the arguments. The JSON round
            // trip makes an independent copy; without it, edits to the bound entry would also
            // change the baseline, and isEditMode would stay false.
            Gson().fromJson(Gson().toJson(getExperience()), Experience::class.java)
        }

        unsavedChanges(true)

        return binding.root
    }

    /**
     * Both subscriptions are created again in each onCreateView. The subjects are fields and
     * outlive the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        companySearchDisposable?.dispose()
        locationSearchDisposable?.dispose()
    }

    override fun onPause() {
        super.onPause()

        if (this::binding.isInitialized) {
            // Moving focus to the container and clearing the dropdown fields closes their lists;
            // the open date picker is dismissed as well.
            binding.mContainer.requestFocus()
            binding.mLocationInput.clearFocus()
            binding.mIndustryInput.clearFocus()
        }
        datePicker?.dismiss()
    }

    /**
     * The edited entry is saved only when the view exists. The baseline is always saved, even if
     * it is still the empty default.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (this::binding.isInitialized) {
            binding.profileModel?.let {
                outState.putParcelable(EXPERIENCE_ARGUMENT, it)
            }
        }
        outState.putParcelable(ORIGINAL_EXPERIENCE_ARGUMENT, originalExperience)
    }

    /**
     * Each validate method reads one check from Experience, passes the result and its message to
     * the matching layout's setInputError with showError, and returns the result so that callers
     * can combine them.
     */
    private fun validateJobTitle(experience: Experience, showError: Boolean): Boolean {
        val ok = experience.hasJobTitle()
        binding.mSummaryLayout.setInputError(
            ok,
            getString(R.string.experience_job_title_error),
            showError
        )
        return ok
    }

    private fun validateDepartment(experience: Experience, showError: Boolean): Boolean {
        val ok = experience.hasDepartment()
        binding.mLocationLayout.setInputError(
            ok,
            getString(R.string.experience_department_error),
            showError
        )
        return ok
    }

    private fun validateCompany(experience: Experience, showError: Boolean): Boolean {
        val ok = experience.hasCompany()
        binding.mNameLayout.setInputError(
            ok,
            getString(R.string.experience_company_error),
            showError
        )
        return ok
    }

    private fun validateLocation(experience: Experience, showError: Boolean): Boolean {
        val ok = experience.hasLocation()
        binding.mIndustryLayout.setInputError(
            ok,
            getString(R.string.profile_edition_location_error),
            showError
        )
        return ok
    }

    /**
     * Start and end are each checked for presence and then for lying in the future.
     */
    private fun validateDates(experience: Experience, showError: Boolean): Boolean {
        val okStartDate = experience.hasStartDate()
        val okEndDate = experience.hasEndDate()
        val okStartDateFuture = !experience.isStartDateInFuture()
        val okEndDateFuture = !experience.isEndDateInFuture()
        binding.mTitleLayout.setInputError(
            okStartDate,
            getString(R.string.profile_edition_start_date_error),
            showError
        )
        // The future check runs only when the date is present, so it cannot replace the
        // missing-date message. For a present start date in the future, the first call passes and
        // the second shows the future-date error.
        if (okStartDate) {
            binding.mTitleLayout.setInputError(
                okStartDateFuture,
                getString(R.string.profile_edition_future_date_error),
                showError
            )
        }
        binding.mHeadlineLayout.setInputError(
            okEndDate,
            getString(R.string.profile_edition_end_date_error),
            showError
        )
        if (okEndDate) {
            binding.mHeadlineLayout.setInputError(
                okEndDateFuture,
                getString(R.string.profile_edition_future_date_error),
                showError
            )
        }
        // All four checks must pass.
        return okStartDate && okEndDate && okStartDateFuture && okEndDateFuture
    }

    /**
     * true only when there are no arguments at all; Bundle.getBoolean returns false for a key
     * missing from existing arguments.
     */
    private val canBeDeleted: Boolean get() = arguments?.getBoolean(CAN_BE_DELETED_ARGUMENT) ?: true

    private val showCommentSection: Boolean get() = arguments?.getBoolean(SHOW_COMMENT_SECTION_ARGUMENT) ?: true

    /**
     * Compares the baseline with the bound entry using equals. It reads binding, so onCreateView
     * must have run.
     */
    override fun isEditMode(): Boolean = originalExperience != binding.profileModel

    /**
     * Returns null before onCreateView instead of touching the lateinit binding.
     */
    val experienceOrNull: Experience? get() {
        return if (!this::binding.isInitialized) {
            null
        } else {
            binding.profileModel
        }
    }

    /**
     * Falls back to an empty Experience when no entry was passed.
     */
    private fun getExperience(): Experience = arguments?.getParcelable<Experience>(EXPERIENCE_ARGUMENT) ?: Experience()

    /**
     * Falls back to an empty MemberDetails when no profile was passed; save and delete both use
     * it.
     */
    private val profileArgument: MemberDetails get() = arguments?.getParcelable<MemberDetails>(PROFILE_ARGUMENT) ?: MemberDetails()
}
