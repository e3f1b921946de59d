// Stand-in for GLSurfaceView's GL thread, on the test class path only: Robolectric makes no
// surface, so nothing calls the renderer. This creates and sizes the surface once, then draws one
// frame a call, with real time passing in between, on an ES 2.0 GL10.
package device;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class GLThread {
	public static final int WIDTH = 1280, HEIGHT = 720;
	private static final long FRAME_MILLIS = 20;
	private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] {GL10.class}, (proxy, method, args) -> method.getName().equals("glGetString")
					? ((Integer) args[0] == GL10.GL_VERSION ? "OpenGL ES 2.0" : "") : null);

	public static void start() {
		AndroidGraphics graphics = (AndroidGraphics) Gdx.graphics;
		graphics.onSurfaceCreated(GL, null);
		graphics.onSurfaceChanged(GL, WIDTH, HEIGHT);
	}

	public static void frame() {
		try {
			Thread.sleep(FRAME_MILLIS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		((AndroidGraphics) Gdx.graphics).onDrawFrame(GL);
	}
}
