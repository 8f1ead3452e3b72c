/*
 * Builds a scene2d stage over a fixed 800x360 stretched viewport, lays the settings art as a
 * full-size background, and adds three MyButton hit areas and two state labels on top. Clicks flip
 * the flags stored in GameSettingsAndData; each toggle writes the flag and then reads it back, so
 * the label and the music follow the stored value. show() must run before render, resize or
 * dispose, because it creates the stage, skin and actors they use. Leaving goes through
 * main.setScreen, which disposes this screen.
 */
package com.selnedor.soccerplay.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.selnedor.soccerplay.Main;
import com.selnedor.soccerplay.actors.MyButton;
import com.selnedor.soccerplay.data.GameSettingsAndData;

/**
 * Switches music and vibration on and off, each state shown beside its button in the
 * "back_settings" art.
 */
public class SettingsScreen extends ScreenAdapter {
    public static final float SCREEN_WIDTH = Main.SCREEN_WIDTH;
    public static final float SCREEN_HEIGHT = Main.SCREEN_HEIGHT;
    private Viewport viewport;
    private Stage stage;
    private final Main main;
    private MyButton menuButton;
    private MyButton musicButton;
    private MyButton vibrationButton;
    private Label musicLabel;
    private Label vibrationLabel;

    private Skin skin;

    public SettingsScreen(Main main) {
        this.main = main;
    }

    @Override
    public void show() {
        // This must come first, because tableRoot and every actor are added to the stage it makes.
        // Setting that stage as the input processor is what routes taps to the buttons.
        showCameraAndStage();
        skin = new Skin(Gdx.files.internal("skin/skin.json"));
        Table tableRoot = new Table();
        tableRoot.setFillParent(true);


        Table table = new Table();
        table.setBackground(skin.getDrawable("back_settings"));

        // Min and max are both set to 800x360, so the background cell is exactly the world size
        // whatever the drawable's own size. The root fills the stage, so the cell covers the whole
        // panel.
        tableRoot.add(table).minWidth(SCREEN_WIDTH).minHeight(SCREEN_HEIGHT).maxWidth(SCREEN_WIDTH).maxHeight(SCREEN_HEIGHT);
        stage.addActor(tableRoot);
        // The buttons and labels are added after tableRoot, so they draw over the background art.
        // The skin must already exist here, because the labels take their "f40" style from it.
        addMyActors();
        addActorsInStage();
        setClickListeners();
    }

    private void setClickListeners() {

            menuButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Main.setScreen disposes this screen right after showing the menu, so the
                    // listener must not touch this screen's stage or skin after this call.
                    main.setScreen(new MainMenuScreen(main));
                }
            });
            musicButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    GameSettingsAndData.setMusicOn(!GameSettingsAndData.getMusicOn());
                    // main.music plays or pauses the one shared looping track. Since it pauses
                    // rather than stops, turning music back on resumes the track.
                    main.music(GameSettingsAndData.getMusicOn());
                    showStates();
                }
            });
            vibrationButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Only the stored flag changes here, and nothing vibrates on this screen.
                    GameSettingsAndData.setVibrationOn(!GameSettingsAndData.getVibrationOn());
                    showStates();
                }
            });

    }

    @Override
    public void render(float delta) {
        renderCamera();
    }

    @Override
    public void resize(int width, int height) {
        resizeCamera(width,height);
    }

    @Override
    public void dispose() {
        stage.dispose();
        skin.dispose();
    }
    private void showCameraAndStage() {
        viewport = new StretchViewport(SCREEN_WIDTH, SCREEN_HEIGHT);
        stage = new Stage(viewport);
        Gdx.input.setInputProcessor(stage);
    }

    private void renderCamera() {
        ScreenUtils.clear(Color.ROYAL);
        viewport.apply();
        stage.act();
        stage.draw();
    }

    private void resizeCamera(int width, int height) {
        // centerCamera true puts the camera at the world centre (400, 180), so actor positions
        // stay in world units. The stretch scales each axis on its own; a 1600x720 window scales
        // both by 2.
        viewport.update(width, height, true);
    }
    private void addMyActors() {
        menuButton=new MyButton(43,270,48,65,false);
        musicButton=new MyButton(250,190,200,60,false);
        vibrationButton=new MyButton(250,100,200,60,false);
        // Each state sits to the right of its button.
        musicLabel=new Label("",skin,"f40");
        musicLabel.setPosition(480,190);
        vibrationLabel=new Label("",skin,"f40");
        vibrationLabel.setPosition(480,100);
        // Labels are built with empty text, so this fills in the stored states before the first
        // frame is drawn.
        showStates();
    }

    private void showStates() {
        musicLabel.setText(GameSettingsAndData.getMusicOn() ? "ON" : "OFF");
        // pack resizes the label to its new text; without it the label would keep the size
        // measured for its earlier text, and "OFF" is wider than "ON".
        musicLabel.pack();
        vibrationLabel.setText(GameSettingsAndData.getVibrationOn() ? "ON" : "OFF");
        vibrationLabel.pack();
    }

    private void addActorsInStage() {
        stage.addActor(menuButton);
        stage.addActor(musicButton);
        stage.addActor(vibrationButton);
        stage.addActor(musicLabel);
        stage.addActor(vibrationLabel);
    }
}
