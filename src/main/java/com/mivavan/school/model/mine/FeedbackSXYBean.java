/*
 * Read-only holder for a phone string and an email string.
 */
package com.mivavan.school.model.mine;

public class FeedbackSXYBean {
    private String phone;
    private String email;

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
