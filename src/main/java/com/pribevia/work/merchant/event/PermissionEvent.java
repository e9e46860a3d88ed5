/*
 * Event wrapping an array of permission names; the array is stored as given.
 */
package com.pribevia.work.merchant.event;

public class PermissionEvent {
    public String[] PERMISSIONS_STORAGE;

    public PermissionEvent(String[] permissions) {
        PERMISSIONS_STORAGE = permissions;
    }
}
