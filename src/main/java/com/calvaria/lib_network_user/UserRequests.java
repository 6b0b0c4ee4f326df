/*
 * Sorts the member account and profile calls into four result shapes. Profile edits and fetches
 * hand back the full MemberDetails. The Step saves and the account actions report only completion
 * through a Function0. fetchCurrentUser returns a Profile, and parseCv returns a CvParsingResult.
 * The callbacks are Kotlin function types with a Unit return type.
 */
package com.calvaria.lib_network_user;

import com.calvaria.model.account.AccountSettings;
import com.calvaria.model.cvparsing.CvParsingResult;
import com.calvaria.model.eligibility.Nationality;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.location.Place;
import com.calvaria.model.preferences.JobSeekingPreferences;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.profile3.Attachment;
import com.calvaria.model.profile3.Award;
import com.calvaria.model.profile3.Education;
import com.calvaria.model.profile3.Experience;
import com.calvaria.model.profile3.Language;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.profile3.Section;
import com.calvaria.model.profile3.Skill;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.List;

/**
 * User account and profile calls. Each returns a Disposable for cancelling the call, and each
 * reports through exactly one of the two callbacks: onSuccess with the result, or onError with a
 * CalvariaError.
 */
public interface UserRequests {
    /**
     * Saves the member's name; the updated member is passed to onSuccess.
     */
    Disposable editName(String name, Function1<? super MemberDetails, Unit> onSuccess,
                           Function1<? super CalvariaError, Unit> onError);

    /**
     * Takes no input besides the callbacks. The member arrives as MemberDetails, the same type
     * most edit calls return.
     */
    Disposable fetchCvs(Function1<? super MemberDetails, Unit> onSuccess,
                             Function1<? super CalvariaError, Unit> onError);

    /**
     * Takes a Place and a list of Nationality in one call. onSuccess receives no value, so this
     * call does not hand back the saved state.
     */
    Disposable saveNationalitiesAndLocationStep(Place location, List<Nationality> nationalities,
                            Function0<Unit> onSuccess,
                            Function1<? super CalvariaError, Unit> onError);

    /**
     * Same shape as fetchCvs and fetchSections: only callbacks as arguments, with MemberDetails on
     * success.
     */
    Disposable fetchAttachments(Function1<? super MemberDetails, Unit> onSuccess, Function1<? super CalvariaError, Unit> onError);

    /**
     * Takes no input, and success carries no value.
     */
    Disposable deactivateAccount(Function0<Unit> onSuccess, Function1<? super CalvariaError, Unit> onError);

    /**
     * Parses the uploaded CV with this id; the result arrives as a CvParsingResult.
     */
    Disposable parseCv(long cvId, boolean isNewCv, Function1<? super CvParsingResult, Unit> onSuccess,
                                  Function1<? super CalvariaError, Unit> onError);

    /**
     * Takes a whole MemberDetails and returns one, unlike editName and editIntroduction, which
     * send a single String.
     */
    Disposable editPersonalInformation(MemberDetails profile, Function1<? super MemberDetails, Unit> onSuccess,
                             Function1<? super CalvariaError, Unit> onError);

    /**
     * The reply is the updated member.
     */
    Disposable editSkills(List<Skill> skills, Function1<? super MemberDetails, Unit> onSuccess,
                               Function1<? super CalvariaError, Unit> onError);

    /**
     * Takes the full experience list in a single call, and onSuccess gets the resulting
     * MemberDetails.
     */
    Disposable editExperiences(List<Experience> experiences, Function1<? super MemberDetails, Unit> onSuccess,
                         Function1<? super CalvariaError, Unit> onError);

    /**
     * The image is passed as a java.io.File, and the reply is the updated MemberDetails.
     */
    Disposable uploadAvatar(File image, Function1<? super MemberDetails, Unit> onSuccess,
                            Function1<? super CalvariaError, Unit> onError);

    /**
     * Uploads the CV under the given title; cvReview asks for a review of it, and the reply is the
     * updated member.
     */
    Disposable uploadCv(String title, File cv, boolean cvReview,
                          Function1<? super MemberDetails, Unit> onSuccess,
                          Function1<? super CalvariaError, Unit> onError);

    /**
     * AccountSettings goes in but nothing comes back. Unlike the profile edits, success carries no
     * value.
     */
    Disposable editAccountSettings(AccountSettings accountSettings, Function0<Unit> onSuccess,
                             Function1<? super CalvariaError, Unit> onError);

    /**
     * The ? super MemberDetails bound, used throughout this interface, lets a callback typed for a
     * supertype, such as Function1<Object, Unit>, be passed.
     */
    Disposable fetchSections(Function1<? super MemberDetails, Unit> onSuccess,
                            Function1<? super CalvariaError, Unit> onError);

    /**
     * Needs no input besides the callbacks and returns no value.
     */
    Disposable acceptTerms(Function0<Unit> onSuccess, Function1<? super CalvariaError, Unit> onError);

    /**
     * Takes the award list and returns the updated MemberDetails.
     */
    Disposable editAwards(List<Award> awards, Function1<? super MemberDetails, Unit> onSuccess,
                           Function1<? super CalvariaError, Unit> onError);

    /**
     * The only call here that reports a Profile rather than MemberDetails.
     */
    Disposable fetchCurrentUser(Function1<? super Profile, Unit> onSuccess,
                                Function1<? super CalvariaError, Unit> onError);

    /**
     * Saves JobSeekingPreferences, and success carries no value.
     */
    Disposable saveJobSeekingPreferences(JobSeekingPreferences settings, Function0<Unit> onSuccess,
                                  Function1<? super CalvariaError, Unit> onError);

    /**
     * No input and no result, like acceptTerms and reactivateAccount.
     */
    Disposable skipRegistration(Function0<Unit> onSuccess, Function1<? super CalvariaError, Unit> onError);

    /**
     * Takes a MemberDetails, as editPersonalInformation does, and both reply with MemberDetails.
     */
    Disposable editContactInformation(MemberDetails profile,
                          Function1<? super MemberDetails, Unit> onSuccess,
                          Function1<? super CalvariaError, Unit> onError);

    /**
     * Sends a single String and replies with MemberDetails.
     */
    Disposable editIntroduction(String introduction, Function1<? super MemberDetails, Unit> onSuccess,
                             Function1<? super CalvariaError, Unit> onError);

    /**
     * Asks for a review of the application to the job with this id; onSuccess carries no value.
     */
    Disposable requestReview(String message, long jobId, Function0<Unit> onSuccess,
                          Function1<? super CalvariaError, Unit> onError);

    /**
     * List in, MemberDetails out, like the other list edits.
     */
    Disposable editAttachments(List<Attachment> attachments, Function1<? super MemberDetails, Unit> onSuccess,
                                 Function1<? super CalvariaError, Unit> onError);

    /**
     * Same list-in, MemberDetails-out shape as editAttachments.
     */
    Disposable editSections(List<Section> sections, Function1<? super MemberDetails, Unit> onSuccess,
                                Function1<? super CalvariaError, Unit> onError);

    /**
     * Named save rather than edit, but it has the same shape as editLanguages: a list in and
     * MemberDetails out.
     */
    Disposable saveEducations(List<Education> educations, Function1<? super MemberDetails, Unit> onSuccess,
                              Function1<? super CalvariaError, Unit> onError);

    /**
     * saveLanguagesStep takes the same List<Language> but reports only completion.
     */
    Disposable editLanguages(List<Language> languages, Function1<? super MemberDetails, Unit> onSuccess,
                          Function1<? super CalvariaError, Unit> onError);

    /**
     * Same input as editLanguages, but onSuccess is a Function0 with no result, as in the other
     * Step methods.
     */
    Disposable saveLanguagesStep(List<Language> languages, Function0<Unit> onSuccess,
                               Function1<? super CalvariaError, Unit> onError);

    /**
     * Takes two lists in one call and reports only completion.
     */
    Disposable saveExperiencesAndEducationsStep(List<Experience> experiences, List<Education> educations,
                                   Function0<Unit> onSuccess, Function1<? super CalvariaError, Unit> onError);

    /**
     * No input and no result.
     */
    Disposable reactivateAccount(Function0<Unit> onSuccess, Function1<? super CalvariaError, Unit> onError);

    /**
     * Takes no argument, and success carries no value.
     */
    Disposable sendValidationEmail(Function0<Unit> onSuccess, Function1<? super CalvariaError, Unit> onError);

    /**
     * Takes a String token, and success carries no value.
     */
    Disposable validateEmail(String token, Function0<Unit> onSuccess, Function1<? super CalvariaError, Unit> onError);

    /**
     * Saves the member's location by its place id and passes the updated member to onSuccess.
     */
    Disposable editLocation(String placeId, Function1<? super MemberDetails, Unit> onSuccess,
                          Function1<? super CalvariaError, Unit> onError);
}
