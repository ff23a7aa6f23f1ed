/*
 * Loads every sound from the internal "sound" folder and gates all playback on
 * Settings.soundEnabled. load must run before any play or toggle call, since the fields are null
 * until then. Background music is streamed as Music, looping at 0.6 volume, while short effects
 * are Sound instances that fire and forget.
 */
package rush.game.jungle.panda.run;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * Sound resources
 * 
 */
public class SoundResources {
    
    public static Music background;
    public static Sound eatCoin;
    public static Sound adamDie;
    public static Sound jump;
    public static Sound topHit;
    public static Sound bugDie;
    public static Sound win;
    public static Sound over;
    
    public static void load() {
        background = Gdx.audio.newMusic(Gdx.files.internal("sound/bg.mp3"));
        eatCoin = Gdx.audio.newSound(Gdx.files.internal("sound/coin.mp3"));
        adamDie = Gdx.audio.newSound(Gdx.files.internal("sound/dead.mp3"));
        jump = Gdx.audio.newSound(Gdx.files.internal("sound/jump.mp3"));
        topHit = Gdx.audio.newSound(Gdx.files.internal("sound/hit.mp3"));
        bugDie = Gdx.audio.newSound(Gdx.files.internal("sound/step_on_enemy.mp3"));
        win = Gdx.audio.newSound(Gdx.files.internal("sound/level_win.mp3"));
        over = Gdx.audio.newSound(Gdx.files.internal("sound/gameover.mp3"));
        
        background.setVolume(0.6f);
        background.setLooping(true);
    }
    
    /**
     * Turning sound on restarts the music from the beginning through stop then play; turning it
     * off stops it.
     */
    public static void toggle() {
        Settings.soundEnabled = !Settings.soundEnabled;
        if (Settings.soundEnabled) {
            background.stop();
            background.play();
        } else
            background.stop();
    }
    
    /**
     * The isPlaying check keeps repeated calls, such as one per frame, from restarting the track.
     */
    public static void playBackground() {
        if (Settings.soundEnabled && !background.isPlaying())
            background.play();
    }
    
    /**
     * When sound is off, the music is already stopped, so there is nothing to pause.
     */
    public static void pauseBackground() {
        if (Settings.soundEnabled)
            background.pause();
    }
    
    public static void playEatCoin() {
        if (Settings.soundEnabled)
            eatCoin.play();
    }
    
    public static void playAdamDie() {
        if (Settings.soundEnabled)
            adamDie.play();
    }
    
    public static void playJump() {
        if (Settings.soundEnabled)
            jump.play();
    }
    
    public static void playTopHit() {
        if (Settings.soundEnabled)
            topHit.play();
    }
    
    public static void playBugDie() {
        if (Settings.soundEnabled)
            bugDie.play();
    }
    
    public static void playWin() {
        if (Settings.soundEnabled)
            win.play();
    }
    
    public static void playOver() {
        if (Settings.soundEnabled)
            over.play();
    }
}
