package unnamed;

import com.snail.utilsdk.Logger;

import java.util.List;

/**
 * The game's log: messages go to the util SDK's Logger; the release switches follow its debug flag.
 */
public final class AppLog {

    private AppLog() {
    }

    /** True when logging is on (a debug build). */
    public static boolean isEnabled() {
        return Logger.isDebug();
    }

    public static boolean isRelease() {
        return !Logger.isDebug();
    }

    public static boolean isReleaseMode() {
        return isRelease();
    }

    public static boolean isReleaseBuild() {
        return isRelease();
    }

    /** Particle effects are always drawn. */
    public static boolean isEffectsEnabled() {
        return true;
    }

    public static void log(String tag, String msg) {
        Logger.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Logger.d(tag, msg);
    }

    public static void write(String tag, String msg) {
        Logger.d(tag, msg);
    }

    /** The cards' short names, e.g. "[红1, 黑13]". */
    public static String format(List<Card> cards) {
        if (cards == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder("[");
        for (int i = 0; i < cards.size(); i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(cards.get(i).describeShort());
        }
        return builder.append("]").toString();
    }

    public static String describe(List<Card> cards) {
        return format(cards);
    }
}
