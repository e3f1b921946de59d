// Stand-in for the phone's EGL, on the test class path only: Robolectric loads javax.* outside its
// sandbox, where EGL's JNI is missing. getEGL() hands out an EGL10 that reports one ES 2.0 config.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
	private static final EGL EGL_ANSWERS = (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(),
			new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
				if (method.getName().equals("eglChooseConfig")) {
					((int[]) args[4])[0] = 1;
				}
				return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
			});

	public static EGL getEGL() {
		return EGL_ANSWERS;
	}

	public abstract GL getGL();
}
