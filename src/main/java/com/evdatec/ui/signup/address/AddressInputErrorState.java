/*
 * Immutable value with one int per address field, read through getters and compared by value, so
 * two states with the same seven numbers are equal and hash alike. Instances come from the
 * constructor or from the nested builder, whose setters return the builder so calls chain before
 * build(). AddressFormView takes it in showErrors and highlightErrors.
 */
package com.evdatec.ui.signup.address;

/**
 * Error text ids for the address input fields. The builder uses -1 for fields without an error.
 */

public final class AddressInputErrorState {
    private final int errorAddress;
    private final int errorCity;
    private final int errorCountry;
    private final int errorDistrict;
    private final int errorPostalCode;
    private final int errorState;
    private final int errorStreetNr;


    /**
     * Parameter order is address, city, postal code, country, state, district, street number,
     * which differs from the field order above; two swapped ints still compile, so build() is
     * where this order must match.
     */
    public AddressInputErrorState(int errorAddress, int errorCity, int errorPostalCode, int errorCountry, int errorState, int errorDistrict, int errorStreetNr) {
        this.errorAddress = errorAddress;
        this.errorCity = errorCity;
        this.errorPostalCode = errorPostalCode;
        this.errorCountry = errorCountry;
        this.errorState = errorState;
        this.errorDistrict = errorDistrict;
        this.errorStreetNr = errorStreetNr;
    }

    public final int getErrorAddress() {
        return this.errorAddress;
    }

    public final int getErrorCity() {
        return this.errorCity;
    }

    public final int getErrorCountry() {
        return this.errorCountry;
    }

    public final int getErrorDistrict() {
        return this.errorDistrict;
    }

    public final int getErrorPostalCode() {
        return this.errorPostalCode;
    }

    public final int getErrorState() {
        return this.errorState;
    }

    public final int getErrorStreetNr() {
        return this.errorStreetNr;
    }

    @Override
    public boolean equals(Object other) {
        // The reference check lets a state equal itself without comparing fields; instanceof is
        // false for null, so null never equals a state.
        if (this == other) return true;
        if (!(other instanceof AddressInputErrorState)) return false;
        AddressInputErrorState that = (AddressInputErrorState) other;
        // Fields are compared as plain ints in constructor order, so two states are equal only
        // when all seven ids match.
        if (this.errorAddress != that.errorAddress) return false;
        if (this.errorCity != that.errorCity) return false;
        if (this.errorPostalCode != that.errorPostalCode) return false;
        if (this.errorCountry != that.errorCountry) return false;
        if (this.errorState != that.errorState) return false;
        if (this.errorDistrict != that.errorDistrict) return false;
        return this.errorStreetNr == that.errorStreetNr;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals with the multiply-by-31 step, so equal
        // states give equal hashes, and int overflow just wraps. Example: with every field -1,
        // result starts at -1 and after city becomes 31 * -1 + -1 = -32.
        int result = Integer.hashCode(this.errorAddress);
        result = 31 * result + Integer.hashCode(this.errorCity);
        result = 31 * result + Integer.hashCode(this.errorPostalCode);
        result = 31 * result + Integer.hashCode(this.errorCountry);
        result = 31 * result + Integer.hashCode(this.errorState);
        result = 31 * result + Integer.hashCode(this.errorDistrict);
        result = 31 * result + Integer.hashCode(this.errorStreetNr);
        return result;
    }

    @Override
    public String toString() {
        // Lists fields in constructor order, the same order equals and hashCode use.
        return "AddressInputErrorState(errorAddress=" + this.errorAddress + ", errorCity=" + this.errorCity + ", errorPostalCode=" + this.errorPostalCode + ", errorCountry=" + this.errorCountry + ", errorState=" + this.errorState + ", errorDistrict=" + this.errorDistrict + ", errorStreetNr=" + this.errorStreetNr + ")";
    }

    /**
     * Mutable builder; each setter stores one id and returns this so calls chain, and fields never
     * set keep their starting value. Example: setErrorCity(5) then build() gives errorCity 5 and
     * the other six at -1.
     */
    public static final class AddressInputErrorStateBuilder {
        private int errorAddress = -1;
        private int errorCity = -1;
        private int errorCountry = -1;
        private int errorDistrict = -1;
        private int errorPostalCode = -1;
        private int errorState = -1;
        private int errorStreetNr = -1;

        public final AddressInputErrorState build() {
            // Passes fields in the constructor's parameter order, not declaration order, so postal
            // code goes third; each call makes a new state and leaves the builder unchanged.
            return new AddressInputErrorState(this.errorAddress, this.errorCity, this.errorPostalCode, this.errorCountry, this.errorState, this.errorDistrict, this.errorStreetNr);
        }

        public final AddressInputErrorStateBuilder setErrorAddress(int errorAddress) {
            this.errorAddress = errorAddress;
            return this;
        }

        public final AddressInputErrorStateBuilder setErrorCity(int errorCity) {
            this.errorCity = errorCity;
            return this;
        }

        public final AddressInputErrorStateBuilder setErrorCountry(int errorCountry) {
            this.errorCountry = errorCountry;
            return this;
        }

        public final AddressInputErrorStateBuilder setErrorDistrict(int errorDistrict) {
            this.errorDistrict = errorDistrict;
            return this;
        }

        public final AddressInputErrorStateBuilder setErrorPostalCode(int errorPostalCode) {
            this.errorPostalCode = errorPostalCode;
            return this;
        }

        public final AddressInputErrorStateBuilder setErrorState(int errorState) {
            this.errorState = errorState;
            return this;
        }

        public final AddressInputErrorStateBuilder setErrorStreetNr(int errorStreetNr) {
            this.errorStreetNr = errorStreetNr;
            return this;
        }
    }
}
