/*
 * Declares the three notification-settings endpoints as a Retrofit interface, each returning a
 * Single of the raw JSON reply: a GET for the settings, a PUT that replaces them, and a POST about
 * using the second email. SettingsDefaults lets callers leave out the version.
 * NotificationSettingsRepository calls every helper with a null version and mask 1, which sends
 * "1.15".
 */
package com.calvaria.settings.api;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface SettingsService {

  @PUT("/api/{api_version}/notifications-settings")
  Single<JsonObject> editNotifications(
      @Path("api_version") String apiVersion,
      @Body HashMap<String, Object> fields
  );

  @POST("api/{api_version}/members/use-second-email")
  Single<JsonObject> useSecondaryEmail(
      @Path("api_version") String apiVersion,
      @Body HashMap<String, Object> fields
  );

  @GET("/api/{api_version}/notifications-settings")
  Single<JsonObject> getNotificationSettings(
      @Path("api_version") String apiVersion
  );

  // Each set bit of mask replaces the matching argument with its default value
  final class SettingsDefaults {
    /**
     * Bit 1 is the only mask bit read; any other set bit has no effect, and fields is always
     * forwarded.
     */
    public static Single editNotifications$default(SettingsService service, String apiVersion, HashMap fields, int mask,
        Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: editNotifications");
      } else {
        if ((mask & 1) != 0) {
          apiVersion = "1.15";
        }

        return service.editNotifications(apiVersion, fields);
      }
    }

    /**
     * The version is the only parameter, so mask 1 sends getNotificationSettings("1.15"), while
     * mask 0 sends whatever was passed, null included.
     */
    public static Single getNotificationSettings$default(SettingsService service, String apiVersion, int mask,
        Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNotificationSettings");
      } else {
        if ((mask & 1) != 0) {
          apiVersion = "1.15";
        }

        return service.getNotificationSettings(apiVersion);
      }
    }

    /**
     * Follows the same rule as editNotifications; a non-null handler throws before any request is
     * built.
     */
    public static Single useSecondaryEmail$default(SettingsService service, String apiVersion, HashMap fields,
        int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: useSecondaryEmail");
      } else {
        if ((mask & 1) != 0) {
          apiVersion = "1.15";
        }

        return service.useSecondaryEmail(apiVersion, fields);
      }
    }
  }
}
