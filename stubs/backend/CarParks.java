// Stands in for the car-park search and NPS API (com.evdatec.data.services.salesforce.SalesforceApi: GET
// locations by box or circle with filters, locations/{id}, locations/grs/{id}, GET/POST
// nps/{country}/{language}/{accountId}; raw JSON, no "d" wrapping). Part of backend.BackendServer.
package backend;

import static backend.Accounts.list;
import static backend.BackendServer.bool;
import static backend.BackendServer.num;
import static backend.BackendServer.obj;
import static backend.BackendServer.str;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;
import backend.BackendServer.State;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Car parks from the seed: searched in a box (page of 20) or in a circle (radius in kilometres, as the app
 * sends it: 2.0 for the map, 0.05 for the ticket screen) around a point, by
 * country, name and service filters ({@code <filter>=true} names a key of the car park's services or details);
 * read as CarPark or CarParkDetails. The NPS survey per language; an account that answered gets 404.
 */
final class CarParks {
    private static final int PAGE_SIZE = 20;
    private final State state;

    CarParks(State state) {
        this.state = state;
    }

    Reply handle(Call call) {
        String[] parts = call.path.split("/");
        if (parts[0].equals("nps")) return nps(call, parts);
        if (call.path.equals("locations")) return search(call.query);
        JsonObject carPark = state.carPark(parts[parts.length - 1]);
        if (carPark == null) return Reply.status(404, BackendServer.error("NOT_FOUND", call.path));
        // locations/grs/{id} is read as a CarPark when asked with location.language, else as details.
        return call.query.containsKey("location.language") ? Reply.json(carPark(carPark)) : Reply.json(details(carPark));
    }

    private Reply search(Map<String, String> q) {
        List<JsonObject> found = new ArrayList<>();
        String countries = q.getOrDefault("location.address.countries", "");
        String name = q.getOrDefault("location.normalizedName", "").toLowerCase(Locale.ROOT);
        for (JsonElement c : state.seed.getAsJsonArray("carParks")) {
            JsonObject carPark = c.getAsJsonObject();
            double lat = num(carPark, "latitude");
            double lng = num(carPark, "longitude");
            if (!countries.isEmpty() && !countries.toUpperCase(Locale.ROOT).contains(str(carPark, "country"))) continue;
            if (!name.isEmpty() && !str(carPark, "name").toLowerCase(Locale.ROOT).contains(name)
                    && !str(obj(carPark, "address"), "city", "").toLowerCase(Locale.ROOT).contains(name)) continue;
            if (q.containsKey("box.first.x") && q.containsKey("box.second.x")) {
                double lat1 = Double.parseDouble(q.get("box.first.x"));
                double lng1 = Double.parseDouble(q.get("box.first.y"));
                double lat2 = Double.parseDouble(q.get("box.second.x"));
                double lng2 = Double.parseDouble(q.get("box.second.y"));
                if (lat < Math.min(lat1, lat2) || lat > Math.max(lat1, lat2) || lng < Math.min(lng1, lng2) || lng > Math.max(lng1, lng2)) continue;
            }
            if (q.containsKey("circle.center.x") && q.containsKey("circle.radius")) {
                double metres = distance(Double.parseDouble(q.get("circle.center.x")), Double.parseDouble(q.get("circle.center.y")), lat, lng);
                if (metres > Double.parseDouble(q.get("circle.radius")) * 1000) continue;
            }
            boolean filtersMatch = true;
            for (Map.Entry<String, String> e : q.entrySet()) {
                // Filters are the "true" keys (location.services.carWash, location.isOpen247, ...).
                if (e.getKey().startsWith("box.") || e.getKey().startsWith("circle.")
                        || e.getKey().equals("page") || !"true".equals(e.getValue())) continue;
                String key = e.getKey().substring(e.getKey().lastIndexOf('.') + 1);
                filtersMatch &= bool(obj(carPark, "services"), key) || bool(obj(carPark, "details"), key) || bool(carPark, key);
            }
            if (filtersMatch) found.add(carPark);
        }
        int page = q.containsKey("page") ? Integer.parseInt(q.get("page")) : 0;
        JsonArray content = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(found.size(), (page + 1) * PAGE_SIZE); i++) content.add(carPark(found.get(i)));
        JsonObject reply = new JsonObject();
        reply.add("content", content);
        reply.addProperty("last", (page + 1) * PAGE_SIZE >= found.size());
        return Reply.json(reply);
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** CarPark. */
    private static JsonObject carPark(JsonObject c) {
        JsonObject out = new JsonObject();
        out.add("address", obj(c, "address"));
        out.addProperty("brand", str(c, "brand"));
        out.addProperty("currency", str(c, "currency"));
        out.addProperty("freeSpaces", str(c, "freeSpaces"));
        out.addProperty("totalSpaces", str(c, "totalSpaces"));
        out.addProperty("grsId", str(c, "grsId"));
        out.addProperty("id", str(c, "id"));
        out.addProperty("migratedLocation", true);
        JsonObject location = new JsonObject();
        location.addProperty("latitude", num(c, "latitude"));
        location.addProperty("longitude", num(c, "longitude"));
        out.add("geoLocation", location);
        out.addProperty("name", str(c, "name"));
        out.addProperty("reservationsEnabled", bool(c, "reservationsEnabled"));
        out.addProperty("seasonTicketsEnabled", bool(c, "seasonTicketsEnabled"));
        out.add("services", obj(c, "services"));
        out.addProperty("siteIdentification", str(c, "id"));
        // CarParkSiteStatus: "Green", "Amber" or "Red".
        out.addProperty("siteStatus", num(c, "freeSpaces") > 0 ? "Green" : "Red");
        out.add("siteUsage", new JsonArray());
        out.addProperty("slug", str(c, "name").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"));
        out.addProperty("timeZone", str(c, "timeZone"));
        out.addProperty("isLatePay", false);
        out.addProperty("latePayDays", 0);
        return out;
    }

    /** CarParkDetails (a CarPark): the car park with its seeded details and the prices taken from the rate table. */
    private static JsonObject details(JsonObject c) {
        JsonObject out = carPark(c);
        obj(c, "details").deepCopy().entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        out.addProperty("phone", str(c, "phone"));
        out.addProperty("email", str(c, "email"));
        JsonArray prices = new JsonArray();
        for (JsonElement r : list(c, "rates")) {
            JsonObject rate = r.getAsJsonObject();
            JsonObject price = new JsonObject();
            price.addProperty("duration", rate.has("flat") ? (long) num(rate, "days") + " d" : "1 h");
            price.addProperty("price", rate.has("flat") ? num(rate, "flat") : num(rate, "perHour"));
            price.addProperty("isValid", true);
            prices.add(price);
        }
        out.add("prices", prices);
        return out;
    }

    private Reply nps(Call call, String[] parts) {
        if (parts.length < 4) return Reply.status(404, BackendServer.error("NOT_FOUND", call.path));
        String accountId = parts[3];
        JsonArray answers = list(state.seed, "npsAnswers");
        boolean answered = false;
        for (JsonElement a : answers) answered |= accountId.equals(str(a.getAsJsonObject(), "accountId"));
        if (call.method.equals("POST")) {
            JsonObject body = call.json();
            if (!body.has("rating") || body.get("rating").getAsInt() < 0 || body.get("rating").getAsInt() > 10) {
                return Reply.status(400, BackendServer.error("INVALID_RATING", "rating must be 0..10"));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("accountId", accountId);
            answer.addProperty("country", parts[1]);
            answer.addProperty("rating", body.get("rating").getAsInt());
            answer.addProperty("ratingText", str(body, "ratingText"));
            answers.add(answer);
            return Reply.json(new JsonObject());
        }
        if (answered) return Reply.status(404, BackendServer.error("NOT_FOUND", "survey answered"));
        JsonObject surveys = obj(state.seed, "nps");
        return Reply.json(surveys.has(parts[2]) ? obj(surveys, parts[2]) : obj(surveys, "en"));
    }
}
