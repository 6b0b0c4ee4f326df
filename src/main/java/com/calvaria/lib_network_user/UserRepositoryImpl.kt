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
import com.calvaria.model.location.Location2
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
import com.calvaria.preferences.BasePreferences2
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
    private val preferencesManager: BasePreferences2,
    private val userService: MemberApi
) : UserRequests {

    private val gson by lazy { Gson() }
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
        return subscribeProfile(
            userService.editMultipartSection(
                "1.15",
                id = preferencesManager.devicePreferences.id,
                section = section,
                files = *parts.toTypedArray()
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
        return subscribeProfile(
            userService.editEditorSection(
                "1.15",
                id = preferencesManager.devicePreferences.id,
                section = section
            ),
            success,
            failure
        )
    }

    /**
     * Also updates the analytics properties before storing the profile as the current user.
     */
    private fun cacheProfile(profile: MemberDetails) {
        // updates the analytics properties with the freshly fetched profile data
        analyticsModule.setIsFull(profile.isFullProfile)
        analyticsModule.setProfileCompletion(profile.completion)
        analyticsModule.setHasJobStatusOn(profile.jobSeekingPreferences.isJobSeeking)

        // Overwrites the stored current user with this response.
        preferencesManager.userPreferences.saveMe(profile)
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
        // Both the network call and the JSON mapping run on io(); only the callbacks run on the
        // main thread.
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
                    success(profile)
                },
                { failure(ErrorExtensionsKt.toNetworkError(it)) }
            )
    }

    /**
     * Edit the users name
     */
    override fun fetchByName(
        name: String,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        return subscribeProfile(
            userService.editName(
                "1.15",
                id = preferencesManager.devicePreferences.id,
                name = name
            ),
            success,
            failure
        )
    }

    /**
     * Submits the users new experience and education data, during registration
     */
    override fun submitProfileUpdate(
        experiences: List<Experience>,
        educations: List<Education>,
        success: () -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        val experiencesDto = experiences.map { experience ->
            MemberRegistrationExperienceBody(
                experience.jobTitle,
                experience.department.id,
                DateHelper.changeFormat(experience.startDate, "yyyy/MM/dd", "yyyy-MM-dd"),
                if (!experience.currentJob) {
                    DateHelper.changeFormat(experience.endDate, "yyyy/MM/dd", "yyyy-MM-dd")
                } else null,
                MemberRegistrationOrganizationBody().apply {
                    // A new organization is sent when the typed company name differs from the
                    // selected one and is not blank, or when no company was selected (id 0);
                    // otherwise only the existing id is sent.
                    if ((experience.company.name != experience.newCompany &&
                            experience.newCompany.isNotBlank()) ||
                        experience.company.id == 0L
                    ) {
                        name = experience.newCompany
                        location = MemberRegistrationLocationBody(experience.location.placeId)
                        type = "company"
                    } else {
                        id = experience.company.id
                    }
                },
                MemberRegistrationLocationBody(experience.location.placeId)
            )
        }
        val educationsDto = educations.map { education ->
            MemberRegistrationEducationBody(
                startDate = DateHelper.changeFormat(education.startDate, "yyyy/MM/dd", "yyyy-MM-dd"),
                endDate = DateHelper.changeFormat(education.endDate, "yyyy/MM/dd", "yyyy-MM-dd"),
                organization = MemberRegistrationOrganizationBody().apply {
                    // Unlike the experience branch, a blank newSchool that differs from the school
                    // name still counts as a new organization, so its name is sent as blank.
                    if (education.school.name != education.newSchool || education.school.id == 0L) {
                        name = education.newSchool
                        location = MemberRegistrationLocationBody(education.location.placeId)
                    } else {
                        id = education.school.id
                    }
                },
                schoolDegreeId = if (education.studentId.isNotBlank()) education.schoolDegree.id else null,
                studentId = if (education.studentId.isNotBlank()) education.studentId else null,
                degree = education.degree
            )
        }
        return userService.saveMemberRegistrationStep(
            body = MemberRegistrationBody(
                experiences = experiencesDto,
                educations = educationsDto
            )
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
    override fun uploadFile(
        title: String,
        cv: File,
        cvReview: Boolean,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        val parts = ArrayList<MultipartBody.Part>()

        // The index 0 in these keys means a single CV is sent per upload.
        parts.add(MultipartBody.Part.createFormData("value[0][title]", title))
        parts.add(
            MultipartBody.Part.createFormData(
                "value[0][file]",
                title,
                cv.asRequestBody("application/pdf".toMediaTypeOrNull())
            )
        )
        parts.add(
            MultipartBody.Part.createFormData(
                "getCvReview",
                if (cvReview) "1" else "0"
            )
        )
        return postMultipart(cvs, parts, success, failure)
    }

    /**
     * Saves the experiences
     */
    override fun saveItems(
        data: List<Experience>,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        val body = EditExperiencesBody()

        data.map {
            EditExperienceBody().apply {
                // An id of 0 marks a new item, so no id is sent and it is created rather than
                // updated.
                if (it.id != 0L) {
                    id = it.id
                }
                jobTitle = it.jobTitle
                department = it.department.id
                startDate = DateHelper.changeFormat(it.startDate, "yyyy/MM/dd")

                // A current job leaves the end date unset.
                if (!it.currentJob) {
                    endDate = DateHelper.changeFormat(it.endDate, "yyyy/MM/dd")
                }

                comment = it.comment
                location = EditProfileLocation(it.location.placeId)

                // The existing company id is reused only when a company was selected and its name
                // was kept or left blank; any other case sends the typed name, type and location.
                company = if (
                    it.company.id != 0L &&
                    (it.company.name == it.newCompany || it.newCompany.isBlank())
                ) {
                    // The company's name has not changed so pass to the BE the company id
                    EditProfileCompany(it.company.id, null, null, null)
                } else {
                    EditProfileCompany(
                        null,
                        it.newCompany,
                        it.company.type.name,
                        EditProfileLocation(it.location.placeId)
                    )
                }
            }
        }.forEach {
            body.experiences.add(it)
        }

        return subscribeProfile(
            userService.editExperiences(
                body = body,
                id = preferencesManager.devicePreferences.id
            ),
            success,
            failure
        )
    }

    override fun saveSettings(
        location: Location2,
        nationalities: List<Nationality>,
        success: () -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        return userService.saveMemberRegistrationStep(body = MemberRegistrationBody(
            location = MemberRegistrationLocationBody(location.placeId),
            nationalities = nationalities.map { it.id }
        ))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success() }, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    override fun fetchCurrentUser(
        success: (Profile) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        return userService.getUserProfile()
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
                    analyticsModule.setProfileCompletion(it.completion)

                    preferencesManager.userPreferences.saveMe(it)
                    success(it)
                },
                { failure(ErrorExtensionsKt.toNetworkError(it)) }
            )
    }

    /**
     * Contact information
     */
    override fun updateUser(
        profile: MemberDetails,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        val parts = ArrayList<MultipartBody.Part>()

        parts.add(MultipartBody.Part.createFormData("value[email]", profile.contactEmail))
        parts.add(MultipartBody.Part.createFormData("value[phone]", profile.phone))
        parts.add(MultipartBody.Part.createFormData("value[skype]", profile.skype))

        return postMultipart("contactInformation", parts, success, failure)
    }

    override fun fetchUserById(
        introduction: String,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        return subscribeProfile(
            userService.editIntroduction(
                id = preferencesManager.devicePreferences.id,
                body = MemberApi.EditIntroductionBody(introduction)
            ),
            success,
            failure
        )
    }

    override fun deleteUser(
        locationId: String,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        val parts = listOf(
            MultipartBody.Part.createFormData("value[place_id]", locationId)
        )
        return postMultipart("location", parts, success, failure)
    }

    override fun removeItem(
        message: String,
        jobId: Long,
        success: () -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        return userService.requestReview(body = MemberApi.RequestReviewBody(message, jobId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success() }, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    override fun fetchAll(
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        return fetchSection("attachments", success, failure)
    }

    override fun logout(success: () -> Unit, failure: (CalvariaError) -> Unit): Disposable {
        return userService.reactivateAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success() }, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    override fun fetchSettings(
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        return fetchSection("cvs", success, failure)
    }

    override fun updateLanguages(
        languages: List<Language>,
        success: () -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        val meta = MemberRegistrationBody(
            languages = languages.map { language ->
                MemberRegistrationLanguagesBody(
                    language.code,
                    language.level
                )
            }
        )
        return userService.saveMemberRegistrationStep(body = meta)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success() }, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    override fun updateLocations(
        data: List<Skill>,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        val body = EditSkillsBody()

        data.map {
            EditSkillBody().apply {
                name = it.name
                // A blank code is left out so the skill is matched by name only.
                if (it.code.isNotBlank()) {
                    code = it.code
                }
            }
        }.forEach {
            body.value.add(it)
        }

        return subscribeProfile(
            userService.editSkills(
                body = body,
                id = preferencesManager.devicePreferences.id
            ),
            success,
            failure
        )
    }

    /**
     * Save the jobSeekingPreferences
     */
    override fun updateAvailability(
        jobSeekingPreferences: JobSeekingPreferences,
        success: () -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        val id = preferencesManager.devicePreferences.id
        // The job-seeking flag is sent as "1" or "0".
        val isJobSeeking = jobSeekingPreferences.jobSeeking.run { if (this) "1" else "0" }
        val isJobSeekingPart = MultipartBody.Part.createFormData("value[job_seeking]", isJobSeeking)
        val startDate = jobSeekingPreferences.startDate
        val startDatePart = MultipartBody.Part.createFormData("value[availability_start_date]", startDate)
        return userService.editCareerPreferences(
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
                // Saves the returned profile without updating analytics properties and without
                // passing it to the caller.
                preferencesManager.userPreferences.saveMe(it)
                success()
            },
            { failure(ErrorExtensionsKt.toNetworkError(it)) }
        )
    }

    /**
     * Updates the account settings
     */
    override fun updateCompany(
        accountSettings: AccountSettings,
        success: () -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        val body = EditAccountSettingsBody(
            username = accountSettings.username,
            firstName = accountSettings.firstName,
            lastName = accountSettings.lastName
        )
        // A blank password is left out of the body so the existing password is kept.
        if (accountSettings.password.isNotBlank()) {
            body.password = accountSettings.password
        }
        return userService.editAccountSettings(body = body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success() }, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    override fun updateSkills(
        data: List<Education>,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        val body = EditEducationsBody()

        data.map {
            EditEducationBody().apply {
                if (it.id != 0L) {
                    id = it.id
                }

                // Student id and school degree go out together when the school is valid or a
                // student id was entered; the free-text degree is used only when neither holds.
                if (it.school.isSchoolValid || it.studentId.isNotBlank()) {
                    externalReference = it.studentId
                    schoolDegree = it.schoolDegree.id
                } else if (it.degree.isNotBlank()) {
                    degree = it.degree
                }

                startDate = DateHelper.changeFormat(it.startDate, "yyyy/MM/dd")
                endDate = DateHelper.changeFormat(it.endDate, "yyyy/MM/dd")

                comment = it.comment
                // A typed school name that differs from the selected one always wins and is sent
                // as a new school at the chosen location.
                school = if (it.newSchool.isNotBlank() && it.newSchool != it.school.name) {
                    EditProfileSchool(
                        it.newSchool,
                        EditProfileLocation(it.location.placeId),
                        null
                    )
                } else {
                    // A selected school keeps its id when the location is unchanged or the school
                    // is not preregistered; otherwise it is sent again by name with the new
                    // location.
                    if (it.school.id != 0L &&
                        (it.location.placeId == it.school.location.placeId || !it.school.isPreregistered)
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
                }
            }
        }.forEach {
            body.educations.add(it)
        }

        return subscribeProfile(
            userService.editEducations(
                id = preferencesManager.devicePreferences.id,
                body = body
            ),
            success,
            failure
        )
    }

    override fun reportUser(token: String, success: () -> Unit, failure: (CalvariaError) -> Unit): Disposable {
        return userService.validateEmail(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success() }, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    override fun deactivateAccount(success: () -> Unit, failure: (CalvariaError) -> Unit): Disposable {
        return userService.sendValidationEmail()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success() }, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    override fun resetPassword(success: () -> Unit, failure: (CalvariaError) -> Unit): Disposable {
        return userService.deactivateAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success() }, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    override fun fetchNotifications(
        id: Long,
        isNewCV: Boolean,
        success: (CvParsingResult) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        return userService.parseCV(
            id = preferencesManager.devicePreferences.id,
            body = MemberApi.ParseCVRequestBody(id, isNewCV, preferencesManager.devicePreferences.id)
        )
        .subscribeOn(Schedulers.io())
        .map { json ->
            val cvParsingDifferences = CvParsingDifferences()

            // wrap the CV parsing to ensure that we at least get the member details if this fails!
            try {
                // Any failure reading the differences object leaves the defaults of
                // CvParsingDifferences in place, so the member details below are still parsed and
                // returned.
                val differentiesJson = json.getAsJsonObject("parseCvResult").getAsJsonObject("differences")

                // Each field is parsed on its own so that one missing or malformed key does not
                // stop the remaining fields from being read.
                try {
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

            // This is outside the try blocks: a missing "result" object fails the whole call and
            // reaches the failure callback.
            val memberDetails = gson.fromJson(json.getAsJsonObject("result"), MemberDetails::class.java)

            CvParsingResult(memberDetails, cvParsingDifferences)
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ success(it) }, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    override fun verifyEmail(success: () -> Unit, failure: (CalvariaError) -> Unit): Disposable {
        return userService.acceptTC()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success() }, { failure(ErrorExtensionsKt.toNetworkError(it)) })
    }

    override fun updateExperiences(
        attachments: List<Attachment>,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        val parts = ArrayList<MultipartBody.Part>()

        attachments.forEachIndexed { index, attachment ->
            if (attachment.id == 0L) {
                parts.add(MultipartBody.Part.createFormData("value[$index][title]", attachment.title))
                parts.add(
                    MultipartBody.Part.createFormData(
                        "value[$index][file]",
                        attachment.title,
                        File(attachment.path).asRequestBody("application/pdf".toMediaTypeOrNull())
                    )
                )
            } else {
                parts.add(MultipartBody.Part.createFormData("value[$index][id]", attachment.id.toString()))
            }
        }

        return postMultipart("attachments", parts, success, failure)
    }

    override fun updateEducations(
        data: List<Section>,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        val body = ArrayList<MultipartBody.Part>()

        data.forEachIndexed { index, section ->
            if (section.id != 0L) {
                body.add(MultipartBody.Part.createFormData("value[$index][id]", section.id.toString()))
            }

            body.add(MultipartBody.Part.createFormData("value[$index][title]", section.title))
            body.add(MultipartBody.Part.createFormData("value[$index][content]", section.content))
            // Only the path of the link is sent.
            body.add(MultipartBody.Part.createFormData("value[$index][link]", section.link.path))

            if (section.hasFile) {
                // When the file has an extension it is already stored, so only its reference is
                // sent instead of the content.
                if (section.file.extension.isNotEmpty()) {
                    body.add(
                        MultipartBody.Part.createFormData("value[$index][file][path]", section.file.title)
                    )
                } else {
                    body.add(
                        MultipartBody.Part.createFormData(
                            "value[$index][file]",
                            section.file.fileName,
                            File(section.file.title).asRequestBody(
                                (section.file.path.ifEmpty { "application/pdf" }).toMediaTypeOrNull()
                            )
                        )
                    )
                }
            }
        }

        return postMultipart("sections", body, success, failure)
    }

    override fun updateProfile(
        profile: MemberDetails,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        return subscribeProfile(
            userService.editPersonalInformation(
                body = EditPersonalInformationBody().apply {
                    personalInformation.hasDrivingLicence = profile.hasDrivingLicence

                    // A blank birth date is left out rather than sent empty.
                    if (profile.birthDate.isNotBlank()) {
                        personalInformation.birthDate =
                            DateHelper.changeFormat(profile.birthDate, "yyyy/MM/dd")
                    }

                    profile.nationalities.forEach {
                        personalInformation.nationalities.add(it.id)
                    }

                    profile.workPermits.forEach {
                        personalInformation.workPermits.add(it.id)
                    }
                },
                id = preferencesManager.devicePreferences.id
            ),
            success,
            failure
        )
    }

    override fun updateLinks(
        data: List<Award>,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        val body = EditAwardsBody()

        data.map {
            EditAwardBody().apply {
                if (it.id != 0L) {
                    id = it.id
                }

                award = it.award

                // A competition id of 0 means a new competition, so only its name, year and
                // location are sent.
                if (it.competition.id != 0L) {
                    competition.id = it.competition.id
                }

                competition.name = it.competition.name
                // Only the year of the competition date is sent, for example 2019/05/20 becomes
                // 2019.
                competition.year = DateHelper.changeFormat(it.competition.date, "yyyy/MM/dd", "yyyy")
                competition.location.placeId = it.competition.location.placeId
            }
        }.forEach {
            body.awards.add(it)
        }

        return subscribeProfile(
            userService.editAwards(
                body = body,
                id = preferencesManager.devicePreferences.id
            ),
            success,
            failure
        )
    }

    override fun acceptTerms(success: () -> Unit, failure: (CalvariaError) -> Unit): Disposable {
        return userService.skipRegistration()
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

    override fun fetchProfile(
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        return fetchSection("sections", success, failure)
    }

    override fun updateTags(
        data: List<Language>,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ): Disposable {
        val body = EditLanguagesBody()

        data.map {
            EditLanguageBody().apply {
                if (it.id != 0L) {
                    id = it.id
                }

                level = it.level
                language = it.code
            }
        }.forEach {
            body.languages.add(it)
        }

        return subscribeProfile(
            userService.editLanguages(
                body = body,
                id = preferencesManager.devicePreferences.id
            ),
            success,
            failure
        )
    }

    private companion object {
        private const val cvs = "cvs"
    }
}
