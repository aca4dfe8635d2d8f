/*
 * Builds a Realm-stored reservation from a ReservationItemModel plus the caller's already-known
 * vehicles. The constructor copies scalar values through setters, derives a comma-joined plate
 * string and a list of matched existing vehicles from the model's vehicles, copies every model
 * vehicle into a second list, and parses the start and end ISO strings into epoch seconds. Named
 * getters read values back through short accessors that return the fields, and getPrimaryVehicle
 * picks the first matched vehicle, falling back to the first copied one.
 */
package app.storage2;

import org.threeten.bp.ZonedDateTime;

import com.evdatec.domain.model.reservation.ReservationItemModel;
import com.evdatec.domain.model.reservation.ReservationItemVehicleModel;

import app.util.AndroidUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.u0_2;

import java.util.List;

public class ReservationRecord extends RealmObject implements u0_2 {

    /**
     * Primary key copied from model.getReservationId(); records built from models sharing an id
     * cannot both be stored as separate rows.
     */
    @PrimaryKey
    private String reservationId;
    private String confirmationNumber;
    private String amount;
    private String locationId;
    private String location;
    private String status;
    private String rateId;
    private String rateName;
    private String promoCode;
    private String promoCodeAmount;
    /**
     * Holds objects from the caller's allVehicles list whose plate equals a model plate, in model
     * order and possibly repeated; no new vehicles are created for it.
     */
    private RealmList<ReservationVehicle> matchedVehicles;
    /**
     * Holds fresh ReservationVehicle copies of every model vehicle, used by getPrimaryVehicle when
     * nothing matched.
     */
    private RealmList<ReservationVehicle> vehicles;
    private String cardLast4;
    private String currencyCode;
    private String parkingPassLink;
    private boolean seasonTicket;
    private boolean showParkingPass;
    private boolean monthlyPass;
    private boolean allowExtend;
    private String passKey;
    private String timeZoneId;
    /**
     * startEpoch and endEpoch are seconds since the Unix epoch derived from the start and end ISO
     * strings, offset included, so two strings naming the same instant in different zones give the
     * same number.
     */
    private long startEpoch;
    private long endEpoch;
    /**
     * Comma-joined display string of the model's non-blank plates; left at its default when the
     * model has no vehicles.
     */
    private String licensePlates;
    private String startDateIso;
    private String endDateIso;
    private boolean multipleVehicle;
    private boolean preAuth;
    private boolean promptAutoRenew;
    private boolean autoRenew;
    private boolean canCancel;
    private boolean canAmend;
    private boolean allowEditVehicle;
    private String rateType;
    private boolean ticketlessEntry;
    private String googleWalletUrl;

    /**
     * Copies every model vehicle, blank plates included, into new ReservationVehicle objects; a
     * null vehicle list gives an empty list rather than null.
     */
    private RealmList<ReservationVehicle> buildVehicles(ReservationItemModel model) {
        RealmList<ReservationVehicle> result = new RealmList<>();

        if (model.getVehicles() != null) {
            for (ReservationItemVehicleModel model2Vehicle : model.getVehicles()) {
                result.add(new ReservationVehicle(model2Vehicle));
            }
        }
        return result;
    }

    /**
     * Nested scan that adds every stored vehicle whose plate equals each model plate in turn, so
     * model plates A, B against stored B, A, A yield A, A, B. Cost is model size times stored
     * size, and a plate that matches nothing adds nothing.
     */
    private RealmList<ReservationVehicle> matchVehicles(List<ReservationItemVehicleModel> vehicleModels, List<ReservationVehicle> allVehicles) {
        RealmList<ReservationVehicle> result = new RealmList<>();
        for (ReservationItemVehicleModel model : vehicleModels) {
            for (ReservationVehicle vehicle : allVehicles) {
                // A null model plate matches nothing, and a null stored plate never equals a
                // non-null one, so neither case throws.
                if (model.getLicensePlate() != null && model.getLicensePlate().equals(vehicle.getLicensePlate())) {
                    result.add(vehicle);
                }
            }
        }
        return result;
    }

    /**
     * Joins the non-blank plates with ", ": plates AB1, blank, CD2 give "AB1, CD2".
     */
    private void updateLicensePlates(List<ReservationItemVehicleModel> vehicles) {
        StringBuilder build = new StringBuilder();
        for (ReservationItemVehicleModel vehicle : vehicles) {
            if (!AndroidUtils.isBlank(vehicle.getLicensePlate())) {
                build.append(vehicle.getLicensePlate());
                build.append(", ");
            }
        }

        // Removes the two-character separator left after the last plate; an empty builder means no
        // usable plate and gives "", avoiding substring with a negative end.
        setLicensePlates(build.length() > 0 ? build.substring(0, build.length() - 2) : "");
    }

    /**
     * Returns an empty list for a null or empty model vehicle list without touching licensePlates;
     * otherwise it sets licensePlates as a side effect before matching.
     */
    private RealmList<ReservationVehicle> prepareVehicles(ReservationItemModel model, List<ReservationVehicle> allVehicles) {
        if (model.getVehicles() == null || model.getVehicles().isEmpty()) {
            return new RealmList<>();
        } else {
            updateLicensePlates(model.getVehicles());
            return matchVehicles(model.getVehicles(), allVehicles);
        }
    }

    /**
     * Requires a non-null model whose start and end strings are ISO zoned date-times; a null or
     * malformed one makes the parse below throw and no record is built. allVehicles must be
     * non-null when the model has vehicles.
     */
    public ReservationRecord(ReservationItemModel model, List<ReservationVehicle> allVehicles) {
        // Context injection comes before any setter so a proxy instance has it when fields are
        // written.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // These three values equal the Java defaults and are overwritten from the model further
        // down.
        setAutoRenew(false);
        setTicketlessEntry(false);
        setGoogleWalletUrl(null);

        setReservationId(model.getReservationId());
        setConfirmationNumber(model.getConfirmationNumber());
        setAmount(model.getAmount());
        setLocationId(model.getLocationId());
        setLocation(model.getLocation());
        setStatus(model.getStatus());
        setRateId(model.getRateId());
        setCardLast4(model.getCardLast4());
        setCurrencyCode(model.getCurrencyCode());
        setParkingPassLink(model.getParkingPassLink());
        setSeasonTicket(model.isSeasonTicket());
        setShowParkingPass(model.getShowParkingPass());
        setMonthlyPass(model.isMonthlyPass());
        setAllowExtend(model.getAllowExtend());
        setPassKey(model.getPassKey());
        setRateName(model.getRateName());
        setPromoCode(model.getPromoCode());
        setPromoCodeAmount(model.getPromoCodeAmount());
        // Matched vehicles come from allVehicles and keep the caller's objects, while
        // buildVehicles on the next line creates new ones from the same model list.
        setMatchedVehicles(prepareVehicles(model, allVehicles));
        setVehicles(buildVehicles(model));
        setPromptAutoRenew(model.getPromptAutoRenew());
        setAutoRenew(model.getAutoRenew());
        // The ISO strings must be set before the epoch lines below, because o() and k() read these
        // fields back for parsing.
        setStartDateIso(model.getStartDateISO());
        setEndDateIso(model.getEndDateISO());
        setMultipleVehicle(model.isMultipleVehicle());
        // ZonedDateTime.parse expects an ISO zoned form and toEpochSecond applies its offset, so
        // on the same day a start at 01:00+01:00 and one at 00:00Z give the same value.
        setStartEpoch(ZonedDateTime.parse(o()).toEpochSecond());
        setEndEpoch(ZonedDateTime.parse(k()).toEpochSecond());
        // timeZoneId is stored for callers but plays no part in the epoch parse above, which
        // relies on the offset inside each ISO string.
        setTimeZoneId(model.getTimeZoneIdentifier());
        setCanCancel(model.getCanCancel());
        setCanAmend(model.getCanAmend());
        setAllowEditVehicle(model.getAllowEditVehicle());
        setRateType(model.getRateType());
        setPreAuth(model.isPreAuth());
        setTicketlessEntry(model.isTicketlessEntryAvailable());
        setGoogleWalletUrl(model.getGoogleWalletUrl());
    }

    /**
     * Used when no model is at hand; leaves both vehicle lists and all strings null, so
     * getPrimaryVehicle needs matchedVehicles set first.
     */
    public ReservationRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setAutoRenew(false);
        setTicketlessEntry(false);
        setGoogleWalletUrl(null);
    }

    /**
     * Setters assign fields directly without validation and accept null for every reference field.
     */
    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRateId(String rateId) {
        this.rateId = rateId;
    }

    public void setRateName(String rateName) {
        this.rateName = rateName;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPromoCodeAmount(String promoCodeAmount) {
        this.promoCodeAmount = promoCodeAmount;
    }

    public void setMatchedVehicles(RealmList<ReservationVehicle> matchedVehicles) {
        this.matchedVehicles = matchedVehicles;
    }

    public void setVehicles(RealmList<ReservationVehicle> vehicles) {
        this.vehicles = vehicles;
    }

    public void setCardLast4(String cardLast4) {
        this.cardLast4 = cardLast4;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setParkingPassLink(String parkingPassLink) {
        this.parkingPassLink = parkingPassLink;
    }

    public void setSeasonTicket(boolean seasonTicket) {
        this.seasonTicket = seasonTicket;
    }

    public void setShowParkingPass(boolean showParkingPass) {
        this.showParkingPass = showParkingPass;
    }

    public void setMonthlyPass(boolean monthlyPass) {
        this.monthlyPass = monthlyPass;
    }

    public void setAllowExtend(boolean allowExtend) {
        this.allowExtend = allowExtend;
    }

    public void setPassKey(String passKey) {
        this.passKey = passKey;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public void setStartEpoch(long startEpoch) {
        this.startEpoch = startEpoch;
    }

    public void setEndEpoch(long endEpoch) {
        this.endEpoch = endEpoch;
    }

    public void setLicensePlates(String licensePlates) {
        this.licensePlates = licensePlates;
    }

    public void setStartDateIso(String startDateIso) {
        this.startDateIso = startDateIso;
    }

    public void setEndDateIso(String endDateIso) {
        this.endDateIso = endDateIso;
    }

    public void setMultipleVehicle(boolean multipleVehicle) {
        this.multipleVehicle = multipleVehicle;
    }

    public void setPreAuth(boolean preAuth) {
        this.preAuth = preAuth;
    }

    public void setPromptAutoRenew(boolean promptAutoRenew) {
        this.promptAutoRenew = promptAutoRenew;
    }

    public void setAutoRenew(boolean autoRenew) {
        this.autoRenew = autoRenew;
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public void setCanAmend(boolean canAmend) {
        this.canAmend = canAmend;
    }

    public void setAllowEditVehicle(boolean allowEditVehicle) {
        this.allowEditVehicle = allowEditVehicle;
    }

    public void setRateType(String rateType) {
        this.rateType = rateType;
    }

    public void setTicketlessEntry(boolean ticketlessEntry) {
        this.ticketlessEntry = ticketlessEntry;
    }

    public void setGoogleWalletUrl(String googleWalletUrl) {
        this.googleWalletUrl = googleWalletUrl;
    }

    /**
     * Named getters return their accessor's value; for example getLocation reads c() and
     * getStartDateIso reads o().
     */
    public String getReservationId() {
        return K();
    }

    public String getLocation() {
        return c();
    }

    public String getLocationId() {
        return q();
    }

    public String getLicensePlates() {
        return U();
    }

    public String getRateName() {
        return m();
    }

    public String getRateId() {
        return n();
    }

    public boolean isSeasonTicket() {
        return Y();
    }

    public boolean isShowParkingPass() {
        return F();
    }

    public String getCardLast4() {
        return z();
    }

    public String getAmount() {
        return s();
    }

    public String getCurrencyCode() {
        return u();
    }

    public String getPromoCode() {
        return A();
    }

    public String getPromoCodeAmount() {
        return S();
    }

    public String getParkingPassLink() {
        return r();
    }

    public String getPassKey() {
        return x();
    }

    public String getTimeZoneId() {
        return l();
    }

    public String getStatus() {
        return d();
    }

    public String getStartDateIso() {
        return o();
    }

    public String getEndDateIso() {
        return k();
    }

    public boolean isAllowExtend() {
        return L();
    }

    public boolean isPreAuth() {
        return I();
    }

    public String getRateType() {
        return G();
    }

    /**
     * Returns whatever w() returns, typed as List; on a plain instance that is the matchedVehicles
     * list itself, not a copy.
     */
    public List<ReservationVehicle> getMatchedVehicles() {
        return w();
    }

    public boolean isCanCancel() {
        return R();
    }

    public boolean isPromptAutoRenew() {
        return M();
    }

    public boolean isAutoRenew() {
        return v();
    }

    public boolean isAllowEditVehicle() {
        return W();
    }

    /**
     * Prefers the first matched vehicle and falls back to the first copied one; RealmList.first()
     * throws when the list it reads is empty, so a reservation with no vehicles at all fails here.
     */
    public ReservationVehicle getPrimaryVehicle() {
        if (w().isEmpty()) {
            return N().first();
        }
        return w().first();
    }

    public String getGoogleWalletUrl() {
        return J();
    }

    public boolean isTicketlessEntry() {
        return Z();
    }

    /**
     * Accessors return the fields directly; some, like t() for confirmationNumber, D() for
     * monthlyPass and d0() and a0() for the epochs, have no named getter in this class.
     */
    @Override
    public String K() {
        return reservationId;
    }

    @Override
    public String t() {
        return confirmationNumber;
    }

    @Override
    public String s() {
        return amount;
    }

    @Override
    public String q() {
        return locationId;
    }

    @Override
    public String c() {
        return location;
    }

    @Override
    public String d() {
        return status;
    }

    @Override
    public String n() {
        return rateId;
    }

    @Override
    public String m() {
        return rateName;
    }

    @Override
    public String A() {
        return promoCode;
    }

    @Override
    public String S() {
        return promoCodeAmount;
    }

    @Override
    public RealmList<ReservationVehicle> w() {
        return matchedVehicles;
    }

    /**
     * N() returns vehicles, which has no named getter and is read in this class only by
     * getPrimaryVehicle.
     */
    @Override
    public RealmList<ReservationVehicle> N() {
        return vehicles;
    }

    @Override
    public String z() {
        return cardLast4;
    }

    @Override
    public String u() {
        return currencyCode;
    }

    @Override
    public String r() {
        return parkingPassLink;
    }

    @Override
    public boolean Y() {
        return seasonTicket;
    }

    @Override
    public boolean F() {
        return showParkingPass;
    }

    @Override
    public boolean D() {
        return monthlyPass;
    }

    @Override
    public boolean L() {
        return allowExtend;
    }

    @Override
    public String x() {
        return passKey;
    }

    @Override
    public long d0() {
        return startEpoch;
    }

    @Override
    public long a0() {
        return endEpoch;
    }

    @Override
    public String U() {
        return licensePlates;
    }

    @Override
    public String o() {
        return startDateIso;
    }

    @Override
    public String k() {
        return endDateIso;
    }

    @Override
    public boolean c0() {
        return multipleVehicle;
    }

    @Override
    public boolean I() {
        return preAuth;
    }

    @Override
    public boolean M() {
        return promptAutoRenew;
    }

    @Override
    public boolean v() {
        return autoRenew;
    }

    @Override
    public boolean R() {
        return canCancel;
    }

    @Override
    public boolean C() {
        return canAmend;
    }

    @Override
    public boolean W() {
        return allowEditVehicle;
    }

    @Override
    public String l() {
        return timeZoneId;
    }

    @Override
    public String G() {
        return rateType;
    }

    @Override
    public boolean Z() {
        return ticketlessEntry;
    }

    @Override
    public String J() {
        return googleWalletUrl;
    }
}
