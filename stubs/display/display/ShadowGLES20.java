/* Stand-in for the device's OpenGL ES 2.0 (android.opengl.GLES20), part of the display stand-in for
 * libGDX under Robolectric (test class path only): shaders and programs report success, objects get
 * non-zero names; every other GLES20 call stays a no-op under Robolectric. Nothing is drawn. */
package display;

import android.opengl.GLES20;
import java.nio.IntBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLES20.class)
public class ShadowGLES20 {
    private static int lastName;

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        params.put(params.position(), GLES20.GL_TRUE);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), GLES20.GL_TRUE);
    }

    @Implementation
    protected static int glCreateShader(int type) {
        return ++lastName;
    }

    @Implementation
    protected static int glCreateProgram() {
        return ++lastName;
    }

    @Implementation
    protected static void glGenTextures(int n, int[] textures, int offset) {
        for (int i = 0; i < n; i++) {
            textures[offset + i] = ++lastName;
        }
    }

    @Implementation
    protected static String glGetString(int name) {
        return "";
    }
}
