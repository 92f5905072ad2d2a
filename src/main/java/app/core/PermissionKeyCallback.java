package app.core;

/**
 * Holds the single permission key being requested, for the permission library.
 */
public final class PermissionKeyCallback implements s.e.a.b.j.b {
    public final String permission;

    public PermissionKeyCallback(String permission) {
        this.permission = permission;
    }
}
