package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for the device's EGL context (the GPU driver's part), which has no native library on
 * the JVM; it holds no GL of its own.
 */
public class EGLContextImpl extends EGLContext {
    public EGLContextImpl(long handle) {
    }

    @Override
    public GL getGL() {
        // Gives null, unlike Android's, which returns its GL object.
        return null;
    }
}
