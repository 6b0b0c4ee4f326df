/*
 * Sends the member's profile edits, registration steps and account actions to MemberApi through
 * RxJava, and reports each outcome through success and failure callbacks. Each public method
 * builds its request from the model objects, as JSON body objects, multipart form parts or plain
 * arguments. The request runs on the io scheduler and delivery happens on the Android main thread,
 * with every error first converted by ErrorExtensionsKt.toNetworkError. Calls that return a
 * profile go through subscribeProfile. It unwraps the "result" object, decodes it with one shared
 * Gson, updates analytics and device preferences, and then calls success. Registration steps and
 * account actions ignore the response body and only signal completion. Each request method returns
 * its Disposable, so the caller decides when to cancel.
 */
package com.calvaria.lib_network_user

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.calvaria.analytics.AnalyticsLogger
import com.calvaria.lib_network_user.body.EditAccountSettingsBody
import com.calvaria.lib_network_user.body.EditAwardBody
import com.calvaria.lib_network_user.body.EditAwardsBody
import com.calvaria.lib_network_user.body.EditEducationBody
import com.calvaria.lib_network_user.body.EditEducationsBody
import com.calvaria.lib_network_user.body.EditExperienceBody
import com.calvaria.lib_network_user.body.EditExperiencesBody
import com.calvaria.lib_network_user.body.EditLanguageBody
import com.calvaria.lib_network_user.body.EditLanguagesBody
import com.calvaria.lib_network_user.body.EditPersonalInformationBody
import com.calvaria.lib_network_user.body.EditProfileCompany
import com.calvaria.lib_network_user.body.EditProfileLocation
import com.calvaria.lib_network_user.body.EditProfileSchool
import com.calvaria.lib_network_user.body.EditSkillBody
import com.calvaria.lib_network_user.body.EditSkillsBody
import com.calvaria.lib_network_user.profile.registration.MemberRegistrationBody
import com.calvaria.lib_network_user.profile.registration.MemberRegistrationEducationBody
import com.calvaria.lib_network_user.profile.registration.MemberRegistrationExperienceBody
import com.calvaria.lib_network_user.profile.registration.MemberRegistrationLanguagesBody
import com.calvaria.lib_network_user.profile.registration.MemberRegistrationLocationBody
import com.calvaria.lib_network_user.profile.registration.MemberRegistrationOrganizationBody
import com.calvaria.model.account.AccountSettings
import com.calvaria.model.cvparsing.CvParsingDifferences
import com.calvaria.model.cvparsing.CvParsingResult
import com.calvaria.model.eligibility.Nationality
import com.calvaria.model.error.CalvariaError
import com.calvaria.model.location.Place
import com.calvaria.model.preferences.JobSeekingPreferences
import com.calvaria.model.profile.Profile
import com.calvaria.model.profile3.Attachment
import com.calvaria.model.profile3.Award
import com.calvaria.model.profile3.Education
import com.calvaria.model.profile3.Experience
import com.calvaria.model.profile3.Language
import com.calvaria.model.profile3.MemberDetails
import com.calvaria.model.profile3.Section
import com.calvaria.model.profile3.Skill
import com.calvaria.networking.ErrorExtensionsKt
import com.calvaria.preferences.BasePreferencesManager
import com.calvaria.utils.DateHelper
import com.calvaria.utils.logging.TagLogger
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * A repository backed by [MemberApi]
 */
class UserRepositoryImpl(
    private val analyticsModule: AnalyticsLogger,
    private val preferencesManager: BasePreferencesManager,
    private val userService: MemberApi
) : UserRequests {

    /**
     * Created on first use and then reused by every decode in this class. The decoding runs inside
     * map steps, so it happens on io threads, not on the main thread.
     */
    private val gson by lazy { Gson() }
    /**
     * Only parseCv writes to this logger. It logs the fields of the CV differences that could not
     * be read.
     */
    private val logger by lazy { TagLogger("UserRepositoryImpl") }

    /**
     * Sends request and parsed the response into MemberDetails
     */
    private fun postMultipart(
        section: String,
        parts: List<MultipartBody.Part>,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        // The parts are spread into the vararg call in list order, so the form fields are sent in
        // the order the caller added them. The section string selects which editor section
        // receives them.
        return subscribeProfile(
            userService.editEditorSectionMultipart(
                "1.15",
                preferencesManager.devicePreferences.id,
                section,
                *parts.toTypedArray()
            ),
            success,
            failure
        )
    }

    /**
     * Fetches data for specific section, parses it and returns MemberDetails
     */
    private fun fetchSection(
        section: String,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        // Calls the same editor endpoint family as postMultipart but sends no form parts. The
        // attachments, cvs and sections readers use it. The response goes through the same decode
        // and caching path as an edit.
        return subscribeProfile(
            userService.editEditorSection(
                "1.15",
                preferencesManager.devicePreferences.id,
                section
            ),
            success,
            failure
        )
    }

    /**
     * Called only from subscribeProfile's success path on the main thread, just before the
     * caller's success. Anything that success triggers and that reads the stored profile therefore
     * sees the new data.
     */
    private fun cacheProfile(profile: MemberDetails) {
        // updates the analytics properties with the freshly fetched profile data
        analyticsModule.setIsFull(profile.isFullProfile)
        // The completion value and the job-seeking flag are copied from the decoded profile as
        // they are. No default is applied here.
        analyticsModule.setProfileCompletion(profile.completion)
        analyticsModule.setHasJobStatusOn(profile.jobSeekingPreferences.isJobSeeking)

        // Stores the MemberDetails. fetchCurrentUser stores its Profile through saveFullProfile
        // instead.
        preferencesManager.devicePreferences.saveProfile(profile)
    }

    /**
     * Runs the [flowable] observable on io() and emits the result on the
     * mainThread converted into a MemberDetails object and calling the
     * [success] or [failure] callbacks.
     */
    private fun subscribeProfile(
        flowable: Flowable<JsonObject>,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        // subscribeOn moves the request and both map steps onto io. Unwrapping and decoding
        // therefore never run on the main thread, and observeOn moves delivery back to it. If
        // "result" is missing or is not an object, the first map throws, and the error path calls
        // failure instead of success.
        return flowable
            .subscribeOn(Schedulers.io())
            .map { json ->
                json.get("result").asJsonObject
            }
            .map { result ->
                gson.fromJson(result, MemberDetails::class.java)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { profile ->
                    cacheProfile(profile)
                    // success receives the same instance that cacheProfile has just stored.
                    success(profile)
                },
                { failure(ErrorExtensionsKt.toNetworkError(it)) }
            )
    }

    /**
     * Edit the users name
     */
    override fun editName(
        name: String,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        // The name is passed as a plain argument rather than in a body object. The returned
        // profile is still cached by subscribeProfile.
        return subscribeProfile(
            userService.editName(
                "1.15",
                preferencesManager.devicePreferences.id,
                name
            ),
            success,
            failure
        )
    }

    /**
     * Submits the users new experience and education data, during registration
     */
    override fun saveExperiencesAndEducationsStep(
        experiences: List<Experience>,
        educations: List<Education>,
        success: () -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        // Each experience becomes one registration entry. A current job gets a null end date, so
        // the entry carries a start date only.
        val experiencesDto = experiences.map { experience ->
            MemberRegistrationExperienceBody(
                experience.jobTitle,
                experience.department.id,
                DateHelper.INSTANCE.changeFormat(experience.startDate, "yyyy/MM/dd", "yyyy-MM-dd"),
                if (!experience.isCurrentJob) {
                    DateHelper.INSTANCE.changeFormat(experience.endDate, "yyyy/MM/dd", "yyyy-MM-dd")
                } else null,
                MemberRegistrationOrganizationBody().apply {
                    // A new organization (id 0: a typed name, or none selected) is sent by name;
                    // otherwise only the existing id is sent.
                    if (experience.company.id == 0L) {
                        // A new company takes its location from the experience's own place id.
                        // That is the same place id the entry also sends as its own location
                        // below.
                        setName(experience.company.name)
                        setLocation(MemberRegistrationLocationBody(experience.location.placeId))
                        setType("company")
                    } else {
                        setId(experience.company.id)
                    }
                },
                MemberRegistrationLocationBody(experience.location.placeId)
            )
        }
        // The degree key and the student id are both sent only when a student id was entered. The
        // free-text degree is always sent. For example, a blank studentId gives null for both, and
        // the degree goes out as typed.
        val educationsDto = educations.map { education ->
            MemberRegistrationEducationBody(
                DateHelper.INSTANCE.changeFormat(education.startDate, "yyyy/MM/dd", "yyyy-MM-dd"),
                DateHelper.INSTANCE.changeFormat(education.endDate, "yyyy/MM/dd", "yyyy-MM-dd"),
                MemberRegistrationOrganizationBody().apply {
                    // A typed school name that differs from the school's name, or no selected
                    // school, is sent as a new organization.
                    if (education.school.name != education.newSchoolName || education.school.id == 0L) {
                        setName(education.newSchoolName)
                        setLocation(MemberRegistrationLocationBody(education.location.placeId))
                    } else {
                        setId(education.school.id)
                    }
                },
                if (education.studentId.isNotBlank()) education.schoolDegree.key else null,
                if (education.studentId.isNotBlank()) education.studentId else null,
                education.degree
            )
        }
        // Only the experience and education slots are filled here. saveLanguagesStep fills the
        // first slot, and saveNationalitiesAndLocationStep fills the second and third, so each
        // step leaves the others null. The response body is ignored, and success carries no data.
        return userService.saveMemberRegistrationStep(
            "1.15", MemberRegistrationBody(null, null, null, experiencesDto, educationsDto)
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { success() },
            { failure(ErrorExtensionsKt.toNetworkError(it)) }
        )
    }

    /**
     * Uploads the CV by calling the posMultipart function
     */
    override fun uploadCv(
        title: String,
        cv: File,
        cvReview: Boolean,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        // Every CV is sent at index 0, so a single call uploads exactly one file.
        val parts = ArrayList<MultipartBody.Part>()

        // The title is used both as the title field and as the upload's file name, so the File's
        // own name is never sent. For example, the title "Resume" yields value[0][title]=Resume
        // and a PDF part named Resume.
        parts.add(MultipartBody.Part.createFormData("value[0][title]", title))
        parts.add(
            MultipartBody.Part.createFormData(
                "value[0][file]",
                title,
                cv.asRequestBody("application/pdf".toMediaTypeOrNull())
            )
        )
        // The flag goes out as the string "1" or "0", because form fields are text.
        parts.add(
            MultipartBody.Part.createFormData(
                "getCvReview",
                if (cvReview) "1" else "0"
            )
        )
        // The constant holds "cvs", the same literal that fetchCvs passes. Uploading and reading
        // therefore address one section.
        return postMultipart(cvs, parts, success, failure)
    }

    /**
     * Saves the experiences
     */
    override fun editExperiences(
        data: List<Experience>,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        // The whole list is sent in one body, in input order, because map builds the entries and
        // forEach appends them. An entry with id 0 is sent without an id.
        val body = EditExperiencesBody()

        data.map {
            EditExperienceBody().apply {
                if (it.id != 0L) {
                    setId(it.id)
                }
                setJobTitle(it.jobTitle)
                setDepartment(it.department.id)
                setStartDate(DateHelper.INSTANCE.changeFormat(it.startDate, "yyyy/MM/dd", "yyyy-MM-dd"))

                // A current job leaves the end date unset, as in the registration step.
                if (!it.isCurrentJob) {
                    setEndDate(DateHelper.INSTANCE.changeFormat(it.endDate, "yyyy/MM/dd", "yyyy-MM-dd"))
                }

                // The experience's description is sent as the comment field.
                setComment(it.description)
                setLocation(EditProfileLocation(it.location.placeId))

                // The existing company id is reused only when a company was selected; a typed
                // name (a company with id 0) is sent with its type and location.
                setCompany(if (it.company.id != 0L) {
                    // The company's name has not changed so pass to the BE the company id
                    EditProfileCompany(it.company.id, null, null, null)
                } else {
                    // A typed company is described by its name, the name of its type enum, and the
                    // experience's place id as the company location. None of these fields are sent
                    // when an existing id is reused.
                    EditProfileCompany(
                        null,
                        it.company.name,
                        it.company.type.name,
                        EditProfileLocation(it.location.placeId)
                    )
                })
            }
        }.forEach {
            body.experiences.add(it)
        }

        // The response is decoded and cached like every other editor call.
        return subscribeProfile(
            userService.editExperiences(
                "1.15",
                preferencesManager.devicePreferences.id,
                body
            ),
            success,
            failure
        )
    }

    /**
     * Fills only the nationality ids and the place id of the registration body. An empty
     * nationalities list is sent as an empty list, not as null.
     */
    override fun saveNationalitiesAndLocationStep(
        location: Place,
        nationalities: List<Nationality>,
        success: () -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        return userService.saveMemberRegistrationStep("1.15", MemberRegistrationBody(
            null,
            nationalities.map { it.id },
            MemberRegistrationLocationBody(location.placeId),
            null,
            null
        ))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success() }, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    /**
     * Reads getUserProfile and decodes its "result" object as a Profile rather than a
     * MemberDetails. For that reason it does its own unwrapping instead of using subscribeProfile.
     */
    override fun fetchCurrentUser(
        success: (Profile) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        return userService.getUserProfile("1.15")
            .subscribeOn(Schedulers.io())
            .map {
                return@map it.getAsJsonObject("result")
            }
            .map {
                return@map gson.fromJson(it, Profile::class.java)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // updates the analytics properties with the freshly fetched profile data
                    analyticsModule.setIsFull(it.isFullProfile)
                    // Only the full-profile flag and the completion are set here. The job-status
                    // property that cacheProfile sets is left unchanged.
                    analyticsModule.setProfileCompletion(it.completion)

                    // The profile is saved before success runs, so callers reading preferences
                    // from inside success get the new copy.
                    preferencesManager.devicePreferences.saveFullProfile(it)
                    success(it)
                },
                { failure(ErrorExtensionsKt.toNetworkError(it)) }
            )
    }

    /**
     * Contact information
     */
    override fun editContactInformation(
        profile: MemberDetails,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        // All three contact fields are always sent, taken from the given profile as they are,
        // under the contactInformation section.
        val parts = ArrayList<MultipartBody.Part>()

        parts.add(MultipartBody.Part.createFormData("value[email]", profile.contactEmail))
        parts.add(MultipartBody.Part.createFormData("value[phone]", profile.phone))
        parts.add(MultipartBody.Part.createFormData("value[skype]", profile.skype))

        return postMultipart("contactInformation", parts, success, failure)
    }

    /**
     * Sends the introduction inside MemberApi's body class rather than as form parts. The returned
     * profile is cached as usual.
     */
    override fun editIntroduction(
        introduction: String,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        return subscribeProfile(
            userService.editIntroduction(
                "1.15",
                preferencesManager.devicePreferences.id,
                MemberApi.EditIntroductionBody(introduction)
            ),
            success,
            failure
        )
    }

    /**
     * Sends a single place id field. The resulting profile is decoded and cached by
     * postMultipart's path.
     */
    override fun editLocation(
        locationId: String,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        val parts = listOf(
            MultipartBody.Part.createFormData("value[place_id]", locationId)
        )
        return postMultipart("location", parts, success, failure)
    }

    /**
     * The message and job id go in one body. Nothing from the response is passed on.
     */
    override fun requestReview(
        message: String,
        jobId: Long,
        success: () -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        return userService.requestReview("1.15", MemberApi.RequestReviewBody(message, jobId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success() }, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    /**
     * Reads the attachments section through fetchSection, so the profile in preferences is
     * refreshed as a side effect.
     */
    override fun fetchAttachments(
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        return fetchSection("attachments", success, failure)
    }

    /**
     * Completion only, with no profile returned or cached.
     */
    override fun reactivateAccount(success: () -> Unit, failure: (CalvariaError) -> Unit): Disposable {
        return userService.reactivateAccount("1.15")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success() }, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    /**
     * Passes "cvs" as a literal, which equals the cvs constant that uploadCv uses.
     */
    override fun fetchCvs(
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        return fetchSection("cvs", success, failure)
    }

    /**
     * The languages fill the first slot of the registration body. Each language is sent as its key
     * and its level, in list order.
     */
    override fun saveLanguagesStep(
        languages: List<Language>,
        success: () -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        val meta = MemberRegistrationBody(
            languages.map { language ->
                MemberRegistrationLanguagesBody(
                    language.key,
                    language.level
                )
            },
            null, null, null, null
        )
        return userService.saveMemberRegistrationStep("1.15", meta)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success() }, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    /**
     * The list replaces the skills section in one request. A skill with a blank code is sent by
     * name only, so a skill named "Kotlin" with code "" yields just the name field.
     */
    override fun editSkills(
        data: List<Skill>,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        val body = EditSkillsBody()

        data.map {
            EditSkillBody().apply {
                setName(it.name)
                if (it.code.isNotBlank()) {
                    setCode(it.code)
                }
            }
        }.forEach {
            body.value.add(it)
        }

        return subscribeProfile(
            userService.editSkills(
                "1.15",
                preferencesManager.devicePreferences.id,
                body
            ),
            success,
            failure
        )
    }

    /**
     * Save the jobSeekingPreferences
     */
    override fun saveJobSeekingPreferences(
        jobSeekingPreferences: JobSeekingPreferences,
        success: () -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        // The same device id that the other editor calls send. It is read once here and passed to
        // editStatus.
        val id = preferencesManager.devicePreferences.id
        // The boolean becomes the form string "1" or "0".
        val isJobSeeking = jobSeekingPreferences.isJobSeeking.run { if (this) "1" else "0" }
        val isJobSeekingPart = MultipartBody.Part.createFormData("value[job_seeking]", isJobSeeking)
        val startDate = jobSeekingPreferences.startDate
        val startDatePart = MultipartBody.Part.createFormData("value[availability_start_date]", startDate)
        // The parts go out in this order: flag, departments, types, duration ranges, locations,
        // start date. Each list is indexed from 0 by mapIndexed, so two departments give
        // value[departments][0] and value[departments][1], and an empty list adds no parts.
        return userService.editStatus(
            "1.15",
            id,
            isJobSeekingPart,
            *jobSeekingPreferences.departments.mapIndexed { index, department ->
                MultipartBody.Part.createFormData("value[departments][$index]", department.id)
            }.toTypedArray(),
            *jobSeekingPreferences.jobTypes.mapIndexed { index, jobType ->
                MultipartBody.Part.createFormData("value[types][$index]", jobType.id)
            }.toTypedArray(),
            *jobSeekingPreferences.durations.mapIndexed { index, durationRange ->
                MultipartBody.Part.createFormData("value[duration_ranges][$index]", durationRange.id)
            }.toTypedArray(),
            *jobSeekingPreferences.locations.mapIndexed { index, location ->
                MultipartBody.Part.createFormData("value[locations][$index]", location.placeId)
            }.toTypedArray(),
            startDatePart
        )
        .subscribeOn(Schedulers.io())
        .map { json -> return@map json.getAsJsonObject("result") }
        .map { result -> return@map gson.fromJson(result, MemberDetails::class.java) }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            {
                // Only the profile is saved. Unlike subscribeProfile, no analytics property is
                // updated, and success gets no profile.
                preferencesManager.devicePreferences.saveProfile(it)
                success()
            },
            { failure(ErrorExtensionsKt.toNetworkError(it)) }
        )
    }

    /**
     * Updates the account settings
     */
    override fun editAccountSettings(
        accountSettings: AccountSettings,
        success: () -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        // The fourth argument is the password, which starts as null.
        val body = EditAccountSettingsBody(
            accountSettings.username,
            accountSettings.firstName,
            accountSettings.lastName,
            null
        )
        // A blank password leaves the body's password null, so a settings change without a new
        // password sends only the names and username.
        if (accountSettings.password.isNotBlank()) {
            body.setPassword(accountSettings.password)
        }
        return userService.editAccountSettings("1.15", body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success() }, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    /**
     * Sends the full education list in one body, in input order. Entries with id 0 go out without
     * an id.
     */
    override fun saveEducations(
        data: List<Education>,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        val body = EditEducationsBody()

        data.map {
            EditEducationBody().apply {
                if (it.id != 0L) {
                    setId(it.id)
                }

                // Student id and school degree go out together when the school takes external
                // references or a student id was entered; the free-text degree is used only when
                // neither holds.
                if (it.school.isExternalReferenceEnabled || it.studentId.isNotBlank()) {
                    setExternalReference(it.studentId)
                    setSchoolDegree(it.schoolDegree.key)
                } else if (it.degree.isNotBlank()) {
                    setDegree(it.degree)
                }

                // Both dates are always converted, even though experiences skip the end date for a
                // current job.
                setStartDate(DateHelper.INSTANCE.changeFormat(it.startDate, "yyyy/MM/dd", "yyyy-MM-dd"))
                setEndDate(DateHelper.INSTANCE.changeFormat(it.endDate, "yyyy/MM/dd", "yyyy-MM-dd"))

                // The education's comment is sent as entered.
                setComment(it.comment)
                // Decision order: a non-blank typed name that differs from the school name creates
                // a new school at the education's place. Otherwise, a selected school (id
                // non-zero) whose place matches or which is not a placeholder keeps its id. Every
                // other case resends the school name with the education's place. For example, a
                // placeholder school with id 5 and a changed place is sent by name.
                setSchool(if (it.newSchoolName.isNotBlank() && it.newSchoolName != it.school.name) {
                    EditProfileSchool(
                        it.newSchoolName,
                        EditProfileLocation(it.location.placeId),
                        null
                    )
                } else {
                    // A selected school keeps its id when the location is unchanged or the school
                    // is not a placeholder; otherwise it is sent again by name with the new
                    // location.
                    if (it.school.id != 0L &&
                        (it.location.placeId == it.school.location.placeId || !it.school.isPlaceholder)
                    ) {
                        EditProfileSchool(
                            null,
                            null,
                            it.school.id
                        )
                    } else {
                        EditProfileSchool(
                            it.school.name,
                            EditProfileLocation(it.location.placeId),
                            null
                        )
                    }
                })
            }
        }.forEach {
            body.educations.add(it)
        }

        return subscribeProfile(
            userService.editEducations(
                "1.15",
                preferencesManager.devicePreferences.id,
                body
            ),
            success,
            failure
        )
    }

    /**
     * Sends only the token. Unlike the other calls, it takes no extra first argument.
     */
    override fun validateEmail(token: String, success: () -> Unit, failure: (CalvariaError) -> Unit): Disposable {
        return userService.validateEmail(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success() }, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    /**
     * Completion only. Nothing in the response is read.
     */
    override fun sendValidationEmail(success: () -> Unit, failure: (CalvariaError) -> Unit): Disposable {
        return userService.sendValidationEmail("1.15")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success() }, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    /**
     * Completion only. No stored profile or preferences are changed here.
     */
    override fun deactivateAccount(success: () -> Unit, failure: (CalvariaError) -> Unit): Disposable {
        return userService.deactivateAccount("1.15")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success() }, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    /**
     * The device id is passed twice, once as an argument and once inside the request body.
     */
    override fun parseCv(
        id: Long,
        isNewCV: Boolean,
        success: (CvParsingResult) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        return userService.parseCV(
            "1.15",
            preferencesManager.devicePreferences.id,
            MemberApi.ParseCVRequestBody(id, isNewCV, preferencesManager.devicePreferences.id)
        )
        .subscribeOn(Schedulers.io())
        .map { json ->
            val cvParsingDifferences = CvParsingDifferences()

            // wrap the CV parsing to ensure that we at least get the member details if this fails!
            try {
                // This outer catch covers a missing parseCvResult or differences object. In that
                // case every difference keeps the default value CvParsingDifferences was created
                // with.
                val differentiesJson = json.getAsJsonObject("parseCvResult").getAsJsonObject("differences")

                try {
                    // Each field has its own try, so a missing or non-string field loses only that
                    // flag. For example, introduction "" sets false, while a missing introduction
                    // logs an error and keeps the default.
                    cvParsingDifferences.hasIntroduction = differentiesJson.get("introduction").asString.isNotBlank()
                } catch (ex: Exception) {
                    logger.e("Can't parse introduction: ${ex.message}")
                }
                try {
                    cvParsingDifferences.hasBirthDate = differentiesJson.get(
                        "birthDate"
                    ).asString.isNotBlank()
                } catch (ex: Exception) {
                    logger.e("Can't parse birthDate: ${ex.message}")
                }
                try {
                    cvParsingDifferences.hasPhone = differentiesJson.get("phone").asString.isNotBlank()
                } catch (ex: Exception) {
                    logger.e("Can't parse phone: ${ex.message}")
                }
                try {
                    cvParsingDifferences.hasDrivingLicence = differentiesJson.get(
                        "hasDrivingLicence"
                    ).asString.isNotBlank()
                } catch (ex: Exception) {
                    logger.e("Can't parse driving licence: ${ex.message}")
                }
                try {
                    // The counts are the array sizes, so an array with three items gives 3. A
                    // missing array logs an error and keeps the default.
                    cvParsingDifferences.nationalitiesCount = differentiesJson.getAsJsonArray("nationalities").size()
                } catch (ex: Exception) {
                    logger.e("Can't parse nationalities: ${ex.message}")
                }
                try {
                    cvParsingDifferences.languagesCount = differentiesJson.getAsJsonArray("languages").size()
                } catch (ex: Exception) {
                    logger.e("Can't parse languages: ${ex.message}")
                }
                try {
                    cvParsingDifferences.educationsCount = differentiesJson.getAsJsonArray("educations").size()
                } catch (ex: Exception) {
                    logger.e("Can't parse educations: ${ex.message}")
                }
                try {
                    cvParsingDifferences.experiencesCount = differentiesJson.getAsJsonArray("experiences").size()
                } catch (ex: Exception) {
                    logger.e("Can't parse experiences: ${ex.message}")
                }
            } catch (ex: Exception) {
                logger.e("Can't parse cv parsing json: ${ex.message}")
            }

            // The member details are decoded outside the try blocks, so a missing "result" fails
            // the whole call. They are not cached, because cacheProfile is not called here.
            val memberDetails = gson.fromJson(json.getAsJsonObject("result"), MemberDetails::class.java)

            // Combines the decoded profile with whatever differences were read, and success
            // receives both together.
            CvParsingResult(memberDetails, cvParsingDifferences)
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ success(it) }, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    /**
     * Completion only. The response body is not read.
     */
    override fun acceptTerms(success: () -> Unit, failure: (CalvariaError) -> Unit): Disposable {
        return userService.acceptTC("1.15")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success() }, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    override fun editAttachments(
        attachments: List<Attachment>,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        val parts = ArrayList<MultipartBody.Part>()

        // The form index is the attachment's position in the list. For example, a new item
        // followed by existing id 42 gives value[0][title], value[0][file] and value[1][id]=42.
        attachments.forEachIndexed { index, attachment ->
            if (attachment.id == 0L) {
                // A new attachment is uploaded from its local path as a PDF, and its title doubles
                // as the file name.
                parts.add(MultipartBody.Part.createFormData("value[$index][title]", attachment.title))
                parts.add(
                    MultipartBody.Part.createFormData(
                        "value[$index][file]",
                        attachment.title,
                        File(attachment.path).asRequestBody("application/pdf".toMediaTypeOrNull())
                    )
                )
            } else {
                // An existing attachment is referenced by id only, and its content is not uploaded
                // again.
                parts.add(MultipartBody.Part.createFormData("value[$index][id]", attachment.id.toString()))
            }
        }

        return postMultipart("attachments", parts, success, failure)
    }

    override fun editSections(
        data: List<Section>,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        val body = ArrayList<MultipartBody.Part>()

        // Each section keeps its list position as its form index. A section with id 0 gets no id
        // field and is sent as new.
        data.forEachIndexed { index, section ->
            if (section.id != 0L) {
                body.add(MultipartBody.Part.createFormData("value[$index][id]", section.id.toString()))
            }

            // The title, content and link url are sent for every section, even when they are
            // empty.
            body.add(MultipartBody.Part.createFormData("value[$index][title]", section.title))
            body.add(MultipartBody.Part.createFormData("value[$index][content]", section.content))
            body.add(MultipartBody.Part.createFormData("value[$index][link]", section.link.url))

            if (section.hasFile()) {
                // When the file has a url it is already stored, so only its reference is
                // sent instead of the content.
                if (section.file.url.isNotEmpty()) {
                    body.add(
                        MultipartBody.Part.createFormData("value[$index][file][path]", section.file.path)
                    )
                } else {
                    // An unstored file is uploaded under its own name. An empty mimeType falls
                    // back to application/pdf.
                    body.add(
                        MultipartBody.Part.createFormData(
                            "value[$index][file]",
                            section.file.name,
                            File(section.file.path).asRequestBody(
                                (section.file.mimeType.ifEmpty { "application/pdf" }).toMediaTypeOrNull()
                            )
                        )
                    )
                }
            }
        }

        return postMultipart("sections", body, success, failure)
    }

    override fun editPersonalInformation(
        profile: MemberDetails,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        return subscribeProfile(
            userService.editPersonalInformation(
                "1.15",
                preferencesManager.devicePreferences.id,
                EditPersonalInformationBody().apply {
                    // The driving-licence flag is always sent. The birth date is converted only
                    // when it is non-blank.
                    personalInformation.setHasDrivingLicence(profile.hasDrivingLicence)

                    if (profile.dateOfBirth.isNotBlank()) {
                        personalInformation.setBirthDate(
                            DateHelper.INSTANCE.changeFormat(profile.dateOfBirth, "yyyy/MM/dd", "yyyy-MM-dd"))
                    }

                    // Nationalities are sent by id and work permits by key, appended in the order
                    // the profile holds them.
                    profile.nationalities.forEach {
                        personalInformation.nationalities.add(it.id)
                    }

                    profile.workPermits.forEach {
                        personalInformation.workPermits.add(it.key)
                    }
                }
            ),
            success,
            failure
        )
    }

    /**
     * Sends all awards in one body, in input order. Entries with id 0 go out without an id.
     */
    override fun editAwards(
        data: List<Award>,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        val body = EditAwardsBody()

        data.map {
            EditAwardBody().apply {
                if (it.id != 0L) {
                    setId(it.id)
                }

                setAward(it.name)

                // A competition with id 0 is sent without an id, only by its name, year and place.
                if (it.competition.id != 0L) {
                    competition.setId(it.competition.id)
                }

                competition.setName(it.competition.name)
                // Only the year of the competition date is sent.
                competition.setYear(it.competition.year)
                // The competition's own place id is used, not a place taken from the award.
                competition.location.setPlaceId(it.competition.location.placeId)
            }
        }.forEach {
            body.awards.add(it)
        }

        return subscribeProfile(
            userService.editAwards(
                "1.15",
                preferencesManager.devicePreferences.id,
                body
            ),
            success,
            failure
        )
    }

    /**
     * Completion only. Nothing is cached.
     */
    override fun skipRegistration(success: () -> Unit, failure: (CalvariaError) -> Unit): Disposable {
        return userService.skipRegistration("1.15")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success() }, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    override fun uploadAvatar(
        avatar: File,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        return postMultipart(
            "avatar",
            listOf(
                MultipartBody.Part.createFormData(
                    "value[file]",
                    avatar.name,
                    avatar.asRequestBody("image/*".toMediaTypeOrNull())
                )
            ),
            success, failure
        )
    }

    /**
     * Reads the sections section, and the stored profile is refreshed through subscribeProfile.
     */
    override fun fetchSections(
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        return fetchSection("sections", success, failure)
    }

    /**
     * Sends every language as a level and a key. An id is included only for entries that already
     * exist, that is, with a non-zero id.
     */
    override fun editLanguages(
        data: List<Language>,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        val body = EditLanguagesBody()

        data.map {
            EditLanguageBody().apply {
                if (it.id != 0L) {
                    setId(it.id)
                }

                setLevel(it.level)
                setLanguage(it.key)
            }
        }.forEach {
            body.languages.add(it)
        }

        return subscribeProfile(
            userService.editLanguages(
                "1.15",
                preferencesManager.devicePreferences.id,
                body
            ),
            success,
            failure
        )
    }

    /**
     * Holds only the section name shared with uploadCv.
     */
    private companion object {
        private const val cvs = "cvs"
    }
}
