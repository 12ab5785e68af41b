/*
 * Holds permission name strings as compile-time constants grouped in a nested permission class.
 */
package ir.valneno.ibastani_app;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="ir.valneno.ibastani_app.permission.C2D_MESSAGE";
        public static final java.lang.String MAPS_RECEIVE="com.example.permission.MAPS_RECEIVE";
    }
}
