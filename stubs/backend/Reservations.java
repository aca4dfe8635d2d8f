// Stands in for the reservation API (reservation.api.client.ReservationApiClient: POST <Operation> with a
// JSON body, GET GetParkingEvents with a query; replies {"d": "<JSON>"}, errors inside a 200). Part of
// backend.BackendServer.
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

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rates computed from each car park's seeded rate table (per hour in steps, capped per day, or a flat price
 * per pass length), time increments, events, most popular products, upsells, fees, location fields and
 * data; reservations created (a card that requires 3-D Secure gives an html3DS page first, then
 * ConfirmReservation), listed, extended, changed, cancelled, with receipts; tickets looked up and paid;
 * promo codes; waiting lists; ticketless sessions. Error codes: 125 no session, 101 unknown car park or
 * rate, 102 unknown ticket, 104 unknown reservation, 105 no usable card, 107 can't be cancelled.
 */
final class Reservations {
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    static final DateTimeFormatter LEGACY = DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss");
    private static final DateTimeFormatter[] LOCAL_FORMATS = {
            DateTimeFormatter.ISO_LOCAL_DATE_TIME, DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss"),
            DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"), DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")};

    private final State state;
    /** This backend's address as the app called it (the stand-in's own, with the backend's host name), for the links handed out. */
    private String self = "";

    Reservations(State state) {
        this.state = state;
        for (JsonElement r : state.seed.getAsJsonArray("reservations")) seedReservation(r.getAsJsonObject());
        for (JsonElement c : state.seed.getAsJsonArray("carParks")) {
            for (JsonElement e : list(c.getAsJsonObject(), "events")) seedEvent(c.getAsJsonObject(), e.getAsJsonObject());
        }
        // Seeded tickets are given by minutes since entry; they are priced at their car park's ticket rate.
        for (JsonElement t : list(state.seed, "tickets")) {
            JsonObject ticket = t.getAsJsonObject();
            JsonObject carPark = state.carPark(str(ticket, "lotId"));
            ticket.addProperty("entered", ISO.format(ZonedDateTime.now(zone(carPark)).minusMinutes((long) num(ticket, "enteredMinutesAgo"))));
            if (!ticket.has("rateId")) ticket.addProperty("rateId", str(carPark, "ticketRate"));
        }
    }

    Reply handle(Call call) {
        JsonObject body = call.json();
        self = "http://" + call.header("Host") + "/" + call.host + "/";
        switch (call.path) {
            case "GetRates": return getRates(body);
            case "GetMultipleRates": return getMultipleRates(body);
            case "GetTimeIncrements": {
                JsonObject carPark = state.carPark(str(body, "eDataLocationId"));
                return carPark == null ? Reply.legacyError("101") : Reply.legacy(list(carPark, "timeIncrements"));
            }
            case "GetParkingEvents": return events(call);
            case "GetMostPopularProducts": return mostPopular(body);
            case "GetUpsellOptions": return upsells(obj(body, "Criteria"));
            case "GetParkingFeeItems": {
                JsonObject carPark = state.carPark(str(body, "eDataLocationId"));
                return carPark == null ? Reply.legacyError("101") : Reply.legacy(list(carPark, "fees"));
            }
            case "GetLocationFields": {
                JsonObject carPark = state.carPark(str(body, "Id", str(obj(body, "Criteria"), "Id")));
                return carPark == null ? Reply.legacyError("101") : Reply.legacy(locationFields(carPark));
            }
            case "BindLocationData": return bindLocationData(body);
            case "GetTicketInfo": return ticketInfo(body);
            case "RedeemPromoCodeForTicket": return redeemForTicket(body);
            case "RedeemPromoCode": return redeemPromoCode(obj(body, "ReservationInfoData"));
            default: break;
        }
        JsonObject account = state.account(call, token(body));
        switch (call.path) {
            case "CreateReservation": case "ConfirmReservation": case "GetReservationInfo": case "GetReservationDetails":
            case "GetReservationReceipt": case "GetParkAgain": case "AmendCartReservation": case "UpdateVehicleData":
            case "ChangeAutoRenew": case "CancelAmendPolicy": case "CancelReservation": case "MakeCreditCardPaymentTicket":
            case "AddToWaitingList": case "GetWaitingList": case "LeaveWaitingList": case "StartTicketlessSession":
            case "EndTicketlessSession":
                if (account == null) return Reply.legacyError("125");
                break;
            default:
                return null;
        }
        switch (call.path) {
            case "CreateReservation": return createReservation(account, body);
            case "ConfirmReservation": return confirmReservation(account, body);
            case "GetReservationInfo": return reservationInfo(account, body);
            case "GetReservationDetails": {
                JsonArray items = reservationItems(account, body);
                return items.size() == 0 ? Reply.legacyError("104") : Reply.legacy(items.get(0));
            }
            case "GetReservationReceipt": {
                JsonObject reservation = reservation(account, str(body, "ReservationId"));
                if (reservation == null) return Reply.legacyError("104");
                JsonObject item = item(reservation);
                item.addProperty("ReservationHtml", receipt(reservation));
                return Reply.legacy(item);
            }
            case "GetParkAgain": return parkAgain(account);
            case "AmendCartReservation": return amend(account, obj(body, "ReservationInfoData"));
            case "UpdateVehicleData": return updateVehicles(account, obj(body, "ReservationInfoData"));
            case "ChangeAutoRenew": {
                String key = str(body, "pk", str(body, "PassKey"));
                for (JsonObject r : reservations(account)) {
                    if (key != null && key.equals(str(r, "passKey"))) {
                        r.addProperty("autoRenew", bool(body, "ar") || bool(body, "AutoRenew"));
                        JsonObject reply = new JsonObject();
                        reply.addProperty("Status", "OK");
                        reply.addProperty("StatusCode", 2);
                        return Reply.legacy(reply);
                    }
                }
                return Reply.legacyError("104");
            }
            case "CancelAmendPolicy": {
                JsonObject reservation = reservation(account, str(body, "ReservationId"));
                return reservation == null ? Reply.legacyError("104") : Reply.legacy(policy(reservation));
            }
            case "CancelReservation": {
                JsonObject reservation = reservation(account, str(body, "ReservationId"));
                if (reservation == null) return Reply.legacyError("104");
                if (!bool(policy(reservation), "CanCancel")) return Reply.legacyError("107");
                reservation.addProperty("cancelled", true);
                return Reply.legacy(new JsonArray()); // the app counts only an empty list as cancelled
            }
            case "MakeCreditCardPaymentTicket": return payTicket(account, obj(body, "PaymentTicketInfo"));
            case "AddToWaitingList": return addToWaitingList(account, body);
            case "GetWaitingList": case "LeaveWaitingList": {
                String key = str(body, "WaitingListKey");
                JsonObject entry = null;
                for (JsonElement e : list(state.seed, "waitingListEntries")) {
                    if (key != null && key.equals(str(e.getAsJsonObject(), "key")) && account == state.accountByEmail(str(e.getAsJsonObject(), "account"))) {
                        entry = e.getAsJsonObject();
                    }
                }
                if (entry == null) return Reply.legacyError("106");
                if (call.path.equals("LeaveWaitingList")) list(state.seed, "waitingListEntries").remove(entry);
                JsonObject reply = result(new JsonObject());
                reply.addProperty("ReservationId", key);
                reply.addProperty("Status", call.path.equals("LeaveWaitingList") ? "REMOVED" : "WAITING");
                reply.addProperty("LocationId", str(entry, "lotId"));
                reply.addProperty("RateId", str(entry, "rateId"));
                return Reply.legacy(reply);
            }
            case "StartTicketlessSession": return startTicketless(account, obj(body, "ParkingSessionInfo"));
            case "EndTicketlessSession": return endTicketless(account, obj(body, "ParkingSessionInfo"));
            default: return null;
        }
    }

    private static String token(JsonObject body) {
        for (String key : new String[]{"Token", "token"}) if (str(body, key) != null) return str(body, key);
        for (String inner : new String[]{"ReservationInfoData", "PaymentTicketInfo", "WaitingList"}) {
            JsonObject o = obj(body, inner);
            if (str(o, "TOKEN") != null) return str(o, "TOKEN");
            if (str(o, "Token") != null) return str(o, "Token");
        }
        return null;
    }

    // ---- rates ----

    private Reply getRates(JsonObject criteria) {
        JsonObject rate = displayRate(criteria);
        return rate == null ? Reply.legacyError("101") : Reply.legacy(rate);
    }

    private Reply getMultipleRates(JsonObject body) {
        JsonArray list = new JsonArray();
        JsonObject carPark = null;
        for (JsonElement c : body.getAsJsonArray("Criteria")) {
            JsonObject criteria = c.getAsJsonObject();
            carPark = state.carPark(str(criteria, "LotId"));
            if (carPark == null) return Reply.legacyError("101");
            if (str(criteria, "RateId") != null) {
                JsonObject rate = displayRate(criteria);
                if (rate != null) list.add(rate);
            } else {
                for (JsonElement r : list(carPark, "rates")) {
                    criteria.addProperty("RateId", str(r.getAsJsonObject(), "rateId"));
                    list.add(displayRate(criteria));
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("CurrencySymbol", str(carPark, "currencySymbol", ""));
        reply.addProperty("CurrencyCode", str(carPark, "currency", ""));
        reply.addProperty("eDataLocationId", carPark == null ? "" : str(carPark, "id"));
        reply.add("DisplayRateList", list);
        JsonArray replies = new JsonArray(); // the app reads GetMultipleRates as a list of GetMultipleRatesResponse
        replies.add(reply);
        return Reply.legacy(replies);
    }

    /** DisplayRateResponse for the criteria's car park and rate (no rate: the cheapest) over its dates. */
    JsonObject displayRate(JsonObject criteria) {
        JsonObject carPark = state.carPark(str(criteria, "LotId"));
        if (carPark == null) return null;
        ZoneId zone = zone(carPark);
        ZonedDateTime from = parse(str(criteria, "ParkingBeginDateTime"), zone, ZonedDateTime.now(zone));
        ZonedDateTime to = parse(str(criteria, "ParkingEndDateTime"), zone, null);
        JsonObject best = null;
        for (JsonElement r : list(carPark, "rates")) {
            JsonObject rate = r.getAsJsonObject();
            if (str(criteria, "RateId") != null && !str(criteria, "RateId").equals(str(rate, "rateId"))) continue;
            JsonObject out = displayRate(carPark, rate, from, to == null ? from.plus(length(rate)) : to);
            if (best == null || num(out, "Amount") < num(best, "Amount")) best = out;
        }
        if (best != null && str(criteria, "EventId") != null) {
            for (JsonElement e : list(carPark, "events")) {
                JsonObject event = e.getAsJsonObject();
                if (str(criteria, "EventId").equals(str(event, "EventId"))) {
                    best.addProperty("EventId", str(event, "EventId"));
                    best.addProperty("EventName", str(event, "EventName"));
                    best.addProperty("EventDate", str(event, "EventDate"));
                }
            }
        }
        return best;
    }

    private JsonObject displayRate(JsonObject carPark, JsonObject rate, ZonedDateTime from, ZonedDateTime to) {
        double amount = price(rate, from, to);
        JsonObject out = new JsonObject();
        out.add("LocationData", locationData(carPark));
        out.addProperty("eDataLocationId", str(carPark, "id"));
        out.addProperty("Amount", amount);
        out.addProperty("GrossAmount", amount);
        out.addProperty("TaxFreeAmount", round(amount / 1.2));
        out.addProperty("HeadlineRateAmount", amount);
        out.addProperty("LocationId", str(carPark, "id"));
        out.addProperty("LocationName", str(carPark, "name"));
        out.addProperty("RateId", str(rate, "rateId"));
        out.addProperty("RateName", str(rate, "name"));
        out.addProperty("RateDescription", str(rate, "description", ""));
        out.addProperty("ShortDescription", str(rate, "description", ""));
        out.addProperty("OptionCount", 0);
        out.addProperty("IsDaily", rate.has("flat") && num(rate, "days") == 1);
        out.addProperty("IsDailyPass", rate.has("flat") && num(rate, "days") == 1);
        out.addProperty("IsSingleDayRate", from.toLocalDate().equals(to.toLocalDate()));
        out.addProperty("IsMonthlyPass", monthly(rate));
        out.addProperty("PromptAutoRenew", monthly(rate));
        out.addProperty("DefaultWidgetType", "1");
        out.addProperty("CurrencySymbol", str(carPark, "currencySymbol"));
        out.addProperty("currency", str(carPark, "currency"));
        out.addProperty("DisplayRateType", str(rate, "type", rate.has("flat") ? "PASS" : "HOURLY"));
        out.addProperty("TransientRateId", Math.abs(str(rate, "rateId").hashCode()));
        out.addProperty("FromDateISO", ISO.format(from));
        out.addProperty("ToDateISO", ISO.format(to));
        out.addProperty("ActualFromDateISO", ISO.format(from));
        out.addProperty("ActualToDateISO", ISO.format(to));
        out.addProperty("NumberOfVehicles", 1);
        out.addProperty("IsOnWaitingList", bool(rate, "soldOut"));
        out.addProperty("ProductType", str(rate, "type", "HOURLY"));
        // The flows a rate is sold in ("|"-separated): passes of 28 days or more as season tickets, event rates for events.
        out.addProperty("DefaultCustomerFlow", str(rate, "flows", monthly(rate) ? "MNY" : "EVENT".equals(str(rate, "type")) ? "EVT" : "PNW|RAD|LPY"));
        out.add("RateUpSellOptions", upsellOptions(carPark, rate, from, to));
        out.add("RateIcons", new JsonArray());
        return out;
    }

    /** Per hour: each started step of "minutes" costs its share of perHour, each day capped at dailyMax; flat: per pass length. */
    static double price(JsonObject rate, ZonedDateTime from, ZonedDateTime to) {
        long minutes = Math.max(0, Duration.between(from, to).toMinutes());
        if (rate.has("flat")) {
            long passMinutes = (long) num(rate, "days") * 24 * 60;
            return round(num(rate, "flat") * Math.max(1, (long) Math.ceil(minutes / (double) passMinutes)));
        }
        long step = rate.has("minutes") ? (long) num(rate, "minutes") : 60;
        long days = minutes / (24 * 60);
        long rest = minutes % (24 * 60);
        double restPrice = Math.ceil(rest / (double) step) * num(rate, "perHour") * step / 60.0;
        double cap = rate.has("dailyMax") ? num(rate, "dailyMax") : Double.MAX_VALUE;
        return round(days * Math.min(cap, num(rate, "perHour") * 24) + Math.min(cap, restPrice));
    }

    /** A pass of 28 days or more is a monthly pass (season ticket). */
    private static boolean monthly(JsonObject rate) {
        return num(rate, "days") >= 28;
    }

    private static Duration length(JsonObject rate) {
        return rate.has("flat") ? Duration.ofDays((long) num(rate, "days")) : Duration.ofHours(1);
    }

    private JsonArray upsellOptions(JsonObject carPark, JsonObject rate, ZonedDateTime from, ZonedDateTime to) {
        JsonArray options = new JsonArray();
        double base = price(rate, from, to);
        for (JsonElement id : list(rate, "upsells")) {
            JsonObject upsell = rateById(carPark, id.getAsString());
            if (upsell == null) continue;
            ZonedDateTime upsellTo = upsell.has("flat") ? from.plus(length(upsell)) : to;
            JsonObject option = new JsonObject();
            option.addProperty("UpSellRateName", str(upsell, "name"));
            option.addProperty("UpSellRateId", str(upsell, "rateId"));
            option.addProperty("AdditionalAmount", round(Math.max(0, price(upsell, from, upsellTo) - base)));
            option.add("RateIcons", new JsonArray());
            options.add(option);
        }
        return options;
    }

    private Reply upsells(JsonObject criteria) {
        JsonObject carPark = state.carPark(str(criteria, "LotId"));
        JsonObject rate = carPark == null ? null : rateById(carPark, str(criteria, "RateId"));
        if (rate == null) return Reply.legacyError("101");
        ZoneId zone = zone(carPark);
        ZonedDateTime from = parse(str(criteria, "ParkingBeginDateTime"), zone, ZonedDateTime.now(zone));
        ZonedDateTime to = parse(str(criteria, "ParkingEndDateTime"), zone, from.plus(length(rate)));
        JsonObject reply = new JsonObject();
        reply.addProperty("CurrencySymbol", str(carPark, "currencySymbol"));
        reply.addProperty("CurrencyCode", str(carPark, "currency"));
        reply.add("RateUpSellOptions", upsellOptions(carPark, rate, from, to));
        return Reply.legacy(reply);
    }

    private Reply mostPopular(JsonObject body) {
        JsonArray list = new JsonArray();
        String currency = "";
        for (JsonElement c : list(body, "Criteria")) {
            JsonObject criteria = c.getAsJsonObject();
            JsonObject carPark = state.carPark(str(criteria, "LotId"));
            if (carPark == null) return Reply.legacyError("101");
            currency = str(carPark, "currency");
            ZonedDateTime from = parse(str(criteria, "ParkingBeginDateTime"), zone(carPark), ZonedDateTime.now(zone(carPark)));
            for (JsonElement id : list(carPark, "popular")) {
                JsonObject rate = rateById(carPark, id.getAsString());
                if (rate != null) list.add(displayRate(carPark, rate, from, from.plus(length(rate))));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("DisplayRateList", list);
        reply.addProperty("CurrencyCode", currency);
        JsonArray replies = new JsonArray(); // the app reads the first of a list (responseTakeFirstToObject)
        replies.add(reply);
        return Reply.legacy(replies);
    }

    private Reply events(Call call) {
        String name = call.query.getOrDefault("EventName", "").toLowerCase(Locale.ROOT);
        String lot = call.query.get("LocationId");
        LocalDate start = date(call.query.get("Startdate"));
        LocalDate end = date(call.query.get("Enddate"));
        JsonArray reply = new JsonArray();
        for (JsonElement c : state.seed.getAsJsonArray("carParks")) {
            JsonObject carPark = c.getAsJsonObject();
            if (lot != null && !lot.isEmpty() && state.carPark(lot) != carPark) continue;
            JsonArray events = new JsonArray();
            for (JsonElement e : list(carPark, "events")) {
                JsonObject event = e.getAsJsonObject();
                LocalDate day = OffsetDateTime.parse(str(event, "FromDateISO"), ISO).toLocalDate();
                if (!str(event, "EventName").toLowerCase(Locale.ROOT).contains(name)) continue;
                if ((start != null && day.isBefore(start)) || (end != null && day.isAfter(end))) continue;
                events.add(event);
            }
            if (events.size() == 0) continue;
            JsonObject location = new JsonObject();
            location.addProperty("LocationId", str(carPark, "id"));
            location.addProperty("LocationName", str(carPark, "name"));
            location.addProperty("CurrencySymbol", str(carPark, "currencySymbol"));
            location.addProperty("CurrencyCode", str(carPark, "currency"));
            location.add("ParkingLocationEvents", events);
            reply.add(location);
        }
        return Reply.legacy(reply);
    }

    /** Seeded events are given in days from today ("inDays", "start" HH:mm, "hours"); their dates are fixed here. */
    private void seedEvent(JsonObject carPark, JsonObject event) {
        ZoneId zone = zone(carPark);
        ZonedDateTime from = LocalDate.now(zone).plusDays((long) num(event, "inDays"))
                .atTime(java.time.LocalTime.parse(str(event, "start", "20:00"))).atZone(zone);
        ZonedDateTime to = from.plusHours((long) num(event, "hours"));
        event.addProperty("EventDate", LEGACY.format(from));
        event.addProperty("EventStartDate", from.toLocalDate().toString());
        event.addProperty("EventStartTime", from.toLocalTime().toString());
        event.addProperty("EventEndDate", to.toLocalDate().toString());
        event.addProperty("EventEndTime", to.toLocalTime().toString());
        event.addProperty("FromDateISO", ISO.format(from));
        event.addProperty("ToDateISO", ISO.format(to));
        JsonArray rates = new JsonArray();
        for (JsonElement id : list(event, "rates")) {
            JsonObject rate = rateById(carPark, id.getAsString());
            if (rate == null) continue;
            JsonObject view = new JsonObject();
            view.addProperty("EventRate", String.valueOf(price(rate, from, to)));
            view.addProperty("RateDescription", str(rate, "description", ""));
            view.addProperty("RateId", str(rate, "rateId"));
            view.addProperty("RateName", str(rate, "name"));
            view.addProperty("RateShortDescription", str(rate, "description", ""));
            rates.add(view);
        }
        event.add("RateViewModel", rates);
    }

    // ---- car park data ----

    private JsonObject locationData(JsonObject carPark) {
        JsonObject data = locationFields(carPark);
        data.addProperty("CurrencySymbol", str(carPark, "currencySymbol"));
        data.addProperty("CurrencyCode", str(carPark, "currency"));
        return data;
    }

    private static JsonObject locationFields(JsonObject carPark) {
        JsonObject fields = new JsonObject();
        for (String key : new String[]{"IsFirstName", "IsLastName", "IsVehicleLicencePlate", "IsCustomerMobileNumber"}) {
            fields.addProperty(key, true);
        }
        fields.addProperty("CardProcessor", "GETNET");
        fields.addProperty("DefaultWidgetType", "1");
        fields.addProperty("CurrencySymbol", str(carPark, "currencySymbol"));
        fields.addProperty("CurrencyCode", str(carPark, "currency"));
        fields.addProperty("CurrencyMode", str(carPark, "currency"));
        fields.addProperty("TermsAndConditions", str(carPark, "terms"));
        fields.addProperty("TerminalOutFee", 0);
        for (java.util.Map.Entry<String, JsonElement> e : obj(carPark, "fields").entrySet()) fields.add(e.getKey(), e.getValue());
        return fields;
    }

    private Reply bindLocationData(JsonObject body) {
        JsonArray reply = new JsonArray();
        for (JsonElement id : list(body, "ArrayeDataLocationId")) {
            JsonObject carPark = state.carPark(id.getAsString());
            if (carPark == null) continue;
            JsonObject address = obj(carPark, "address");
            JsonObject data = new JsonObject();
            data.addProperty("Name", str(carPark, "name"));
            data.addProperty("Description", str(carPark, "description", ""));
            data.addProperty("Address1", list(address, "lines").size() > 0 ? list(address, "lines").get(0).getAsString() : "");
            data.addProperty("City", str(address, "city"));
            data.addProperty("State", str(address, "state"));
            data.addProperty("Zip", str(address, "zipCode"));
            data.addProperty("Phone", str(carPark, "phone"));
            data.addProperty("Latitude", num(carPark, "latitude"));
            data.addProperty("Longitude", num(carPark, "longitude"));
            data.addProperty("HasMonthly", bool(carPark, "seasonTicketsEnabled"));
            data.addProperty("ID", Long.parseLong(str(carPark, "id")));
            data.addProperty("LocNo", str(carPark, "id"));
            data.addProperty("DefaultWidgetType", "1");
            data.addProperty("MinuteStep", 15);
            data.addProperty("TimeZone", str(carPark, "timeZone"));
            data.addProperty("TimeZoneIdentifier", str(carPark, "timeZone"));
            // The flows the car park sells in, as the app's codes: park now and book in advance, season tickets, events.
            data.addProperty("DefaultCustomerFlow", str(carPark, "customerFlow", "PNW|RAD"
                    + (bool(carPark, "seasonTicketsEnabled") ? "|MNY" : "") + (list(carPark, "events").size() > 0 ? "|EVT" : "")));
            data.addProperty("IsLatePay", false);
            data.addProperty("LatePayDays", 0);
            data.addProperty("PopularRatesExist", list(carPark, "popular").size() > 0);
            reply.add(data);
        }
        return Reply.legacy(reply);
    }

    // ---- reservations ----

    private Reply createReservation(JsonObject account, JsonObject body) {
        JsonObject last = null;
        for (JsonElement i : list(body, "ReservationInfoList")) {
            JsonObject item = i.getAsJsonObject();
            JsonObject carPark = state.carPark(str(item, "LOC"));
            JsonObject rate = carPark == null ? null : rateById(carPark, str(item, "RATEID"));
            if (rate == null) return Reply.legacyError("101");
            ZoneId zone = zone(carPark);
            ZonedDateTime from = parse(str(item, "ACTUALFDATE", str(item, "FD")), zone, ZonedDateTime.now(zone));
            ZonedDateTime to = parse(str(item, "ACTUALTODATE", str(item, "TD")), zone, from.plus(length(rate)));
            JsonObject card = card(account, str(item, "CCID"));
            boolean googlePay = item.has("CARTPAYMENTUPDATEINFO") && item.get("CARTPAYMENTUPDATEINFO").isJsonObject();
            if (card == null && !googlePay) return Reply.legacyError("105");
            double amount = price(rate, from, to);
            double discount = discount(str(item, "PRMCODE"), amount);
            JsonObject r = new JsonObject();
            long id = state.nextId();
            r.addProperty("id", String.valueOf(id));
            r.addProperty("confirmationNumber", "IND" + id);
            r.addProperty("passKey", "PK" + id);
            r.addProperty("account", str(account, "email"));
            r.addProperty("email", str(item, "PKREMAIL", str(account, "email")));
            r.addProperty("lotId", str(carPark, "id"));
            r.addProperty("rateId", str(rate, "rateId"));
            r.addProperty("from", ISO.format(from));
            r.addProperty("to", ISO.format(to));
            r.addProperty("created", ISO.format(ZonedDateTime.now(zone)));
            r.addProperty("amount", round(amount - discount));
            if (discount > 0) {
                r.addProperty("promoCode", str(item, "PRMCODE"));
                r.addProperty("discount", discount);
            }
            r.addProperty("autoRenew", bool(item, "ISAUTORNW"));
            r.addProperty("card", card == null ? "GOOGLE_PAY" : str(card, "last4"));
            r.addProperty("paymentMethod", str(item, "PMTMHD"));
            r.add("vehicles", vehicles(account, item));
            boolean challenge = card != null && bool(card, "requires3DS");
            r.addProperty("pending3DS", challenge);
            list(state.seed, "reservations").add(r);
            last = r;
        }
        if (last == null) return Reply.legacyError("101");
        JsonObject reply = createdReply(last);
        if (bool(last, "pending3DS")) {
            reply.addProperty("HTML3DS", "<html><body><h1>3-D Secure</h1><p>Confirm the payment of " + str(last, "amount")
                    + " for reservation " + str(last, "confirmationNumber") + ".</p><form method=\"post\" action=\"ConfirmReservation\">"
                    + "<input type=\"hidden\" name=\"ReservationId\" value=\"" + str(last, "id") + "\"/>"
                    + "<button type=\"submit\">Confirm</button></form></body></html>");
            reply.addProperty("Status", "UNPAID");
        }
        return Reply.legacy(reply);
    }

    private Reply confirmReservation(JsonObject account, JsonObject body) {
        JsonObject reservation = reservation(account, str(body, "ReservationId"));
        if (reservation == null) return Reply.legacyError("104");
        reservation.addProperty("pending3DS", false);
        return Reply.legacy(createdReply(reservation));
    }

    private JsonObject createdReply(JsonObject r) {
        JsonObject item = item(r);
        JsonObject reply = result(new JsonObject());
        for (String key : new String[]{"ReservationId", "ConfirmationNumber", "ReferenceNumber", "Amount", "LocationId", "Location",
                "Status", "RateId", "CardLast4", "CurrencySymbol", "OrderEmailAddress", "CreatedDate", "IsMonthlyPass", "PassKey",
                "AutoRenew", "ParkingPassLink"}) {
            reply.add(key, item.get(key));
        }
        JsonArray passes = new JsonArray();
        JsonObject pass = new JsonObject();
        pass.addProperty("ConfirmationNumber", str(r, "confirmationNumber"));
        pass.addProperty("ParkingPassUrl", item.get("ParkingPassLink").getAsString());
        passes.add(pass);
        reply.add("ParkingPassUrls", passes);
        // QR code data only for a Pix payment (PMTMHD): the app takes any QR code in the reply as a Pix purchase.
        if (str(r, "paymentMethod") != null) {
        JsonObject qr = new JsonObject();
        qr.addProperty("QRCode", str(r, "confirmationNumber"));
        qr.addProperty("CreationDate", str(r, "created"));
        qr.addProperty("ExpirationDate", str(r, "to"));
        reply.add("QRCodeData", qr);
        }
        reply.addProperty("ResponseStatus", true);
        reply.addProperty("AllowExtend", true);
        return reply;
    }

    private static JsonObject result(JsonObject reply) {
        reply.addProperty("ResultCode", 200);
        reply.addProperty("AnErrorOccurred", false);
        return reply;
    }

    private JsonArray vehicles(JsonObject account, JsonObject item) {
        JsonArray out = new JsonArray();
        List<JsonObject> wanted = new ArrayList<>();
        for (JsonElement v : list(item, "VEHLIST")) wanted.add(v.getAsJsonObject());
        if (wanted.isEmpty() && (item.has("VEHID") || str(item, "LP") != null)) {
            JsonObject v = new JsonObject();
            v.addProperty("VEHID", item.has("VEHID") ? item.get("VEHID").getAsLong() : 0);
            v.addProperty("TAG", str(item, "LP"));
            wanted.add(v);
        }
        for (JsonObject w : wanted) {
            long id = w.has("VEHID") ? w.get("VEHID").getAsLong() : w.has("ID") ? w.get("ID").getAsLong() : 0;
            JsonObject vehicle = new JsonObject();
            for (JsonElement v : list(account, "vehicles")) {
                if (id != 0 && v.getAsJsonObject().get("id").getAsLong() == id) vehicle = v.getAsJsonObject().deepCopy();
            }
            if (str(w, "TAG") != null) vehicle.addProperty("tag", str(w, "TAG"));
            for (String[] f : new String[][]{{"COLOR", "color"}, {"MAKE", "make"}, {"MODEL", "model"}, {"STATE", "state"}}) {
                if (str(w, f[0]) != null) vehicle.addProperty(f[1], str(w, f[0]));
            }
            vehicle.addProperty("id", id);
            out.add(vehicle);
        }
        return out;
    }

    private static JsonObject card(JsonObject account, String ccid) {
        JsonObject fallback = null;
        for (JsonElement c : list(account, "cards")) {
            JsonObject card = c.getAsJsonObject();
            if (ccid != null && !ccid.isEmpty() && (ccid.equals(str(card, "idV3")) || ccid.equals(str(card, "token"))
                    || ccid.equals(String.valueOf(card.get("id").getAsLong())))) {
                return card;
            }
            if (bool(card, "default")) fallback = card;
        }
        return ccid == null || ccid.isEmpty() ? fallback : null;
    }

    private List<JsonObject> reservations(JsonObject account) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement r : list(state.seed, "reservations")) {
            if (state.accountByEmail(str(r.getAsJsonObject(), "account")) == account) out.add(r.getAsJsonObject());
        }
        return out;
    }

    private JsonObject reservation(JsonObject account, String id) {
        for (JsonObject r : reservations(account)) {
            if (id != null && (id.equals(str(r, "id")) || id.equals(str(r, "confirmationNumber")))) return r;
        }
        return null;
    }

    private String status(JsonObject r) {
        if (bool(r, "cancelled")) return "CANCEL";
        if (bool(r, "pending3DS")) return "UNPAID";
        ZonedDateTime now = ZonedDateTime.now();
        if (now.isBefore(OffsetDateTime.parse(str(r, "from"), ISO).toZonedDateTime())) return "ACTIVE";
        // A booked stay whose car has not come in yet ("awaitingEntry") stays ACTIVE through its window.
        if (bool(r, "awaitingEntry") && now.isBefore(OffsetDateTime.parse(str(r, "to"), ISO).toZonedDateTime())) return "ACTIVE";
        if (now.isBefore(OffsetDateTime.parse(str(r, "to"), ISO).toZonedDateTime())) return "INPROGRESS";
        return bool(r, "amended") ? "AMENDED" : "EXPIRED";
    }

    /** ReservationItemResponse. */
    private JsonObject item(JsonObject r) {
        JsonObject carPark = state.carPark(str(r, "lotId"));
        JsonObject rate = rateById(carPark, str(r, "rateId"));
        ZonedDateTime from = OffsetDateTime.parse(str(r, "from"), ISO).atZoneSameInstant(zone(carPark));
        ZonedDateTime to = OffsetDateTime.parse(str(r, "to"), ISO).atZoneSameInstant(zone(carPark));
        String status = status(r);
        JsonObject item = result(new JsonObject());
        item.addProperty("ReservationId", str(r, "id"));
        item.addProperty("ConfirmationNumber", str(r, "confirmationNumber"));
        item.addProperty("ReferenceNumber", str(r, "confirmationNumber"));
        item.addProperty("Amount", String.format(Locale.ROOT, "%.2f", num(r, "amount")));
        item.addProperty("FromDate", LEGACY.format(from));
        item.addProperty("ToDate", LEGACY.format(to));
        item.addProperty("StayFrom", LEGACY.format(from));
        item.addProperty("StayTo", LEGACY.format(to));
        item.addProperty("StartDateISO", ISO.format(from));
        item.addProperty("EndDateISO", ISO.format(to));
        item.addProperty("ExpiryDateISO", ISO.format(to));
        item.addProperty("CreatedDateISO", str(r, "created"));
        item.addProperty("CreatedDate", LEGACY.format(OffsetDateTime.parse(str(r, "created"), ISO)));
        item.addProperty("TimeZoneIdentifier", str(carPark, "timeZone"));
        item.addProperty("LocationId", str(carPark, "id"));
        item.addProperty("Location", str(carPark, "name"));
        item.addProperty("Status", status);
        item.addProperty("RateId", str(r, "rateId"));
        item.addProperty("RateName", str(rate, "name"));
        item.addProperty("RateType", str(rate, "type", "HOURLY"));
        item.addProperty("CardLast4", str(r, "card"));
        item.addProperty("CurrencySymbol", str(carPark, "currencySymbol"));
        item.addProperty("CurrencyCode", str(carPark, "currency"));
        item.addProperty("OrderEmailAddress", str(r, "email"));
        item.addProperty("IsMonthlyPass", monthly(rate));
        item.addProperty("IsSeasonTicket", monthly(rate));
        item.addProperty("PromptAutoRenew", monthly(rate));
        item.addProperty("AutoRenew", bool(r, "autoRenew"));
        item.addProperty("PassKey", str(r, "passKey"));
        item.addProperty("ParkingPassLink", self + "ParkingPass/" + str(r, "confirmationNumber"));
        item.addProperty("ShowParkingPass", !status.equals("CANCEL"));
        boolean open = status.equals("ACTIVE") || status.equals("INPROGRESS");
        item.addProperty("CanCancel", status.equals("ACTIVE"));
        item.addProperty("CanAmend", open);
        item.addProperty("AllowExtend", open);
        item.addProperty("AllowEditVehicle", open);
        item.addProperty("TicketlessEntryAvailable", open);
        item.addProperty("ResponseStatus", true);
        item.addProperty("ReservationWindow", 0);
        item.addProperty("PassNumberOfTimesUsed", 0);
        if (str(r, "promoCode") != null) {
            item.addProperty("PromoCode", str(r, "promoCode"));
            item.addProperty("PromoCodeAmount", String.valueOf(num(r, "discount")));
        }
        JsonArray vehicles = new JsonArray();
        for (JsonElement v : list(r, "vehicles")) {
            JsonObject vehicle = v.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("Tag", str(vehicle, "tag"));
            out.addProperty("State", str(vehicle, "state"));
            out.addProperty("Id", String.valueOf(vehicle.get("id").getAsLong()));
            out.addProperty("Make", str(vehicle, "make"));
            out.addProperty("Model", str(vehicle, "model"));
            out.addProperty("Color", str(vehicle, "color"));
            out.addProperty("Country", str(vehicle, "country"));
            out.addProperty("vehicleId", vehicle.get("id").getAsLong());
            vehicles.add(out);
        }
        item.add("Vehicles", vehicles);
        return item;
    }

    private JsonArray reservationItems(JsonObject account, JsonObject body) {
        String statuses = str(body, "Status");
        List<JsonObject> found = reservations(account);
        found.sort((a, b) -> str(b, "from").compareTo(str(a, "from")));
        JsonArray items = new JsonArray();
        for (JsonObject r : found) {
            if (statuses != null && !statuses.isEmpty() && !(',' + statuses + ',').contains(',' + status(r) + ',')) continue;
            items.add(item(r));
        }
        return items;
    }

    private Reply reservationInfo(JsonObject account, JsonObject body) {
        JsonArray items = reservationItems(account, body);
        if (str(body, "Status") == null) {
            int position = 0;
            for (JsonElement e : list(state.seed, "waitingListEntries")) {
                JsonObject entry = e.getAsJsonObject();
                position++;
                if (state.accountByEmail(str(entry, "account")) != account) continue;
                JsonObject item = result(new JsonObject());
                item.addProperty("ReservationId", str(entry, "key"));
                item.addProperty("WaitingListKey", str(entry, "key"));
                item.addProperty("WaitingListNumber", String.valueOf(position));
                item.addProperty("LocationId", str(entry, "lotId"));
                item.addProperty("Location", str(state.carPark(str(entry, "lotId")), "name"));
                item.addProperty("RateId", str(entry, "rateId"));
                item.addProperty("RateName", str(rateById(state.carPark(str(entry, "lotId")), str(entry, "rateId")), "name"));
                item.addProperty("StartDateISO", str(entry, "from"));
                item.addProperty("EndDateISO", str(entry, "to"));
                item.addProperty("Status", "ACTIVE"); // WaitingListStatus: still waiting
                items.add(item);
            }
        }
        int start = body.has("StartPosition") && !body.get("StartPosition").isJsonNull() ? body.get("StartPosition").getAsInt() : 0;
        int count = body.has("Count") && !body.get("Count").isJsonNull() ? body.get("Count").getAsInt() : items.size();
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(items.size(), start + count); i++) page.add(items.get(i));
        JsonObject reply = new JsonObject();
        reply.addProperty("TotalCount", items.size());
        reply.add("Reservations", page);
        return Reply.legacy(reply);
    }

    private Reply parkAgain(JsonObject account) {
        List<JsonObject> past = reservations(account);
        past.sort((a, b) -> str(b, "from").compareTo(str(a, "from")));
        JsonObject reply = new JsonObject();
        JsonArray rates = new JsonArray();
        JsonObject carPark = past.isEmpty() ? null : state.carPark(str(past.get(0), "lotId"));
        reply.addProperty("CurrencySymbol", carPark == null ? "" : str(carPark, "currencySymbol"));
        reply.addProperty("CurrencyCode", carPark == null ? "" : str(carPark, "currency"));
        reply.addProperty("eDataLocationId", carPark == null ? "" : str(carPark, "id"));
        if (carPark != null) {
            JsonObject last = past.get(0);
            ZonedDateTime from = ZonedDateTime.now(zone(carPark)).truncatedTo(ChronoUnit.MINUTES);
            JsonObject rate = rateById(carPark, str(last, "rateId"));
            Duration length = Duration.between(OffsetDateTime.parse(str(last, "from"), ISO), OffsetDateTime.parse(str(last, "to"), ISO));
            rates.add(displayRate(carPark, rate, from, from.plus(length)));
            for (JsonElement c : list(account, "cards")) {
                JsonObject card = c.getAsJsonObject();
                if (str(card, "last4").equals(str(last, "card"))) {
                    JsonObject out = new JsonObject();
                    out.addProperty("Id", card.get("id").getAsLong());
                    out.addProperty("idV3", str(card, "idV3"));
                    out.addProperty("CardLast4", "xxxx-xxxx-xxxx-" + str(card, "last4"));
                    out.addProperty("ccToken", str(card, "token"));
                    out.addProperty("ExpDate", str(card, "expDate"));
                    out.addProperty("CardType", str(card, "cardType"));
                    out.addProperty("Active", true);
                    out.addProperty("Default", bool(card, "default"));
                    reply.add("LastUsedCreditCard", out);
                }
            }
            if (list(last, "vehicles").size() > 0) {
                JsonObject vehicle = list(last, "vehicles").get(0).getAsJsonObject();
                JsonObject out = new JsonObject();
                out.addProperty("Id", vehicle.get("id").getAsLong());
                out.addProperty("Tag", str(vehicle, "tag"));
                out.addProperty("State", str(vehicle, "state"));
                out.addProperty("Color", str(vehicle, "color"));
                out.addProperty("Make", str(vehicle, "make"));
                out.addProperty("Model", str(vehicle, "model"));
                out.addProperty("Country", str(vehicle, "country"));
                reply.add("LastUsedVehicle", out);
            }
        }
        reply.add("DisplayRateList", rates);
        // The app reads a list (its first entry is the last car park parked in); none without a
        // past reservation.
        JsonArray list = new JsonArray();
        if (carPark != null) list.add(reply);
        return Reply.legacy(list);
    }

    private Reply amend(JsonObject account, JsonObject info) {
        JsonObject reservation = reservation(account, str(info, "ID"));
        if (reservation == null) return Reply.legacyError("104");
        JsonObject carPark = state.carPark(str(reservation, "lotId"));
        JsonObject rate = rateById(carPark, str(info, "RATEID", str(reservation, "rateId")));
        if (rate == null) return Reply.legacyError("101");
        ZoneId zone = zone(carPark);
        ZonedDateTime from = OffsetDateTime.parse(str(reservation, "from"), ISO).atZoneSameInstant(zone);
        ZonedDateTime to = parse(str(info, "ACTUALTODATE", str(info, "TD")), zone, null);
        if (to == null || !to.isAfter(from)) return Reply.legacyError("101");
        reservation.addProperty("to", ISO.format(to));
        reservation.addProperty("rateId", str(rate, "rateId"));
        reservation.addProperty("amount", round(price(rate, from, to) - num(reservation, "discount")));
        reservation.addProperty("amended", true);
        return Reply.legacy(result(new JsonObject()));
    }

    private Reply updateVehicles(JsonObject account, JsonObject info) {
        JsonObject reservation = reservation(account, str(info, "ID"));
        if (reservation == null) return Reply.legacyError("104");
        JsonObject item = new JsonObject();
        item.add("VEHLIST", list(info, "VEHLIST"));
        reservation.add("vehicles", vehicles(account, item));
        return Reply.legacy(result(item(reservation)));
    }

    private JsonObject policy(JsonObject r) {
        boolean started = !ZonedDateTime.now().isBefore(OffsetDateTime.parse(str(r, "from"), ISO).toZonedDateTime());
        boolean open = !bool(r, "cancelled") && !bool(r, "pending3DS");
        JsonObject policy = new JsonObject();
        policy.addProperty("ReservationAmount", num(r, "amount"));
        policy.addProperty("CancellationFee", 0);
        policy.addProperty("AmendmentFee", 0);
        policy.addProperty("CanCancel", open && !started);
        policy.addProperty("CanAmend", open && status(r).matches("ACTIVE|INPROGRESS"));
        policy.addProperty("IsDateCrossed", started);
        policy.addProperty("ReservationId", str(r, "id"));
        policy.addProperty("OrderEmailAddress", str(r, "email"));
        policy.addProperty("IsRefund", open && !started);
        policy.addProperty("RefundAmount", open && !started ? num(r, "amount") : 0);
        policy.add("LocationData", locationData(state.carPark(str(r, "lotId"))));
        policy.addProperty("NumberOfVehicles", Math.max(1, list(r, "vehicles").size()));
        policy.addProperty("IsMultipleVehicle", list(r, "vehicles").size() > 1);
        return policy;
    }

    private String receipt(JsonObject r) {
        JsonObject carPark = state.carPark(str(r, "lotId"));
        return "<html><body><h1>Receipt</h1><p>Reservation number " + str(r, "confirmationNumber") + "</p><p>"
                + str(carPark, "name") + "</p><p>" + str(r, "from") + " - " + str(r, "to") + "</p><p>Total "
                + String.format(Locale.ROOT, "%.2f", num(r, "amount")) + " " + str(carPark, "currency") + "</p></body></html>";
    }

    private Reply addToWaitingList(JsonObject account, JsonObject body) {
        JsonObject request = obj(body, "WaitingList");
        String lot = str(request, "LOC", str(body, "eDataLocationId"));
        String rate = str(request, "RATEID", str(body, "rateId"));
        if (state.carPark(lot) == null || rateById(state.carPark(lot), rate) == null) return Reply.legacyError("101");
        JsonObject entry = new JsonObject();
        String key = "WL" + state.nextId();
        entry.addProperty("key", key);
        entry.addProperty("account", str(account, "email"));
        entry.addProperty("lotId", lot);
        entry.addProperty("rateId", rate);
        entry.addProperty("from", str(request, "ACTUALFDATE", str(body, "fromDateISO")));
        entry.addProperty("to", str(request, "ACTUALTODATE", str(body, "toDateISO")));
        list(state.seed, "waitingListEntries").add(entry);
        JsonObject reply = result(new JsonObject());
        reply.addProperty("ReservationId", key);
        reply.addProperty("Status", "WAITING");
        return Reply.legacy(reply);
    }

    // ---- tickets ----

    private JsonObject ticket(String number) {
        for (JsonElement t : list(state.seed, "tickets")) {
            if (number != null && number.equals(str(t.getAsJsonObject(), "number"))) return t.getAsJsonObject();
        }
        return null;
    }

    // The ticket's dates go as ISO with an offset, as TicketInfoResponse and the pass (Freeexituntil) read them.
    private JsonObject ticketReply(JsonObject ticket) {
        JsonObject carPark = state.carPark(str(ticket, "lotId"));
        JsonObject rate = rateById(carPark, str(ticket, "rateId"));
        ZonedDateTime entered = OffsetDateTime.parse(str(ticket, "entered"), ISO).atZoneSameInstant(zone(carPark));
        ZonedDateTime now = ZonedDateTime.now(zone(carPark));
        double original = price(rate, entered, now);
        double discount = Math.min(original, num(ticket, "discount"));
        double due = Math.max(0, round(original - discount - num(ticket, "paid")));
        JsonObject reply = new JsonObject();
        reply.addProperty("TicketNumber", str(ticket, "number"));
        reply.addProperty("ParkingStartDate", ISO.format(entered));
        reply.addProperty("DateTimeEnter", entered.toEpochSecond());
        reply.addProperty("ParkingEndTime", ISO.format(now));
        reply.addProperty("TimeZoneIdentifier", str(carPark, "timeZone"));
        reply.addProperty("AmountDue", due);
        reply.addProperty("PreviousAmountPaid", num(ticket, "paid"));
        reply.addProperty("NEPOS_LocationID", Integer.parseInt(str(carPark, "id")));
        reply.addProperty("CurrencySymbol", str(carPark, "currencySymbol"));
        reply.addProperty("CurrencyCode", str(carPark, "currency"));
        reply.addProperty("DiscountCouponAvailable", true);
        reply.addProperty("OriginalAmount", original);
        reply.addProperty("DiscountAmount", discount);
        reply.addProperty("GracePeriodMinutes", 15);
        reply.addProperty("ParkingRate", num(rate, "perHour"));
        reply.addProperty("ServiceFees", 0);
        return reply;
    }

    private Reply ticketInfo(JsonObject body) {
        JsonObject ticket = ticket(str(body, "TicketNumber"));
        return ticket == null ? Reply.legacyError("102") : Reply.legacy(ticketReply(ticket));
    }

    private Reply redeemForTicket(JsonObject body) {
        JsonObject ticket = ticket(str(body, "TicketNumber"));
        if (ticket == null) return Reply.legacyError("102");
        JsonObject code = promo(str(body, "CouponCode"));
        if (code == null) return Reply.legacyError("103");
        JsonObject reply = ticketReply(ticket);
        ticket.addProperty("discount", discount(str(code, "code"), num(reply, "OriginalAmount")));
        ticket.addProperty("promoCode", str(code, "code"));
        return Reply.legacy(ticketReply(ticket));
    }

    private Reply payTicket(JsonObject account, JsonObject info) {
        JsonObject ticket = ticket(str(info, "TicketNumber"));
        if (ticket == null) return Reply.legacyError("102");
        if (str(info, "CouponCode") != null && !str(info, "CouponCode").isEmpty() && promo(str(info, "CouponCode")) != null) {
            ticket.addProperty("discount", discount(str(info, "CouponCode"), num(ticketReply(ticket), "OriginalAmount")));
        }
        JsonObject card = card(account, str(info, "CCID"));
        if (card == null) return Reply.legacyError("105");
        JsonObject before = ticketReply(ticket);
        double due = num(before, "AmountDue");
        ticket.addProperty("paid", num(ticket, "paid") + due);
        JsonObject carPark = state.carPark(str(ticket, "lotId"));
        ZonedDateTime now = ZonedDateTime.now(zone(carPark));
        ZonedDateTime entered = OffsetDateTime.parse(str(ticket, "entered"), ISO).atZoneSameInstant(zone(carPark));
        long control = state.nextId();
        JsonObject reply = new JsonObject();
        reply.addProperty("ReceiptURL", self + "TicketReceipt/" + control);
        reply.addProperty("ReceiptDate", LEGACY.format(now));
        reply.addProperty("ControlNumber", control);
        reply.addProperty("Ticket", str(ticket, "number"));
        reply.addProperty("PaymetDate", LEGACY.format(now));
        reply.addProperty("EntranceDate", entered.toEpochSecond());
        reply.addProperty("Freeexituntil", ISO.format(now.plusMinutes(15)));
        long minutes = Duration.between(entered, now).toMinutes();
        reply.addProperty("TotalTime", String.format(Locale.ROOT, "%d:%02d", minutes / 60, minutes % 60));
        reply.addProperty("TotalPayment", String.format(Locale.ROOT, "%.2f", due));
        reply.addProperty("BillingTotal", String.format(Locale.ROOT, "%.2f", due));
        reply.addProperty("Fare", (int) Math.round(due * 100));
        reply.addProperty("IsHTML3DS", false);
        reply.addProperty("CurrencySymbol", str(carPark, "currencySymbol"));
        reply.addProperty("CurrencyCode", str(carPark, "currency"));
        reply.addProperty("TimeZoneIdentifier", str(carPark, "timeZone"));
        return Reply.legacy(reply);
    }

    // ---- promo codes ----

    private JsonObject promo(String code) {
        for (JsonElement p : list(state.seed, "promoCodes")) {
            if (code != null && code.trim().equalsIgnoreCase(str(p.getAsJsonObject(), "code"))) return p.getAsJsonObject();
        }
        return null;
    }

    private double discount(String code, double amount) {
        JsonObject promo = promo(code);
        if (promo == null || promoStatus(promo) != 200) return 0;
        return round(Math.min(amount, num(promo, "amount") + amount * num(promo, "percent") / 100.0));
    }

    private static int promoStatus(JsonObject promo) {
        if (promo == null) return -1;
        if (bool(promo, "expired")) return -2;
        if (promo.has("usesLeft") && num(promo, "usesLeft") <= 0) return -3;
        return 200;
    }

    private Reply redeemPromoCode(JsonObject info) {
        JsonObject promo = promo(str(info, "PRMCODE"));
        JsonObject reply = new JsonObject();
        reply.addProperty("StatusCode", promoStatus(promo));
        // A code added to a booked reservation ("ID") is refused as an error; a quote for the cart carries the status.
        if (promoStatus(promo) != 200) return str(info, "ID") != null ? Reply.legacyError(String.valueOf(promoStatus(promo))) : Reply.legacy(reply);
        JsonObject carPark = state.carPark(str(info, "LOC"));
        JsonObject rate = carPark == null ? null : rateById(carPark, str(info, "RATEID"));
        double amount = 0;
        if (rate != null) {
            ZoneId zone = zone(carPark);
            ZonedDateTime from = parse(str(info, "ACTUALFDATE", str(info, "FD")), zone, ZonedDateTime.now(zone));
            amount = price(rate, from, parse(str(info, "ACTUALTODATE", str(info, "TD")), zone, from.plus(length(rate))));
        }
        double discount = discount(str(promo, "code"), amount);
        reply.addProperty("DollarDiscount", num(promo, "amount"));
        reply.addProperty("PercentDiscount", num(promo, "percent"));
        reply.addProperty("PromoDiscount", discount);
        reply.addProperty("DiscountTotal", round(amount - discount));
        return Reply.legacy(reply);
    }

    // ---- ticketless ----

    private Reply startTicketless(JsonObject account, JsonObject info) {
        JsonObject carPark = state.carPark(str(info, "LocationId"));
        if (carPark == null) return Reply.legacyError("101");
        JsonObject session = new JsonObject();
        String number = "TL" + state.nextId();
        session.addProperty("number", number);
        session.addProperty("account", str(account, "email"));
        session.addProperty("lotId", str(carPark, "id"));
        session.addProperty("gate", str(info, "GateId"));
        session.addProperty("started", ISO.format(ZonedDateTime.now(zone(carPark))));
        list(state.seed, "ticketlessSessions").add(session);
        JsonObject reply = result(new JsonObject());
        reply.addProperty("ConfirmationNumber", number);
        reply.addProperty("LocationId", str(carPark, "id"));
        reply.addProperty("Status", "INPROGRESS");
        return Reply.legacy(reply);
    }

    private Reply endTicketless(JsonObject account, JsonObject info) {
        JsonObject session = null;
        for (JsonElement s : list(state.seed, "ticketlessSessions")) {
            JsonObject candidate = s.getAsJsonObject();
            boolean mine = state.accountByEmail(str(candidate, "account")) == account && !candidate.has("ended");
            String number = str(info, "ConfirmationNumber");
            if (mine && (number == null || number.isEmpty() ? str(candidate, "lotId").equals(str(info, "LocationId")) : number.equals(str(candidate, "number")))) {
                session = candidate;
            }
        }
        if (session == null) return Reply.legacyError("104");
        JsonObject carPark = state.carPark(str(session, "lotId"));
        JsonObject rate = rateById(carPark, str(carPark, "ticketRate"));
        ZonedDateTime started = OffsetDateTime.parse(str(session, "started"), ISO).atZoneSameInstant(zone(carPark));
        ZonedDateTime now = ZonedDateTime.now(zone(carPark));
        double amount = price(rate, started, now);
        if (bool(info, "ChargeCard") && amount > 0 && card(account, null) == null) return Reply.legacyError("105");
        session.addProperty("ended", ISO.format(now));
        session.addProperty("amount", amount);
        JsonObject reply = result(new JsonObject());
        reply.addProperty("ConfirmationNumber", str(session, "number"));
        reply.addProperty("Amount", String.format(Locale.ROOT, "%.2f", amount));
        reply.addProperty("CurrencySymbol", str(carPark, "currencySymbol"));
        reply.addProperty("Status", "CLOSED");
        return Reply.legacy(reply);
    }

    // ---- helpers ----

    /** Seeded reservations are given relative to today ("startInDays", "start" HH:mm, "hours") or to now ("startMinutesAgo"). */
    private void seedReservation(JsonObject r) {
        JsonObject carPark = state.carPark(str(r, "lotId"));
        ZoneId zone = zone(carPark);
        ZonedDateTime from = LocalDate.now(zone).plusDays((long) num(r, "startInDays"))
                .atTime(java.time.LocalTime.parse(str(r, "start", "09:00"))).atZone(zone);
        if (r.has("startMinutesAgo")) from = ZonedDateTime.now(zone).minusMinutes((long) num(r, "startMinutesAgo")).truncatedTo(ChronoUnit.MINUTES);
        ZonedDateTime to = from.plusHours((long) num(r, "hours"));
        long id = state.nextId();
        r.addProperty("id", String.valueOf(id));
        r.addProperty("confirmationNumber", "IND" + id);
        r.addProperty("passKey", "PK" + id);
        r.addProperty("from", ISO.format(from));
        r.addProperty("to", ISO.format(to));
        r.addProperty("created", ISO.format(from.minusDays(1)));
        r.addProperty("amount", price(rateById(carPark, str(r, "rateId")), from, to));
        JsonObject account = state.accountByEmail(str(r, "account"));
        if (!r.has("email")) r.addProperty("email", str(account, "email"));
        JsonObject item = new JsonObject();
        item.addProperty("VEHID", (long) num(r, "vehicleId"));
        r.add("vehicles", vehicles(account, item));
        JsonObject card = card(account, null);
        r.addProperty("card", card == null ? "" : str(card, "last4"));
    }

    static JsonObject rateById(JsonObject carPark, String id) {
        if (carPark == null || id == null) return null;
        for (JsonElement r : list(carPark, "rates")) {
            if (id.equals(str(r.getAsJsonObject(), "rateId"))) return r.getAsJsonObject();
        }
        return null;
    }

    static ZoneId zone(JsonObject carPark) {
        return ZoneId.of(str(carPark, "timeZone", "Europe/Paris"));
    }

    /** A date-time as the app sends it: ISO with offset, ISO local, MM/dd/yyyy HH:mm[:ss] (local to the car park). */
    static ZonedDateTime parse(String value, ZoneId zone, ZonedDateTime fallback) {
        if (value == null || value.trim().isEmpty()) return fallback;
        String v = value.trim();
        try {
            return OffsetDateTime.parse(v).atZoneSameInstant(zone);
        } catch (RuntimeException ignored) {
            // not with an offset
        }
        for (DateTimeFormatter f : LOCAL_FORMATS) {
            try {
                return LocalDateTime.parse(v, f).atZone(zone);
            } catch (RuntimeException ignored) {
                // next format
            }
        }
        return fallback;
    }

    private static LocalDate date(String value) {
        if (value == null || value.isEmpty()) return null;
        ZonedDateTime time = parse(value, ZoneId.of("UTC"), null);
        if (time != null) return time.toLocalDate();
        for (String pattern : new String[]{"yyyy-MM-dd", "MM/dd/yyyy"}) {
            try {
                return LocalDate.parse(value, DateTimeFormatter.ofPattern(pattern));
            } catch (RuntimeException ignored) {
                // next pattern
            }
        }
        return null;
    }

    static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }
}
