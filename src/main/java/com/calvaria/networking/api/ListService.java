package com.calvaria.networking.api;

import e.e.b.o_2;

import g.b.e_2;

import n.b0.GET;
import n.b0.Path;

public interface ListService {

    @GET("/api/{api_version}/departments")
    e_2<o_2> getDepartments(@Path("api_version") String apiVersion);

    @GET("/api/{api_version}/job-types")
    e_2<o_2> getJobTypes(@Path("api_version") String apiVersion);

    @GET("/api/{api_version}/sectors")
    e_2<o_2> getSectors(@Path("api_version") String apiVersion);

    @GET("/api/{api_version}/geographical-regions")
    e_2<o_2> getGeographicalRegions(@Path("api_version") String apiVersion);

    @GET("/api/{api_version}/nationalities")
    e_2<o_2> getNationalities(@Path("api_version") String apiVersion);

    /**
     * This path has no api_version segment, so it has no version parameter and no default helper
     * below.
     */
    @GET("/en/directory/schools/list")
    e_2<o_2> getSchools();

    @GET("/api/{api_version}/languages")
    e_2<o_2> getLanguages(@Path("api_version") String apiVersion);

    @GET("/api/{api_version}/durations-ranges/profile")
    e_2<o_2> getDurationRanges(@Path("api_version") String apiVersion);

    /**
     * Both the version and the school id are substituted into the path; schoolId is a long and is
     * written out as its decimal text.
     */
    @GET("/api/{api_version}/schools/{school_id}/degrees")
    e_2<o_2> getSchoolDegrees(@Path("api_version") String apiVersion, @Path("school_id") long schoolId);

    // Default-argument helpers: bit 0 of mask selects the default API version.
    final class DefaultImpls {
        /**
         * A non-null superCall always throws. When bit 0 of mask is set the given apiVersion is
         * ignored and "1.15" is sent, so mask 1 with "2.0" still requests version 1.15.
         */
        public static e_2<o_2> getDepartments$default(ListService service, String apiVersion, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDepartments");
            }
            // Only bit 0 is read; other mask bits have no effect.
            return service.getDepartments((mask & 1) != 0 ? "1.15" : apiVersion);
        }

        public static e_2<o_2> getDurationRanges$default(ListService service, String apiVersion, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDurationRanges");
            }
            return service.getDurationRanges((mask & 1) != 0 ? "1.15" : apiVersion);
        }

        public static e_2<o_2> getGeographicalRegions$default(ListService service, String apiVersion, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGeographicalRegions");
            }
            return service.getGeographicalRegions((mask & 1) != 0 ? "1.15" : apiVersion);
        }

        public static e_2<o_2> getJobTypes$default(ListService service, String apiVersion, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getJobTypes");
            }
            return service.getJobTypes((mask & 1) != 0 ? "1.15" : apiVersion);
        }

        public static e_2<o_2> getLanguages$default(ListService service, String apiVersion, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLanguages");
            }
            return service.getLanguages((mask & 1) != 0 ? "1.15" : apiVersion);
        }

        public static e_2<o_2> getNationalities$default(ListService service, String apiVersion, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNationalities");
            }
            return service.getNationalities((mask & 1) != 0 ? "1.15" : apiVersion);
        }

        /**
         * The mask bit covers only apiVersion, and schoolId is always passed through unchanged.
         */
        public static e_2<o_2> getSchoolDegrees$default(ListService service, String apiVersion, long schoolId, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSchoolDegrees");
            }
            return service.getSchoolDegrees((mask & 1) != 0 ? "1.15" : apiVersion, schoolId);
        }

        public static e_2<o_2> getSectors$default(ListService service, String apiVersion, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSectors");
            }
            return service.getSectors((mask & 1) != 0 ? "1.15" : apiVersion);
        }
    }

}
