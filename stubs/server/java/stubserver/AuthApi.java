// Stands in for the app's main API server (api.app.example): password recovery (the reset e-mail's
// token and the password change), e-mail validation (the validation e-mail's token and its
// resending), the sign-in services' token grants and the languages and nationalities lists; and
// LinkedIn's OAuth token endpoint (www.linkedin.com), which trades the code its sign-in page
// redirects with for the account's token.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Locale;
import java.util.regex.Pattern;

/** Sign-in and sign-up follow-ups of the main API, as the app's Retrofit interfaces declare them. */
final class AuthApi {
    static final String LINKEDIN_HOST = "www.linkedin.com";
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private final Store store;

    AuthApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        // the reference lists the funnel, the profile's editors and the job alerts read (seed-auth.json)
        s.route(MainApi.HOST, "GET", "/api/{v}/languages", c -> c.result(Store.array(store.list("languages"))));
        s.route(MainApi.HOST, "GET", "/api/{v}/nationalities", c -> c.result(Store.array(store.list("nationalities"))));
        s.route(MainApi.HOST, "POST", "/api/{v}/retrieve-password/send", this::sendPasswordReset);
        s.route(MainApi.HOST, "POST", "/api/{v}/retrieve-password/change-password", this::changePassword);
        s.route(MainApi.HOST, "POST", "/api/{v}/members/send-validation-email", this::sendValidationEmail);
        s.route(MainApi.HOST, "POST", "/en/member/validate-email/{token}", this::validateEmail);
        s.route(MainApi.HOST, "POST", "/api/{v}/members/linkedin", this::createAccountWithLinkedIn);
        s.route(LINKEDIN_HOST, "POST", "/oauth/v2/accessToken", this::linkedInAccessToken);
    }

    /** The tokens the server has sent by e-mail ("password_reset" and "email_validation" mails). */
    private JsonObject mail(String kind, JsonObject member) {
        JsonObject mail = new JsonObject();
        mail.addProperty("kind", kind);
        mail.addProperty("token", Long.toHexString(store.newId()) + Long.toHexString(System.nanoTime()));
        mail.addProperty("member_id", member.get("id").getAsLong());
        mail.addProperty("to", Store.str(member, "_email"));
        mail.addProperty("used", false);
        store.list("mails").add(mail);
        return mail;
    }

    /** An unused token of the kind, or null. */
    private JsonObject unusedMail(String kind, String token) {
        for (JsonObject mail : store.list("mails")) {
            if (kind.equals(Store.str(mail, "kind")) && token.equals(Store.str(mail, "token")) && !mail.get("used").getAsBoolean()) {
                return mail;
            }
        }
        return null;
    }

    /** Whether the OAuth grant is a sign-in service's (the token is that service's token for the person). */
    static boolean isProvider(String grant) {
        return grant.equals("facebook") || grant.equals("google") || grant.equals("linkedin");
    }

    /**
     * The OAuth token endpoint's sign-in services grant: the service's account of the token (the
     * seed's provider_accounts stand in for asking the service) names the e-mail; its member is
     * signed in, or a member is made for a new e-mail (terms and registration ahead).
     */
    void signInWithProvider(Call c, String provider, String token) throws IOException {
        JsonObject account = null;
        for (JsonObject a : store.list("provider_accounts")) {
            if (provider.equals(Store.str(a, "provider")) && Store.str(a, "token").equals(token)) {
                account = a;
            }
        }
        if (account == null) {
            c.authError(400, "invalid_grant");
            return;
        }
        String email = Store.str(account, "email");
        if (email.isEmpty()) {
            c.authError(400, provider.equals("facebook") ? "facebook_no_email" : "bad_profile");
            return;
        }
        JsonObject member = store.memberByEmail(email);
        if (member == null) {
            member = newMember(email, Store.str(account, "first_name"), Store.str(account, "last_name"));
            member.addProperty("_signed_up_with", provider);
        }
        if (!"member".equals(Store.str(member, "type"))) {
            c.authError(403, "corporate_account");
            return;
        }
        c.ok(store.issueTokens(member.get("id").getAsLong()));
    }

    /** The sign-in service's account of the token, or null. */
    private JsonObject providerAccount(String provider, String field, String value) {
        for (JsonObject a : store.list("provider_accounts")) {
            if (provider.equals(Store.str(a, "provider")) && !value.isEmpty() && Store.str(a, field).equals(value)) {
                return a;
            }
        }
        return null;
    }

    /**
     * POST members/linkedin: the account of the LinkedIn token signs up (a member is made for a new
     * e-mail; an existing one is kept); the app then signs in with the token's grant.
     */
    private void createAccountWithLinkedIn(Call c) throws IOException {
        JsonObject account = providerAccount("linkedin", "token", Store.str(c.json(), "token"));
        if (account == null) {
            c.authError(400, "invalid_grant");
            return;
        }
        if (Store.str(account, "email").isEmpty()) {
            c.authError(400, "bad_profile");
            return;
        }
        JsonObject member = store.memberByEmail(Store.str(account, "email"));
        if (member == null) {
            member = newMember(Store.str(account, "email"), Store.str(account, "first_name"), Store.str(account, "last_name"));
            member.addProperty("_signed_up_with", "linkedin");
        }
        JsonObject o = new JsonObject();
        o.add("result", Store.visible(member));
        c.respond(201, o);
    }

    /**
     * LinkedIn's token endpoint: an authorization code its sign-in page gave (the seed's account
     * "code"), for the app's client and redirect address, is traded once for the account's token.
     */
    private void linkedInAccessToken(Call c) throws IOException {
        java.util.Map<String, String> form = c.form();
        JsonObject account = providerAccount("linkedin", "code", form.getOrDefault("code", ""));
        if (!"authorization_code".equals(form.get("grant_type")) || account == null || account.has("_code_used")
                || !"YOUR_LINKEDIN_CLIENT_ID".equals(form.get("client_id"))
                || !"https://www.jobs-portal.example/en/auth/linkedin-login".equals(form.get("redirect_uri"))) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid_request");
            error.addProperty("error_description", "Unable to retrieve access token: authorization code not found");
            c.respond(400, error);
            return;
        }
        account.addProperty("_code_used", true);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", Store.str(account, "token"));
        token.addProperty("expires_in", 5184000);
        c.ok(token);
    }

    /** A member made by a sign-in service's sign-up: no password, terms and the registration funnel ahead. */
    private JsonObject newMember(String email, String firstName, String lastName) {
        long id = store.newId();
        String slug = (firstName + "-" + lastName).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-") + "-" + id;
        JsonObject m = JsonParser.parseString("{\"avatar\": \"\", \"title\": \"\", \"type\": \"member\", \"premium_schools\": [],"
                + " \"registration_step\": \"sd\", \"terms_accepted\": false, \"is_school_preregistered\": false, \"is_full_profile\": false,"
                + " \"completion\": 20, \"cover\": {\"public_path\": \"\"}, \"is_active\": true, \"can_parse_cv\": true,"
                + " \"current_organization\": {\"id\": 0, \"name\": \"\", \"type\": \"company\"}, \"location\": {\"name\": \"\", \"place_id\": \"\"},"
                + " \"show_status_notification\": false, \"_saved_jobs\": [], \"_applications\": []}").getAsJsonObject();
        m.addProperty("id", id);
        m.addProperty("first_name", firstName);
        m.addProperty("last_name", lastName);
        m.addProperty("username", email);
        m.addProperty("slug", slug);
        m.addProperty("_email", email);
        store.members.add(m);
        return m;
    }

    /** POST retrieve-password/send: mails a reset token to the account of the e-mail; 404 without one. */
    private void sendPasswordReset(Call c) throws IOException {
        String email = Store.str(c.json(), "email").trim();
        if (!EMAIL.matcher(email).matches()) {
            c.authError(400, "invalid_email");
            return;
        }
        JsonObject member = store.memberByEmail(email);
        if (member == null) {
            c.authError(404, "no_account_found");
            return;
        }
        mail("password_reset", member);
        c.result(new JsonObject());
    }

    /** POST retrieve-password/change-password: an unused reset token sets its member's new password. */
    private void changePassword(Call c) throws IOException {
        JsonObject body = c.json();
        String password = Store.str(body, "password");
        if (password.length() < 6 || !password.equals(Store.str(body, "repeatedPassword"))) {
            c.error(400, "Bad Request", "The passwords are shorter than 6 characters or do not match");
            return;
        }
        JsonObject mail = unusedMail("password_reset", Store.str(body, "token"));
        if (mail == null) {
            c.error(404, "Not Found", "The reset link is unknown or was already used");
            return;
        }
        mail.addProperty("used", true);
        store.memberById(mail.get("member_id").getAsLong()).addProperty("_password", password);
        c.result(new JsonObject());
    }

    /** POST members/send-validation-email: mails the signed-in member a validation token. */
    private void sendValidationEmail(Call c) throws IOException {
        JsonObject member = store.memberForAccessToken(c.bearer());
        if (member == null) {
            c.error(401, "Unauthorized", "An access token is required");
            return;
        }
        mail("email_validation", member);
        c.result(new JsonObject());
    }

    /** POST /en/member/validate-email/{token}: marks the token's member's e-mail validated. */
    private void validateEmail(Call c) throws IOException {
        JsonObject mail = unusedMail("email_validation", c.param(0));
        if (mail == null) {
            c.error(404, "Not Found", "The validation link is unknown or was already used");
            return;
        }
        mail.addProperty("used", true);
        store.memberById(mail.get("member_id").getAsLong()).addProperty("_email_validated", true);
        c.result(new JsonObject());
    }
}
