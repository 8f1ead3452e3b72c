/*
 * Saves settings and the three best scores in one libGDX Preferences store. Each setter flushes
 * right away, so a value persists without any later save call. Getters fall back to defaults when
 * a key is absent.
 */
package com.selnedor.soccerplay.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GameSettingsAndData {
    private static final String PREFERENCES_NAME="game_settings_Phantom soccer";
    private static final String KEY_MUSIC_ON ="music_on";
    private static final String KEY_VIBRATION_ON ="vibration_on";
    private static final String KEY_MAX3_SCORES ="max3_scores";
    /**
     * Fetched when the class is first loaded, so nothing may touch this class before Gdx.app is
     * set up.
     */
    private static final Preferences preferences = Gdx.app.getPreferences(PREFERENCES_NAME);
    public static boolean getMusicOn(){
        // Returns true when the key was never written.
        return preferences.getBoolean(KEY_MUSIC_ON,true);
    }

    public static void setMusicOn(boolean musicOn) {
        preferences.putBoolean(KEY_MUSIC_ON,musicOn);
        preferences.flush();
    }

    public static boolean getVibrationOn(){
        return preferences.getBoolean(KEY_VIBRATION_ON,true);
    }

    public static void setVibrationOn(boolean vibrationOn) {
        preferences.putBoolean(KEY_VIBRATION_ON,vibrationOn);
        preferences.flush();
    }


    public static int getMax3Scores(int index){
        // Each slot has its own key, built from the prefix plus the index; slot 2 reads
        // max3_scores2, and an unset slot reads 0.
        return preferences.getInteger(KEY_MAX3_SCORES+index,0);
    }

    public static void setMax3Scores(int index,int max3Scores) {
        preferences.putInteger(KEY_MAX3_SCORES+index,max3Scores);
        preferences.flush();
    }

    public static void clear(){
        // Removes every key, so music and vibration go back to true and all score slots go back to
        // 0.
        preferences.clear();
        preferences.flush();
    }


}
