// Stands in for the subscriptions backend (app.subscriptions.ParkingSubscriptionService over
// ParkingSubscriptionApi, https://subscriptions.example/) and the parker portal (app.portal.PortalSubscriptionService
// over PortalSubscriptionApi, https://portal.example/): REST, plain JSON, errors as a 4xx with
// {"type": "E", "code", "message"}. Part of backend.BackendServer.
package backend;

import static backend.Accounts.list;
import static backend.Accounts.value;
import static backend.BackendServer.bool;
import static backend.BackendServer.num;
import static backend.BackendServer.obj;
import static backend.BackendServer.str;
import static backend.Reservations.round;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;
import backend.BackendServer.State;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Subscription car parks (the seed's subscriptionLocations) near a point or in bounds, paged; a car park's
 * products and rate plans (a promo code's plans only when asked for), its terms, pick-up address and the
 * shipping options (for physical access cards); an account's subscriptions, saved (a card that needs
 * authentication is declined, leaving the subscription PENDING for the app to cancel), cancelled and their
 * parkers updated; a preview priced from the rate plan and the number of members (the month's rest pro rata,
 * the access-card deposit, the next month in full, 20 % tax); a Zuora account's invoices with its balance,
 * paid; one QR token per account.
 */
final class Subscriptions {
    private static final int PAGE_SIZE = 20;
    private static final double TAX = 0.2;
    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy[ HH:mm:ss]");
    private final State state;

    Subscriptions(State state) {
        this.state = state;
    }

    Reply handle(Call call) {
        String[] p = call.path.split("/");
        return call.host.equals("portal.example") ? portal(call, p) : subscriptions(call, p);
    }

    private Reply subscriptions(Call call, String[] p) {
        if (p[0].equals("locations") && p.length == 2) return carParks(call);
        if (p[0].equals("locations") && p.length >= 3) {
            JsonObject location = location(p[1]);
            if (location == null) return notFound(call);
            if (p[2].equals("terms")) return terms(location);
            if (p[2].equals("products") && p.length == 3) return Reply.json(carParkProducts(location, call.query.get("promoCode")));
            if (p[2].equals("products") && p.length == 5) return ratePlans(location, p[3], call.query.get("promoCode"));
        }
        if (p[0].equals("accounts") && p.length == 3 && p[2].equals("subscriptions")) {
            JsonArray mine = new JsonArray();
            for (JsonElement s : list(state.seed, "subscriptions")) {
                if (p[1].equals(str(s.getAsJsonObject(), "accountId"))) mine.add(s);
            }
            JsonObject reply = new JsonObject();
            reply.add("subscriptions", mine);
            return Reply.json(reply);
        }
        if (p[0].equals("subscriptions") && p.length == 1 && call.method.equals("POST")) return save(call.json());
        if (p[0].equals("subscriptions") && p.length == 3 && p[2].equals("cancel")) {
            JsonObject subscription = subscription(p[1]);
            if (subscription == null) return notFound(call);
            subscription.addProperty("state", "CANCELLED");
            for (JsonElement m : list(subscription, "members")) m.getAsJsonObject().addProperty("endDate", call.query.get("terminationDate"));
            return success(p[1]);
        }
        return notFound(call);
    }

    private Reply portal(Call call, String[] p) {
        if (p[0].equals("accounts") && p.length == 3 && p[2].equals("qrcode")) {
            if (account(p[1]) == null) return notFound(call);
            JsonObject tokens = obj(state.seed, "qrTokens");
            if (!tokens.has(p[1])) tokens.addProperty(p[1], "IND-QR-" + state.newToken().toUpperCase(Locale.ROOT));
            JsonObject reply = new JsonObject();
            reply.addProperty("token", str(tokens, p[1]));
            return Reply.json(reply);
        }
        if (p[0].equals("accounts") && p.length == 3 && p[2].equals("invoices")) {
            JsonArray invoices = new JsonArray();
            double balance = 0;
            for (JsonElement i : list(state.seed, "invoices")) {
                JsonObject invoice = i.getAsJsonObject();
                if (!p[1].equals(str(invoice, "zuoraAccountId"))) continue;
                JsonObject out = invoice.deepCopy();
                out.addProperty("balance", String.format(Locale.ROOT, "%.2f", num(invoice, "balance")));
                invoices.add(out);
                balance += num(invoice, "balance");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("balance", balance);
            reply.add("invoices", invoices);
            return Reply.json(reply);
        }
        if (p[0].equals("invoices") && p.length == 2 && p[1].equals("payments")) return pay(obj(call.json(), "paymentRequest"));
        if (p[0].equals("locations") && p.length == 3) {
            JsonObject location = location(p[1]);
            if (location == null) return notFound(call);
            if (p[2].equals("shipping")) {
                boolean physical = list(location, "credentialType").toString().contains("\"Physical\"");
                return Reply.json(physical ? list(state.seed, "shippingOptions") : new JsonArray());
            }
            if (p[2].equals("pickup") && location.has("pickUp")) {
                JsonObject pickUp = obj(location, "pickUp");
                JsonObject reply = new JsonObject();
                reply.add("address", pickUp);
                reply.addProperty("instructions", str(pickUp, "instructions"));
                return Reply.json(reply);
            }
        }
        if (p[0].equals("subscriptions") && p.length == 2 && p[1].equals("preview")) return preview(call.json(), call.query.get("startDate"));
        JsonObject subscription = p[0].equals("subscriptions") && p.length >= 2 ? subscription(p[1]) : null;
        if (subscription != null && p.length == 2) return Reply.json(subscription);
        if (subscription != null && p.length == 3 && p[2].equals("parkers")) return updateParker(subscription, call);
        return notFound(call);
    }

    /** Car parks with subscription products, around latitude/longitude within radius km, or in bounds; 20 a page. */
    private Reply carParks(Call call) {
        Map<String, String> q = call.query;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement l : list(state.seed, "subscriptionLocations")) {
            JsonObject carPark = state.carPark(str(l.getAsJsonObject(), "locationId"));
            double lat = num(carPark, "latitude");
            double lng = num(carPark, "longitude");
            if (call.path.equals("locations/near")) {
                double metres = CarParks.distance(Double.parseDouble(q.get("latitude")), Double.parseDouble(q.get("longitude")), lat, lng);
                if (metres > Double.parseDouble(q.get("radius")) * 1000) continue;
            } else if (call.path.equals("locations/bounds")) {
                if (lat < Double.parseDouble(q.get("southWestLatitude")) || lat > Double.parseDouble(q.get("northEastLatitude"))
                        || lng < Double.parseDouble(q.get("southWestLongitude")) || lng > Double.parseDouble(q.get("northEastLongitude"))) continue;
            } else {
                return notFound(call);
            }
            found.add(l.getAsJsonObject());
        }
        int page = Integer.parseInt(q.getOrDefault("page", "0"));
        JsonArray content = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(found.size(), (page + 1) * PAGE_SIZE); i++) content.add(carParkProducts(found.get(i), null));
        JsonObject reply = new JsonObject();
        reply.add("content", content);
        reply.addProperty("number", page);
        reply.addProperty("size", PAGE_SIZE);
        reply.addProperty("numberOfElements", content.size());
        reply.addProperty("totalElements", found.size());
        reply.addProperty("totalPages", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        reply.addProperty("first", page == 0);
        reply.addProperty("last", (page + 1) * PAGE_SIZE >= found.size());
        return Reply.json(reply);
    }

    /** CarParkProductResponse: the car park, its available products, and the others under waitListProducts. */
    private JsonObject carParkProducts(JsonObject location, String promoCode) {
        JsonObject carPark = state.carPark(str(location, "locationId"));
        JsonObject address = obj(carPark, "address");
        JsonObject placeAddress = new JsonObject();
        placeAddress.addProperty("line1", list(address, "lines").size() > 0 ? list(address, "lines").get(0).getAsString() : "");
        placeAddress.addProperty("line2", "");
        placeAddress.addProperty("city", str(address, "city", ""));
        placeAddress.addProperty("state", str(address, "state", ""));
        placeAddress.addProperty("zip", str(address, "zipCode", ""));
        placeAddress.addProperty("county", "");
        placeAddress.addProperty("country", str(address, "country", ""));
        JsonObject position = new JsonObject();
        position.addProperty("latitude", num(carPark, "latitude"));
        position.addProperty("longitude", num(carPark, "longitude"));
        position.add("internalCoord", new JsonArray());
        JsonObject place = new JsonObject();
        place.add("address", placeAddress);
        place.add("location", position);
        place.addProperty("id", str(carPark, "id"));
        place.addProperty("email", str(carPark, "email", ""));
        place.addProperty("name", str(carPark, "name"));
        place.addProperty("code", str(carPark, "id"));
        JsonArray products = new JsonArray();
        JsonArray waitListProducts = new JsonArray();
        for (JsonElement p : list(location, "products")) {
            JsonObject product = product(location, p.getAsJsonObject(), promoCode);
            (bool(product, "available") ? products : waitListProducts).add(product);
        }
        JsonObject out = new JsonObject();
        out.add("place", place);
        out.add("credentialType", list(location, "credentialType"));
        out.addProperty("waitListAvailable", waitListProducts.size() > 0);
        out.add("products", products);
        out.add("waitListProducts", waitListProducts);
        out.addProperty("availabilityCode", products.size() > 0 ? "AVAILABLE" : "WAITLIST");
        return out;
    }

    /** ProductsResponse with its rate plans: those without a promo code, and those of the promo code asked for. */
    private JsonObject product(JsonObject location, JsonObject seeded, String promoCode) {
        String locationId = str(location, "locationId");
        JsonObject product = seeded.deepCopy();
        product.addProperty("propId", locationId);
        JsonArray ratePlans = new JsonArray();
        for (JsonElement r : list(seeded, "ratePlans")) {
            JsonObject plan = r.getAsJsonObject().deepCopy();
            String code = str(plan, "promoCode", "");
            if (!code.isEmpty() && !code.equalsIgnoreCase(promoCode)) continue;
            plan.addProperty("propId", locationId);
            plan.addProperty("prdctCd", str(seeded, "prdctCd"));
            plan.addProperty("promoCode", code);
            plan.addProperty("preferred", ratePlans.size() == 0 ? "Y" : "N");
            ratePlans.add(plan);
        }
        product.add("ratePlans", ratePlans);
        String waitListId = str(seeded, "waitListId");
        if (waitListId != null) {
            long limit = 0;
            long waiting = 0;
            for (JsonElement w : list(state.seed, "subscriptionWaitLists")) {
                if (waitListId.equals(str(w.getAsJsonObject(), "id"))) limit = (long) num(w.getAsJsonObject(), "limit");
            }
            for (JsonElement r : list(state.seed, "subscriptionWaitListRequests")) {
                if (waitListId.equals(str(r.getAsJsonObject(), "waitListId"))) waiting++;
            }
            product.addProperty("availableWaitlistQty", Math.max(0, limit - waiting));
        }
        return product;
    }

    private Reply ratePlans(JsonObject location, String productCode, String promoCode) {
        for (JsonElement p : list(location, "products")) {
            if (!productCode.equals(str(p.getAsJsonObject(), "prdctCd"))) continue;
            JsonObject full = carParkProducts(location, promoCode);
            JsonObject reply = new JsonObject();
            reply.add("place", obj(full, "place"));
            JsonArray products = new JsonArray();
            JsonArray waitListProducts = new JsonArray();
            JsonObject product = product(location, p.getAsJsonObject(), promoCode);
            (bool(product, "available") ? products : waitListProducts).add(product);
            reply.add("products", products);
            reply.add("waitListProducts", waitListProducts);
            return Reply.json(reply);
        }
        return Reply.status(404, BackendServer.error("PRODUCT_NOT_FOUND", productCode));
    }

    private Reply terms(JsonObject location) {
        if (!location.has("terms")) return Reply.status(404, BackendServer.error("TERMS_NOT_FOUND", str(location, "locationId")));
        JsonObject reply = new JsonObject();
        reply.addProperty("id", "TERMS-" + str(location, "locationId"));
        reply.addProperty("title", str(state.carPark(str(location, "locationId")), "name"));
        reply.addProperty("locale", "en");
        reply.addProperty("active", true);
        reply.addProperty("type", "SUBSCRIPTION");
        reply.addProperty("content", str(location, "terms"));
        reply.addProperty("locationId", str(location, "locationId"));
        return Reply.json(reply);
    }

    /**
     * Two invoices: from the effective date (or startDate) to the month's end, pro rata, with the deposit per
     * member; then the next month in full.
     */
    private Reply preview(JsonObject request, String startDate) {
        JsonObject product = list(request, "products").size() > 0 ? list(request, "products").get(0).getAsJsonObject() : null;
        JsonObject location = location(str(obj(request, "locationSumary"), "id"));
        JsonObject plan = location == null || product == null ? null : ratePlan(location, str(product, "ratePlanId"));
        if (plan == null) return Reply.status(400, BackendServer.error("RATE_PLAN_NOT_FOUND", "no such rate plan"));
        int quantity = Math.max(1, list(request, "members").size());
        LocalDate start = LocalDate.parse(startDate != null ? startDate : str(request, "effectiveDate"), APP_DATE);
        LocalDate next = start.withDayOfMonth(1).plusMonths(1);
        double price = num(plan, "price") * quantity;
        JsonArray first = new JsonArray();
        first.add(item(product, plan, start, next.minusDays(1), round(price * (next.toEpochDay() - start.toEpochDay()) / start.lengthOfMonth()), TAX, quantity));
        if (location.has("deposit")) first.add(item(product, plan, start, next.minusDays(1), num(location, "deposit") * quantity, 0, quantity));
        JsonArray second = new JsonArray();
        second.add(item(product, plan, next, next.plusMonths(1).minusDays(1), price, TAX, quantity));
        JsonArray invoices = new JsonArray();
        invoices.add(invoice(start, first));
        invoices.add(invoice(next, second));
        JsonObject reply = new JsonObject();
        reply.add("invoices", invoices);
        return Reply.json(reply);
    }

    private static JsonObject item(JsonObject product, JsonObject plan, LocalDate from, LocalDate to, double amount, double tax, int quantity) {
        boolean deposit = tax == 0;
        JsonObject item = new JsonObject();
        item.addProperty("serviceStartDate", from.toString());
        item.addProperty("serviceEndDate", to.toString());
        item.addProperty("amountWithoutTax", amount);
        item.addProperty("taxAmount", round(amount * tax));
        item.addProperty("chargeName", deposit ? "Access card deposit" : str(plan, "name"));
        item.addProperty("chargeDescription", deposit ? "Refunded when the card is returned" : str(plan, "description"));
        item.addProperty("productName", str(product, "productName"));
        item.addProperty("productRatePlanChargeId", str(plan, "ratePlanId") + (deposit ? "-DEPOSIT" : ""));
        item.addProperty("processingType", "Charge");
        JsonObject info = new JsonObject();
        info.addProperty("quantity", quantity);
        info.addProperty("unitOfMeasure", deposit ? "Card" : "Month");
        item.add("additionalInfo", info);
        item.add("taxationItems", new JsonArray());
        return item;
    }

    private static JsonObject invoice(LocalDate target, JsonArray items) {
        double net = 0;
        double tax = 0;
        for (JsonElement i : items) {
            net += num(i.getAsJsonObject(), "amountWithoutTax");
            tax += num(i.getAsJsonObject(), "taxAmount");
        }
        JsonObject invoice = new JsonObject();
        invoice.addProperty("amountWithoutTax", round(net));
        invoice.addProperty("taxAmount", round(tax));
        invoice.addProperty("amount", round(net + tax));
        invoice.addProperty("targetDate", target.toString());
        invoice.add("invoiceItems", items);
        return invoice;
    }

    /**
     * Saves the subscription for its account, paid with the account's card named by the payment method; a card
     * that needs authentication declines, and the subscription it left waits PENDING.
     */
    private Reply save(JsonObject request) {
        JsonObject account = account(str(request, "accountId"));
        JsonObject product = list(request, "products").size() > 0 ? list(request, "products").get(0).getAsJsonObject() : null;
        JsonObject location = location(str(obj(request, "locationSumary"), "id"));
        if (account == null || product == null || location == null || ratePlan(location, str(product, "ratePlanId")) == null) {
            return Reply.status(400, BackendServer.error("INVALID_SUBSCRIPTION", "unknown account, location or rate plan"));
        }
        JsonObject payment = list(request, "paymentMethods").size() > 0 ? list(request, "paymentMethods").get(0).getAsJsonObject() : new JsonObject();
        JsonObject card = null;
        for (JsonElement c : list(account, "cards")) {
            JsonObject candidate = c.getAsJsonObject();
            if (str(candidate, "token", "").equals(str(payment, "token")) || str(candidate, "idV3").equals(str(payment, "id"))) card = candidate;
        }
        if (card == null) return Reply.status(400, BackendServer.error("INVALID_PAYMENT_METHOD", "no such card"));
        String id = "SUB-" + state.nextId();
        JsonObject subscription = new JsonObject();
        subscription.addProperty("id", id);
        subscription.addProperty("accountId", str(account, "idV3"));
        subscription.addProperty("state", bool(card, "requires3DS") ? "PENDING" : "ACTIVE");
        subscription.addProperty("effectiveDate", str(request, "effectiveDate"));
        subscription.add("locationSumary", obj(request, "locationSumary"));
        JsonObject method = new JsonObject();
        method.addProperty("paymentMethodType", str(payment, "paymentMethodType", "CREDIT_CARD"));
        method.addProperty("cardType", str(card, "cardType"));
        method.addProperty("lastFour", str(card, "last4"));
        JsonArray methods = new JsonArray();
        methods.add(method);
        subscription.add("paymentMethods", methods);
        JsonArray products = new JsonArray();
        products.add(productOf(product));
        subscription.add("products", products);
        JsonArray members = new JsonArray();
        for (JsonElement m : list(request, "members")) {
            JsonObject requested = m.getAsJsonObject();
            JsonObject member = new JsonObject();
            member.addProperty("id", "MEM-" + state.nextId());
            member.addProperty("firstName", str(requested, "firstName"));
            member.addProperty("lastName", str(requested, "lastName"));
            member.addProperty("startDate", str(requested, "startDate"));
            member.addProperty("unoccupied", bool(requested, "unoccupied"));
            member.addProperty("emailAddress", str(account, "email"));
            JsonArray memberProducts = new JsonArray();
            for (JsonElement p : list(requested, "products")) memberProducts.add(productOf(p.getAsJsonObject()));
            member.add("products", memberProducts);
            member.add("tokens", list(requested, "tokens"));
            member.add("extended", extended(obj(requested, "extended"), false));
            members.add(member);
        }
        subscription.add("members", members);
        JsonObject zuora = new JsonObject();
        zuora.add("zaccountId", value("Z-" + str(account, "id")));
        JsonObject zuoraItem = new JsonObject();
        zuoraItem.add("fieldMap", zuora);
        JsonObject mapping = new JsonObject();
        mapping.add("fieldList", array(zuoraItem));
        JsonObject fieldMap = new JsonObject();
        fieldMap.add("zuoraAcctMapping", mapping);
        JsonObject extended = new JsonObject();
        extended.add("fieldMap", fieldMap);
        subscription.add("extended", extended);
        list(state.seed, "subscriptions").add(subscription);
        if (bool(card, "requires3DS")) {
            JsonObject error = BackendServer.error("PAYMENT_DECLINED", "The card needs authentication; it was declined.");
            error.addProperty("id", id);
            return Reply.status(402, error);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("type", "S");
        reply.addProperty("code", id);
        return Reply.json(reply);
    }

    /** The member's name, e-mail, vehicles and self-service as the request gives them; an e-mail it lacks stays. */
    private Reply updateParker(JsonObject subscription, Call call) {
        JsonObject requested = list(call.json(), "members").size() > 0 ? list(call.json(), "members").get(0).getAsJsonObject() : new JsonObject();
        for (JsonElement m : list(subscription, "members")) {
            JsonObject member = m.getAsJsonObject();
            if (!str(member, "id").equals(str(requested, "id"))) continue;
            member.addProperty("firstName", str(requested, "firstName"));
            member.addProperty("lastName", str(requested, "lastName"));
            member.addProperty("emailAddress", str(requested, "emailAddress", str(member, "emailAddress")));
            member.add("extended", extended(obj(requested, "extended"), "true".equals(call.query.get("selfService"))));
            JsonObject reply = new JsonObject();
            reply.addProperty("type", "S");
            reply.addProperty("message", "");
            reply.addProperty("code", "");
            reply.addProperty("id", str(member, "id"));
            return Reply.json(reply);
        }
        return Reply.status(400, BackendServer.error("MEMBER_NOT_FOUND", "no such member"));
    }

    /** A member's extended field map (vehicles and self-service) from the request's vehicle list. */
    private static JsonObject extended(JsonObject requested, boolean selfService) {
        JsonArray vehicles = new JsonArray();
        for (JsonElement v : list(obj(obj(requested, "fieldMap"), "vehicles"), "fieldList")) {
            JsonObject fields = obj(v.getAsJsonObject(), "fieldMap");
            JsonObject vehicle = new JsonObject();
            for (String key : new String[]{"vehicleId", "plateNumber", "color", "make", "model", "state"}) {
                vehicle.add(key, value(str(obj(fields, key), "value", "")));
            }
            JsonObject item = new JsonObject();
            item.add("fieldMap", vehicle);
            vehicles.add(item);
        }
        JsonObject vehicleList = new JsonObject();
        vehicleList.add("fieldList", vehicles);
        JsonObject self = new JsonObject();
        self.addProperty("code", "SELFSERVICE");
        self.addProperty("inactive", false);
        self.addProperty("value", selfService);
        JsonObject fieldMap = new JsonObject();
        fieldMap.add("vehicles", vehicleList);
        fieldMap.add("selfService", self);
        JsonObject extended = new JsonObject();
        extended.add("fieldMap", fieldMap);
        return extended;
    }

    /** Pays the invoice's amount off its balance. */
    private Reply pay(JsonObject payment) {
        for (JsonElement i : list(state.seed, "invoices")) {
            JsonObject invoice = i.getAsJsonObject();
            if (!str(invoice, "id").equals(str(payment, "invoiceId"))) continue;
            if (num(invoice, "balance") <= 0) return Reply.status(409, BackendServer.error("INVOICE_PAID", "The invoice is already paid."));
            invoice.addProperty("balance", Math.max(0, round(num(invoice, "balance") - num(payment, "amount"))));
            if (num(invoice, "balance") == 0) invoice.addProperty("status", "Paid");
            JsonObject reply = new JsonObject();
            reply.addProperty("type", "S");
            reply.addProperty("message", "Payment received");
            return Reply.json(reply);
        }
        return Reply.status(404, BackendServer.error("INVOICE_NOT_FOUND", str(payment, "invoiceId")));
    }

    private static JsonObject productOf(JsonObject requested) {
        JsonObject product = new JsonObject();
        product.addProperty("id", str(requested, "productId"));
        product.addProperty("productName", str(requested, "productName"));
        product.addProperty("ratePlanName", str(requested, "ratePlanName"));
        product.addProperty("ratePlanId", str(requested, "ratePlanId"));
        return product;
    }

    private static JsonArray array(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private JsonObject location(String id) {
        for (JsonElement l : list(state.seed, "subscriptionLocations")) {
            if (str(l.getAsJsonObject(), "locationId").equals(id)) return l.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject ratePlan(JsonObject location, String ratePlanId) {
        for (JsonElement p : list(location, "products")) {
            for (JsonElement r : list(p.getAsJsonObject(), "ratePlans")) {
                if (str(r.getAsJsonObject(), "ratePlanId").equals(ratePlanId)) return r.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject subscription(String id) {
        for (JsonElement s : list(state.seed, "subscriptions")) {
            if (str(s.getAsJsonObject(), "id").equals(id)) return s.getAsJsonObject();
        }
        return null;
    }

    private JsonObject account(String idV3) {
        for (JsonElement a : state.seed.getAsJsonArray("accounts")) {
            if (str(a.getAsJsonObject(), "idV3").equals(idV3)) return a.getAsJsonObject();
        }
        return null;
    }

    private static Reply success(String code) {
        JsonObject reply = new JsonObject();
        reply.addProperty("type", "S");
        reply.addProperty("code", code);
        return Reply.json(reply);
    }

    private static Reply notFound(Call call) {
        return Reply.status(404, BackendServer.error("NOT_FOUND", call.method + " " + call.path));
    }
}
