/*
 * Receives the outcome of one permission request from PermissionUtil.
 */
package com.tallera.videosplay.permission;

public interface PermissionCallback {
    void onGranted();

    void onDenied();
}
