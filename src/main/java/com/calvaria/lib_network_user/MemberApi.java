/*
 * Declares the Retrofit description of member-account HTTP calls: account settings, email
 * validation, deactivation and reactivation, profile fetch, profile-editor sections, CV parsing,
 * registration steps, review requests and terms acceptance. Each method maps to one endpoint. It
 * fills the {api_version} segment, and a member id where there is one, from its arguments, and
 * returns a Flowable of the raw JsonObject reply, which callers then read. Three nested request
 * bodies rename their Java fields to different JSON keys. The DefaultImpls helpers wrap the
 * versioned calls, putting "1.15" in place of the version argument when the mask asks for it, then
 * call the same interface instance.
 */
package com.calvaria.lib_network_user;

import com.google.gson.annotations.SerializedName;
import com.calvaria.lib_network_user.body.EditAccountSettingsBody;
import com.calvaria.lib_network_user.body.EditAwardsBody;
import com.calvaria.lib_network_user.body.EditEducationsBody;
import com.calvaria.lib_network_user.body.EditExperiencesBody;
import com.calvaria.lib_network_user.body.EditLanguagesBody;
import com.calvaria.lib_network_user.body.EditPersonalInformationBody;
import com.calvaria.lib_network_user.body.EditSkillsBody;
import com.calvaria.lib_network_user.profile.registration.MemberRegistrationBody;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Retrofit supplies the implementation of these methods. Every path begins with "/", so Retrofit
 * resolves it against the host root of the base URL and drops any path the base URL carries.
 */
public interface MemberApi {
    /**
     * The settings object becomes the request body, written by whichever converter the Retrofit
     * instance was built with; the interface itself fixes no JSON shape.
     */
    @POST("/api/{api_version}/members/settings")
    Flowable<JsonObject> editAccountSettings(
        @Path("api_version") String api_version,
        @Body EditAccountSettingsBody settings
    );

    /**
     * Declares no body or member id, so the version is the only value the caller controls in this
     * request.
     */
    @POST("/api/{api_version}/members/send-validation-email")
    Flowable<JsonObject> sendValidationEmail(
        @Path("api_version") String api_version
    );

    /**
     * The only call here with no {api_version} segment and no DefaultImpls helper. The token is
     * URL-encoded into the last path segment, so a token containing "/" is sent as "%2F" rather
     * than as an extra segment.
     */
    @POST("/en/member/validate-email/{token}")
    Flowable<JsonObject> validateEmail(
        @Path("token") String token
    );

    /**
     * Forms a pair with reactivateAccount below; both are bodiless POSTs that differ only in their
     * final path segment.
     */
    @POST("/api/{api_version}/members/deactivate")
    Flowable<JsonObject> deactivateAccount(
        @Path("api_version") String api_version
    );

    @POST("/api/{api_version}/members/reactivate")
    Flowable<JsonObject> reactivateAccount(
        @Path("api_version") String api_version
    );

    /**
     * A GET, so no body is sent; the reply is handed back as an untyped JsonObject for the caller
     * to read.
     */
    @GET("/api/{api_version}/me")
    Flowable<JsonObject> getUserProfile(
        @Path("api_version") String api_version
    );

    @Multipart
    @POST("/api/{api_version}/members/{id}/editor/status")
    Flowable<JsonObject> editStatus(
        @Path("api_version") String api_version,
        @Path("id") long id,
        @Part MultipartBody.Part... files
    );

    /**
     * Sends a form body with the single field "value". Retrofit leaves a null value out of the
     * form instead of sending it empty.
     */
    @POST("/api/{api_version}/members/{id}/editor/name")
    @FormUrlEncoded
    Flowable<JsonObject> editName(
        @Path("api_version") String api_version,
        @Path("id") long id,
        @Field("value") String value
    );

    /**
     * General form of editStatus: the {type} segment picks the editor section, so type "status"
     * reaches the same URL. The type is URL-encoded like any path value.
     */
    @Multipart
    @POST("/api/{api_version}/members/{id}/editor/{type}")
    Flowable<JsonObject> editEditorSectionMultipart(
        @Path("api_version") String api_version,
        @Path("id") long id,
        @Path("type") String type,
        @Part MultipartBody.Part... files
    );

    /**
     * Same URL pattern as the multipart variant, but it declares no body or parts, so only the
     * path reaches the server.
     */
    @POST("/api/{api_version}/members/{id}/editor/{type}")
        Flowable<JsonObject> editEditorSection(
            @Path("api_version") String api_version,
            @Path("id") long id,
            @Path("type") String type
    );

    /**
     * The body is sent as an object whose single key is "value", taken from EditIntroductionBody.
     */
    @POST("/api/{api_version}/members/{id}/editor/introduction")
    Flowable<JsonObject> editIntroduction(
        @Path("api_version") String api_version,
        @Path("id") long id,
        @Body EditIntroductionBody editIntroductionBody
    );

    /**
     * Immutable holder for the introduction text. Equality and hashing use only that text, so two
     * bodies holding the same string compare equal.
     */
    final class EditIntroductionBody {
        /**
         * The server sees the key "value", not "introduction"; renaming the Java field leaves the
         * wire format unchanged.
         */
        @SerializedName("value")
        private final String introduction;

        public EditIntroductionBody(String introduction) {
            // Rejects null by throwing before the field is assigned. This guarantee is what lets
            // hashCode call introduction.hashCode() without a null check.
            Intrinsics.checkNotNullParameter(introduction, "introduction");

            this.introduction = introduction;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EditIntroductionBody)) {
                return false;
            }

            EditIntroductionBody that = (EditIntroductionBody) other;

            // areEqual tolerates null on either side, although the constructor already keeps null
            // out.
            if (!Intrinsics.areEqual(this.introduction, that.introduction)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Agrees with equals because both use only the introduction string.
            return introduction.hashCode();
        }

        @Override
        public String toString() {
            // Labels the field with its Java name, not its JSON key "value".
            return "EditIntroductionBody(introduction=" + introduction + ")";
        }
    }

    @POST("/api/{api_version}/members/{id}/editor/personalInformation")
    Flowable<JsonObject> editPersonalInformation(
        @Path("api_version") String api_version,
        @Path("id") long id,
        @Body EditPersonalInformationBody editPersonalInformationBody
    );

    @POST("/api/{api_version}/members/{id}/editor/skills")
    Flowable<JsonObject> editSkills(
        @Path("api_version") String api_version,
        @Path("id") long id,
        @Body EditSkillsBody editSkillsBody
    );

    @POST("/api/{api_version}/members/{id}/editor/experiences")
    Flowable<JsonObject> editExperiences(
        @Path("api_version") String api_version,
        @Path("id") long id,
        @Body EditExperiencesBody editExperiencesBody
    );

    @POST("/api/{api_version}/members/{id}/editor/educations")
    Flowable<JsonObject> editEducations(
        @Path("api_version") String api_version,
        @Path("id") long id,
        @Body EditEducationsBody editEducationsBody
    );

    @POST("/api/{api_version}/members/{id}/editor/languages")
    Flowable<JsonObject> editLanguages(
        @Path("api_version") String api_version,
        @Path("id") long id,
        @Body EditLanguagesBody editLanguagesBody
    );

    /**
     * The method name and the endpoint differ: award edits are posted to the
     * "competition-participations" section.
     */
    @POST("/api/{api_version}/members/{id}/editor/competition-participations")
    Flowable<JsonObject> editAwards(
        @Path("api_version") String api_version,
        @Path("id") long id,
        @Body EditAwardsBody editAwardsBody
    );

    /**
     * The member id appears twice: once in the path and once in the body as "id". Nothing here
     * ties the two together, so the caller supplies both.
     */
    @POST("/api/{api_version}/members/{id}/editor/parseCV")
    Flowable<JsonObject> parseCV(
        @Path("api_version") String api_version,
        @Path("id") long id,
        @Body ParseCVRequestBody body
    );

    /**
     * Immutable request for parsing a CV. All three fields are primitives, so no null checks are
     * needed and every field takes part in equality.
     */
    final class ParseCVRequestBody {
        /**
         * The CV id goes out under the key "parseCV", which is also the name of the endpoint
         * segment.
         */
        @SerializedName("parseCV")
        private final long cvId;

        @SerializedName("isNewCV")
        private final boolean isNewCV;

        /**
         * memberId is written under the key "id".
         */
        @SerializedName("id")
        private final long memberId;

        public ParseCVRequestBody(long cvId, boolean isNewCV, long memberId) {
            this.cvId = cvId;
            this.isNewCV = isNewCV;
            this.memberId = memberId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ParseCVRequestBody)) {
                return false;
            }

            ParseCVRequestBody that = (ParseCVRequestBody) other;

            if (this.cvId != that.cvId) {
                return false;
            }

            if (this.isNewCV != that.isNewCV) {
                return false;
            }

            if (this.memberId != that.memberId) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Combines the fields as 31-based steps. Example: cvId 1, isNewCV true, memberId 2
            // gives 1, then 31*1+1 = 32, then 31*32+2 = 994.
            int result = Long.hashCode(cvId);

            result = 31 * result + (isNewCV ? 1 : 0);

            result = 31 * result + Long.hashCode(memberId);

            return result;
        }

        @Override
        public String toString() {
            // Prints memberId under the label "id", matching its JSON key rather than its Java
            // name.
            return "ParseCVRequestBody(cvId=" + cvId + ", isNewCV=" + isNewCV + ", id=" + memberId + ")";
        }
    }

    /**
     * Posts one registration step at a time. The layout of the body is defined by
     * MemberRegistrationBody, not here.
     */
    @POST("/api/{api_version}/register/step")
    Flowable<JsonObject> saveMemberRegistrationStep(
        @Path("api_version") String api_version,
        @Body MemberRegistrationBody body
    );

    /**
     * The method name and the endpoint differ: skipping registration posts to "register/abort"
     * with no body.
     */
    @POST("/api/{api_version}/register/abort")
    Flowable<JsonObject> skipRegistration(
            @Path("api_version") String api_version
    );

    @POST("/api/{api_version}/members/ask-for-review")
    Flowable<JsonObject> requestReview(
        @Path("api_version") String api_version,
        @Body RequestReviewBody body
    );

    /**
     * Immutable request for a review: the message text plus the job it concerns. Both fields take
     * part in equality and hashing.
     */
    final class RequestReviewBody {
        @SerializedName("message")
        private final String message;

        /**
         * The job id is written under the key "job".
         */
        @SerializedName("job")
        private final long jobId;

        public RequestReviewBody(String message, long jobId) {
            // A null message throws here, so the later message.hashCode() call cannot fail.
            Intrinsics.checkNotNullParameter(message, "message");

            this.message = message;
            this.jobId = jobId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RequestReviewBody)) {
                return false;
            }

            RequestReviewBody that = (RequestReviewBody) other;

            if (!Intrinsics.areEqual(this.message, that.message)) {
                return false;
            }

            if (this.jobId != that.jobId) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Example: message "a" (hash 97) with jobId 5 gives 31*97+5 = 3012.
            int result = message.hashCode();

            result = 31 * result + Long.hashCode(jobId);

            return result;
        }

        @Override
        public String toString() {
            return "RequestReviewBody(message=" + message + ", jobId=" + jobId + ")";
        }
    }

    /**
     * Records acceptance of the terms with a bodiless POST; only the version varies.
     */
    @POST("/api/{api_version}/terms-agreement")
    Flowable<JsonObject> acceptTC(
            @Path("api_version") String api_version
    );

    // Default-argument bridges: when bit 0 of the mask is set, API version "1.15" is used.
    final class DefaultImpls {
        /**
         * Each helper takes the interface instance, the caller's version, the other arguments
         * unchanged, a mask and a handler. Only the version can be replaced, and only bit 0 of the
         * mask is read.
         */
        public static Flowable acceptTC$default(
                MemberApi memberApi,
                String apiVersion,
                int mask,
                Object handler)
        {
            // A non-null handler always throws. Because this check comes first, the exception is
            // raised even when bit 0 is set, so callers must pass null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: acceptTC");
            } else if ((mask & 1) != 0) {
                // Example: a mask of 1 or 3 sends "1.15". A mask of 0 or 2 keeps the caller's
                // value, including null, which Retrofit rejects when filling a path parameter.
                apiVersion = "1.15";
            }
            // Delegates to the given instance, so the request and its Flowable come from the real
            // interface method.
            return memberApi.acceptTC(apiVersion);
        }

        /**
         * Same pattern for the bodiless deactivate call: the handler check first, then the version
         * substitution, then delegation.
         */
        public static Flowable deactivateAccount$default(
                MemberApi memberApi,
                String apiVersion,
                int mask,
                Object handler)
        {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deactivateAccount");
            } else if ((mask & 1) != 0) {
                apiVersion = "1.15";
            }
            return memberApi.deactivateAccount(apiVersion);
        }

        /**
         * The settings body is passed through untouched whether or not the version is replaced.
         */
        public static Flowable editAccountSettings$default(
                MemberApi memberApi,
                String apiVersion,
                EditAccountSettingsBody editAccountSettingsBody,
                int mask,
                Object handler)
        {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: editAccountSettings");
            } else if ((mask & 1) != 0) {
                apiVersion = "1.15";
            }
            return memberApi.editAccountSettings(apiVersion, editAccountSettingsBody);
        }

        /**
         * The member id and body are never defaulted. Setting other mask bits, such as 2, changes
         * nothing because only bit 0 is tested.
         */
        public static Flowable editAwards$default(
                MemberApi memberApi,
                String apiVersion,
                long id,
                EditAwardsBody editAwardsBody,
                int mask,
                Object handler)
        {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: editAwards");
            } else if ((mask & 1) != 0) {
                apiVersion = "1.15";
            }
            return memberApi.editAwards(apiVersion, id, editAwardsBody);
        }

        public static Flowable editEducations$default(
                MemberApi memberApi,
                String apiVersion,
                long id,
                EditEducationsBody editEducationsBody,
                int mask,
                Object handler)
        {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: editEducations");
            } else if ((mask & 1) != 0) {
                apiVersion = "1.15";
            }
            return memberApi.editEducations(apiVersion, id, editEducationsBody);
        }

        public static Flowable editExperiences$default(
                MemberApi memberApi,
                String apiVersion,
                long id,
                EditExperiencesBody editExperiencesBody,
                int mask,
                Object handler)
        {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: editExperiences");
            } else if ((mask & 1) != 0) {
                apiVersion = "1.15";
            }
            return memberApi.editExperiences(apiVersion, id, editExperiencesBody);
        }

        /**
         * Same defaulting as the other editor helpers; the introduction body keeps its non-null
         * text from its own constructor.
         */
        public static Flowable editIntroduction$default(
                MemberApi memberApi,
                String apiVersion,
                long id,
                EditIntroductionBody editIntroductionBody,
                int mask,
                Object handler)
        {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: editIntroduction");
            } else if ((mask & 1) != 0) {
                apiVersion = "1.15";
            }
            return memberApi.editIntroduction(apiVersion, id, editIntroductionBody);
        }

        public static Flowable editLanguages$default(
                MemberApi memberApi,
                String apiVersion,
                long id,
                EditLanguagesBody editLanguagesBody,
                int mask,
                Object handler)
        {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: editLanguages");
            } else if ((mask & 1) != 0) {
                apiVersion = "1.15";
            }
            return memberApi.editLanguages(apiVersion, id, editLanguagesBody);
        }

        public static Flowable editPersonalInformation$default(
                MemberApi memberApi,
                String apiVersion,
                long id,
                EditPersonalInformationBody editPersonalInformationBody,
                int mask,
                Object handler)
        {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: editPersonalInformation");
            } else if ((mask & 1) != 0) {
                apiVersion = "1.15";
            }
            return memberApi.editPersonalInformation(apiVersion, id, editPersonalInformationBody);
        }

        public static Flowable editSkills$default(
                MemberApi memberApi,
                String apiVersion,
                long id,
                EditSkillsBody editSkillsBody,
                int mask,
                Object handler)
        {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: editSkills");
            } else if ((mask & 1) != 0) {
                apiVersion = "1.15";
            }
            return memberApi.editSkills(apiVersion, id, editSkillsBody);
        }

        public static Flowable getUserProfile$default(
                MemberApi memberApi,
                String apiVersion,
                int mask,
                Object handler)
        {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserProfile");
            } else if ((mask & 1) != 0) {
                apiVersion = "1.15";
            }
            return memberApi.getUserProfile(apiVersion);
        }

        /**
         * Only the path version can be defaulted. The id in the path and the memberId inside the
         * body stay as the caller gave them.
         */
        public static Flowable parseCV$default(
                MemberApi memberApi,
                String apiVersion,
                long id,
                ParseCVRequestBody parseCVRequestBody,
                int mask,
                Object handler)
        {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: parseCV");
            } else if ((mask & 1) != 0) {
                apiVersion = "1.15";
            }
            return memberApi.parseCV(apiVersion, id, parseCVRequestBody);
        }

        public static Flowable reactivateAccount$default(
                MemberApi memberApi,
                String apiVersion,
                int mask,
                Object handler)
        {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reactivateAccount");
            } else if ((mask & 1) != 0) {
                apiVersion = "1.15";
            }
            return memberApi.reactivateAccount(apiVersion);
        }

        /**
         * The review body is passed through as is; a mask of 1 sends it to the "1.15" path.
         */
        public static Flowable requestReview$default(
                MemberApi memberApi,
                String apiVersion,
                RequestReviewBody requestReviewBody,
                int mask,
                Object handler)
        {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestReview");
            } else if ((mask & 1) != 0) {
                apiVersion = "1.15";
            }
            return memberApi.requestReview(apiVersion, requestReviewBody);
        }

        /**
         * Defaults only the version of the registration-step call; the step body is forwarded
         * unchanged.
         */
        public static Flowable saveMemberRegistrationStep$default(
                MemberApi memberApi,
                String apiVersion,
                MemberRegistrationBody memberRegistrationBody,
                int mask,
                Object handler)
        {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveMemberRegistrationStep");
            } else if ((mask & 1) != 0) {
                apiVersion = "1.15";
            }
            return memberApi.saveMemberRegistrationStep(apiVersion, memberRegistrationBody);
        }

        public static Flowable sendValidationEmail$default(
                MemberApi memberApi,
                String apiVersion,
                int mask,
                Object handler)
        {
            // Uses two separate ifs instead of else-if, but the throw leaves the method first, so
            // the outcome matches the other helpers.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendValidationEmail");
            }
            if ((mask & 1) != 0) {
                apiVersion = "1.15";
            }
            return memberApi.sendValidationEmail(apiVersion);
        }

        /**
         * Same defaulting for the registration-abort call, which has no body to forward.
         */
        public static Flowable skipRegistration$default(
                MemberApi memberApi,
                String apiVersion,
                int mask,
                Object handler)
        {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: skipRegistration");
            } else if ((mask & 1) != 0) {
                apiVersion = "1.15";
            }

            // The version reaches the path here after any substitution, for example "1.15" when
            // the mask is 1.
            return memberApi.skipRegistration(apiVersion);
        }
    }
}
