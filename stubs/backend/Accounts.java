// Stands in for the legacy account API (com.evdatec.data.services.old.account.AccountServiceImpl: POST
// <Operation> with a JSON body, replies {"d": "<JSON>"}, errors inside a 200) and the token endpoint
// (auth.token.TokenService: POST token, form-encoded refresh grant). Part of backend.BackendServer.
package backend;

import static backend.BackendServer.bool;
import static backend.BackendServer.obj;
import static backend.BackendServer.str;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;
import backend.BackendServer.State;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.YearMonth;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Accounts sign up, log in (password or biometric token), read back the session's account, hold vehicles
 * and cards, toggle notifications, register devices, log out and ask for a password reset. Error codes are
 * the app's: 125 no or invalid session, 189 wrong user name or password, USEREXIST, 105 card refused.
 * An account reply carries the legacy account (AccountApiCallResponse) in "d" and, beside it, the same
 * account in the V3 shape (AccountDataV3Response), which the app reads when its account-V3 flag is on.
 */
final class Accounts {
    /**
     * The server state this handler reads and edits in place: accounts are JsonObjects in the
     * seed's "accounts" array, and the sessions and refreshTokens maps tie token strings to those
     * same objects, so a change made by one operation shows in every later reply.
     */
    private final State state;
    /** Card data tokenised by CreateCCToken, by token, until SaveCardData stores it on an account. */
    private final Map<String, JsonObject> cardTokens = new LinkedHashMap<>();

    Accounts(State state) {
        this.state = state;
    }

    /**
     * Answers one legacy operation named by call.path and returns null for any path it does not
     * know. Operations that need no session are answered first; the rest must name a session,
     * which state.account finds from the call and the body's Token, and get error 125 without one.
     */
    Reply handle(Call call) {
        JsonObject body = call.json();
        switch (call.path) {
            case "CheckUserName":
                // "d" is true when the e-mail already belongs to an account, so true means the
                // name is taken.
                return Reply.legacy(state.accountByEmail(str(body, "UserId")) != null);
            case "CreateAccount":
                return createAccount(call, obj(body, "LAZAccountDetail"));
            case "Login": {
                JsonObject account = state.accountByEmail(str(body, "UserId"));
                // An unknown user and a wrong password give the same code 189.
                if (account == null || !account.get("password").getAsString().equals(str(body, "Password"))) {
                    return Reply.legacyError("189");
                }
                return loggedIn(account);
            }
            case "BiometricLogin": {
                String token = str(body, "Token");
                // Scans the seed's accounts array itself, which CreateAccount appends to, so
                // accounts created during the test are found too; a missing Token matches none.
                for (JsonElement a : state.seed.getAsJsonArray("accounts")) {
                    // list adds an empty biometricTokens array to each scanned account that lacks
                    // one.
                    if (token != null && list(a.getAsJsonObject(), "biometricTokens").contains(new JsonPrimitive(token))) {
                        return loggedIn(a.getAsJsonObject());
                    }
                }
                return Reply.legacyError("189");
            }
            case "GetAccountExcludeField":
                return Reply.legacy(state.seed.get("excludeFields"));
            case "ResetPassword":
                return resetPassword(body);
            default:
                break;
        }
        // CreateCCToken needs no session, so it is answered before the session check.
        if (call.path.equals("CreateCCToken")) return createCcToken(body);
        // Without this gate every unknown path would be answered with 125 instead of null; a case
        // added to the switch below must also be listed in isAccountOperation or it is never
        // reached.
        if (!isAccountOperation(call.path)) return null;
        JsonObject account = state.account(call, str(body, "Token"));
        if (account == null) return Reply.legacyError("125");
        switch (call.path) {
            case "AuthenticateAccount":
                // sessionOf finds the token this caller used, so the reply's Token echoes it
                // rather than another session of the same account.
                return accountReply(account, sessionOf(call, account));
            case "CreateBiometricToken": {
                // The new token is stored on the account, which is what BiometricLogin later
                // matches; the token itself goes back in "d".
                String token = state.newToken();
                list(account, "biometricTokens").add(token);
                return Reply.legacy(token);
            }
            case "DeleteBiometricToken":
                remove(list(account, "biometricTokens"), str(body, "Token"));
                return Reply.legacy(true);
            case "SaveVehicle":
                // Each entry goes through saveVehicle in order, so one request can add, edit and
                // remove vehicles; the reply carries the account after all of them.
                for (JsonElement v : body.getAsJsonArray("LAZVehicleDetail")) saveVehicle(account, v.getAsJsonObject());
                return accountReply(account, sessionOf(call, account));
            case "SaveCardData":
                return saveCard(call, account, obj(body, "LAZAccountCardDetail"));
            case "SaveDefaultCardData": {
                // A card with no match by Id, idV3 or ccToken gives 105 and changes nothing.
                JsonObject wanted = findCard(account, obj(body, "LAZAccountCardDetail"));
                if (wanted == null) return Reply.legacyError("105");
                // Compares by reference: findCard returns the very object held in the cards array,
                // so exactly that card becomes default and every other one is cleared.
                for (JsonElement c : list(account, "cards")) c.getAsJsonObject().addProperty("default", c == wanted);
                return accountReply(account, sessionOf(call, account));
            }
            case "ToggleNotification":
                account.addProperty("notificationsOn", bool(body, "EnableNotification"));
                // "d" says whether the setting was saved (the preferences screen reads false as failure).
                return Reply.legacy(true);
            case "RegisterDevice":
                // Removing before adding keeps each device token once, so registering the same
                // device twice leaves one entry, moved to the end.
                remove(list(account, "devices"), str(body, "DeviceToken"));
                list(account, "devices").add(str(body, "DeviceToken"));
                return Reply.legacy(true);
            case "RemoveDevice":
                remove(list(account, "devices"), str(body, "DeviceToken"));
                return Reply.legacy(true);
            case "LogOutSession":
                // Only the session this call used is dropped; other sessions of the same account
                // stay valid. The cookie with Max-Age=0 tells the client to forget its session
                // cookie.
                state.sessions.remove(sessionOf(call, account));
                return Reply.legacy(true).header("Set-Cookie", "session=; Path=/; Max-Age=0");
            default:
                return null;
        }
    }

    private static boolean isAccountOperation(String op) {
        switch (op) {
            case "AuthenticateAccount": case "CreateBiometricToken": case "DeleteBiometricToken": case "SaveVehicle":
            case "SaveCardData": case "SaveDefaultCardData": case "ToggleNotification": case "RegisterDevice":
            case "RemoveDevice": case "LogOutSession":
                return true;
            default:
                return false;
        }
    }

    /** ResetPassword needs no session; it records the request for the account named. */
    private Reply resetPassword(JsonObject body) {
        // An unknown e-mail gives 189; a known one only gets the flag passwordResetRequested, and
        // no password changes.
        JsonObject account = state.accountByEmail(str(body, "UserId"));
        if (account == null) return Reply.legacyError("189");
        account.addProperty("passwordResetRequested", true);
        return Reply.legacy(true);
    }

    /** POST token (form): grant_type=refresh_token; a refresh token handed out here, seeded, or a session token. */
    Reply token(Call call) {
        Map<String, String> form = call.form();
        String refresh = form.get("refresh_token");
        // The refresh token is looked up first among those issued by tokens, then as a session
        // token, so a client holding only its access token can still refresh.
        JsonObject account = refresh == null ? null : state.refreshTokens.get(refresh);
        if (account == null && refresh != null) account = state.sessions.get(refresh);
        // A wrong grant_type or an unknown token gives HTTP 400 with error invalid_grant, not a
        // legacy error inside a 200.
        if (!"refresh_token".equals(form.get("grant_type")) || account == null) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid_grant");
            return Reply.status(400, error);
        }
        // Each refresh token works once: it is removed before a new pair is issued. A session
        // token used here is not removed, because it lives in sessions, not refreshTokens.
        state.refreshTokens.remove(refresh);
        return Reply.json(tokens(account));
    }

    /**
     * Issues a fresh refresh token bound to the account and pairs it with state.session(account)
     * as the access token; expires_in is always 3600 seconds.
     */
    private JsonObject tokens(JsonObject account) {
        String refresh = state.newToken();
        state.refreshTokens.put(refresh, account);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", state.session(account));
        tokens.addProperty("refresh_token", refresh);
        tokens.addProperty("token_type", "bearer");
        tokens.addProperty("expires_in", 3600);
        return tokens;
    }

    /**
     * The legacy account reply gets the access and refresh tokens added at its top level, and the
     * session is also set as a cookie, so the cookie, a bearer header or the body Token can each
     * name it in later calls (see sessionOf). The reply's body is text, hence the parse back to a
     * JsonObject.
     */
    private Reply loggedIn(JsonObject account) {
        JsonObject tokens = tokens(account);
        String session = tokens.get("access_token").getAsString();
        Reply reply = accountReply(account, session);
        JsonObject body = JsonParser.parseString(reply.body).getAsJsonObject();
        body.add("access_token", tokens.get("access_token"));
        body.add("refresh_token", tokens.get("refresh_token"));
        return Reply.json(body).header("Set-Cookie", "session=" + session + "; Path=/");
    }

    /**
     * Returns the session key that maps to this very account object and equals the call's session
     * cookie, bearer token or body Token; null when none matches, and the reply then carries a
     * null Token.
     */
    private String sessionOf(Call call, JsonObject account) {
        for (Map.Entry<String, JsonObject> e : state.sessions.entrySet()) {
            if (e.getValue() == account && (e.getKey().equals(call.cookie("session")) || e.getKey().equals(call.bearer())
                    || e.getKey().equals(str(call.json(), "Token")))) {
                return e.getKey();
            }
        }
        return null;
    }

    private Reply createAccount(Call call, JsonObject detail) {
        JsonObject individual = obj(detail, "ParkingIndividualDetail");
        // The e-mail comes from the top-level EmailAddress, else from ParkingIndividualDetail's.
        String email = str(detail, "EmailAddress", str(individual, "EmailAddress"));
        // Id "-1" is a new account, unless a Token names a session: the profile and missing-information screens save so.
        JsonObject account = "-1".equals(str(detail, "Id")) && str(detail, "Token") == null ? null : state.account(call, str(detail, "Token"));
        // If the lookup finds no account, a new one is created even when Id is not "-1".
        boolean created = account == null;
        if (created) {
            // A new account needs a non-empty e-mail and a password (189 otherwise) and an e-mail
            // no account has yet (USEREXIST otherwise).
            if (email == null || email.isEmpty() || str(detail, "Password") == null) return Reply.legacyError("189");
            if (state.accountByEmail(email) != null) return Reply.legacyError("USEREXIST");
            account = new JsonObject();
            // From state.nextId, which also numbers vehicles and cards: id 7, for example, gives
            // idV3 "acc-7" and accountKey "IND-7".
            long id = state.nextId();
            account.addProperty("id", id);
            account.addProperty("idV3", "acc-" + id);
            account.addProperty("accountKey", "IND-" + id);
            account.addProperty("notificationsOn", false);
            account.add("vehicles", new JsonArray());
            account.add("cards", new JsonArray());
            account.add("coupons", new JsonArray());
            // Appending to the seed's accounts array is what lets BiometricLogin's scan see the
            // new account.
            state.seed.getAsJsonArray("accounts").add(account);
        }
        // Fields below are copied only when sent, and e-mail, names and addresses only when
        // non-empty, so an update that leaves such a field blank keeps the stored value; a sent
        // empty password still replaces the old one.
        if (email != null && !email.isEmpty()) account.addProperty("email", email);
        if (str(detail, "Password") != null) account.addProperty("password", str(detail, "Password"));
        if (str(detail, "ISOLangCode") != null) account.addProperty("locale", str(detail, "ISOLangCode"));
        for (String[] f : new String[][]{{"FirstName", "firstName"}, {"LastName", "lastName"}, {"Phone", "phone"},
                {"Country", "country"}, {"State", "state"}, {"CustomerDocumentType", "documentType"},
                {"CustomerDocumentNumber", "documentNumber"}}) {
            String value = str(individual, f[0]);
            if (value != null && !value.isEmpty()) account.addProperty(f[1], value);
        }
        // A non-empty first billing line replaces the whole stored address; parts missing from the
        // request become empty strings.
        if (str(individual, "Billing_Address1") != null && !str(individual, "Billing_Address1").isEmpty()) {
            account.add("address", address(individual, "Billing_Address1", "Billing_Address2", "Billing_City",
                    "Billing_State", "Billing_PostalCode", "Billing_Country", "Billing_District", "Billing_Number"));
        }
        if (str(individual, "DeliveryAddress") != null && !str(individual, "DeliveryAddress").isEmpty()) {
            account.add("delivery", address(individual, "DeliveryAddress", "DeliveryAddress2", "DeliveryCity",
                    "DeliveryState", "DeliveryPostCode", "DeliveryCountry", "DeliveryDistrict", "DeliveryNumber"));
        }
        // Vehicles sent inside the profile go through saveVehicle as SaveVehicle's do; entries
        // that are not objects are skipped.
        if (individual.has("VehicleDetail")) {
            for (JsonElement v : individual.getAsJsonArray("VehicleDetail")) {
                if (v.isJsonObject()) saveVehicle(account, v.getAsJsonObject());
            }
        }
        // Cards go through storeCard; one it cannot store is skipped with no error, unlike
        // SaveCardData, which answers 105.
        if (detail.has("AccountCardDetail")) {
            for (JsonElement c : detail.getAsJsonArray("AccountCardDetail")) storeCard(account, c.getAsJsonObject());
        }
        // A new account is logged in at once (tokens and cookie); an update answers with the
        // caller's session.
        return created ? loggedIn(account) : accountReply(account, sessionOf(call, account));
    }

    /**
     * Pairs keys with names by position, so keys must come in the order line1, line2, city, state,
     * zip, country, district, number; a missing value becomes an empty string.
     */
    private static JsonObject address(JsonObject from, String... keys) {
        String[] names = {"line1", "line2", "city", "state", "zip", "country", "district", "number"};
        JsonObject address = new JsonObject();
        for (int i = 0; i < keys.length; i++) address.addProperty(names[i], str(from, keys[i], ""));
        return address;
    }

    /**
     * Finds the stored vehicle by non-zero Id or by idV3, the last match winning; Active false
     * removes it, or does nothing when none matches. Otherwise a new vehicle gets an id from
     * state.nextId and idV3 "veh-<id>", and only fields present in the request are copied, so an
     * edit sending just Color keeps the plate.
     */
    private void saveVehicle(JsonObject account, JsonObject request) {
        JsonArray vehicles = list(account, "vehicles");
        long id = request.has("Id") ? request.get("Id").getAsLong() : 0;
        JsonObject existing = null;
        for (JsonElement v : vehicles) {
            JsonObject vehicle = v.getAsJsonObject();
            if ((id != 0 && vehicle.get("id").getAsLong() == id)
                    || (str(request, "idV3") != null && str(request, "idV3").equals(str(vehicle, "idV3")))) {
                existing = vehicle;
            }
        }
        if (request.has("Active") && !bool(request, "Active")) {
            if (existing != null) vehicles.remove(existing);
            return;
        }
        if (existing == null) {
            existing = new JsonObject();
            long newId = state.nextId();
            existing.addProperty("id", newId);
            existing.addProperty("idV3", "veh-" + newId);
            vehicles.add(existing);
        }
        for (String[] f : new String[][]{{"Tag", "tag"}, {"State", "state"}, {"Color", "color"}, {"Make", "make"},
                {"Model", "model"}, {"Country", "country"}, {"Name", "name"}}) {
            if (str(request, f[0]) != null) existing.addProperty(f[1], str(request, f[0]));
        }
    }

    /** CreateCCToken: checks the card number (Luhn) and expiry (MMYY, not past) and tokenises them. */
    private Reply createCcToken(JsonObject body) {
        // Spaces and dashes are dropped, and a slash is removed from the expiry: "4111 1111-1111
        // 1111" becomes 16 digits and "12/30" becomes "1230".
        String number = str(body, "CardNumber", "").replaceAll("[\\s-]", "");
        String expiry = str(body, "CardExpiryMMYY", "").replace("/", "");
        if (!luhn(number) || !expiry.matches("\\d{4}")) return Reply.legacyError("105");
        // MMYY is read as month, then year 2000+YY: "1230" is December 2030. A month outside 01 to
        // 12 makes YearMonth.of throw rather than answer 105.
        YearMonth expires = YearMonth.of(2000 + Integer.parseInt(expiry.substring(2)), Integer.parseInt(expiry.substring(0, 2)));
        // isBefore is strict, so a card expiring this month still passes.
        if (expires.isBefore(YearMonth.now())) return Reply.legacyError("105");
        String token = "tok_" + state.newToken();
        JsonObject card = new JsonObject();
        card.addProperty("Id", 0);
        card.addProperty("ccToken", token);
        card.addProperty("CardLast4", number.substring(number.length() - 4));
        card.addProperty("ExpDate", expiry);
        card.addProperty("CardType", cardType(number));
        card.addProperty("Active", true);
        card.addProperty("zipcode", str(body, "ZipCode"));
        // Kept only in cardTokens until storeCard consumes it; the reply's "d" carries the card
        // with the ccToken that storeCard later looks up.
        cardTokens.put(token, card);
        return Reply.legacy(card);
    }

    /**
     * Three cases: Active false on a known card deletes it and, if it was the default, makes the
     * first remaining card default; a known card otherwise only gets NickName and Name updated; an
     * unknown card is stored from its ccToken, giving 105 when the token is unknown or already
     * used. Active false on an unknown card falls to that last case.
     */
    private Reply saveCard(Call call, JsonObject account, JsonObject request) {
        JsonObject existing = findCard(account, request);
        if (request.has("Active") && !bool(request, "Active") && existing != null) {
            list(account, "cards").remove(existing);
            if (bool(existing, "default") && list(account, "cards").size() > 0) {
                list(account, "cards").get(0).getAsJsonObject().addProperty("default", true);
            }
        } else if (existing != null) {
            if (str(request, "NickName") != null) existing.addProperty("nickName", str(request, "NickName"));
            if (str(request, "Name") != null) existing.addProperty("name", str(request, "Name"));
        } else if (!storeCard(account, request)) {
            return Reply.legacyError("105");
        }
        return accountReply(account, sessionOf(call, account));
    }

    /** Stores a card tokenised by CreateCCToken (or a seeded test token) on the account. */
    private boolean storeCard(JsonObject account, JsonObject request) {
        String token = str(request, "ccToken");
        // The sign-up card form (Getnet) sends the card itself, untokenised: the number in CardLast4.
        if (token == null && luhn(str(request, "CardLast4", ""))) {
            JsonObject card = new JsonObject();
            card.addProperty("CardNumber", str(request, "CardLast4"));
            card.addProperty("CardExpiryMMYY", str(request, "ExpDate", ""));
            // The full number is tokenised through createCcToken, whose token is consumed just
            // below; "d" holds the card as a JSON string, hence the second parse.
            JsonObject reply = JsonParser.parseString(createCcToken(card).body).getAsJsonObject();
            token = str(JsonParser.parseString(reply.get("d").getAsString()).getAsJsonObject(), "ccToken");
        }
        // remove consumes the token, so each tokenised card can be stored once; a second
        // SaveCardData with the same ccToken gives 105.
        JsonObject tokenised = token == null ? null : cardTokens.remove(token);
        if (tokenised == null) return false;
        JsonArray cards = list(account, "cards");
        JsonObject card = new JsonObject();
        long id = state.nextId();
        card.addProperty("id", id);
        card.addProperty("idV3", "card-" + id);
        card.addProperty("token", token);
        card.addProperty("last4", tokenised.get("CardLast4").getAsString());
        card.addProperty("expDate", tokenised.get("ExpDate").getAsString());
        card.addProperty("cardType", tokenised.get("CardType").getAsString());
        card.addProperty("name", str(request, "Name", ""));
        card.addProperty("nickName", str(request, "NickName", ""));
        // The first card on an account becomes its default.
        card.addProperty("default", cards.size() == 0);
        // Only a card ending in 3220 is marked as needing 3-D Secure.
        card.addProperty("requires3DS", tokenised.get("CardLast4").getAsString().equals("3220"));
        cards.add(card);
        return true;
    }

    /**
     * Matches a stored card by non-zero Id, by idV3, or by ccToken against the stored token;
     * returns the first match, or null.
     */
    private static JsonObject findCard(JsonObject account, JsonObject request) {
        long id = request.has("Id") ? request.get("Id").getAsLong() : 0;
        for (JsonElement c : list(account, "cards")) {
            JsonObject card = c.getAsJsonObject();
            if ((id != 0 && card.get("id").getAsLong() == id) || (str(request, "idV3") != null && str(request, "idV3").equals(str(card, "idV3")))
                    || (str(request, "ccToken") != null && str(request, "ccToken").equals(str(card, "token")))) {
                return card;
            }
        }
        return null;
    }

    /**
     * Accepts 12 to 19 digits whose Luhn sum is a multiple of 10: from the right, every second
     * digit is doubled, less 9 when over 9. For 4111111111111111 the fifteen ones give 8 plus 7
     * doubled to 14, and the leading 4 doubles to 8, so the sum 30 passes.
     */
    static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /**
     * Chosen by prefix: 4 is VISA, 51 to 55 or 22 to 27 MASTERCARD, 34 or 37 AMEX, anything else
     * OTHER.
     */
    private static String cardType(String number) {
        if (number.startsWith("4")) return "VISA";
        if (number.matches("^(5[1-5]|2[2-7]).*")) return "MASTERCARD";
        if (number.matches("^3[47].*")) return "AMEX";
        return "OTHER";
    }

    /**
     * Puts an empty array under key when it is missing or not an array, replacing any other value,
     * so merely reading an account adds its empty lists.
     */
    static JsonArray list(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    /**
     * Removes every element equal to value; each element read must be a JSON string.
     */
    private static void remove(JsonArray array, String value) {
        for (Iterator<JsonElement> it = array.iterator(); it.hasNext(); ) {
            if (value != null && value.equals(it.next().getAsString())) it.remove();
        }
    }

    /** The account reply: legacy account in "d", the V3 account beside it. */
    Reply accountReply(JsonObject account, String session) {
        JsonObject body = JsonParser.parseString(Reply.legacy(legacyAccount(account, session)).body).getAsJsonObject();
        JsonObject v3 = v3Account(account);
        for (Map.Entry<String, JsonElement> e : v3.entrySet()) body.add(e.getKey(), e.getValue());
        return Reply.json(body);
    }

    /** AccountApiCallResponse. */
    JsonObject legacyAccount(JsonObject a, String session) {
        JsonObject address = obj(a, "address");
        JsonObject delivery = a.has("delivery") ? obj(a, "delivery") : address;
        JsonObject detail = new JsonObject();
        detail.addProperty("Id", a.get("id").getAsLong());
        detail.addProperty("idV3", str(a, "idV3"));
        detail.addProperty("FirstName", str(a, "firstName", ""));
        detail.addProperty("LastName", str(a, "lastName", ""));
        detail.addProperty("State", str(a, "state", ""));
        detail.addProperty("Country", str(a, "country", ""));
        detail.addProperty("EmailAddress", str(a, "email"));
        detail.addProperty("Phone", str(a, "phone", ""));
        String[][] billing = {{"Billing_Address1", "line1"}, {"Billing_Address2", "line2"}, {"Billing_City", "city"},
                {"Billing_State", "state"}, {"Billing_PostalCode", "zip"}, {"Billing_District", "district"},
                {"Billing_Number", "number"}, {"Billing_Country", "country"}};
        for (String[] f : billing) detail.addProperty(f[0], str(address, f[1], ""));
        JsonArray vehicles = new JsonArray();
        for (JsonElement v : list(a, "vehicles")) {
            JsonObject vehicle = v.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("Id", vehicle.get("id").getAsLong());
            out.addProperty("idV3", str(vehicle, "idV3"));
            out.addProperty("Tag", str(vehicle, "tag", ""));
            out.addProperty("State", str(vehicle, "state", ""));
            out.addProperty("Color", str(vehicle, "color"));
            out.addProperty("Make", str(vehicle, "make"));
            out.addProperty("Model", str(vehicle, "model"));
            out.addProperty("Country", str(vehicle, "country", ""));
            vehicles.add(out);
        }
        detail.add("VehicleDetail", vehicles);
        String[][] deliveryKeys = {{"DeliveryAddress", "line1"}, {"DeliveryAddress2", "line2"}, {"DeliveryCity", "city"},
                {"DeliveryState", "state"}, {"DeliveryDistrict", "district"}, {"DeliveryNumber", "number"},
                {"DeliveryCountry", "country"}, {"DeliveryPostCode", "zip"}};
        for (String[] f : deliveryKeys) detail.addProperty(f[0], str(delivery, f[1], ""));
        detail.addProperty("Custom1", "");
        detail.addProperty("CustomerDocumentType", str(a, "documentType", ""));
        detail.addProperty("CustomerDocumentNumber", str(a, "documentNumber", ""));

        JsonArray cards = new JsonArray();
        for (JsonElement c : list(a, "cards")) {
            JsonObject card = c.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("Id", card.get("id").getAsLong());
            out.addProperty("idV3", str(card, "idV3"));
            out.addProperty("CardLast4", "xxxx-xxxx-xxxx-" + str(card, "last4"));
            out.addProperty("ccToken", str(card, "token"));
            out.addProperty("ExpDate", str(card, "expDate"));
            out.addProperty("Name", str(card, "name", ""));
            out.addProperty("CardType", str(card, "cardType"));
            out.addProperty("Active", true);
            out.addProperty("Default", bool(card, "default"));
            cards.add(out);
        }
        JsonObject account = new JsonObject();
        account.addProperty("Token", session);
        account.addProperty("Id", String.valueOf(a.get("id").getAsLong()));
        account.addProperty("EmailAddress", str(a, "email"));
        account.addProperty("IsLogin", true);
        account.add("ParkingIndividualDetail", detail);
        account.add("AccountCardDetail", cards);
        account.addProperty("AccountKey", str(a, "accountKey", ""));
        account.addProperty("NotificationsOn", bool(a, "notificationsOn"));
        account.add("AccountCoupons", list(a, "coupons"));
        // The same seed value GetAccountExcludeField returns, here read as a string.
        account.addProperty("ExcludeFields", state.seed.get("excludeFields").getAsString());
        account.addProperty("Status", 1);
        return account;
    }

    /** AccountDataV3Response. */
    private static JsonObject v3Account(JsonObject a) {
        JsonObject v3 = new JsonObject();
        v3.addProperty("id", str(a, "idV3"));
        JsonObject user = new JsonObject();
        user.addProperty("userId", str(a, "email"));
        user.addProperty("firstName", str(a, "firstName", ""));
        user.addProperty("lastName", str(a, "lastName", ""));
        user.addProperty("email", str(a, "email"));
        user.addProperty("locale", str(a, "locale", "en"));
        JsonArray users = new JsonArray();
        users.add(user);
        v3.add("users", users);
        JsonArray methods = new JsonArray();
        for (JsonElement c : list(a, "cards")) {
            JsonObject card = c.getAsJsonObject();
            JsonObject m = new JsonObject();
            m.addProperty("id", str(card, "idV3"));
            m.addProperty("defaultInd", bool(card, "default"));
            m.addProperty("token", str(card, "token"));
            m.addProperty("nameOnCard", str(card, "name", ""));
            m.addProperty("cardType", str(card, "cardType"));
            m.addProperty("lastFour", str(card, "last4"));
            String exp = str(card, "expDate", "0100");
            m.addProperty("expireMonth", Integer.parseInt(exp.substring(0, 2)));
            m.addProperty("expireYear", 2000 + Integer.parseInt(exp.substring(exp.length() - 2)));
            m.addProperty("paymentMethodType", "CREDIT_CARD");
            methods.add(m);
        }
        v3.add("paymentMethods", methods);
        JsonArray addresses = new JsonArray();
        if (a.has("address")) addresses.add(v3Address(obj(a, "address"), "BILLING"));
        if (a.has("delivery")) addresses.add(v3Address(obj(a, "delivery"), "HOME"));
        v3.add("addresses", addresses);
        JsonArray fieldList = new JsonArray();
        for (JsonElement v : list(a, "vehicles")) {
            JsonObject vehicle = v.getAsJsonObject();
            JsonObject fieldMap = new JsonObject();
            fieldMap.add("vehicleId", value(str(vehicle, "idV3")));
            fieldMap.add("plateNumber", value(str(vehicle, "tag", "")));
            fieldMap.add("state", value(str(vehicle, "state", "")));
            fieldMap.add("country", value(str(vehicle, "country", "")));
            if (str(vehicle, "make") != null) fieldMap.add("make", value(str(vehicle, "make")));
            if (str(vehicle, "color") != null) fieldMap.add("color", value(str(vehicle, "color")));
            if (str(vehicle, "model") != null) fieldMap.add("model", value(str(vehicle, "model")));
            JsonObject item = new JsonObject();
            item.add("fieldMap", fieldMap);
            fieldList.add(item);
        }
        JsonObject vehicles = new JsonObject();
        vehicles.add("fieldList", fieldList);
        JsonObject fieldMap = new JsonObject();
        fieldMap.add("vehicles", vehicles);
        JsonObject notifications = new JsonObject();
        notifications.addProperty("value", bool(a, "notificationsOn"));
        fieldMap.add("enableNotification", notifications);
        JsonObject extended = new JsonObject();
        extended.add("fieldMap", fieldMap);
        v3.add("extended", extended);
        v3.addProperty("preferredLocale", str(a, "locale", "en"));
        return v3;
    }

    private static JsonObject v3Address(JsonObject address, String type) {
        JsonObject out = new JsonObject();
        out.addProperty("addressee", str(address, "line1", ""));
        for (String key : new String[]{"line1", "line2", "city", "state", "zip", "country"}) out.addProperty(key, str(address, key, ""));
        out.addProperty("type", type);
        return out;
    }

    /**
     * Wraps a string as {"value": ...}, the form the V3 extended fields take here.
     */
    static JsonObject value(String value) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        return o;
    }
}
