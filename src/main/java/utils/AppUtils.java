package utils;

/**
 * App-wide flags read when the splash (and the pro screen's continue) pick the next screen.
 * Nothing in the app writes them: no purchase is recorded, so isPro stays false, and isFirstRun
 * stays true, so the welcome screen is shown on every start.
 */
public final class AppUtils {
    public static boolean isPro = false;
    public static boolean isFirstRun = true;

    private AppUtils() {
    }
}
