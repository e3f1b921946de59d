/*
 * Keeps the game's sounds and textures in static fields shared by all classes. loadAssets, run
 * from KidsMath.create, clears the texture cache and loads every sound from internal files.
 * getTexture loads textures lazily and caches them by path, and getSound maps the indexes 0 to 3
 * onto the four win sounds.
 */
package com.telvofen.freemath.learner.multiplication.math;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

import java.util.HashMap;

public class TelvoFenAsset
{

	  /**
	   * Null until loadAssets runs, so playing one earlier throws a NullPointerException.
	   */
	  public static Sound  sound_win, sound_fail, sound_pop, sound_slide, soundwin1, sound_bubble,
              soundwin2, soundwin3, soundwin4, bgs;
	  /**
	   * Keyed by the exact path string, so two spellings of the same file load it twice.
	   */
	  static HashMap<String, Texture> textures = new HashMap<String, Texture>();

	public void loadAssets()
	{
        // Textures kept from an earlier start belong to its lost GL context.
        textures.clear();
        sound_win = Gdx.audio.newSound(Gdx.files.internal("appear.mp3"));
        sound_fail = Gdx.audio.newSound(Gdx.files.internal("colortouch1.ogg"));
        sound_pop = Gdx.audio.newSound(Gdx.files.internal("reward.ogg"));
        sound_bubble = Gdx.audio.newSound(Gdx.files.internal("ballon.mp3"));
        soundwin1 = Gdx.audio.newSound(Gdx.files.internal("win1.mp3"));
        soundwin2 = Gdx.audio.newSound(Gdx.files.internal("win2.mp3"));
        soundwin3 = Gdx.audio.newSound(Gdx.files.internal("win3.mp3"));
        soundwin4 = Gdx.audio.newSound(Gdx.files.internal("win4.mp3"));
        sound_slide = Gdx.audio.newSound(Gdx.files.internal("select2.mp3"));
        bgs = Gdx.audio.newSound(Gdx.files.internal("game_end.ogg"));

	}

    /**
     * Each file is loaded once and its texture shared by every caller. Linear filtering smooths
     * textures that are drawn scaled.
     */
    public static Texture getTexture(String fileName) {
        Texture texture = textures.get(fileName);
        if (texture == null) {
            // Loads from internal files.
            texture = new Texture(fileName);
            texture.setFilter(Texture.TextureFilter.Linear,
                    Texture.TextureFilter.Linear);
            textures.put(fileName, texture);
        }
        return texture;
    }

    public static Sound getSound(int i){
	    // Any index outside 0 to 3 returns null, e.g. getSound(4), so callers must check before
	    // playing.
	    if(i==0)
	        return soundwin1;
	    else if(i==1)
            return soundwin2;
	    else if(i==2)
            return soundwin3;
	    else if(i==3)
            return soundwin4;
	    else
	        return null;
    }
}
