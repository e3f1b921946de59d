/*
 * Sets a 16:9 virtual screen of 720 by 720 * 16 / 9 = 1280.
 */
package com.telvofen.freemath.learner.multiplication.math;

public class ConstantsClass {
	public static final int SCREEN_HEIGHT = 720;
	public static final int SCREEN_WIDTH = SCREEN_HEIGHT * 16
			/ 9;
}
