/*
 * Holds the outcome of applying a promo code: the code, a status code, and two amounts. The short
 * constructor leaves both amounts null, so hasValidDiscount is false for it. equals and hashCode
 * cover all four fields.
 */
package com.evdatec.domain.model.reservation;

import java.math.BigDecimal;
import java.util.Objects;

/** Discount model. */
public class Discount {

    public static final int UNKNOWN_ERROR_CODE = -100;

    private BigDecimal discountTotal;
    private final String promoCode;
    private BigDecimal promoDiscount;
    private final int statusCode;

    /** Constructor. */
    public Discount(String promoCode, int statusCode) {
        // promoDiscount and discountTotal stay null on this path.
        this.promoCode = promoCode;
        this.statusCode = statusCode;
    }

    /** Fully parametrized constructor. */
    public Discount(
        String pCode,
        BigDecimal promoDiscount,
        BigDecimal discountTotal,
        int statusCode) {
        this.promoCode = pCode;
        this.promoDiscount = promoDiscount;
        this.discountTotal = discountTotal;
        this.statusCode = statusCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Discount discount = (Discount) o;
        if (statusCode != discount.statusCode) {
            return false;
        }
        if (!Objects.equals(promoCode, discount.promoCode)) {
            return false;
        }
        // BigDecimal.equals also compares scale, so 5.0 and 5.00 make two Discounts unequal even
        // though hasValidDiscount treats them alike.
        if (!Objects.equals(promoDiscount, discount.promoDiscount)) {
            return false;
        }
        return Objects.equals(discountTotal, discount.discountTotal);
    }

    public BigDecimal getDiscountTotal() {
        return discountTotal;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public BigDecimal getPromoDiscount() {
        return promoDiscount;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** Return true if discount is valid. */
    public boolean hasValidDiscount() {
        // Valid only when both amounts are present and strictly above zero. compareTo ignores
        // scale, so 0.00 counts as zero: discountTotal 10 with promoDiscount 0.00 gives false.
        if (discountTotal == null
            || discountTotal.compareTo(BigDecimal.ZERO) <= 0
            || promoDiscount == null
            || promoDiscount.compareTo(BigDecimal.ZERO) <= 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same four fields as equals with multiplier 31, using 0 for a null field.
        int result = promoCode != null ? promoCode.hashCode() : 0;
        result = 31 * result + (promoDiscount != null ? promoDiscount.hashCode() : 0);
        result = 31 * result + (discountTotal != null ? discountTotal.hashCode() : 0);
        result = 31 * result + statusCode;
        return result;
    }
}
