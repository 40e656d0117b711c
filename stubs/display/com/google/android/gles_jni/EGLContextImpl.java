/* Stand-in for android-all's com.google.android.gles_jni.EGLContextImpl: part of the display stand-in
 * for libGDX under Robolectric (test class path only). A plain context with no GL of its own. */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    public EGLContextImpl() {
    }

    /** EGL10.EGL_NO_CONTEXT is made with a native handle, here 0. */
    public EGLContextImpl(long handle) {
    }

    @Override
    public GL getGL() {
        return null;
    }
}
