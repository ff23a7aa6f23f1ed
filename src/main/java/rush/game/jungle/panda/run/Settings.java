/*
 * Holds game-wide state in static fields shared by the world, the sound code and the controller:
 * status, unlocked and current level, life, score, sound toggle and jump flags. init runs once at
 * startup and then loads the saved unlocked level, so extListener has to be set before it. reInit,
 * called when each level's world is built, resets only per-level values.
 */
package rush.game.jungle.panda.run;

import com.badlogic.gdx.Game;

import java.util.Map;

/**
 * Game global settings
 * 
 */
public class Settings {
    
    public static ExtListener extListener;
    
    public static MyWorld myWorld;
    
    public static int gameStatus;
    public static GameController controller;
    
    public static int maxLevel;
    public static int level;
    public static int life;
    public static int score;
    
    public static boolean soundEnabled;
    
    public static long lastJump1Time = 0;
    public static boolean jumping1 = false;
    public static boolean jumping2 = false;
    
    public static boolean jumpTouched = true;
    public static boolean movingRight = true; 
    
    /**
     * Full reset, then load() may raise maxLevel from the saved value. load only does so while
     * maxLevel is still 1, which init guarantees.
     */
    public static void init(Game game) {
        gameStatus = Config.STATUS_READY;
        controller = new GameController(game);
        maxLevel = 1;
        level = 1;
        life = 3;
        score = 0;
        soundEnabled = true;
        lastJump1Time = 0;
        jumping1 = false;
        jumping2 = false;
        jumpTouched = true;
        movingRight = true;
        
        load();
    }
    
    /**
     * Resets the per-level state
     */
    public static void reInit() {
        life = 3;
        score = 0;
        lastJump1Time = 0;
        jumping1 = false;
        jumping2 = false;
        jumpTouched = true;
        movingRight = true;
    }
    
    /**
     * Applies the saved level only if no level was unlocked yet, capped at Config.totalLevels. If
     * the map lacks the key, Integer.valueOf gets null and throws NumberFormatException.
     */
    public static void load() {
        Map<String, String> values = extListener.loadSettings();
        
        if (values != null && maxLevel == 1) {
            maxLevel = Integer.valueOf(values.get(Config.levelKey));
            maxLevel = maxLevel > Config.totalLevels ? Config.totalLevels : maxLevel;
        }
    }
    
    /**
     * Null or empty maps are not passed to the listener.
     */
    public static void save(Map<String, String> values) {
        if (values != null && !values.isEmpty()) {
            extListener.saveSettings(values);
        }
    }
    
}
