/*
 * Holds the editable account form and checks it field by field. isValid joins the five checks, so
 * the form passes only when both names are non-blank, the username is an email address, the
 * password is empty or long enough, and both password fields match. Every field is mutable through
 * its setter, and the no-argument constructor starts each field as an empty string.
 */
package com.calvaria.model.account;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * The account form: names, username and new password, each checked before saving.
 */
public final class AccountSettings {
    private String firstName;
    private String lastName;
    private String username;
    private String password;
    private String repeatPassword;

    public AccountSettings(String firstName, String lastName, String username, String password, String repeatPassword) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.username = username;
        this.password = password;
        this.repeatPassword = repeatPassword;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public AccountSettings(String firstName, String lastName, String username, String password, String repeatPassword, int mask, DefaultConstructorMarker marker) {
        // For example, mask 0x5 (bits 1 and 4) replaces firstName and username with "" and keeps
        // the other three arguments.
        this((mask & 1) != 0 ? "" : firstName,
                (mask & 2) != 0 ? "" : lastName,
                (mask & 4) != 0 ? "" : username,
                (mask & 8) != 0 ? "" : password,
                (mask & 0x10) != 0 ? "" : repeatPassword);
    }

    public AccountSettings() {
        // Mask 0x1f sets all five bits, so the nulls passed here are never stored.
        this(null, null, null, null, null, 0x1f, null);
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final String getPassword() {
        return this.password;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final String getRepeatPassword() {
        return this.repeatPassword;
    }

    public final void setRepeatPassword(String repeatPassword) {
        this.repeatPassword = repeatPassword;
    }

    private static final int MIN_PASSWORD_LENGTH = 6;

    public final boolean isFirstNameValid() {
        // isBlank also rejects text made only of spaces.
        return this.firstName != null && !StringsKt.isBlank(this.firstName);
    }

    public final boolean isLastNameValid() {
        return this.lastName != null && !StringsKt.isBlank(this.lastName);
    }

    public final boolean isUsernameValid() {
        // The whole username must match the platform's email pattern, so a bare name without an @
        // fails.
        return this.username != null && android.util.Patterns.EMAIL_ADDRESS.matcher(this.username).matches();
    }

    // The password may stay empty (unchanged); a new one needs MIN_PASSWORD_LENGTH characters.
    public final boolean isPasswordValid() {
        // Example: "abc" fails, while "" and "abcdef" pass.
        return this.password == null || this.password.isEmpty() || this.password.length() >= MIN_PASSWORD_LENGTH;
    }

    public final boolean isRepeatPasswordValid() {
        // Null and "" count as the same, so an untouched password with an untouched repeat field
        // is valid.
        String password = this.password == null ? "" : this.password;
        String repeat = this.repeatPassword == null ? "" : this.repeatPassword;
        return password.equals(repeat);
    }

    public final boolean isValid() {
        // The checks run in this order and stop at the first failure.
        return isFirstNameValid() && isLastNameValid() && isUsernameValid() && isPasswordValid() && isRepeatPasswordValid();
    }
}
