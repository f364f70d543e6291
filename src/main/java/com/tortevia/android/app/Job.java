/*
 * Plain data holder for one job posting, with every field stored as a String, including time, date
 * and price. JobFormActivity builds it through the eight-argument constructor and writes it to the
 * Firebase Realtime Database with setValue. LaundryActivity reads it back with
 * getValue(Job.class), so the stored property names follow the getter and setter names, spelling
 * included.
 */
package com.tortevia.android.app;

public class Job {

    String jobsCategory;
    String jobsDescription;
    String jobsTime;
    String jobsDate;
    String jobsPrice;
    String jobsPhone;
    String jobAdress;
    /**
     * Holds the database push key, which is also the child name this job is stored under.
     */
    String jobID;

    /**
     * Firebase's getValue(Job.class) needs this empty constructor to create the object before it
     * fills the properties through the setters.
     */
    public Job() {
    }

    public Job(String jobsCategory, String jobsDescription, String jobsTime, String jobsDate, String jobsPrice,
               String jobsPhone, String jobAdress, String jobID) {

        this.jobsCategory = jobsCategory;
        this.jobsDescription = jobsDescription;
        this.jobsTime = jobsTime;
        this.jobsDate = jobsDate;
        this.jobsPrice = jobsPrice;
        this.jobsPhone = jobsPhone;
        this.jobAdress = jobAdress;
        this.jobID = jobID;

    }

    public void setJobsCategory(String jobsCategory) {
        this.jobsCategory = jobsCategory;
    }

    public void setJobsDescription(String jobsDescription) {
        this.jobsDescription = jobsDescription;
    }

    public String getJobID() {
        return jobID;
    }

    public void setJobID(String jobID) {
        this.jobID = jobID;
    }

    public void setJobsTime(String jobsTime) {
        this.jobsTime = jobsTime;
    }

    public void setJobsDate(String jobsDate) {
        this.jobsDate = jobsDate;
    }

    public void setJobsPrice(String jobsPrice) {
        this.jobsPrice = jobsPrice;
    }


    public void setJobsPhone(String jobsPhone) {
        this.jobsPhone = jobsPhone;
    }

    public void setJobAdress(String jobAdress) {
        this.jobAdress = jobAdress;

    }

    public String getJobsCategory() {
        return jobsCategory;
    }

    public String getJobsDescription() {
        return jobsDescription;
    }

    public String getJobsTime() {
        return jobsTime;
    }

    public String getJobsDate() {
        return jobsDate;
    }

    public String getJobsPrice() {
        return jobsPrice;
    }

    public String getJobsPhone() {
        return jobsPhone;
    }


    public String getJobAdress() {
        return jobAdress;
    }

}
