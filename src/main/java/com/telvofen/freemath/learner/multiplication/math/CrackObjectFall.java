/*
 * Animates a small shard that is thrown from an emitter point and then falls. The constructor
 * picks a random sprite rotation, throw speed and throw angle and splits the speed into ballVx and
 * ballVy. Each act call runs projectile to step the position, then moves the sprite there for
 * drawing. Position lives in its own x and y fields, which the overridden getters and setters use.
 * It is not touchable, so it never takes taps meant for actors beneath it.
 */
package com.telvofen.freemath.learner.multiplication.math;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.Random;

public class CrackObjectFall extends Actor {

    static int[] angles = {70, 80, 85, 100, 110, 60, 120};

    static float baseSpeed = -480;

    /**
     * Works out to -48, -96 and -72.
     */
    static float[] throwSpeedArray = {
            (baseSpeed * 0.02f) * 5,
            (baseSpeed * 0.02f) * 10,
            (baseSpeed * 0.01f) * 15
    };
    static int[] angleCounters = {-4, -3, -2, -1, 1, 2, 3, 4};

    float x;
    float y;
    float throwTime = 0;
    Sprite sprite;
    float throwSpeed;
    float throwAngle;
    /**
     * Fixed step per act call; the delta passed to act is not used for motion.
     */
    float deltaTime = 0.09f;
    float ballVx;
    float ballVy;
    /**
     * Left at 0, so the horizontal speed never changes.
     */
    float ax;
    /**
     * -(-480 * 0.01) * 11 = 52.8, added to ballVy on each step.
     */
    float ay = -(baseSpeed * 0.01f) * 11;
    int angleConter;
    int deltaAngleCounter;

    public CrackObjectFall(float emitterX, float emitterY, String fname) {
        this.sprite = new Sprite(TelvoFenAsset.getTexture(fname));
        sprite.setSize(30, 30);
        sprite.setOrigin(0, 0);
        int min = 90;
        Random rn = new Random();
        // Random sprite turn of 90 to 134 degrees about its corner.
        int angle = rn.nextInt(45) + min;
        sprite.rotate(angle);
        this.x = emitterX;
        this.y = emitterY;
        this.setBounds(emitterX, emitterY, 25, 25);
        this.setTouchable(Touchable.disabled);
        throwSpeed = throwSpeedArray[new Random().nextInt(throwSpeedArray.length)];
        throwAngle = angles[new Random().nextInt(angles.length)];
        // E.g. speed -48 at 80 degrees gives ballVx about -8.3 and ballVy about -47.3.
        ballVx = (float) (throwSpeed * Math.cos(Math.toRadians(throwAngle)));
        ballVy = (float) (throwSpeed * Math.sin(Math.toRadians(throwAngle)));
        deltaAngleCounter = angleCounters[new Random().nextInt(angleCounters.length)];
    }

    @Override
    public float getX() {
        return x;
    }

    @Override
    public void setX(float x) {
        this.x = x;
    }

    @Override
    public float getY() {
        return y;
    }

    @Override
    public void setY(float y) {
        this.y = y;
    }

    public void projectile() {
        angleConter += deltaAngleCounter;
        throwTime += deltaTime;
        x += ballVx * deltaTime;
        // With ballVy negative, y first rises by about 4.25 per step in the example; ay adds 4.75
        // to ballVy each step, so it turns positive and the piece falls.
        y -= ballVy * deltaTime;
        ballVx += ax * deltaTime;
        ballVy += ay * deltaTime;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        sprite.draw(batch);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        projectile();
        // Set after projectile so the sprite draws at this frame's position.
        sprite.setPosition(this.getX(), getY());
    }
}
