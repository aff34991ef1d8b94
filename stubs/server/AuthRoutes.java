// Part of the stand-in for the app's own API server: the user-service endpoints of the account
// screens (login, logout, registration and its codes, password reset, forgotten username, password
// change, profile), answering from the accounts under "auth" in AppServer.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The user service. Accounts are the objects of data.auth.accounts (usr, username, pwd, userId,
 * phone, dob, status, fName, lName, idNumber); new ones are added there. Codes the service sends by
 * SMS are issued here, kept until they expire, checked when given back, and recorded in
 * data.auth.sms (to, text, code) so that a run or test can read them. data.auth.idHolders maps
 * South African ID numbers to their holders' names (the names the ID check offers). Refusals
 * answer with the app's error shape (returnCode, description).
 */
public final class AuthRoutes {
    public static final int OK = 0;
    public static final int ERR_CREDENTIALS = 1;
    public static final int ERR_BLOCKED = 2;
    public static final int ERR_DORMANT = 3;
    public static final int ERR_RECREATE = 4;
    public static final int ERR_TERMS = 5;
    public static final int ERR_PASSWORD_EXPIRED = 6;
    public static final int ERR_ALREADY_REGISTERED = 1006;
    public static final int ERR_WRONG_CODE = 1007;
    public static final int ERR_CODE_EXPIRED = 12;
    public static final int ERR_ID_MISMATCH = 13;
    public static final int ERR_NOT_FOUND = 14;
    public static final int ERR_SAME_PASSWORD = 15;
    public static final int ERR_TOKEN = 16;
    public static final int ERR_INVALID = 17;
    /** The app's answer code for "the account waits for the code sent to it". */
    public static final int CODE_SENT = 52;

    /** Recoveries of a username allowed per phone number before the service asks to wait. */
    public static final int MAX_USERNAME_RECOVERIES = 3;

    final AppServer server;
    final SecureRandom random = new SecureRandom();
    /** Session token to account. */
    final Map<String, JsonObject> sessions = new HashMap<>();
    /** Account (usr) to its pending code and when the code expires (epoch ms). */
    final Map<String, String[]> codes = new HashMap<>();
    /** Phone number to how many usernames were recovered for it. */
    final Map<String, Integer> recoveries = new HashMap<>();
    /** Registrations waiting for their code: usr to the account to create. */
    final Map<String, JsonObject> pending = new HashMap<>();

    AuthRoutes(AppServer server) {
        this.server = server;
    }

    static final String[][] ENDPOINTS = {
            {"POST", "/auth/login"}, {"POST", "/auth/logout"}, {"GET", "/auth/keepalive"}, {"POST", "/auth/terms"},
            {"GET", "/register/check"}, {"POST", "/register"}, {"POST", "/register/code/resend"},
            {"POST", "/register/code/confirm"}, {"POST", "/register/za/confirm"}, {"POST", "/register/za/id"},
            {"POST", "/register/iom/account"}, {"POST", "/register/iom/details"}, {"POST", "/password/reset/code"},
            {"POST", "/password/reset"}, {"POST", "/username/recover"}, {"POST", "/password/change"},
            {"GET", "/profile"}, {"POST", "/profile"}};

    /** Adds every endpoint, bare and under the API versions v1 to v6; the sessions live in the result. */
    static AuthRoutes install(final AppServer server) {
        final AuthRoutes auth = new AuthRoutes(server);
        for (String[] endpoint : ENDPOINTS) {
            server.route(endpoint[0], endpoint[1], auth::dispatch);
            for (int version = 1; version <= 6; version++) {
                server.route(endpoint[0], "/v" + version + endpoint[1], auth::dispatch);
            }
        }
        return auth;
    }

    /** Finds the endpoint by the path without its API version segment ("v4/auth/login"). */
    AppServer.Response dispatch(AppServer.Request r) throws java.io.IOException {
        String p = r.path.replaceFirst("^/v\\d+/", "/");
        synchronized (server.data) {
            switch (p) {
                case "/auth/login": return login(r);
                case "/auth/logout": return logout(r);
                case "/auth/keepalive": return keepAlive(r);
                case "/auth/terms": return acceptTerms(r);
                case "/register/check": return checkUser(r);
                case "/register": return register(r);
                case "/register/code/resend": return resendCode(r);
                case "/register/code/confirm": return confirmCode(r);
                case "/register/za/confirm": return confirmZa(r);
                case "/register/za/id": return setIdNumber(r);
                case "/register/iom/account": return registerIoMAccount(r);
                case "/register/iom/details": return registerIoMDetails(r);
                case "/password/reset/code": return resetCode(r);
                case "/password/reset": return resetPassword(r);
                case "/username/recover": return recoverUsername(r);
                case "/password/change": return changePassword(r);
                case "/profile": return "GET".equals(r.method) ? profile(r) : setProfile(r);
                default: return AppServer.Response.error(404, 404, "No route for " + r.method + " " + r.path);
            }
        }
    }

    // ---- data ---------------------------------------------------------------------------------

    JsonObject section() {
        JsonObject auth = server.data.getAsJsonObject("auth");
        if (auth == null) {
            auth = new JsonObject();
            server.data.add("auth", auth);
        }
        if (!auth.has("accounts")) auth.add("accounts", new JsonArray());
        if (!auth.has("sms")) auth.add("sms", new JsonArray());
        return auth;
    }

    JsonArray accounts() {
        return section().getAsJsonArray("accounts");
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The account whose phone number (usr) or username is the given login name. */
    JsonObject account(String login) {
        if (login == null || login.isEmpty()) return null;
        for (JsonElement e : accounts()) {
            JsonObject a = e.getAsJsonObject();
            if (login.equals(str(a, "usr")) || login.equalsIgnoreCase(str(a, "username"))) return a;
        }
        return null;
    }

    JsonObject accountById(String userId) {
        for (JsonElement e : accounts()) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "userId").equals(userId)) return a;
        }
        return null;
    }

    JsonObject session(AppServer.Request r) {
        String token = r.header("token");
        return token == null ? null : sessions.get(token);
    }

    static String param(AppServer.Request r, String key) {
        String v = r.query.get(key);
        if (v == null && r.body != null && r.body.trim().startsWith("{")) v = str(r.json(), key);
        return v == null ? "" : v.trim();
    }

    static AppServer.Response ok(String description) {
        return AppServer.Response.basic(OK, description);
    }

    /** Issues a six-digit code for the account, valid for data.auth.codeExpirationSeconds. */
    String issueCode(String usr, String to, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        long expires = System.currentTimeMillis() + expirationSeconds() * 1000L;
        codes.put(usr, new String[] {code, String.valueOf(expires)});
        JsonObject sms = new JsonObject();
        sms.addProperty("to", to);
        sms.addProperty("code", code);
        sms.addProperty("text", "Your " + purpose + " code is " + code);
        section().getAsJsonArray("sms").add(sms);
        return code;
    }

    int expirationSeconds() {
        JsonObject auth = section();
        return auth.has("codeExpirationSeconds") ? auth.get("codeExpirationSeconds").getAsInt() : 600;
    }

    /** OK, ERR_WRONG_CODE or ERR_CODE_EXPIRED; a matching code is used up. */
    int checkCode(String usr, String code) {
        String[] issued = codes.get(usr);
        if (issued == null || !issued[0].equals(code)) return ERR_WRONG_CODE;
        if (Long.parseLong(issued[1]) < System.currentTimeMillis()) {
            codes.remove(usr);
            return ERR_CODE_EXPIRED;
        }
        codes.remove(usr);
        return OK;
    }

    // ---- session ------------------------------------------------------------------------------

    AppServer.Response login(AppServer.Request r) {
        String usr = param(r, "usr");
        JsonObject a = account(usr);
        if (a == null || !str(a, "pwd").equals(param(r, "pwd"))) {
            return AppServer.Response.error(401, ERR_CREDENTIALS, "Wrong username or password");
        }
        switch (str(a, "status")) {
            case "blocked": return AppServer.Response.error(403, ERR_BLOCKED, "The account is blocked");
            case "dormant": return AppServer.Response.error(403, ERR_DORMANT, "The account is dormant");
            case "closed": return AppServer.Response.error(403, ERR_RECREATE, "The account must be created again");
            case "terms": return AppServer.Response.error(403, ERR_TERMS, "The terms and conditions changed");
            case "expired": return AppServer.Response.error(403, ERR_PASSWORD_EXPIRED, "The password expired");
            default: break;
        }
        return AppServer.Response.json(startSession(a));
    }

    JsonObject startSession(JsonObject a) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, a);
        JsonObject user = new JsonObject();
        user.addProperty("userId", str(a, "userId"));
        user.addProperty("accountId", str(a, "userId"));
        user.addProperty("username", str(a, "username").isEmpty() ? str(a, "usr") : str(a, "username"));
        user.addProperty("token", token);
        user.addProperty("currency", str(a, "currency").isEmpty() ? "GBP" : str(a, "currency"));
        user.addProperty("language", str(a, "lang").isEmpty() ? "en" : str(a, "lang"));
        user.addProperty("status", str(a, "status"));
        if (a.has("country")) {
            // The account keeps the country's ISO code (the profile gives it so); the login's
            // answer gives it with its name.
            JsonObject country = new JsonObject();
            country.addProperty("countryISO", str(a, "country"));
            country.addProperty("countryName", new java.util.Locale("", str(a, "country")).getDisplayCountry(java.util.Locale.ENGLISH));
            user.add("country", country);
        }
        return user;
    }

    AppServer.Response logout(AppServer.Request r) {
        String token = r.header("token");
        if (token == null || sessions.remove(token) == null) {
            return AppServer.Response.error(401, ERR_TOKEN, "Not logged in");
        }
        return AppServer.Response.json(new JsonPrimitive("logged out"));
    }

    AppServer.Response keepAlive(AppServer.Request r) {
        return session(r) == null ? AppServer.Response.error(401, ERR_TOKEN, "Session expired") : ok("alive");
    }

    AppServer.Response acceptTerms(AppServer.Request r) {
        JsonObject a = session(r);
        if (a == null) a = accountById(param(r, "userId"));
        if (a == null) return AppServer.Response.error(401, ERR_TOKEN, "Not logged in");
        if ("terms".equals(str(a, "status"))) a.addProperty("status", "active");
        a.addProperty("terms", param(r, "terms"));
        a.addProperty("privacy", param(r, "privacy"));
        return AppServer.Response.json(startSession(a));
    }

    // ---- registration -------------------------------------------------------------------------

    AppServer.Response checkUser(AppServer.Request r) {
        String usr = param(r, "usr");
        if (usr.isEmpty()) return AppServer.Response.error(400, ERR_INVALID, "No phone number");
        if (account(usr) != null) return AppServer.Response.error(409, ERR_ALREADY_REGISTERED, "Already registered");
        return ok("free");
    }

    /** First step: the account waits for the code sent to its phone number. */
    AppServer.Response register(AppServer.Request r) {
        JsonObject p = r.json();
        String usr = str(p, "usr");
        if (usr.isEmpty() || str(p, "pwd").isEmpty()) return AppServer.Response.error(400, ERR_INVALID, "Phone number and password are required");
        if (!str(p, "pwdConfirm").isEmpty() && !str(p, "pwdConfirm").equals(str(p, "pwd"))) {
            return AppServer.Response.error(400, ERR_INVALID, "The passwords differ");
        }
        if (account(usr) != null) return AppServer.Response.error(409, ERR_ALREADY_REGISTERED, "Already registered");
        JsonObject a = new JsonObject();
        a.addProperty("usr", usr);
        a.addProperty("pwd", str(p, "pwd"));
        a.addProperty("idNumber", str(p, "idNumber"));
        a.addProperty("referral", str(p, "referral"));
        a.addProperty("phone", usr);
        pending.put(usr, a);
        issueCode(usr, usr, "registration");
        JsonObject o = new JsonObject();
        o.addProperty("returnCode", CODE_SENT);
        o.addProperty("res", OK);
        o.addProperty("description", "Registration code sent");
        return AppServer.Response.json(o);
    }

    AppServer.Response resendCode(AppServer.Request r) {
        String usr = param(r, "usr");
        if (!pending.containsKey(usr)) return AppServer.Response.error(404, ERR_NOT_FOUND, "No registration for this number");
        issueCode(usr, usr, "registration");
        return ok("Registration code sent");
    }

    AppServer.Response activate(String usr) {
        JsonObject a = pending.remove(usr);
        a.addProperty("userId", String.valueOf(100000 + accounts().size() + 1));
        a.addProperty("status", "active");
        accounts().add(a);
        return ok("Registered");
    }

    AppServer.Response confirmCode(AppServer.Request r) {
        String usr = param(r, "usr");
        if (!pending.containsKey(usr)) return AppServer.Response.error(404, ERR_NOT_FOUND, "No registration for this number");
        int check = checkCode(usr, param(r, "code"));
        if (check != OK) return AppServer.Response.error(400, check, check == ERR_CODE_EXPIRED ? "The code expired" : "Wrong code");
        return activate(usr);
    }

    AppServer.Response confirmZa(AppServer.Request r) {
        JsonObject p = r.json();
        String usr = str(p, "usr");
        JsonObject a = pending.get(usr);
        if (a == null) return AppServer.Response.error(404, ERR_NOT_FOUND, "No registration for this number");
        int check = checkCode(usr, str(p, "otp"));
        if (check != OK) return AppServer.Response.error(400, check, check == ERR_CODE_EXPIRED ? "The code expired" : "Wrong code");
        if (!str(a, "idNumber").isEmpty() && !str(a, "idNumber").equals(str(p, "idNumber"))) {
            // The code was right: keep the registration waiting for the matching ID.
            return AppServer.Response.error(400, ERR_ID_MISMATCH, "The ID number does not match the phone number");
        }
        a.addProperty("idNumber", str(p, "idNumber"));
        activate(usr);
        // The answer offers the name the population register gives for the ID among others, for
        // the user to pick the holder's.
        JsonObject o = new JsonObject();
        o.addProperty("returnCode", OK);
        o.addProperty("res", OK);
        o.addProperty("description", "Registered");
        if (!holder(str(p, "idNumber")).isEmpty()) o.add("names", nameChoices(holder(str(p, "idNumber"))));
        return AppServer.Response.json(o);
    }

    /** The holder's name with up to two other holders' names of data.auth.idHolders, in name order. */
    JsonArray nameChoices(String holder) {
        java.util.TreeSet<String> names = new java.util.TreeSet<>();
        names.add(holder);
        for (Map.Entry<String, JsonElement> e : section().getAsJsonObject("idHolders").entrySet()) {
            if (names.size() < 3) names.add(e.getValue().getAsString());
        }
        JsonArray out = new JsonArray();
        for (String name : names) out.add(name);
        return out;
    }

    /** The holder's name of the ID number in data.auth.idHolders, or "". */
    String holder(String idNumber) {
        JsonObject holders = section().getAsJsonObject("idHolders");
        return holders == null ? "" : str(holders, idNumber);
    }

    AppServer.Response setIdNumber(AppServer.Request r) {
        JsonObject a = account(param(r, "usr"));
        if (a == null) return AppServer.Response.error(404, ERR_NOT_FOUND, "No such account");
        String id = param(r, "idNumber");
        // South Africa's ID check sends the holder's name the user confirmed.
        if (!holder(str(a, "idNumber")).isEmpty() && holder(str(a, "idNumber")).equals(id)) {
            a.addProperty("idName", id);
            return ok("Name confirmed");
        }
        if (!id.matches("[A-Za-z0-9]{6,13}")) return AppServer.Response.error(400, ERR_INVALID, "Invalid ID or passport number");
        a.addProperty("idNumber", id);
        return ok("ID saved");
    }

    AppServer.Response registerIoMAccount(AppServer.Request r) {
        JsonObject p = r.json();
        String username = str(p, "username").isEmpty() ? str(p, "usr") : str(p, "username");
        if (username.isEmpty() || str(p, "pwd").isEmpty()) return AppServer.Response.error(400, ERR_INVALID, "Username and password are required");
        if (account(username) != null || (!str(p, "mail").isEmpty() && accountByMail(str(p, "mail")) != null)) {
            return AppServer.Response.error(409, ERR_ALREADY_REGISTERED, "Already registered");
        }
        return ok("Account details accepted");
    }

    JsonObject accountByMail(String mail) {
        for (JsonElement e : accounts()) {
            if (mail.equalsIgnoreCase(str(e.getAsJsonObject(), "mail"))) return e.getAsJsonObject();
        }
        return null;
    }

    AppServer.Response registerIoMDetails(AppServer.Request r) {
        JsonObject p = r.json();
        String username = str(p, "username").isEmpty() ? str(p, "usr") : str(p, "username");
        if (username.isEmpty() || str(p, "pwd").isEmpty()) return AppServer.Response.error(400, ERR_INVALID, "Username and password are required");
        if (str(p, "firstName").isEmpty() || str(p, "lastName").isEmpty() || str(p, "dob").isEmpty()) {
            return AppServer.Response.error(400, ERR_INVALID, "Name and date of birth are required");
        }
        if (account(username) != null) return AppServer.Response.error(409, ERR_ALREADY_REGISTERED, "Already registered");
        JsonObject a = new JsonObject();
        a.addProperty("usr", username);
        a.addProperty("username", username);
        a.addProperty("pwd", str(p, "pwd"));
        a.addProperty("fName", str(p, "firstName"));
        a.addProperty("lName", str(p, "lastName"));
        a.addProperty("dob", str(p, "dob"));
        a.addProperty("mail", str(p, "email").isEmpty() ? str(p, "mail") : str(p, "email"));
        a.addProperty("phone", str(p, "mobile").isEmpty() ? str(p, "phone") : str(p, "mobile"));
        a.addProperty("lang", str(p, "lang"));
        a.addProperty("idNumber", str(p, "documentNumber"));
        a.addProperty("userId", String.valueOf(100000 + accounts().size() + 1));
        a.addProperty("status", "active");
        accounts().add(a);
        return ok("Registered");
    }

    // ---- password and username ---------------------------------------------------------------

    AppServer.Response resetCode(AppServer.Request r) {
        String login = param(r, "username").isEmpty() ? param(r, "usr") : param(r, "username");
        JsonObject a = account(login);
        if (a == null) return AppServer.Response.error(404, ERR_NOT_FOUND, "No such account");
        String zaId = param(r, "zaID");
        if (!zaId.isEmpty() && !zaId.equals(str(a, "idNumber"))) {
            return AppServer.Response.error(400, ERR_ID_MISMATCH, "The ID number does not match the account");
        }
        issueCode(str(a, "usr"), str(a, "phone").isEmpty() ? str(a, "usr") : str(a, "phone"), "password reset");
        JsonObject o = new JsonObject();
        o.addProperty("expirationTime", expirationSeconds());
        return AppServer.Response.json(o);
    }

    AppServer.Response resetPassword(AppServer.Request r) {
        JsonObject p = r.json();
        String login = str(p, "username").isEmpty() ? str(p, "usr") : str(p, "username");
        JsonObject a = account(login);
        if (a == null) return AppServer.Response.error(404, ERR_NOT_FOUND, "No such account");
        int check = checkCode(str(a, "usr"), str(p, "otp"));
        if (check != OK) return AppServer.Response.error(400, check, check == ERR_CODE_EXPIRED ? "The code expired" : "Wrong code");
        if (str(p, "pwd").isEmpty()) return AppServer.Response.error(400, ERR_INVALID, "No new password");
        a.addProperty("pwd", str(p, "pwd"));
        if ("expired".equals(str(a, "status"))) a.addProperty("status", "active");
        return ok("Password changed");
    }

    AppServer.Response recoverUsername(AppServer.Request r) {
        String phone = param(r, "phone");
        int used = recoveries.getOrDefault(phone, 0);
        if (used >= MAX_USERNAME_RECOVERIES) {
            JsonObject o = new JsonObject();
            o.addProperty("returnCode", 429);
            o.addProperty("minutes", 60);
            o.addProperty("description", "Too many recoveries");
            return AppServer.Response.json(429, o);
        }
        JsonObject found = null;
        for (JsonElement e : accounts()) {
            JsonObject a = e.getAsJsonObject();
            // The app sends the number with its country code but without the "+".
            if (digits(phone).equals(digits(str(a, "phone"))) && !phone.isEmpty() && param(r, "dob").equals(str(a, "dob"))) found = a;
        }
        if (found == null) return AppServer.Response.error(404, ERR_NOT_FOUND, "No account with this phone number and date of birth");
        recoveries.put(phone, used + 1);
        JsonObject sms = new JsonObject();
        sms.addProperty("to", phone);
        sms.addProperty("text", "Your username is " + str(found, "username"));
        section().getAsJsonArray("sms").add(sms);
        return ok("Username sent");
    }

    static String digits(String phone) {
        return phone.replaceAll("[^0-9]", "");
    }

    AppServer.Response changePassword(AppServer.Request r) {
        JsonObject a = session(r);
        if (a == null) return AppServer.Response.error(401, ERR_TOKEN, "Session expired");
        // Refusals come as answers whose res the screen reads: 32 for the current password's
        // field, 46 for the new one's.
        if (!str(a, "pwd").equals(param(r, "oldPwd"))) return AppServer.Response.basic(RES_OLD_PASSWORD, "The current password is wrong");
        String newPwd = param(r, "newPwd");
        if (newPwd.isEmpty()) return AppServer.Response.basic(RES_NEW_PASSWORD, "No new password");
        if (newPwd.equals(param(r, "oldPwd"))) return AppServer.Response.basic(RES_NEW_PASSWORD, "The new password is the old one");
        a.addProperty("pwd", newPwd);
        return ok("Password changed");
    }

    static final int RES_OLD_PASSWORD = 32;
    static final int RES_NEW_PASSWORD = 46;

    // ---- profile ------------------------------------------------------------------------------

    static final String[] PROFILE_FIELDS = {"title", "fName", "mName", "lName", "dob", "idNumber", "documentId",
            "nationality", "occupation", "phone", "phone1", "phone2", "mail", "email", "address", "addressBlock",
            "streetName", "streetNumber", "postalAddress", "postalCode", "city", "county", "subCounty", "province",
            "country", "residenceCountry"};

    AppServer.Response profile(AppServer.Request r) {
        JsonObject a = session(r);
        if (a == null) return AppServer.Response.error(401, ERR_TOKEN, "Session expired");
        JsonObject profile = new JsonObject();
        for (String f : PROFILE_FIELDS) {
            if (a.has(f)) profile.add(f, a.get(f));
        }
        JsonObject o = new JsonObject();
        o.addProperty("returnCode", OK);
        o.add("profile", profile);
        return AppServer.Response.json(o);
    }

    AppServer.Response setProfile(AppServer.Request r) {
        JsonObject a = session(r);
        if (a == null) a = sessions.get(r.header("session"));
        if (a == null) return AppServer.Response.error(401, ERR_TOKEN, "Session expired");
        Map<String, String> names = new HashMap<>();
        names.put("firstname", "fName");
        names.put("middle", "mName");
        names.put("last", "lName");
        names.put("lang", "lang");
        for (Map.Entry<String, String> e : r.query.entrySet()) {
            String field = names.containsKey(e.getKey()) ? names.get(e.getKey()) : e.getKey();
            if (java.util.Arrays.asList(PROFILE_FIELDS).contains(field) || "lang".equals(field)) {
                if (!e.getValue().isEmpty()) a.addProperty(field, e.getValue());
            }
        }
        return ok("Profile saved");
    }
}
