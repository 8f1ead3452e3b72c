/*
 * Main menu. It draws a background image and places three invisible hit areas over its artwork;
 * they open a new game, the settings and the best scores. Each visit builds a new stage and skin
 * in show and points input at that stage, so each click reaches only the listeners set here.
 */
package com.selnedor.soccerplay.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.selnedor.soccerplay.Main;
import com.selnedor.soccerplay.actors.MyButton;

public class MainMenuScreen extends ScreenAdapter {
    public static final float SCREEN_WIDTH = Main.SCREEN_WIDTH;
    public static final float SCREEN_HEIGHT = Main.SCREEN_HEIGHT;
    private Viewport viewport;
    private Skin skin;
    private Stage stage;
    private final Main main;
    private MyButton startButton;
    private MyButton settingsButton;
    private MyButton bestScoresButton;

    public MainMenuScreen(Main main) {
        this.main = main;
    }

    @Override
    public void show() {
        // Creates the viewport and stage first; later steps add actors to this stage.
        showCameraAndStage();
        // The skin must be loaded before any drawable or style is read from it.
        skin = new Skin(Gdx.files.internal("skin/skin.json"));
        Table tableRoot = new Table();
        tableRoot.setFillParent(true);


        Table table = new Table();
        table.setBackground(skin.getDrawable("back_main"));

        // Equal min and max pin the background to the fixed virtual size, whatever the window is.
        tableRoot.add(table).minWidth(SCREEN_WIDTH).minHeight(SCREEN_HEIGHT).maxWidth(SCREEN_WIDTH).maxHeight(SCREEN_HEIGHT);
        stage.addActor(tableRoot);
        addMyActors();
        addActorsInStage();
        // Listeners can only be attached after addMyActors has created the buttons.
        setClickListeners();
    }

    private void setClickListeners() {
        startButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Each start begins a fresh GameScreen with score 0.
                main.setScreen(new GameScreen(main));
            }
        });
        settingsButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                main.setScreen(new SettingsScreen(main));
            }
        });
        bestScoresButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // ScoreScreen reads the saved scores when it is shown, so it reflects the last
                // finished game.
                main.setScreen(new ScoreScreen(main));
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
        // Frees the stage and the skin textures this screen created.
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
        // Applies the viewport before acting and drawing so the stage uses the stretched virtual
        // camera.
        viewport.apply();
        stage.act();
        stage.draw();
    }

    private void resizeCamera(int width, int height) {
        // Passing true recenters the camera on the virtual area after a window size change.
        viewport.update(width, height, true);
    }
    private void addMyActors() {
        // Coordinates are in virtual units; the large start area sits above the two smaller ones.
        startButton = new MyButton(286,207,224,71,false);
        settingsButton = new MyButton(184,111,169,53,false);
        bestScoresButton = new MyButton(435,111,169,53,false);
    }

    private void addActorsInStage() {
        stage.addActor(startButton);
        stage.addActor(settingsButton);
        stage.addActor(bestScoresButton);
    }
}
