// Part of the stand-in for the app's own API server: the endpoints of the account screens of the
// More and settings area (account details, avatar, identity documents), answering from and
// changing the accounts under "auth" in AppServer.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Base64;

/**
 * Account details, avatar and identity documents of the signed-in account (the session of the
 * "token" header, or of the request's token field for uploads). Details change field by field
 * (sent fields only) after checks; documents wait for review (data-side state "pending") until a
 * review approves them, which verifies the account. Refusals use the app's error shape.
 */
final class AccountRoutes {
    static final String[] DETAIL_FIELDS = {"lang", "fName", "mName", "lName", "mail", "dob", "city", "address",
            "province", "residenceCountry", "nationality", "title", "idNumber"};
    static final long MAX_DOCUMENT_BYTES = 2000000;
    static final DateTimeFormatter DAY_FIRST = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    final AppServer server;
    final AuthRoutes auth;

    AccountRoutes(AppServer server, AuthRoutes auth) {
        this.server = server;
        this.auth = auth;
    }

    static void install(AppServer server, AuthRoutes auth) {
        AccountRoutes routes = new AccountRoutes(server, auth);
        String[][] endpoints = {{"POST", "/account/update"}, {"GET", "/profile/avatar"}, {"POST", "/profile/avatar"},
                {"POST", "/documents/upload"}, {"GET", "/documents/status"}, {"POST", "/documents/review"}};
        for (String[] endpoint : endpoints) {
            server.route(endpoint[0], endpoint[1], routes::dispatch);
            for (int version = 1; version <= 6; version++) {
                server.route(endpoint[0], "/v" + version + endpoint[1], routes::dispatch);
            }
        }
    }

    AppServer.Response dispatch(AppServer.Request r) {
        String p = r.path.replaceFirst("^/v\\d+/", "/");
        synchronized (server.data) {
            switch (p) {
                case "/account/update": return updateAccount(r);
                case "/profile/avatar": return "GET".equals(r.method) ? avatar(r) : setAvatar(r);
                case "/documents/upload": return upload(r);
                case "/documents/status": return status(r);
                case "/documents/review": return review(r);
                default: return AppServer.Response.error(404, 404, "No route for " + r.method + " " + r.path);
            }
        }
    }

    static AppServer.Response invalid(String description) {
        return AppServer.Response.error(400, AuthRoutes.ERR_INVALID, description);
    }

    static AppServer.Response expired() {
        return AppServer.Response.error(401, AuthRoutes.ERR_TOKEN, "Session expired");
    }

    // ---- account details ----------------------------------------------------------------------

    AppServer.Response updateAccount(AppServer.Request r) {
        JsonObject a = auth.session(r);
        if (a == null) return expired();
        String userId = AuthRoutes.param(r, "userId");
        if (!userId.isEmpty() && !userId.equals(AuthRoutes.str(a, "userId"))) return invalid("Not this session's account");
        JsonObject changes = new JsonObject();
        for (String field : DETAIL_FIELDS) {
            String value = r.query.get(field);
            if (value == null || value.trim().isEmpty()) continue;
            value = value.trim();
            switch (field) {
                case "mail":
                    if (!value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return invalid("Invalid e-mail address");
                    break;
                case "dob":
                    // The app sends yyyy-MM-dd, or dd/MM/yyyy from the complete-profile dialog.
                    LocalDate date;
                    try {
                        date = value.contains("/") ? LocalDate.parse(value, DAY_FIRST) : LocalDate.parse(value);
                    } catch (DateTimeParseException e) {
                        return invalid("Invalid date of birth");
                    }
                    if (date.plusYears(18).isAfter(LocalDate.now())) return invalid("Under 18");
                    value = date.toString();
                    break;
                case "idNumber":
                    String stored = AuthRoutes.str(a, "idNumber");
                    if (!stored.isEmpty() && !stored.equals(value)) return invalid("The ID number cannot change");
                    break;
                case "fName":
                case "mName":
                case "lName":
                    if (!value.matches("[\\p{L} .'-]+")) return invalid("Invalid name");
                    break;
                default:
                    break;
            }
            changes.addProperty(field, value);
        }
        if (changes.size() == 0) return invalid("Nothing to change");
        for (String field : changes.keySet()) {
            a.add(field, changes.get(field));
        }
        if (changes.has("mail")) a.add("email", changes.get("mail"));
        return AuthRoutes.ok("Account updated");
    }

    // ---- avatar -------------------------------------------------------------------------------

    AppServer.Response avatar(AppServer.Request r) {
        JsonObject a = auth.session(r);
        if (a == null) return expired();
        JsonObject avatar = a.has("avatar") ? a.getAsJsonObject("avatar") : new JsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("avatarKey", AuthRoutes.str(avatar, "avatarKey"));
        o.addProperty("avatarValue", AuthRoutes.str(avatar, "avatarValue"));
        o.addProperty("initials", AuthRoutes.str(avatar, "initials"));
        return AppServer.Response.json(o);
    }

    AppServer.Response setAvatar(AppServer.Request r) {
        JsonObject a = auth.session(r);
        if (a == null) return expired();
        String key = AuthRoutes.param(r, "avatarKey");
        String value = AuthRoutes.param(r, "avatarValue");
        if (!key.equals("ava_first") && !key.equals("ava_second") && !key.equals("ava_fs")) {
            return invalid("Unknown initials style");
        }
        if (!value.contains("\u2324")) return invalid("Unknown picture");
        JsonObject avatar = new JsonObject();
        avatar.addProperty("avatarKey", key);
        avatar.addProperty("avatarValue", value);
        avatar.addProperty("initials", AuthRoutes.param(r, "initials"));
        a.add("avatar", avatar);
        return avatar(r);
    }

    // ---- identity documents -------------------------------------------------------------------

    JsonArray documents(JsonObject a) {
        if (!a.has("documents")) a.add("documents", new JsonArray());
        return a.getAsJsonArray("documents");
    }

    int pending(JsonObject a) {
        int n = 0;
        for (JsonElement e : documents(a)) {
            if ("pending".equals(AuthRoutes.str(e.getAsJsonObject(), "state"))) n++;
        }
        return n;
    }

    static boolean verified(JsonObject a) {
        return a.has("verified") && a.get("verified").getAsBoolean();
    }

    AppServer.Response upload(AppServer.Request r) {
        JsonObject body = r.json();
        String token = AuthRoutes.str(body, "token");
        JsonObject a = token.isEmpty() ? auth.session(r) : auth.sessions.get(token);
        if (a == null) return expired();
        if (!AuthRoutes.str(body, "userId").equals(AuthRoutes.str(a, "userId"))) return invalid("Not this session's account");
        if (verified(a) || pending(a) > 0) {
            return AppServer.Response.error(409, AuthRoutes.ERR_INVALID, "Documents already sent");
        }
        JsonArray files = body.has("files") ? body.getAsJsonArray("files") : new JsonArray();
        if (files.size() == 0) return invalid("No documents");
        JsonArray accepted = new JsonArray();
        for (JsonElement e : files) {
            JsonObject f = e.getAsJsonObject();
            String name = AuthRoutes.str(f, "fileName");
            String mime = AuthRoutes.str(f, "mimeType");
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(AuthRoutes.str(f, "content"));
            } catch (IllegalArgumentException ex) {
                return invalid("Unreadable document " + name);
            }
            if (name.isEmpty() || bytes.length == 0) return invalid("Empty document");
            if (bytes.length > MAX_DOCUMENT_BYTES) return invalid("Document too large: " + name);
            if (!mime.startsWith("image/") && !mime.equals("application/pdf")) return invalid("Unsupported type: " + mime);
            JsonObject stored = new JsonObject();
            stored.addProperty("slot", f.has("id") ? f.get("id").getAsInt() : accepted.size());
            stored.addProperty("fileName", name);
            stored.addProperty("mimeType", mime);
            stored.addProperty("bytes", bytes.length);
            stored.addProperty("documentType", AuthRoutes.str(f, "documentType"));
            stored.addProperty("state", "pending");
            accepted.add(stored);
        }
        documents(a).addAll(accepted);
        return AuthRoutes.ok(accepted.size() + " documents received");
    }

    AppServer.Response status(AppServer.Request r) {
        JsonObject a = auth.session(r);
        if (a == null) return expired();
        int waiting = pending(a);
        JsonObject o = new JsonObject();
        o.addProperty("verified", verified(a));
        o.addProperty("uploadEnabled", !verified(a) && waiting == 0);
        o.addProperty("pending", waiting);
        return AppServer.Response.json(o);
    }

    /** The back office's review: approve (verifies the account) or reject the pending documents. */
    AppServer.Response review(AppServer.Request r) {
        JsonObject a = auth.accountById(AuthRoutes.param(r, "userId"));
        if (a == null) return AppServer.Response.error(404, AuthRoutes.ERR_NOT_FOUND, "No such account");
        boolean approve = Boolean.parseBoolean(AuthRoutes.param(r, "approve"));
        for (JsonElement e : documents(a)) {
            JsonObject d = e.getAsJsonObject();
            if ("pending".equals(AuthRoutes.str(d, "state"))) d.addProperty("state", approve ? "approved" : "rejected");
        }
        if (approve) a.addProperty("verified", true);
        return AuthRoutes.ok(approve ? "Account verified" : "Documents rejected");
    }
}
