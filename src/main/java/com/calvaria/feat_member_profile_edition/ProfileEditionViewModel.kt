/*
 * Backs the member profile editing screens. It exposes LiveData for the loaded profile, save
 * progress, lookup lists, search results, picked files and link previews, and forwards each edit
 * to the user repository. Most edit methods first apply the change to the caller's MemberDetails
 * lists, then send the whole list. On success they post the returned profile to profileLiveData
 * and invoke the success callback; on failure they log and invoke the failure callback. Every save
 * shares one saveDisposable, lookup lists have immediate and one-second-delayed loaders, and file
 * pickers copy content on the IO scheduler. onCleared disposes every request and timer handle.
 */
package com.calvaria.feat_member_profile_edition

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.calvaria.analytics.AnalyticsLogger
import com.calvaria.core.viewmodel.ContextViewModel
import com.calvaria.globetrotter.location.LocationRepository
import com.calvaria.lib_attachment_manager.AttachmentPicker
import com.calvaria.lib_network_search.SearchDataSource
import com.calvaria.lib_network_user.UserRequests
import com.calvaria.model.cvparsing.CvParsingDifferences
import com.calvaria.model.eligibility.Department
import com.calvaria.model.eligibility.Language as LanguageOption
import com.calvaria.model.eligibility.Nationality
import com.calvaria.model.eligibility.WorkPermit
import com.calvaria.model.error.CalvariaError
import com.calvaria.model.file.FileInfo
import com.calvaria.model.link.Link
import com.calvaria.model.location.Place
import com.calvaria.model.organization.Organization
import com.calvaria.model.profile.Profile
import com.calvaria.model.profile3.Attachment
import com.calvaria.model.profile3.Award
import com.calvaria.model.profile3.Education
import com.calvaria.model.profile3.Experience
import com.calvaria.model.profile3.Language
import com.calvaria.model.profile3.MemberDetails
import com.calvaria.model.profile3.Section
import com.calvaria.model.profile3.Skill
import com.calvaria.model.state2.LoadingResource
import com.calvaria.model.state2.Resource
import com.calvaria.model.state2.SaveState
import com.calvaria.model.state2.ViewVisibility
import com.calvaria.networking.filters.LinkParser
import com.calvaria.networking.filters.ListService
import com.calvaria.networkmembers.MemberRepository
import com.calvaria.preferences.BasePreferencesManager
import com.calvaria.utils.FileUtils
import com.calvaria.utils.logging.Logger
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Receives its Context through ContextViewModel and reaches the network through the injected
 * repositories. Each repository call returns a Disposable that is kept in one of the handle fields
 * below. preferencesManager supplies the member id for loadMyProfile and receives saveProfile
 * after location saves and after saves of a current experience or current education. The LiveData
 * fields are public so screens can observe them; the callbacks passed to save methods run in
 * addition to those LiveData updates.
 */
class ProfileEditionViewModel(
    context: Context,
    val logger: Logger,
    val analytics: AnalyticsLogger,
    val preferencesManager: BasePreferencesManager,
    private val attachmentManager: AttachmentPicker,
    private val userRepository: UserRequests,
    private val listRepository: ListService,
    private val searchRepository: SearchDataSource,
    private val memberRepository: MemberRepository,
    private val globeTrotterRepository: LocationRepository,
    private val utilsRepository: LinkParser
) : ContextViewModel(context) {

    companion object

    /**
     * Every save and delete method except uploadCvAndParse disposes this handle before storing its
     * own request, so starting a new save cancels the one still in flight.
     */
    private var saveDisposable: Disposable? = null
    private var myProfileDisposable: Disposable? = null
    /**
     * The timer handles hold the one-second Single.timer subscriptions of the Delayed loaders.
     * They are kept apart from the request handles so onCleared can cancel a delay that has not
     * fired yet.
     */
    private var myProfileTimerDisposable: Disposable? = null
    private var nationalitiesDisposable: Disposable? = null
    private var workPermitsDisposable: Disposable? = null
    private var nationalitiesTimerDisposable: Disposable? = null
    private var workPermitsTimerDisposable: Disposable? = null
    private var languagesDisposable: Disposable? = null
    private var languagesTimerDisposable: Disposable? = null
    private var skillsDisposable: Disposable? = null
    private var companiesDisposable: Disposable? = null
    private var departmentsDisposable: Disposable? = null
    private var departmentsTimerDisposable: Disposable? = null
    private var locationsDisposable: Disposable? = null
    private var schoolsDisposable: Disposable? = null
    private var schoolsTimerDisposable: Disposable? = null
    private var attachmentDisposable: Disposable? = null
    private var cvParsingDisposable: Disposable? = null
    private var cvDisposable: Disposable? = null
    private var cvTimerDisposable: Disposable? = null
    /**
     * Both parseLink and parseUrl store their request here, so only the most recent of either can
     * be cancelled through it.
     */
    private var linkDisposable: Disposable? = null
    private var fileUploadDisposable: Disposable? = null

    /**
     * Set to saving synchronously at the start of each save. It then goes to inactive through
     * postValue on success, or to createListState() through setValue on failure.
     */
    val saveStateLiveData = MutableLiveData<SaveState>()
    /**
     * Receives the bare MemberDetails from loadMyProfile and from most successful saves.
     * clearAttachments, deleteCvs and uploadCvAndParse do not post to it.
     */
    val profileLiveData = MutableLiveData<MemberDetails>()
    /**
     * Only loadMyProfile and loadMyProfileDelayed write this one, wrapping the profile in a
     * Resource so the screen can show loading and failure.
     */
    val myProfileLiveData = MutableLiveData<Resource<MemberDetails>>()
    val nationalitiesLiveData = MutableLiveData<Resource<List<Nationality>>>()
    val workPermits = MutableLiveData<Resource<List<WorkPermit>>>()
    val languages = MutableLiveData<Resource<List<LanguageOption>>>()
    val skills = MutableLiveData<Resource<List<Skill>>>()
    val companies = MutableLiveData<Resource<List<Profile>>>()
    val departments = MutableLiveData<Resource<List<Department>>>()
    val locationsResult = MutableLiveData<Resource<List<Place>>>()
    val schoolsResult = MutableLiveData<Resource<List<Organization>>>()
    /**
     * Picker results: attachmentFile is fed by loadAttachment, and cvFile by loadCv and
     * onAddPdfCv.
     */
    val attachmentFile = MutableLiveData<LoadingResource<File>>()
    val cvFile = MutableLiveData<LoadingResource<File>>()
    /**
     * link is fed by parseUrl and reset by clearLink, while linkResult is fed only by parseLink.
     */
    val link = MutableLiveData<LoadingResource<Link>>()
    val linkResult = MutableLiveData<LoadingResource<Link>>()
    val fileUpload = MutableLiveData<LoadingResource<FileInfo>>()
    /**
     * linkStatus follows the callback of openModelFile in openFile. saveStatus is shown only while
     * uploadCvAndParse runs.
     */
    val linkStatus = MutableLiveData<ViewVisibility>()
    val saveStatus = MutableLiveData<ViewVisibility>()

    /**
     * Because attachmentUri is declared first, cvUri is initialised from it and both start as
     * Uri.EMPTY until loadAttachment or loadCv replace them.
     */
    private var attachmentUri: Uri? = Uri.EMPTY
    /**
     * The path fields hold display names, written inside the IO map step before the copy runs, so
     * they change even when the copy later fails.
     */
    var attachmentPath: String = ""
    var cvUri: Uri? = attachmentUri
    var cvPath: String = ""

    /**
     * Remembers the URL of the previous parseLink call for the cancellation check there.
     */
    private var lastLinkUrl = ""

    /**
     * Seeds the file and link LiveData with an empty LoadingResource and both visibility flags
     * with hidden, so observers get a state as soon as they attach. setValue is used, so the
     * ViewModel must be built on the main thread.
     */
    init {
        with(attachmentFile) {
            value = LoadingResource()
        }
        with(cvFile) {
            value = LoadingResource()
        }
        with(link) {
            value = LoadingResource()
        }
        with(linkResult) {
            value = LoadingResource()
        }
        with(fileUpload) {
            value = LoadingResource()
        }
        with(linkStatus) {
            value = ViewVisibility.factory.hide()
        }
        with(saveStatus) {
            value = ViewVisibility.factory.hide()
        }
    }

    /**
     * isProfess is used only for analytics; title, cv and isPdf go to the repository. The profile
     * returned on success is posted to profileLiveData before the callback runs.
     */
    fun uploadCv(title: String, cv: File, isProfess: Boolean, isPdf: Boolean, success: (MemberDetails) -> Unit, failure: (CalvariaError) -> Unit) {
        saveStateLiveData.value = SaveState.factory.saving("")
        saveDisposable?.dispose()
        saveDisposable = userRepository.uploadCv(title, cv, isPdf, {
            analytics.logSaveCv(isProfess, isPdf, true, null)
            profileLiveData.postValue(it)
            success.invoke(it)
            // Inactive is posted, while the failure branch sets its state with setValue. Setting
            // value requires the main thread, so the failure callback is expected to arrive there.
            saveStateLiveData.postValue(SaveState.factory.inactive())
        }, {
            analytics.logSaveCv(isProfess, isPdf, false, it.toString())
            logger.e("Can't save cv : $it")
            failure.invoke(it)
            saveStateLiveData.value = createListState()
        })
    }

    /**
     * Asks the server to parse an already uploaded CV identified by cvId; overwrite is forwarded
     * and also logged. The parsed profile and the differences go only to the success callback, not
     * to profileLiveData. saveStatus is shown for the duration and hidden on both outcomes.
     */
    fun uploadCvAndParse(
        cvId: Long,
        overwrite: Boolean,
        success: (MemberDetails, CvParsingDifferences) -> Unit,
        failure: (CalvariaError) -> Unit
    ) {
        saveStatus.value = ViewVisibility.factory.showEmpty()
        saveStateLiveData.value = SaveState.factory.saving("")
        // This handle is not part of saveDisposable, so a regular save started meanwhile does not
        // cancel the parse.
        cvParsingDisposable = userRepository.parseCv(
            cvId,
            overwrite,
            {
                analytics.logParseCv(overwrite, it.differences, true, null)
                success.invoke(it.profile, it.differences)
                saveStateLiveData.postValue(SaveState.factory.inactive())
                // saveStatus is changed with setValue inside the repository callbacks, which
                // therefore must run on the main thread.
                saveStatus.value = ViewVisibility.factory.hide()
            },
            {
                analytics.logParseCv(overwrite, null, false, it.toString())
                logger.e("Can't parse CV: $it")
                saveStateLiveData.value = createListState()
                failure.invoke(it)
                saveStatus.value = ViewVisibility.factory.hide()
            }
        )
    }

    /**
     * Fetches a preview of linkUrl into linkResult, posting loading first and then success or
     * error.
     */
    fun parseLink(linkUrl: String) {
        // A newer URL that extends the previous one cancels the pending parse
        if (linkUrl.contains(lastLinkUrl)) linkDisposable?.dispose()
        lastLinkUrl = linkUrl
        linkResult.postValue(LoadingResource.NONE.loading())
        linkDisposable = utilsRepository.parseUrl(linkUrl, {
            linkResult.postValue(LoadingResource.NONE.success(it))
        }, {
            logger.e("Can't parse link : $it")
            linkResult.postValue(LoadingResource.NONE.error())
        })
    }

    /**
     * Opens either a file that exists only on the device or one known to the server. The id
     * decides which path is taken.
     */
    fun openFile(file: FileInfo) {
        when {
            // Id 0L is the value loadFile gives to FileInfo objects built from a freshly copied
            // temp file. Such a file is opened directly from its absolute path with its MIME type.
            file.id == 0L -> {
                attachmentManager.openFile(File(file.path), file.mimeType)
            }
            else -> {
                attachmentManager.openModelFile(file) {
                    // A true result from openModelFile shows linkStatus with an empty view, and
                    // false hides it.
                    linkStatus.postValue(if (it) ViewVisibility.factory.showEmpty() else ViewVisibility.factory.hide())
                }
            }
        }
    }

    /**
     * Posts loading at once, then loads whatever cvUri holds when the one-second timer fires. The
     * caller must therefore set cvUri before the delay runs out. Single.timer emits on the
     * computation scheduler, so observeOn brings loadCv back to the main thread.
     */
    fun onAddPdfCv(context: Context) {
        cvFile.postValue(LoadingResource.NONE.loading())
        // Waits one second before copying the selected file
        cvTimerDisposable = Single.timer(1, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                loadCv(context, cvUri)
            }
    }

    /**
     * Stores uri as cvUri, then on the IO scheduler reads its display name into cvPath and copies
     * the content with copyUriToPdf. The copied File, or an error, is published to cvFile on the
     * main thread through onCvCopied or onCvCopyFailed.
     */
    fun loadCv(context: Context, uri: Uri?) {
        cvFile.postValue(LoadingResource.NONE.loading())
        cvUri = uri
        cvDisposable =
            Single.just<Uri>(uri)
                .subscribeOn(Schedulers.io())
                .map {
                    cvPath = FileUtils.INSTANCE.getDisplayName(contentResolver, it)
                    FileUtils.INSTANCE.copyUriToPdf(context, it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onCvCopied(it)
                    },
                    {
                        onCvCopyFailed(it)
                    }
                )
    }

    /**
     * A null copy result is reported as an error state rather than a success carrying null.
     */
    private fun onCvCopied(attachment: File?) {
        if (attachment == null) {
            logger.e("attachment is null")
            cvFile.postValue(LoadingResource.NONE.error())
        } else {
            cvFile.postValue(LoadingResource.NONE.success(attachment))
        }
    }

    /**
     * Posts the error state before logging, so observers are updated even if logging fails.
     */
    private fun onCvCopyFailed(throwable: Throwable) {
        cvFile.postValue(LoadingResource.NONE.error())
        logger.e("Can't load attachment : ${throwable.message}")
    }

    /**
     * Same flow as loadCv but for the generic attachment. It stores attachmentUri and
     * attachmentPath and publishes to attachmentFile, with the null and error handling inlined.
     */
    fun loadAttachment(context: Context, uri: Uri?) {
        attachmentFile.postValue(LoadingResource.NONE.loading())
        attachmentUri = uri
        attachmentDisposable =
            Single.just<Uri>(uri)
                .subscribeOn(Schedulers.io())
                .map {
                    attachmentPath = FileUtils.INSTANCE.getDisplayName(contentResolver, it)
                    FileUtils.INSTANCE.copyUriToPdf(context, it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { file ->
                        if (file == null) {
                            logger.e("cv is null")
                            attachmentFile.postValue(LoadingResource.NONE.error())
                        } else {
                            attachmentFile.postValue(LoadingResource.NONE.success(file))
                        }
                    },
                    {
                        attachmentFile.postValue(LoadingResource.NONE.error())
                        logger.e("Can't load cv : ${it.message}")
                    }
                )
    }

    /**
     * Copies any picked file into a temp file that keeps the original extension, then publishes a
     * FileInfo describing it to fileUpload. Unlike loadCv, it does not store the uri or the
     * display name in fields.
     */
    fun loadFile(context: Context, uri: Uri) {
        fileUpload.postValue(LoadingResource.NONE.loading())
        fileUploadDisposable =
            Single.just(uri)
                .subscribeOn(Schedulers.io())
                .map {
                    val displayName = FileUtils.INSTANCE.getDisplayName(contentResolver, it)
                    // Example: for the display name "report.final.pdf", lastIndexOf('.') is 12 and
                    // the extension is ".pdf", including the dot. A name without a dot gives -1
                    // and a null extension.
                    val dotIndex = displayName.lastIndexOf('.')
                    val extension = if (dotIndex > -1) displayName.substring(dotIndex) else null
                    FileUtils.INSTANCE.copyUriToTempFile(context, uri, "app_temp_", extension)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { file ->
                        if (file != null) {
                            val absolutePath = file.absolutePath
                            // The display name is read again on the main thread to build the
                            // FileInfo. The MIME type is derived from that name and the uri.
                            val name = FileUtils.INSTANCE.getDisplayName(contentResolver, uri)
                            val mimeType = FileUtils.INSTANCE.getMimeType(context, name, uri)
                            // Id 0L is what openFile later treats as a local file, opened by the
                            // absolute path stored here.
                            val fileInfo = FileInfo(0L, name, name, "", absolutePath, mimeType)
                            fileUpload.postValue(LoadingResource.NONE.success(fileInfo))
                        }
                    },
                    {
                        fileUpload.postValue(LoadingResource.NONE.error())
                    }
                )
    }

    /**
     * Same request as parseLink but without the cancellation check. Results go to link instead of
     * linkResult, and the handle still replaces linkDisposable.
     */
    fun parseUrl(linkUrl: String) {
        link.postValue(LoadingResource.NONE.loading())
        linkDisposable = utilsRepository.parseUrl(linkUrl, {
            link.postValue(LoadingResource.NONE.success(it))
        }, {
            logger.e("Can't load link : $it")
            link.postValue(LoadingResource.NONE.error())
        })
    }

    /**
     * Returns link to the same empty LoadingResource that init seeds, so observers treat it as
     * having no link.
     */
    fun clearLink() {
        link.postValue(LoadingResource())
    }

    /**
     * Posts loading immediately, so the screen shows progress during the one-second wait.
     * loadMyProfile then posts loading again before its request starts.
     */
    fun loadMyProfileDelayed() {
        myProfileLiveData.postValue(Resource.factory.loading(""))
        myProfileTimerDisposable = Single.timer(1, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                loadMyProfile()
            }
    }

    /**
     * Loads the signed-in member by the id kept in device preferences, converted to a String. On
     * success the same MemberDetails goes to profileLiveData bare and to myProfileLiveData wrapped
     * in a success Resource.
     */
    fun loadMyProfile() {
        myProfileLiveData.postValue(Resource.factory.loading(""))
        myProfileDisposable = memberRepository.fetchMemberProfileById(
            preferencesManager.devicePreferences.id.toString(), {
                profileLiveData.postValue(it)
                myProfileLiveData.postValue(Resource.factory.success(it))
            }, {
                logger.e("Can't get my profile: $it")
                // The failure state comes from createResource() and is set with setValue, which
                // needs the repository to call back on the main thread.
                myProfileLiveData.value = createResource()
            }
        )
    }

    /**
     * Same one-second delay pattern as loadMyProfileDelayed, with its own timer handle.
     */
    fun loadNationalitiesDelayed() {
        nationalitiesLiveData.postValue(Resource.factory.loading(""))
        nationalitiesTimerDisposable = Single.timer(1, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                loadNationalities()
            }
    }

    /**
     * Lists every nationality for the personal information form. Failure is set synchronously
     * through createResource(), as in the other list loaders.
     */
    fun loadNationalities() {
        nationalitiesLiveData.postValue(Resource.factory.loading(""))
        nationalitiesDisposable =
            listRepository.loadNationalities(
                {
                    nationalitiesLiveData.postValue(Resource.factory.success(it))
                }, {
                    logger.e("Can't load nationalities : ${it.message}")
                    nationalitiesLiveData.value = createResource()
                }
            )
    }

    /**
     * Delayed variant of loadWorkPermits, with its own timer handle cancelled in onCleared.
     */
    fun loadWorkPermitsDelayed() {
        workPermits.postValue(Resource.factory.loading(""))
        workPermitsTimerDisposable = Single.timer(1, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                loadWorkPermits()
            }
    }

    /**
     * Fills workPermits with the full list from listRepository.
     */
    fun loadWorkPermits() {
        workPermits.postValue(Resource.factory.loading(""))
        workPermitsDisposable =
            listRepository.loadWorkPermits(
                {
                    workPermits.postValue(Resource.factory.success(it))
                }, {
                    logger.e("Can't load work permits : ${it.message}")
                    workPermits.value = createResource()
                }
            )
    }

    /**
     * Delayed variant of loadLanguages, following the same timer pattern.
     */
    fun loadLanguagesDelayed() {
        languages.postValue(Resource.factory.loading(""))
        languagesTimerDisposable = Single.timer(1, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                loadLanguages()
            }
    }

    /**
     * The list holds eligibility Language options, imported as LanguageOption. These are distinct
     * from the profile3 Language entries that editLanguages saves.
     */
    fun loadLanguages() {
        languages.postValue(Resource.factory.loading(""))
        languagesDisposable =
            listRepository.loadLanguages(
                {
                    languages.postValue(Resource.factory.success(it))
                }, {
                    logger.e("Can't load languages : $it")
                    languages.value = createResource()
                }
            )
    }

    /**
     * Delayed variant of loadSchools.
     */
    fun loadSchoolsDelayed() {
        schoolsResult.postValue(Resource.factory.loading(""))
        schoolsTimerDisposable = Single.timer(1, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                loadSchools()
            }
    }

    /**
     * The schools come from loadSchoolOrganizations as Organization objects.
     */
    fun loadSchools() {
        schoolsResult.postValue(Resource.factory.loading(""))
        schoolsDisposable =
            listRepository.loadSchoolOrganizations(
                {
                    schoolsResult.postValue(Resource.factory.success(it))
                }, {
                    logger.e("Can't get schools : ${it.message}")
                    schoolsResult.value = createResource()
                }
            )
    }

    /**
     * Delayed variant of loadDepartments.
     */
    fun loadDepartmentsDelayed() {
        departments.postValue(Resource.factory.loading(""))
        departmentsTimerDisposable = Single.timer(1, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                loadDepartments()
            }
    }

    /**
     * Fills departments with the complete list; no query text is involved.
     */
    fun loadDepartments() {
        departments.postValue(Resource.factory.loading(""))
        departmentsDisposable =
            listRepository.loadDepartments(
                {
                    departments.postValue(Resource.factory.success(it))
                }, {
                    logger.e("Can't load departments : $it")
                    departments.value = createResource()
                }
            )
    }

    /**
     * Disposing the previous search first means that, while the user types, only the latest query
     * can post results into skills.
     */
    fun searchSkills(skill: String) {
        skills.postValue(Resource.factory.loading(""))
        skillsDisposable?.dispose()
        skillsDisposable =
            searchRepository.searchSkills(
                skill,
                {
                    skills.postValue(Resource.factory.success(it))
                }, {
                    logger.e("Can't look for skill : $it")
                    skills.value = createResource()
                }
            )
    }

    /**
     * Sends the typed text to the places autocomplete of the location repository and posts the
     * matching Place list.
     */
    fun loadLocations(location: String) {
        locationsResult.postValue(Resource.factory.loading(""))
        locationsDisposable =
            globeTrotterRepository.getPlacesAutocompleteList(
                location,
                {
                    locationsResult.postValue(Resource.factory.success(it))
                }, {
                    logger.e("Cant look for location : $it")
                    locationsResult.value = createResource()
                }
            )
    }

    /**
     * Searches profiles by the typed text and disposes the earlier search first, so only the
     * latest query fills companies.
     */
    fun loadCompanies(company: String) {
        companies.postValue(Resource.factory.loading(""))
        companiesDisposable?.dispose()
        companiesDisposable =
            searchRepository.searchProfiles(
                company,
                {
                    companies.postValue(Resource.factory.success(it))
                }, {
                    logger.e("Can't get companies : $it")
                    companies.value = createResource()
                }
            )
    }

    /**
     * Disposes the search without posting a new state, so observers keep the last value, which may
     * be the loading state from loadCompanies.
     */
    fun cancelCompaniesSearch() {
        companiesDisposable?.dispose()
    }

    /**
     * Like cancelCompaniesSearch, this leaves skills at its last posted value.
     */
    fun cancelSkillsSearch() {
        skillsDisposable?.dispose()
    }

    /**
     * Sends the whole attachment list as given; the caller decides what the list contains.
     */
    fun saveAttachments(attachments: ArrayList<Attachment>, success: (MemberDetails) -> Unit, failure: (CalvariaError) -> Unit) {
        saveStateLiveData.value = SaveState.factory.saving("")
        saveDisposable?.dispose()
        saveDisposable =
            userRepository.editAttachments(
                attachments,
                {
                    // The success event counts the attachments the server returned, while the
                    // failure event counts the list that was sent.
                    analytics.logSaveAttachments(it.attachments.size, true, null)
                    profileLiveData.postValue(it)
                    success.invoke(it)
                    saveStateLiveData.postValue(SaveState.factory.inactive())
                }, {
                    analytics.logSaveAttachments(attachments.size, false, it.toString())
                    logger.e("Can't save attachments : $it")
                    failure.invoke(it)
                    saveStateLiveData.value = createListState()
                }
            )
    }

    /**
     * Only the path component of uri is turned into a File. The uri must therefore point to a file
     * on device storage, such as an already cropped image.
     */
    fun editAvatar(uri: Uri, success: (MemberDetails) -> Unit, failure: (CalvariaError) -> Unit) {
        saveStateLiveData.value = SaveState.factory.saving("")
        saveDisposable?.dispose()
        saveDisposable =
            userRepository.uploadAvatar(
                File(uri.path),
                {
                    analytics.logSavePicture(true, null)
                    profileLiveData.postValue(it)
                    success.invoke(it)
                    saveStateLiveData.postValue(SaveState.factory.inactive())
                }, {
                    analytics.logSavePicture(false, null)
                    logger.e("Can't edit avatar : $it")
                    saveStateLiveData.value = createListState()
                    failure.invoke(it)
                }
            )
    }

    /**
     * Only the place id is sent. The returned profile supplies the location id that is logged on
     * success.
     */
    fun editLocation(location: Place, success: (MemberDetails) -> Unit, failure: (CalvariaError) -> Unit) {
        saveStateLiveData.value = SaveState.factory.saving("")
        saveDisposable?.dispose()
        saveDisposable =
            userRepository.editLocation(
                location.id,
                {
                    analytics.logSaveCurrentLocation(it.location.id, true, null)
                    // A successful location change stores the new location as the current one.
                    preferencesManager.devicePreferences.saveProfile(it)
                    profileLiveData.postValue(it)
                    success.invoke(it)
                    saveStateLiveData.postValue(SaveState.factory.inactive())
                }, {
                    analytics.logSaveCurrentLocation(location.id, false, it.toString())
                    logger.e("Can't edit location : $it")
                    saveStateLiveData.value = createListState()
                    failure.invoke(it)
                }
            )
    }

    /**
     * The two parts are joined with one space: "A" and "B" become "A B", and an empty last name
     * leaves a trailing space.
     */
    fun editName(firstName: String, lastName: String, success: (MemberDetails) -> Unit, failure: (CalvariaError) -> Unit) {
        saveStateLiveData.value = SaveState.factory.saving("")
        saveDisposable?.dispose()
        saveDisposable =
            userRepository.editName(
                "$firstName $lastName",
                {
                    analytics.logSaveName(true, null)
                    profileLiveData.postValue(it)
                    success.invoke(it)
                    saveStateLiveData.postValue(SaveState.factory.inactive())
                }, {
                    analytics.logSaveName(false, it.toString())
                    logger.e("Can't edit name : $it")
                    saveStateLiveData.value = createListState()
                    failure.invoke(it)
                }
            )
    }

    /**
     * Sends the edited MemberDetails as a whole. The server uses the contact fields from it.
     */
    fun saveContact(profile: MemberDetails, success: (MemberDetails) -> Unit, failure: (CalvariaError) -> Unit) {
        saveStateLiveData.value = SaveState.factory.saving("")
        saveDisposable?.dispose()
        saveDisposable =
            userRepository.editContactInformation(
                profile,
                {
                    // Logs only whether email, phone and skype are non-blank. Success reads them
                    // from the server copy, and failure reads them from the submitted profile.
                    analytics.logSaveContactInformation(!it.email.isBlank(), !it.phone.isBlank(), !it.skype.isBlank(), true, null)
                    profileLiveData.postValue(it)
                    success.invoke(it)
                    saveStateLiveData.postValue(SaveState.factory.inactive())
                }, {
                    analytics.logSaveContactInformation(!profile.email.isBlank(), !profile.phone.isBlank(), !profile.skype.isBlank(), false, it.toString())
                    saveStateLiveData.value = createListState()
                    logger.e("Can't save contact : $it")
                    failure.invoke(it)
                }
            )
    }

    /**
     * Goes through fetchAttachments and hands the returned profile only to the success callback;
     * profileLiveData is not updated. A failure logs a count of 0.
     */
    fun clearAttachments(success: (MemberDetails) -> Unit, failure: (CalvariaError) -> Unit) {
        saveStateLiveData.value = SaveState.factory.saving("")
        saveDisposable?.dispose()
        saveDisposable =
            userRepository.fetchAttachments(
                {
                    analytics.logSaveAttachments(it.attachments.size, true, null)
                    success.invoke(it)
                    saveStateLiveData.postValue(SaveState.factory.inactive())
                }, {
                    analytics.logSaveAttachments(0, false, it.toString())
                    logger.e("Can't clear attachments : $it")
                    failure.invoke(it)
                    saveStateLiveData.value = createListState()
                }
            )
    }

    /**
     * Goes through fetchCvs; like clearAttachments, the result reaches only the success callback
     * and profileLiveData is left as it was.
     */
    fun deleteCvs(success: (MemberDetails) -> Unit, failure: (CalvariaError) -> Unit) {
        saveStateLiveData.value = SaveState.factory.saving("")
        saveDisposable?.dispose()
        saveDisposable =
            userRepository.fetchCvs(
                {
                    analytics.logDeleteCv(true, null)
                    success.invoke(it)
                    saveStateLiveData.postValue(SaveState.factory.inactive())
                }, {
                    analytics.logDeleteCv(false, it.toString())
                    logger.e("Can't clear cvs : $it")
                    failure.invoke(it)
                    saveStateLiveData.value = createListState()
                }
            )
    }

    /**
     * Both analytics branches read the counts, birth date and licence flag from the submitted
     * profile, not from the server reply.
     */
    fun editPersonalInformation(profile: MemberDetails, success: (MemberDetails) -> Unit, failure: (CalvariaError) -> Unit) {
        saveStateLiveData.value = SaveState.factory.saving("")
        saveDisposable?.dispose()
        saveDisposable =
            userRepository.editPersonalInformation(
                profile,
                {
                    analytics.logSavePersonalInformation(
                        profile.nationalities.size,
                        profile.workPermits.size,
                        profile.dateOfBirth,
                        profile.hasDrivingLicence,
                        true,
                        null
                    )
                    profileLiveData.postValue(it)
                    success.invoke(it)
                    saveStateLiveData.postValue(SaveState.factory.inactive())
                }, {
                    analytics.logSavePersonalInformation(
                        profile.nationalities.size,
                        profile.workPermits.size,
                        profile.dateOfBirth,
                        profile.hasDrivingLicence,
                        false,
                        it.toString()
                    )
                    logger.e("Can't edit personal information : $it")
                    saveStateLiveData.value = createListState()
                    failure.invoke(it)
                }
            )
    }

    /**
     * Changes profile.sections in place before the request, so the caller's object already holds
     * the change even if the save fails. The list must be mutable.
     */
    fun addSection(
        profile: MemberDetails,
        section: Section,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ) {
        saveStateLiveData.value = SaveState.factory.saving("")
        // A non-zero id means an existing section, which is replaced at the index with the same
        // id. If no entry matches, the list is sent unchanged.
        if (section.id != 0L) {
            val index = profile.sections.indexOfFirst {
                it.id == section.id
            }
            if (index > -1) {
                profile.sections[index] = section
            }
        } else {
            // A new section with id 0 is inserted at index 0, so it is the first entry in the list
            // that is sent.
            profile.sections.add(0, section)
        }
        saveDisposable?.dispose()
        saveDisposable =
            userRepository.editSections(
                profile.sections,
                {
                    // The first flag is true for a new section. The section count comes from the
                    // server reply here and from the local list in the failure branch.
                    analytics.logSaveAdditionalInformation(
                        section.id == 0L,
                        section.hasLink(),
                        section.hasFile(),
                        !section.content.isBlank(),
                        it.sections.size,
                        true,
                        null
                    )
                    profileLiveData.postValue(it)
                    success.invoke(it)
                    saveStateLiveData.postValue(SaveState.factory.inactive())
                }, {
                    analytics.logSaveAdditionalInformation(
                        section.id == 0L,
                        section.hasLink(),
                        section.hasFile(),
                        !section.content.isBlank(),
                        profile.sections.size,
                        false,
                        it.toString()
                    )
                    saveStateLiveData.value = createListState()
                    logger.e("Can't save sections : $it")
                    failure.invoke(it)
                }
            )
    }

    /**
     * Removes the first section whose id matches from the caller's mutable list before the
     * request. An unknown id leaves the list unchanged.
     */
    fun deleteSection(
        profile: MemberDetails,
        section: Section,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ) {
        saveStateLiveData.value = SaveState.factory.saving("")
        val index = profile.sections.indexOfFirst {
            it.id == section.id
        }
        if (index > -1) {
            profile.sections.removeAt(index)
        }
        saveDisposable?.dispose()
        saveDisposable =
            if (profile.sections.isEmpty()) {
                userRepository.fetchSections(
                    {
                        analytics.logDeleteAdditionalInformation(it.sections.size, true, null)
                        profileLiveData.postValue(it)
                        success.invoke(it)
                        saveStateLiveData.postValue(SaveState.factory.inactive())
                    }, {
                        analytics.logDeleteAdditionalInformation(profile.sections.size, false, it.toString())
                        saveStateLiveData.value = createListState()
                        logger.e("Can't clear sections : $it")
                        failure.invoke(it)
                    }
                )
            } else {
                userRepository.editSections(
                    profile.sections,
                    {
                        analytics.logDeleteAdditionalInformation(it.sections.size, true, null)
                        profileLiveData.postValue(it)
                        success.invoke(it)
                        saveStateLiveData.postValue(SaveState.factory.inactive())
                    }, {
                        analytics.logDeleteAdditionalInformation(profile.sections.size, false, it.toString())
                        saveStateLiveData.value = createListState()
                        logger.e("Can't save sections : $it")
                        failure.invoke(it)
                    }
                )
            }
    }

    /**
     * Sends the given skill list unchanged. Success logs the server's skill count, and failure
     * logs the local count.
     */
    fun editSkills(skills: ArrayList<Skill>, success: (MemberDetails) -> Unit, failure: (CalvariaError) -> Unit) {
        saveStateLiveData.value = SaveState.factory.saving("")
        saveDisposable?.dispose()
        saveDisposable =
            userRepository.editSkills(
                skills,
                {
                    analytics.logSaveSkills(it.skills.size, true, null)
                    profileLiveData.postValue(it)
                    success.invoke(it)
                    saveStateLiveData.postValue(SaveState.factory.inactive())
                }, {
                    analytics.logSaveSkills(skills.size, false, it.toString())
                    logger.e("Can't edit skills : $it")
                    saveStateLiveData.value = createListState()
                    failure.invoke(it)
                }
            )
    }

    /**
     * Only languages with a non-blank name and a non-zero level are sent.
     */
    fun editLanguages(languages: ArrayList<Language>, success: (MemberDetails) -> Unit, failure: (CalvariaError) -> Unit) {
        saveStateLiveData.value = SaveState.factory.saving("")
        saveDisposable?.dispose()
        val toSend = arrayListOf<Language>()
        languages.forEach {
            // Example: ("English", 3), ("", 2) and ("French", 0) leave only English in toSend. The
            // failure event still logs the unfiltered size, 3.
            if (!it.name.isBlank() && it.level != 0) {
                toSend.add(it)
            }
        }
        saveDisposable =
            userRepository.editLanguages(
                toSend,
                {
                    analytics.logSaveLanguages(it.languages.size, true, null)
                    profileLiveData.postValue(it)
                    success.invoke(it)
                    saveStateLiveData.postValue(SaveState.factory.inactive())
                }, {
                    analytics.logSaveLanguages(languages.size, false, it.toString())
                    logger.e("Can't edit languages : $it")
                    saveStateLiveData.value = createListState()
                    failure.invoke(it)
                }
            )
    }

    /**
     * Updates profile.experiences in place, then sends the whole list. An experience marked
     * current also refreshes the profile stored in device preferences.
     */
    fun editExperiences(
        profile: MemberDetails,
        experience: Experience,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ) {
        saveStateLiveData.value = SaveState.factory.saving("")
        // contains compares by equality, so re-saving an unsaved experience with id 0 that is
        // already listed goes to the replace branch. With [A id 5, B id 0], saving B again
        // replaces index 1 and keeps two entries. Only the first id-0 entry can be matched this
        // way.
        if (experience.id != 0L || profile.experiences.contains(experience)) {
            val index = profile.experiences.indexOfFirst {
                it.id == experience.id
            }
            if (index > -1) {
                profile.experiences[index] = experience
            }
        } else {
            profile.experiences.add(experience)
        }
        saveDisposable?.dispose()
        saveDisposable =
            userRepository.editExperiences(
                profile.experiences,
                {
                    analytics.logSaveExperience(
                        experience.id == 0L,
                        it.experiences.size,
                        experience.startDate,
                        experience.endDate,
                        true,
                        null
                    )
                    // The stored current organization is refreshed only after the server accepts an
                    // experience marked current.
                    if (experience.isCurrent) {
                        preferencesManager.devicePreferences.saveProfile(it)
                    }
                    profileLiveData.postValue(it)
                    success.invoke(it)
                    saveStateLiveData.postValue(SaveState.factory.inactive())
                }, {
                    analytics.logSaveExperience(
                        experience.id == 0L,
                        profile.experiences.size,
                        experience.startDate,
                        experience.endDate,
                        false,
                        it.toString()
                    )
                    saveStateLiveData.value = createListState()
                    logger.e("Can't save experiences : $it")
                    failure.invoke(it)
                }
            )
    }

    /**
     * Removes the first experience with the matching id and sends the remaining list through
     * editExperiences, even when it ends up empty.
     */
    fun deleteExperiences(
        profile: MemberDetails,
        experience: Experience,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ) {
        saveStateLiveData.value = SaveState.factory.saving("")
        val index = profile.experiences.indexOfFirst {
            it.id == experience.id
        }
        if (index > -1) {
            profile.experiences.removeAt(index)
        }
        saveDisposable?.dispose()
        saveDisposable = userRepository.editExperiences(
            profile.experiences,
            {
                analytics.logDeleteExperience(it.experiences.size, true, null)
                profileLiveData.postValue(it)
                success.invoke(it)
                saveStateLiveData.postValue(SaveState.factory.inactive())
            }, {
                analytics.logDeleteExperience(profile.experiences.size, false, it.toString())
                saveStateLiveData.value = createListState()
                logger.e("Can't delete experiences : $it")
                failure.invoke(it)
            }
        )
    }

    /**
     * Uses the same insert-or-replace rule as editExperiences, based on id and equality, for
     * profile.awards.
     */
    fun addAward(
        profile: MemberDetails,
        award: Award,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ) {
        saveStateLiveData.value = SaveState.factory.saving("")
        if (award.id != 0L || profile.awards.contains(award)) {
            val index = profile.awards.indexOfFirst {
                it.id == award.id
            }
            if (index > -1) {
                profile.awards[index] = award
            }
        } else {
            profile.awards.add(award)
        }
        saveDisposable?.dispose()
        saveDisposable =
            userRepository.editAwards(
                profile.awards,
                {
                    // The first argument, award.id != 0L, is true when an existing award was
                    // edited.
                    analytics.logSaveAward(award.id != 0L, it.awards.size, true, null)
                    profileLiveData.postValue(it)
                    success.invoke(it)
                    saveStateLiveData.postValue(SaveState.factory.inactive())
                }, {
                    analytics.logSaveAward(award.id != 0L, profile.awards.size, false, it.toString())
                    logger.e("Can't save awards: $it")
                    failure.invoke(it)
                    saveStateLiveData.value = createListState()
                }
            )
    }

    /**
     * Removes by id and sends the remaining awards through editAwards. An unknown id sends the
     * list unchanged.
     */
    fun deleteAward(profile: MemberDetails, award: Award, success: (MemberDetails) -> Unit, failure: (CalvariaError) -> Unit) {
        saveStateLiveData.value = SaveState.factory.saving("")
        val index = profile.awards.indexOfFirst {
            it.id == award.id
        }
        if (index > -1) {
            profile.awards.removeAt(index)
        }
        saveDisposable?.dispose()
        saveDisposable = userRepository.editAwards(
            profile.awards,
            {
                analytics.logDeleteAward(it.awards.size, true, null)
                profileLiveData.postValue(it)
                success.invoke(it)
                saveStateLiveData.postValue(SaveState.factory.inactive())
            }, {
                analytics.logDeleteAward(profile.awards.size, false, it.toString())
                saveStateLiveData.value = createListState()
                logger.e("Can't delete award : $it")
                failure.invoke(it)
            }
        )
    }

    /**
     * Removes the first education whose id matches and saves the remaining list through
     * saveEducations.
     */
    fun deleteEducation(
        profile: MemberDetails,
        education: Education,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ) {
        saveStateLiveData.value = SaveState.factory.saving("")
        val index = profile.educations.indexOfFirst {
            it.id == education.id
        }
        if (index > -1) {
            profile.educations.removeAt(index)
        }
        saveDisposable?.dispose()
        saveDisposable = userRepository.saveEducations(
            profile.educations,
            {
                analytics.logDeleteEducation(it.educations.size, true, null)
                profileLiveData.postValue(it)
                success.invoke(it)
                saveStateLiveData.postValue(SaveState.factory.inactive())
            }, {
                analytics.logDeleteEducation(profile.educations.size, false, it.toString())
                saveStateLiveData.value = createListState()
                logger.e("Can't delete educations : $it")
                failure.invoke(it)
            }
        )
    }

    /**
     * Uses the same insert-or-replace rule as editExperiences: an existing id or an equal entry is
     * replaced, and anything else is appended at the end.
     */
    fun addEducation(
        profile: MemberDetails,
        education: Education,
        success: (MemberDetails) -> Unit,
        failure: (CalvariaError) -> Unit
    ) {
        saveStateLiveData.value = SaveState.factory.saving("")
        if (education.id != 0L || profile.educations.contains(education)) {
            val index = profile.educations.indexOfFirst {
                it.id == education.id
            }
            if (index > -1) {
                profile.educations[index] = education
            }
        } else {
            profile.educations.add(education)
        }
        saveDisposable?.dispose()
        saveDisposable =
            userRepository.saveEducations(
                profile.educations,
                {
                    analytics.logSaveEducation(
                        education.id == 0L,
                        it.educations.size,
                        true, null
                    )
                    // As with experiences, only a current education causes the returned profile to
                    // be stored in device preferences.
                    if (education.isCurrent) {
                        preferencesManager.devicePreferences.saveProfile(it)
                    }
                    profileLiveData.postValue(it)
                    success.invoke(it)
                    saveStateLiveData.postValue(SaveState.factory.inactive())
                }, {
                    analytics.logSaveEducation(
                        education.id == 0L,
                        profile.educations.size,
                        false,
                        it.toString()
                    )
                    saveStateLiveData.value = createListState()
                    logger.e("Can't save experiences : $it")
                    failure.invoke(it)
                }
            )
    }

    /**
     * Only the text length is logged, on both outcomes, never the introduction itself.
     */
    fun editIntroduction(introduction: String, success: (MemberDetails) -> Unit, failure: (CalvariaError) -> Unit) {
        saveStateLiveData.value = SaveState.factory.saving("")
        saveDisposable?.dispose()
        saveDisposable =
            userRepository.editIntroduction(
                introduction,
                {
                    analytics.logSaveIntroduction(introduction.length, true, null)
                    profileLiveData.postValue(it)
                    success.invoke(it)
                    saveStateLiveData.postValue(SaveState.factory.inactive())
                }, {
                    analytics.logSaveIntroduction(introduction.length, false, it.toString())
                    logger.e("Can't edit introduction : $it")
                    saveStateLiveData.value = createListState()
                    failure.invoke(it)
                }
            )
    }

    /**
     * Disposes every request and timer handle, so no repository callback or delayed load runs
     * after the ViewModel is cleared. Each handle holds only its most recent subscription.
     */
    override fun onCleared() {
        super.onCleared()
        myProfileDisposable?.dispose()
        myProfileTimerDisposable?.dispose()
        saveDisposable?.dispose()
        cvDisposable?.dispose()
        cvTimerDisposable?.dispose()
        attachmentDisposable?.dispose()
        schoolsDisposable?.dispose()
        schoolsTimerDisposable?.dispose()
        locationsDisposable?.dispose()
        departmentsDisposable?.dispose()
        departmentsTimerDisposable?.dispose()
        companiesDisposable?.dispose()
        skillsDisposable?.dispose()
        languagesDisposable?.dispose()
        languagesTimerDisposable?.dispose()
        nationalitiesDisposable?.dispose()
        nationalitiesTimerDisposable?.dispose()
        workPermitsDisposable?.dispose()
        workPermitsTimerDisposable?.dispose()
        linkDisposable?.dispose()
        cvParsingDisposable?.dispose()
        fileUploadDisposable?.dispose()
    }
}
