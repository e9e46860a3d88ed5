/*
 * Event holding a code string for a log-out, set once in the constructor.
 */
package com.pribevia.work.merchant.event;

public class LoginOutEvent {
    public String code;

    public LoginOutEvent(String code) {
        this.code = code;
    }
}
