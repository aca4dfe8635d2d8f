// Stands in for the config / CMS backend (wordpress.WordPressClientImpl: GET {lang}/settings, GET
// {lang}/config, POST subscribe_to_news / subscribe_to_offers; plain JSON) and the subscription wait list
// (app.waitlist.WaitListServiceApiImpl: REST under waitlist/). Part of backend.BackendServer.
package backend;

import static backend.Accounts.list;
import static backend.BackendServer.obj;
import static backend.BackendServer.str;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;
import backend.BackendServer.State;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.ZonedDateTime;

/**
 * The content config (page paths) and brand config per language (falling back to "en"); marketing
 * sign-ups recorded by e-mail; wait lists for subscription products: a user's requests, a wait list's car
 * park, joining (a full list refuses) and leaving.
 */
final class Content {
    private final State state;

    Content(State state) {
        this.state = state;
    }

    Reply handle(Call call) {
        if (call.path.startsWith("subscribe_to_")) {
            String email = str(call.json(), "email");
            if (email == null || !email.contains("@")) return Reply.status(400, BackendServer.error("INVALID_EMAIL", "email"));
            String listName = call.path.substring("subscribe_to_".length());
            list(obj(state.seed, "marketing"), listName).add(email);
            JsonObject reply = new JsonObject();
            reply.addProperty("subscribed", true);
            return Reply.json(reply);
        }
        String lang = call.path.substring(0, call.path.indexOf('/'));
        JsonObject documents = obj(state.seed, call.path.endsWith("/settings") ? "settings" : "brandConfig");
        return Reply.json(documents.has(lang) ? obj(documents, lang) : obj(documents, "en"));
    }

    Reply waitList(Call call) {
        String[] parts = call.path.split("/");
        JsonObject body = call.json();
        if (parts.length == 2 && parts[1].equals("requests")) {
            if (call.method.equals("GET")) {
                com.google.gson.JsonArray mine = new com.google.gson.JsonArray();
                for (JsonElement r : list(state.seed, "subscriptionWaitListRequests")) {
                    if (str(r.getAsJsonObject(), "accountId", "").equals(call.query.get("accountId"))) mine.add(r);
                }
                return Reply.json(mine);
            }
            JsonObject waitList = waitList(str(body, "waitListId"));
            if (waitList == null) return Reply.status(404, BackendServer.error("WAITLIST_NOT_FOUND", "no such wait list"));
            long waiting = 0;
            for (JsonElement r : list(state.seed, "subscriptionWaitListRequests")) {
                if (str(r.getAsJsonObject(), "waitListId").equals(str(waitList, "id"))) waiting++;
            }
            JsonObject reply = new JsonObject();
            if (waiting >= waitList.get("limit").getAsLong()) {
                reply.addProperty("type", "E");
                reply.addProperty("message", "The wait list is full.");
                reply.addProperty("code", "WAITLIST_FULL");
                return Reply.json(reply);
            }
            JsonObject request = new JsonObject();
            String now = Reservations.ISO.format(ZonedDateTime.now());
            request.addProperty("id", "WLR" + state.nextId());
            request.addProperty("accountId", str(body, "accountId", ""));
            request.addProperty("createdBy", str(body, "accountId", ""));
            request.addProperty("createdDate", now);
            request.addProperty("modifiedBy", str(body, "accountId", ""));
            request.addProperty("modifiedDate", now);
            request.addProperty("productCd", str(waitList, "productCd"));
            request.add("requestOwner", obj(body, "requestOwner"));
            request.addProperty("requestedDate", str(body, "requestedDate", now));
            request.addProperty("requestedQty", 1);
            request.addProperty("requestedRateplanId", str(body, "requestedRateplanId", ""));
            request.addProperty("state", "REQUESTED");
            request.addProperty("waitListId", str(waitList, "id"));
            list(state.seed, "subscriptionWaitListRequests").add(request);
            reply.addProperty("type", "S");
            reply.addProperty("message", "");
            reply.addProperty("code", str(request, "id"));
            return Reply.json(reply);
        }
        if (parts.length == 3 && parts[1].equals("requests") && call.method.equals("DELETE")) {
            JsonObject reply = new JsonObject();
            boolean removed = false;
            for (JsonElement r : list(state.seed, "subscriptionWaitListRequests")) {
                if (str(r.getAsJsonObject(), "id").equals(parts[2])) {
                    r.getAsJsonObject().addProperty("state", "REMOVED");
                    removed = true;
                }
            }
            reply.addProperty("type", removed ? "S" : "E");
            reply.addProperty("message", removed ? "" : "No such request.");
            reply.addProperty("code", removed ? parts[2] : "NOT_FOUND");
            return removed ? Reply.json(reply) : Reply.status(404, reply);
        }
        JsonObject waitList = parts.length == 2 ? waitList(parts[1]) : null;
        return waitList == null ? Reply.status(404, BackendServer.error("WAITLIST_NOT_FOUND", call.path)) : Reply.json(waitList);
    }

    private JsonObject waitList(String id) {
        for (JsonElement w : list(state.seed, "subscriptionWaitLists")) {
            if (str(w.getAsJsonObject(), "id").equals(id)) return w.getAsJsonObject();
        }
        return null;
    }
}
