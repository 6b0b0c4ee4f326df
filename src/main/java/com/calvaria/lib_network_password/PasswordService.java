/*
 * Retrofit interface for the two password endpoints, with Gson-serialized request bodies and
 * Kotlin default-argument helpers. Each method posts its body to a path whose {api_version}
 * segment comes from apiVersion; PasswordServiceDefaults fills that in with "1.15" when bit 1 of
 * the mask is set, so callers that pass null with mask 1 still get a complete path. Both responses
 * are read as a raw JsonObject.
 */
package com.calvaria.lib_network_password;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Flowable;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public abstract interface PasswordService {
	/**
	 * With apiVersion "1.15" the request goes to /api/1.15/retrieve-password/send.
	 */
	@POST("/api/{api_version}/retrieve-password/send")
    public abstract Flowable<JsonObject> retrievePassword(@Path("api_version") String apiVersion, @Body PasswordService.RetrievePasswordBody body);
	@POST("/api/{api_version}/retrieve-password/change-password")
    public abstract Flowable<JsonObject> resetPassword(@Path("api_version") String apiVersion, @Body PasswordService.PasswordResetBody body);
	
	/**
	 * Serialized by Gson to a JSON object with the keys token, password and repeatedPassword.
	 */
	public static final class PasswordResetBody
	{
		@SerializedName("token")
		private final String token;
		@SerializedName("password")
		private final String password;
		@SerializedName("repeatedPassword")
		private final String repeatedPassword;

		public String toString()
		{
			return ((((("PasswordResetBody(token=" + this.token) + ", password=") + this.password) + ", repeatedPassword=") + this.repeatedPassword) + ')';
		}

		public int hashCode()
		{
			// Fields are non-null after the constructor checks, so no null guard is needed; the 31
			// multiplier combines all three in order, as (token*31 + password)*31 +
			// repeatedPassword.
			return ((this.token.hashCode() * 31 + this.password.hashCode()) * 31 + this.repeatedPassword.hashCode());
		}

		/**
		 * Equal only to another PasswordResetBody whose three fields are all equal;
		 * Intrinsics.areEqual is a null-safe equals.
		 */
		public boolean equals(Object other)
		{
			if (this == other)
              return true;
			if (!(other instanceof PasswordService.PasswordResetBody))
              return false;
			if (!Intrinsics.areEqual(this.token, ((PasswordService.PasswordResetBody)other).token))
			{
				return false;
			}
			if (!Intrinsics.areEqual(this.password, ((PasswordService.PasswordResetBody)other).password))
			{
				return false;
			}
			if (!Intrinsics.areEqual(this.repeatedPassword, ((PasswordService.PasswordResetBody)other).repeatedPassword))
			{
				return false;
			}
			return true;
		}

		public PasswordResetBody(String token, String password, String repeatedPassword)
		{
			super();
			Intrinsics.checkNotNullParameter(token, "token");
			Intrinsics.checkNotNullParameter(password, "password");
			Intrinsics.checkNotNullParameter(repeatedPassword, "repeatedPassword");
          
			this.token = token;
			this.password = password;
			this.repeatedPassword = repeatedPassword;
		}
	}
	
	public static final class PasswordServiceDefaults 
    {
		public static Flowable retrievePassword(PasswordService passwordService, String apiVersion, PasswordService.RetrievePasswordBody body, int defaultsMask, Object marker) 
        {
            // Bit 1 marks apiVersion as omitted: with mask 1 a passed null becomes "1.15", while
            // with mask 0 the given value is kept even if it is null.
            if ((defaultsMask & 1) != 0) 
            {
                apiVersion = "1.15";
            }
			// A non-null marker signals a super call with defaults, which this helper rejects.
			if (marker != null) 
            {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: retrievePassword");
			}
            else 
            {
				return passwordService.retrievePassword(apiVersion, body);
			}
		}
		
		public static Flowable resetPassword(PasswordService passwordService, String apiVersion, PasswordService.PasswordResetBody body, int defaultsMask, Object marker) 
        {
			if ((defaultsMask & 1) != 0) 
            {
				apiVersion = "1.15";
			}

			if (marker != null) 
            {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: resetPassword");
			}
            else 
            {
				return passwordService.resetPassword(apiVersion, body);
			}
		}
	}
	
	/**
	 * Serialized by Gson with a single email key; equality and hash depend only on email, which
	 * the constructor keeps non-null.
	 */
	public static final class RetrievePasswordBody
	{
		@SerializedName("email")
		private final String email;

		public String toString() {
			return "RetrievePasswordBody(email=" + this.email + ")";
		}

		public int hashCode()
		{
			return this.email.hashCode();
		}

		public boolean equals(Object other)
		{
			if (this == other)
              return true;
			if (!(other instanceof PasswordService.RetrievePasswordBody))
              return false;
			if (!Intrinsics.areEqual(this.email, ((PasswordService.RetrievePasswordBody)other).email))
			{
				return false;
			}
			else
			{
				return true;
			}
		}

		public RetrievePasswordBody(String email)
		{
			super();
			Intrinsics.checkNotNullParameter(email, "email");
			this.email = email;
		}
	}
}
