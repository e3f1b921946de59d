package com.telvofen.freemath.learner.multiplication.math;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class  Progress extends Actor {
Texture texture;
int srcx,srcy,srcw,srch; //src x,y,width and hieght
public float x,y,sizex,sizey; //x,y,width ,and height of image
public float startx,starty; // takes initial x,y (as we don't want to use x,y with width, height bec if width and height changes x,y also changes
public  float scalex;
public float scaley;
public float rotation;
float ratio;
public float drawx,drawy;


public Progress(Group grp,Texture texture,float x,float y,float sizex,float sizey){
	this.texture=texture;

	this.x=x;this.y=y;this.sizex=sizex;this.sizey=sizey;
	startx=x;starty=y; //actual x and y (.. don't change with width ,hieght



	texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
	grp.addActor(this);

	setRotation(0);
	setOrigin(getWidth()/2,getHeight()/2);

	// Width starts at 0, and srcx and srcy stay 0, so the crop always grows from the texture's
	// left edge.
	srcw=0; //initially 0 progress
	srch=texture.getHeight();
	drawx=0;drawy=sizey;

	setTextureSrc();
	setPosition(x,y); //shift to image so that x,y wont be at origin




}

/**
 * w is the offset from startx. With sizex 200 and w 50, the ratio is 0.25 and the drawn width is
 * 50.
 */
public void setxy(float w){
	x=startx + w; //offset from the start x
	setPosition(x,y);
	setTextureSrc();
}


private void setTextureSrc() {
	ratio=(x-startx)/sizex; //How much comleted
	// The clamp keeps the source width within the texture once the offset reaches sizex.
	if (ratio>=1){ ratio=1;srcw=texture.getWidth();} //full completed
	else srcw=(int)(texture.getWidth()*ratio); //whatever occupied

	drawx=sizex*ratio;
	texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
}

public float getRatio(){return this.ratio;}


@Override
public void act(float dt){
	super.act(dt);
	// Copy the actor's rotation and scale, so actions on the actor reach the draw call.
	rotation = getRotation();
	scalex = getScaleX();
	scaley = getScaleY();
	setTextureSrc();

}

@Override
public void draw(final Batch bt,final float parentAlpha){

	super.draw(bt, parentAlpha);
	// Drawn at startx,starty rather than the actor position, so only the width grows, never the
	// place.
	bt.draw(texture,startx,starty,sizex/2,sizey/2,drawx, drawy,scalex,scaley,rotation, srcx,srcy,srcw,srch,false, false);
}
}
