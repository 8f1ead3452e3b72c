/*
 * End-of-game screen. It shows the final score over its own background and merges that score into
 * the stored top-three list once, when the screen is shown. A menu button leads back to
 * MainMenuScreen. The stage is built first and takes input, then the skin, the layout, the button
 * and its listener are set up in order.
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
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.selnedor.soccerplay.Main;
import com.selnedor.soccerplay.actors.MyButton;
import com.selnedor.soccerplay.data.GameSettingsAndData;

import java.util.HashSet;

public class EndGameScreen extends ScreenAdapter {
    private final int score;
    public static final float SCREEN_WIDTH = Main.SCREEN_WIDTH;
    public static final float SCREEN_HEIGHT = Main.SCREEN_HEIGHT;
    private Viewport viewport;
    private Stage stage;
    private final Main main;
    private MyButton menuButton;

    private Skin skin;

    public EndGameScreen(Main main, int score) {
        this.main = main;
        this.score = score;
    }

    @Override
    public void show() {
        // Must run first, because the later steps add actors to the stage it creates.
        showCameraAndStage();
        skin = new Skin(Gdx.files.internal("skin/skin.json"));
        Table tableRoot = new Table();
        tableRoot.setFillParent(true);


        Table table = new Table();
        table.setBackground(skin.getDrawable("back_end"));

        // The score label sits at the bottom of a cell that fills the table, lifted 159 units
        // above the lower edge.
        table.add(new Label(String.valueOf(score),skin,"f72")).padBottom(159).expand().align(Align.bottom);

        // Equal min and max pin the background table to exactly the virtual screen size.
        tableRoot.add(table).minWidth(SCREEN_WIDTH).minHeight(SCREEN_HEIGHT).maxWidth(SCREEN_WIDTH).maxHeight(SCREEN_HEIGHT);
        stage.addActor(tableRoot);
        addMyActors();
        addActorsInStage();
        setClickListeners();
        // Runs on every show, so showing this screen again would merge the same score again.
        setBestScores();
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
        stage.dispose();
        skin.dispose();
    }
    private void showCameraAndStage() {
        viewport = new StretchViewport(SCREEN_WIDTH, SCREEN_HEIGHT);
        stage = new Stage(viewport);
        Gdx.input.setInputProcessor(stage);
    }

    private void renderCamera() {
        // The stage acts with the frame delta, which the stage caps, and then draws over a cleared
        // background.
        ScreenUtils.clear(Color.ROYAL);
        viewport.apply();
        stage.act();
        stage.draw();
    }

    private void resizeCamera(int width, int height) {
        // With StretchViewport, the fixed virtual size is stretched to the window, so button
        // coordinates stay in virtual units.
        viewport.update(width, height, true);
    }
    private void addMyActors() {
        // Hit area over the menu artwork at the upper left of the background.
        menuButton=new MyButton(43,270,48,65,false);
    }

    private void addActorsInStage() {
        stage.addActor(menuButton);
    }

    // Keeps the three highest distinct scores; zeros pad the list so it always has three entries
    private void setBestScores(){
        // Three zeros are added before the distinct values, so at least three entries exist even
        // when the set holds one value.
        Array<Integer> bestScores = new Array<>();
        HashSet<Integer> set=new HashSet<>();
        set.add(score);
        for (int i = 0; i < 3; i++) {
            set.add(GameSettingsAndData.getMax3Scores(i));
            bestScores.add(0);
        }
        // Example: score 7 with stored 10, 7, 0 gives the set {0, 7, 10}, and the list becomes 0,
        // 0, 0 plus those three values in any order.
        for (Integer value: set) {
            bestScores.add(value);
        }
        // Sorting and reversing makes the list descending, so the example becomes 10, 7, 0, 0, 0,
        // 0 and slots 0..2 get 10, 7, 0.
        bestScores.sort();
        bestScores.reverse();
        for (int i = 0; i < 3; i++) {
            GameSettingsAndData.setMax3Scores(i,bestScores.get(i));
        }
    }
}
