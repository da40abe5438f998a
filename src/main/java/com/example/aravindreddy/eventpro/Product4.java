/*
 * Holds one registration's five text fields, set once by the constructor and only read through
 * getters. newhome builds one from each registrations.php row for CustonListAdapter2.
 */
package com.example.aravindreddy.eventpro;

public class Product4 {


    private String eventname;
    private String name;
    private String rollno;
    private String contactno;
    private String email;

    public Product4(String eventname, String name, String rollno, String contactno, String email) {

        this.eventname = eventname;
        this.name = name;
        this.rollno = rollno;
        this.contactno = contactno;
        this.email = email;

    }

    public String getEventname() {
        return eventname;
    }

    public String getName() {
        return name;
    }

    public String getRollno() {
        return rollno;
    }

    public String getContactno() {
        return contactno;
    }

    public String getEmail() {
        return email;
    }

}
