/*
 * Stand-in for the device's GL binding, whose natives don't exist on the JVM. EGL10's constants
 * build one through EGLContextImpl; nothing calls it, since frames go through GLES20 here.
 */
package com.google.android.gles_jni;

/**
 * Empty, unlike the platform class, which implements GL10.
 */
public class GLImpl {
}
