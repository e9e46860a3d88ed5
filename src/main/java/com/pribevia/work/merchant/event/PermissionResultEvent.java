/*
 * Event carrying one flag that tells whether a permission was granted.
 */
package com.pribevia.work.merchant.event;

public class PermissionResultEvent {
    public boolean isHavePermission;

    public PermissionResultEvent(boolean isHavePermission) {
        this.isHavePermission = isHavePermission;
    }
}
