package com.calvaria.linkedin.model;

/** Why a LinkedIn sign-in did not complete. */
public enum LinkedInErrorType {
    CANCELLED, INVALID_STATE, AUTHORIZATION_FAILED, OTHER
}
