// Stand-in for the phone's EGL context handle, on the test class path only: EGL10's constants
// are built from it, and the framework's own one needs a GL the test machine lacks.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
	public EGLContextImpl(long handle) {
	}

	@Override
	public GL getGL() {
		return null;
	}
}
