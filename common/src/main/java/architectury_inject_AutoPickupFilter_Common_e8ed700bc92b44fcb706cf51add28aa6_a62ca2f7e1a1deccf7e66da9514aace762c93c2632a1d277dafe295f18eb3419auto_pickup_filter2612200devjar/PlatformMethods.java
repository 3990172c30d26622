/*
 * Reports which mod loader this build targets; the method always returns the fixed string
 * "fabric".
 */
package architectury_inject_AutoPickupFilter_Common_e8ed700bc92b44fcb706cf51add28aa6_a62ca2f7e1a1deccf7e66da9514aace762c93c2632a1d277dafe295f18eb3419auto_pickup_filter2612200devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
