/* The display's part of the display stand-in: plays the GL surface that a device gives libGDX's
 * backend. open() creates and sizes the surface, frame() draws one frame through the real backend
 * (AndroidGraphics -> the game's create/resize/render); the device's media player plays any sound
 * file. Test class path only. */
package display;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import java.lang.reflect.Proxy;
import org.robolectric.shadows.ShadowMediaPlayer;
import javax.microedition.khronos.opengles.GL10;

public final class HostDisplay {
    public static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
            (proxy, method, args) -> {
                Class<?> type = method.getReturnType();
                if (type == String.class) return "OpenGL ES 2.0";
                if (type == boolean.class) return false;
                if (type == int.class) return 0;
                return null;
            });

    private HostDisplay() {
    }

    public static void open(AndroidApplication app, int width, int height) {
        // The device plays any sound file, an hour long: the game's music loads through MediaPlayer
        // in create() and loops (a short one would end and restart without end on the looper).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        AndroidGraphics graphics = (AndroidGraphics) app.getGraphics();
        graphics.onSurfaceCreated(GL, null);
        graphics.onSurfaceChanged(GL, width, height);
    }

    public static void frame(AndroidApplication app) {
        ((AndroidGraphics) app.getGraphics()).onDrawFrame(GL);
    }
}
