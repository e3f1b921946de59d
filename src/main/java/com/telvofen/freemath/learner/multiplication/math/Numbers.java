/*
 * Builds a number label centred above a "greenblack.png" image, adding both actors to one group.
 * The image takes the name and touch setting, so touches go to it.
 */
package com.telvofen.freemath.learner.multiplication.math;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class Numbers extends Label{

	int value;
	Image img;

	public Numbers(String text, LabelStyle style,Group grp ,
				   float x,float y,float targetX ,float targetY,int value,String name,Touchable touch) {
		super(text, style);

		// Touches pass through the label to the image below.
		setTouchable(Touchable.disabled);

		// getTexture loads the file once, so every Numbers shares its texture.
		img=new Image(getTexture("greenblack.png"));
		img.setPosition(x, y);
		img.setOrigin(img.getWidth()/2, img.getHeight()/2);
		img.setTouchable(touch);
		img.setName(name);

		setOrigin(this.getWidth() / 2, this.getHeight() / 2);
		// Centres the label on the image, then raises it 150 units; for an image at x=100 with
		// width 80 and a label 20 wide, the label goes to x=100+40-10=130.
		setPosition(img.getX() + img.getWidth() / 2 - this.getWidth() / 2, img.getY() + img.getHeight() / 2 - this.getHeight() / 2+150);
		setName(name);


		setValue(value);
		// The image is added first so the label draws over it.
		grp.addActor(img);
		grp.addActor(this);

	}

	public void setValue(int value) {
		this.value = value;
	}

	public Image getImage(){
		return this.img;
	}

	public static Texture getTexture(String fileName){
		return TelvoFenAsset.getTexture(fileName);
	}
}
