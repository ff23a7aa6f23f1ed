package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Device stand-in for the phone's EGL context, which EGL10's constants construct. The real one
 * makes a GL whose static initializer is native; this one has no GL.
 */
public class EGLContextImpl extends EGLContext {
	/**
	 * Drops the handle Android's class keeps.
	 */
	public EGLContextImpl(long handle) {
	}

	@Override
	public GL getGL() {
		return null;
	}
}
