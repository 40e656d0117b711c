/* The README's start command: starts the program the way Android does, on Robolectric with the display
 * stand-in (MainApp from the manifest, AndroidLauncher set up, frames drawn through HostDisplay), prints
 * the visible views with their texts and the board's piles card by card, and writes a PNG of the
 * Android views to target/screen.png. It plays the host's part only; it is not a test (no assertions,
 * and its name keeps it out of `mvn test`). It runs the config-server stand-in at the address the build
 * gives the app (system property config.server), holding the promo's (6) and the flybox's (7) configs,
 * and prints the configs the program fetched. Run:
 *   mvn -q test -Dtest=display.Start -Dsurefire.failIfNoSpecifiedTests=false */
package display;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.st.classiccard.solitaire.AndroidLauncher;
import com.st.classiccard.solitaire.R;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import configserver.ConfigServer;
import unnamed.AbTestManager;
import unnamed.Card;
import unnamed.CardThemeDialog;
import unnamed.GameApp;
import unnamed.PrefsRegistry;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        ConfigServer server = new ConfigServer(URI.create(System.getProperty("config.server")).getPort())
                .put(6, "[{\"module_id\":100064,\"configure_id\":7,\"ad_switch\":1,\"show_time\":3,\"split_time\":10}]")
                .put(7, "[{\"module_id\":100021,\"configure_id\":1,\"trigger_time\":20,\"ad_rate\":60,\"show_time\":3,"
                        + "\"split_time\":5,\"first_show\":0,\"second_show\":1,\"third_show\":2,\"fourth_show\":3}]");
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        View gameView = launcher.findViewById(R.id.gdx_container);
        HostDisplay.open(launcher, gameView.getWidth(), gameView.getHeight());
        // Five seconds of frames: start-up waits 3 s after the game is created before it deals.
        frames(launcher, 100);
        View decor = launcher.getWindow().getDecorView();
        printScreen(decor);

        // A first run holds start-up behind the theme intro: it is closed as a user would ("done"),
        // and two more seconds are drawn.
        for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (dialog.isShowing() && dialog instanceof CardThemeDialog) {
                System.out.println("== Closing the theme intro (done)");
                dialog.findViewById(R.id.done_button_element).performClick();
                frames(launcher, 40);
                printScreen(decor);
            }
        }

        // The answers come on the network's threads: a few more frames until the app has them.
        for (int i = 0; i < 100 && (AbTestManager.getInstance(launcher).getAbTest(6) == null
                || AbTestManager.getInstance(launcher).getAbTest(7) == null); i++) {
            frames(launcher, 1);
            Thread.sleep(50);
        }
        System.out.println("== Configs fetched from the config server at " + server.url());
        for (int id : new int[]{6, 7}) {
            System.out.println("  " + id + ": " + PrefsRegistry.getSystemPrefs().getString("key_abtest_prefix" + id, "(none)"));
        }
        server.stop();

        System.out.println("== Board (piles as area,column; cards from the bottom up)");
        GameApp game = (GameApp) launcher.getApplicationListener();
        Map<String, List<Card>> piles = new TreeMap<>();
        collectCards(game.getMainScreen().getStage().getRoot(), piles);
        for (Map.Entry<String, List<Card>> pile : piles.entrySet()) {
            StringBuilder line = new StringBuilder("  pile " + pile.getKey() + ":");
            pile.getValue().sort((a, b) -> a.getSlot() - b.getSlot());
            for (Card card : pile.getValue()) {
                // Suits a..d are clubs, diamonds, spades, hearts; a pile's empty base shows as "base".
                int suit = "abcd".indexOf(card.getSuit());
                line.append(' ').append(suit < 0 ? "base" : "CDSH".charAt(suit) + String.valueOf(card.getCount()))
                        .append(card.isFaceUp() ? "" : "(down)");
            }
            System.out.println(line);
        }

        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== PNG of the Android views: " + png.getAbsolutePath());
    }

    private static void frames(AndroidLauncher launcher, int count) {
        for (int i = 0; i < count; i++) {
            HostDisplay.frame(launcher);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void printScreen(View decor) {
        System.out.println("== Screen (visible views)");
        printViews(decor, 0);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== Dialog " + dialog.getClass().getSimpleName());
                printViews(dialog.getWindow().getDecorView(), 1);
            }
        }
    }

    private static void printViews(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(Integer.toHexString(view.getId()));
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        } else if (view.getContentDescription() != null) {
            line.append(" \"").append(view.getContentDescription()).append('"');
        }
        line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printViews(group.getChildAt(i), depth + 1);
            }
        }
    }

    private static void collectCards(Group group, Map<String, List<Card>> piles) {
        for (Actor actor : group.getChildren()) {
            if (actor instanceof Card) {
                Card card = (Card) actor;
                String key = card.getGroup() + "," + card.getColumn();
                piles.computeIfAbsent(key, k -> new ArrayList<>()).add(card);
            } else if (actor instanceof Group) {
                collectCards((Group) actor, piles);
            }
        }
    }
}
