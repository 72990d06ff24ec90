package com.obraren.business.bean;

/**
 * One phone row of the contacts: the contact's name and one of its numbers.
 */
public class PhoneDto {
    private String name;
    private String telPhone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }
}
