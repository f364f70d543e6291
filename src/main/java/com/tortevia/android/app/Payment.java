/*
 * Carries one payment as three strings. The database stores an object through its public getters,
 * so the stored keys are fixaName, amount and serviceRating.
 */
package com.tortevia.android.app;

public class Payment {

    String fixaName;
    String amount;
    String serviceRating;

    public Payment(String fixaName, String amount, String serviceRating) {
        this.fixaName = fixaName;
        this.amount = amount;
        this.serviceRating = serviceRating;
    }

    public String getFixaName() {
        return fixaName;
    }

    public String getAmount() {
        return amount;
    }

    public String getServiceRating() {
        return serviceRating;
    }
}
