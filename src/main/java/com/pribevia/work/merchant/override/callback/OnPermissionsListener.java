/*
 * Two no-argument hooks, one for granted permissions and one for denied permissions.
 */
package com.pribevia.work.merchant.override.callback;

public interface OnPermissionsListener {

    void onPermissionGranted();

    void onPermissionDenied();

}
