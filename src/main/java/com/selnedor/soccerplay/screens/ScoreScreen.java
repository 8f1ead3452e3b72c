/*
 * Lists the three stored best scores side by side over a score background, with a menu button to
 * return. The values are read from storage once, when the screen is shown, so they show what
 * EndGameScreen last saved. Setup follows the other screens: the stage and input first, then the
 * skin, the layout, the button and its listener.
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
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.selnedor.soccerplay.Main;
import com.selnedor.soccerplay.actors.MyButton;
import com.selnedor.soccerplay.data.GameSettingsAndData;

public class ScoreScreen extends ScreenAdapter {
    public static final float SCREEN_WIDTH = Main.SCREEN_WIDTH;
    public static final float SCREEN_HEIGHT = Main.SCREEN_HEIGHT;
    private Viewport viewport;
    private Stage stage;
    private final Main main;
    private MyButton menuButton;

    private Skin skin;

    public ScoreScreen(Main main) {
        this.main = main;
    }

    @Override
    public void show() {
        showCameraAndStage();
        skin = new Skin(Gdx.files.internal("skin/skin.json"));
        Table tableRoot = new Table();
        tableRoot.setFillParent(true);


        Table table = new Table();
        table.setBackground(skin.getDrawable("back_score"));
        // Slot 0 holds the highest score, so the list reads from highest to lowest, left to right.
        Label label = new Label(String.valueOf(GameSettingsAndData.getMax3Scores(0)),skin,"f40");
        // Aligns the text inside each label's own bounds; the cells handle placement in the table.
        label.setAlignment(Align.top);
        // Each of the three cells is fixed at 204 units wide. The first cell expands and pushes
        // right while the last expands and pushes left, so the spare width is split between them
        // and the three labels sit together in the middle.
        table.add(label).expand().align(Align.right).minWidth(204).maxWidth(204);

        label = new Label(String.valueOf(GameSettingsAndData.getMax3Scores(1)),skin,"f40");
        label.setAlignment(Align.top);
        table.add(label).minWidth(204).maxWidth(204);

        label = new Label(String.valueOf(GameSettingsAndData.getMax3Scores(2)),skin,"f40");
        label.setAlignment(Align.top);
        table.add(label).expandX().align(Align.left).minWidth(204).maxWidth(204);

        // Equal min and max pin the background table to exactly the virtual screen size.
        tableRoot.add(table).minWidth(SCREEN_WIDTH).minHeight(SCREEN_HEIGHT).maxWidth(SCREEN_WIDTH).maxHeight(SCREEN_HEIGHT);
        stage.addActor(tableRoot);
        addMyActors();
        addActorsInStage();
        setClickListeners();
    }

    private void setClickListeners() {

            menuButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // A fresh menu screen is created on each click.
                    main.setScreen(new MainMenuScreen(main));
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
        // Frees the stage and the skin that show created.
        stage.dispose();
        skin.dispose();
    }
    private void showCameraAndStage() {
        viewport = new StretchViewport(SCREEN_WIDTH, SCREEN_HEIGHT);
        stage = new Stage(viewport);
        // Input goes to this stage until another screen's show replaces it.
        Gdx.input.setInputProcessor(stage);
    }

    private void renderCamera() {
        ScreenUtils.clear(Color.ROYAL);
        viewport.apply();
        // Acting with no argument uses the frame delta, capped by the stage.
        stage.act();
        stage.draw();
    }

    private void resizeCamera(int width, int height) {
        viewport.update(width, height, true);
    }
    private void addMyActors() {
        // Same position and size as the menu button on the end screen, so both backgrounds are
        // expected to put the button in that spot.
        menuButton=new MyButton(43,270,48,65,false);
    }

    private void addActorsInStage() {
        stage.addActor(menuButton);
    }
}
