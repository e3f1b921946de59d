/*
 * Drives a tappable balloon image that floats 1000 units upward over the given duration while
 * rocking back and forth, with its texture taken from the shared cache. A touch plays the bubble
 * sound, adds eight falling CrackObjectFall pieces to the stage and removes the balloon.
 */
package com.telvofen.freemath.learner.multiplication.math;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;
import java.util.Collections;

public class BallonAnimation extends Image {
	String label;
    BallonAnimation balloon;
    ArrayList items = new ArrayList();
    public BallonAnimation(final String Balloon,int x,int y,final int width,
                           final int height,final Stage stage, float duration, String ballonName) {
        // Balloons with the same picture share the texture loaded from its path.
        super(getTexture(Balloon));
		// The name doubles as the folder of the burst pieces, e.g. name "red" gives "red/b1.png"
		// to "red/b8.png".
		setName(ballonName);
		balloon = this;
		// A centred origin makes the rocking turn about the balloon's middle.
		setOrigin(getWidth() / 2, getHeight() / 2);
		setPosition(x, y);
		// The target is computed from the start position, so a balloon set at y = 100 rises to y =
		// 1100.
		addAction(Actions.moveTo(getX(), getY() + 1000,duration));
		// Turns 15 degrees over one second and back over the next, repeating without end.
		addAction(Actions.forever(Actions.sequence(Actions.rotateBy(15, 1), Actions.rotateBy(-15, 1))));
		items.add(balloon);
		Collections.shuffle(items);

		this.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                TelvoFenAsset.sound_bubble.play();
                // pieces are numbered b1.png to b8.png
                for (int i = 1; i <= 8; i++) {
                    // Each piece starts 150 units above the balloon's bottom-left corner.
                    CrackObjectFall piece = new CrackObjectFall(balloon.getX(), balloon.getY() + 150, balloon.getName()+"/b" + i + ".png");
                    stage.addActor(piece);
                    balloon.remove();
                }
                // Returning true marks the touch as handled by this listener.
                return true;
            }
        });
    }

	public static Texture getTexture(String fileName) {
		return TelvoFenAsset.getTexture(fileName);
	}

}
