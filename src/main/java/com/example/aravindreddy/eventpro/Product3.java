/*
 * Holds one feedback entry, a sender email and the feedback text, both settable after
 * construction; CustonFeedbackAdapter reads them to fill each row.
 */
package com.example.aravindreddy.eventpro;

public class Product3 {


    private String mainemail;
    private String feedback;

    public Product3(String mainemail, String feedback) {

        this.mainemail = mainemail;
        this.feedback = feedback;

    }

    public String getMainemail() {
        return mainemail;
    }

    public void setMainemail(String mainemail) {
        this.mainemail = mainemail;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

}
