/*
 * Holds one permission-name string constant under Manifest.permission.
 */
package sa.cyterex.speed.booster;

@SuppressWarnings("unused")
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "sa.goodapps.internet.booster.permission.C2D_MESSAGE";
    }
}
