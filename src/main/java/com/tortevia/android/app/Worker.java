/*
 * Carries one worker's application as sixteen strings, set once by the constructor and read back
 * through getters. The database stores an object through its public getters, so each getter name
 * becomes a stored key that WorkerScreensTest checks; renaming a getter changes the stored record.
 */
package com.tortevia.android.app;

public class Worker {

    /**
     * The fields are package-private, so code in this package can still change them after
     * construction even though there are no setters.
     */
    String fullName;
    String lastName;
    String nationalId;
    String address;
    String workExperience;
    String employmentStatus;
    String fixaCategory;
    String avgWorkingHours;
    String startingDate;
    String phoneNumber;
    String ecocashNumber;
    String priceHint;
    String officeLocation;
    String emailAddress;
    String goTraveling;
    /**
     * getPreferedLocation produces the stored key preferedLocation, spelled exactly as
     * WorkerScreensTest expects it.
     */
    String preferedLocation;

    /**
     * Every parameter is a String, so passing arguments out of order still compiles but stores
     * values under the wrong keys. There is no no-argument constructor, so DataSnapshot.getValue
     * can't rebuild a Worker; the tests read stored profiles back as maps.
     */
    public Worker(String fullName, String lastName, String nationalId, String address,
                  String workExperience, String employmentStatus, String fixaCategory,
                  String avgWorkingHours, String startingDate, String phoneNumber,
                  String ecocashNumber, String priceHint, String officeLocation,
                  String emailAddress, String goTraveling, String preferedLocation) {
        this.fullName = fullName;
        this.lastName = lastName;
        this.nationalId = nationalId;
        this.address = address;
        this.workExperience = workExperience;
        this.employmentStatus = employmentStatus;
        this.fixaCategory = fixaCategory;
        this.avgWorkingHours = avgWorkingHours;
        this.startingDate = startingDate;
        this.phoneNumber = phoneNumber;
        this.ecocashNumber = ecocashNumber;
        this.priceHint = priceHint;
        this.officeLocation = officeLocation;
        this.emailAddress = emailAddress;
        this.goTraveling = goTraveling;
        this.preferedLocation = preferedLocation;
    }

    public String getFullName() {
        return fullName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNationalId() {
        return nationalId;
    }

    public String getAddress() {
        return address;
    }

    public String getWorkExperience() {
        return workExperience;
    }

    public String getEmploymentStatus() {
        return employmentStatus;
    }

    public String getFixaCategory() {
        return fixaCategory;
    }

    public String getAvgWorkingHours() {
        return avgWorkingHours;
    }

    public String getStartingDate() {
        return startingDate;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEcocashNumber() {
        return ecocashNumber;
    }

    public String getPriceHint() {
        return priceHint;
    }

    public String getOfficeLocation() {
        return officeLocation;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getGoTraveling() {
        return goTraveling;
    }

    public String getPreferedLocation() {
        return preferedLocation;
    }
}
