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
     * Looks up a member by name; a match is passed to onSuccess as MemberDetails.
     */
    Disposable fetchByName(String name, Function1<? super MemberDetails, Unit> onSuccess,
                           Function1<? super CalvariaError, Unit> onError);

    Disposable fetchSettings(Function1<? super MemberDetails, Unit> onSuccess,
                             Function1<? super CalvariaError, Unit> onError);

    /**
     * Saves a location and a list of nationalities together; success carries no value, so
     * onSuccess takes no argument.
     */
    Disposable saveSettings(Place location2, List<Nationality> nationalities,
                            Function0<Unit> onSuccess,
                            Function1<? super CalvariaError, Unit> onError);

    Disposable fetchAll(Function1<? super MemberDetails, Unit> onSuccess, Function1<? super CalvariaError, Unit> onError);

    Disposable resetPassword(Function0<Unit> onSuccess, Function1<? super CalvariaError, Unit> onError);

    /**
     * id and reload are passed with the request; the result arrives as a CvParsingResult.
     */
    Disposable fetchNotifications(long id, boolean reload, Function1<? super CvParsingResult, Unit> onSuccess,
                                  Function1<? super CalvariaError, Unit> onError);

    Disposable updateProfile(MemberDetails profile, Function1<? super MemberDetails, Unit> onSuccess,
                             Function1<? super CalvariaError, Unit> onError);

    /**
     * Despite the method name, the argument is a list of Skill values named remove; the reply is
     * the updated member.
     */
    Disposable updateLocations(List<Skill> remove, Function1<? super MemberDetails, Unit> onSuccess,
                               Function1<? super CalvariaError, Unit> onError);

    Disposable saveItems(List<Experience> languages, Function1<? super MemberDetails, Unit> onSuccess,
                         Function1<? super CalvariaError, Unit> onError);

    Disposable uploadAvatar(File image, Function1<? super MemberDetails, Unit> onSuccess,
                            Function1<? super CalvariaError, Unit> onError);

    /**
     * Uploads image under the given id; timeToUpdate travels with the request and the reply is the
     * updated member.
     */
    Disposable uploadFile(String id, File image, boolean timeToUpdate,
                          Function1<? super MemberDetails, Unit> onSuccess,
                          Function1<? super CalvariaError, Unit> onError);

    Disposable updateCompany(AccountSettings companySettings, Function0<Unit> onSuccess,
                             Function1<? super CalvariaError, Unit> onError);

    Disposable fetchProfile(Function1<? super MemberDetails, Unit> onSuccess,
                            Function1<? super CalvariaError, Unit> onError);

    Disposable verifyEmail(Function0<Unit> onSuccess, Function1<? super CalvariaError, Unit> onError);

    Disposable updateLinks(List<Award> links, Function1<? super MemberDetails, Unit> onSuccess,
                           Function1<? super CalvariaError, Unit> onError);

    Disposable fetchCurrentUser(Function1<? super Profile, Unit> onSuccess,
                                Function1<? super CalvariaError, Unit> onError);

    Disposable updateAvailability(JobSeekingPreferences settings, Function0<Unit> onSuccess,
                                  Function1<? super CalvariaError, Unit> onError);

    Disposable acceptTerms(Function0<Unit> onSuccess, Function1<? super CalvariaError, Unit> onError);

    Disposable updateUser(MemberDetails payload,
                          Function1<? super MemberDetails, Unit> onSuccess,
                          Function1<? super CalvariaError, Unit> onError);

    Disposable fetchUserById(String id, Function1<? super MemberDetails, Unit> onSuccess,
                             Function1<? super CalvariaError, Unit> onError);

    /**
     * Removes the item of the named type with the given id; onSuccess carries no value.
     */
    Disposable removeItem(String type, long id, Function0<Unit> onSuccess,
                          Function1<? super CalvariaError, Unit> onError);

    Disposable updateExperiences(List<Attachment> experiences, Function1<? super MemberDetails, Unit> onSuccess,
                                 Function1<? super CalvariaError, Unit> onError);

    Disposable updateEducations(List<Section> educations, Function1<? super MemberDetails, Unit> onSuccess,
                                Function1<? super CalvariaError, Unit> onError);

    Disposable saveEducations(List<Education> educations, Function1<? super MemberDetails, Unit> onSuccess,
                              Function1<? super CalvariaError, Unit> onError);

    Disposable updateTags(List<Language> tags, Function1<? super MemberDetails, Unit> onSuccess,
                          Function1<? super CalvariaError, Unit> onError);

    Disposable updateLanguages(List<Language> languages, Function0<Unit> onSuccess,
                               Function1<? super CalvariaError, Unit> onError);

    /**
     * Sends experiences and educations in one call; onSuccess takes no argument.
     */
    Disposable submitProfileUpdate(List<Experience> profiles, List<Education> homes,
                                   Function0<Unit> onSuccess, Function1<? super CalvariaError, Unit> onError);

    Disposable logout(Function0<Unit> onSuccess, Function1<? super CalvariaError, Unit> onError);

    Disposable deactivateAccount(Function0<Unit> onSuccess, Function1<? super CalvariaError, Unit> onError);

    Disposable reportUser(String message, Function0<Unit> onSuccess, Function1<? super CalvariaError, Unit> onError);

    /**
     * Passes the member returned for the given id to onSuccess.
     */
    Disposable deleteUser(String id, Function1<? super MemberDetails, Unit> onSuccess,
                          Function1<? super CalvariaError, Unit> onError);
}
