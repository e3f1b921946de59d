// The app's start on this machine, on the test class path only: Robolectric stands in for the
// phone. It launches AndroidLauncher, runs the GL thread until the main menu opens, and reports
// each screen the game shows. Run it with the README's start command.
package device;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.telvofen.freemath.learner.multiplication.math.AndroidLauncher;
import com.telvofen.freemath.learner.multiplication.math.KidsMathMenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		System.out.println("Started " + launcher.getClass().getSimpleName());
		GLThread.start();
		Screen shown = null;
		for (int frame = 0; frame < 1000 && !(shown instanceof KidsMathMenuScreen); frame++) {
			Screen screen = ((Game) Gdx.app.getApplicationListener()).getScreen();
			if (screen != shown) {
				shown = screen;
				System.out.println("Screen: " + screen.getClass().getSimpleName());
			}
			GLThread.frame();
		}
		if (!(shown instanceof KidsMathMenuScreen)) {
			throw new AssertionError("the main menu never opened");
		}
	}
}
