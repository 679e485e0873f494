/*
 * Immutable record of one runtime permission result: its name, whether it was granted, and whether
 * a rationale should be shown. Only code in this package can construct it, and two instances are
 * equal only when all three fields match.
 */
package com.yl.lovestudy.permissions;

public class Permission {

    /**
     * Name of the requested permission.
     */
    public final String name;

    /**
     * Indicates whether the permission is granted.
     */
    public final boolean granted;

    /**
     * Indicates if the user has previously denied the permission.
     */
    public final boolean shouldShowRequestPermissionRationale;

    /**
     * Shortcut that fixes the rationale flag to false, so Permission(name, true) equals
     * Permission(name, true, false).
     */
    Permission(String name, boolean granted) {
        this(name, granted, false);
    }

    Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Permission that = (Permission) o;

        if (granted != that.granted) return false;
        if (shouldShowRequestPermissionRationale != that.shouldShowRequestPermissionRationale)
            return false;
        // The booleans are compared first and the name last; a null name makes this line throw
        // NullPointerException.
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals, so equal instances hash alike; a null name
        // throws here as well.
        int result = name.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRequestPermissionRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Permission{"
                + "name='"
                + name
                + '\''
                + ", granted="
                + granted
                + ", shouldShowRequestPermissionRationale="
                + shouldShowRequestPermissionRationale
                + '}';
    }
}
