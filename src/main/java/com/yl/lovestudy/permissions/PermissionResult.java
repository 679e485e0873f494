package com.yl.lovestudy.permissions;

/**
 * The answer to a permission request: granted, and whether the system would still explain it.
 */
public class PermissionResult {
    public final boolean granted;
    public final boolean shouldShowRationale;

    public PermissionResult(boolean granted, boolean shouldShowRationale) {
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }
}
