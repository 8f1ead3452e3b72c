package com.selnedor.soccerplay;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.selnedor.soccerplay.data.GameSettingsAndData;
import com.selnedor.soccerplay.screens.MainMenuScreen;

/**
 * Holds the looping music and the screens; the world is a fixed 800x360 panel.
 */
public class Main extends Game {
    public static final float SCREEN_WIDTH = 800;
    public static final float SCREEN_HEIGHT = 360;
    private Music music;

    @Override
    public void create() {
        music = Gdx.audio.newMusic(Gdx.files.internal("music.wav"));
        music.setLooping(true);
        // Only plays when stored music is on; it runs after setLooping, so every play loops from
        // the start.
        music(GameSettingsAndData.getMusicOn());
        setScreen(new MainMenuScreen(this));
    }

    /**
     * Nothing else disposes the screens, so the one left is disposed here.
     */
    @Override
    public void setScreen(Screen screen) {
        Screen left = getScreen();
        super.setScreen(screen);
        // Disposed after super.setScreen, because that first calls hide() on the old screen, which
        // must not run on a disposed one.
        if (left != null) left.dispose();
    }

    public void vibration(boolean vibrationOn) {
        if (vibrationOn) Gdx.input.vibrate(50);
    }

    public void music(boolean musicOn) {
        if (musicOn) music.play();
        else music.pause();
    }

    @Override
    public void dispose() {
        super.dispose();
        // Game.dispose only hides the current screen, so it is disposed here too.
        if (getScreen() != null) getScreen().dispose();
        music.dispose();
    }
}
