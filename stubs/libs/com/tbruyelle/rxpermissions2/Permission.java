/*
 * A replacement written for this project (no registry serves the RxPermissions library): the answer
 * for one permission, as RxPermissions.requestEach emits it. Written from the app's callers, which
 * read the public fields granted and shouldShowRequestPermissionRationale.
 */
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final boolean granted;
    /** True when the user refused but may still be asked again (no "don't ask again"). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
