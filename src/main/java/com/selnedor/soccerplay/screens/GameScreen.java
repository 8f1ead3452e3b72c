/*
 * Runs a play session. A timer adds random falling items to a column starting at x 342, and the
 * stage moves and draws them. After each frame, removeItems tests every item against the ghost.
 * Two side buttons switch the ghost between its white and transparent form, and collisions only
 * count while it is white. Each caught ball adds one to score. Touching a bad item sends the score
 * to EndGameScreen.
 */
package com.selnedor.soccerplay.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.selnedor.soccerplay.Main;
import com.selnedor.soccerplay.actors.GhostActor;
import com.selnedor.soccerplay.actors.ItemActor;
import com.selnedor.soccerplay.actors.MyButton;
import com.selnedor.soccerplay.data.GameSettingsAndData;

import java.util.Iterator;

public class GameScreen extends ScreenAdapter {
    public static final float SCREEN_WIDTH = Main.SCREEN_WIDTH;
    public static final float SCREEN_HEIGHT = Main.SCREEN_HEIGHT;
    private Viewport viewport;
    private Stage stage;
    private final Main main;
    private Skin skin;
    private Label scoreLabel;
    private int score;
    private MyButton ghostWhiteButton;
    private MyButton ghostTransparentButton;
    /**
     * Holds the same actors as itemsGroup: this list is walked for collisions and the group moves
     * and draws them, so every add or removal must touch both.
     */
    private final Array<ItemActor> items=new Array<>();
    private final Group itemsGroup = new Group();
    private final Timer timerSpawnItems = new Timer();
    /**
     * Fall speed in virtual units per second, given to each item when it is created.
     */
    private float speedItems=100;
    private GhostActor ghostActor;

    public GameScreen(Main main) {
        this.main = main;
    }

    @Override
    public void show() {
        showCameraAndStage();
        skin = new Skin(Gdx.files.internal("skin/skin.json"));
        Table tableRoot = new Table();
        tableRoot.setFillParent(true);


        Table table = new Table();
        table.setBackground(skin.getDrawable("back_game"));
        scoreLabel = new Label("0",skin,"f24");
        scoreLabel.setAlignment(Align.center);

        table.add(scoreLabel).padRight(54).padTop(26).expand().align(Align.topRight).minWidth(70).minHeight(68).maxWidth(70).maxHeight(68);

        tableRoot.add(table).minWidth(SCREEN_WIDTH).minHeight(SCREEN_HEIGHT).maxWidth(SCREEN_WIDTH).maxHeight(SCREEN_HEIGHT);
        stage.addActor(tableRoot);
        addMyActors();
        addActorsInStage();
        setClickListeners();
        // Called last, because the spawn task builds items from the skin loaded above.
        spawnItem();
    }

    private void setClickListeners() {
        ghostWhiteButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ghostActor.setVisibleGhost(true);
                // Vibrates only when the saved setting is on.
                main.vibration(GameSettingsAndData.getVibrationOn());
            }
        });

        ghostTransparentButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ghostActor.setVisibleGhost(false);
                main.vibration(GameSettingsAndData.getVibrationOn());
            }
        });
    }

    @Override
    public void render(float delta) {
        renderCamera();
        // Runs after the stage has acted, so collisions use the positions from this frame's
        // movement.
        update(delta);
    }

    private void update(float delta) {
        removeItems();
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
        viewport.update(width, height, true);
    }
    private void addMyActors() {
        // Buttons on the left and right edges; the left one turns the ghost white and the right
        // one makes it transparent.
        ghostWhiteButton = new MyButton(34,69,114,114,false);
        ghostTransparentButton = new MyButton(651,69,114,114,false);
        // The ghost stands near the bottom at x 342, the left edge of the spawn column.
        ghostActor = new GhostActor(new Image(skin,"ghost_white"),new Image(skin,"ghost_transparent"), 342,46);

    }

    private void addActorsInStage() {
        stage.addActor(ghostWhiteButton);
        stage.addActor(ghostTransparentButton);
        stage.addActor(ghostActor);
        // Items are added after the ghost, so they draw on top of it.
        stage.addActor(itemsGroup);
    }

    private void spawnItem() {
        timerSpawnItems.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                ItemActor itemActor = new ItemActor(skin,speedItems);
                items.add(itemActor);
                itemsGroup.addActor(itemActor);
            }
        },1,3);
    }
    // Balls caught by the white ghost score, bad items hit by it end the game; items that fell off screen are dropped
    private void removeItems() {
        Iterator<ItemActor> iterator = items.iterator();
        while (iterator.hasNext()){
            ItemActor itemActor = iterator.next();
            if (Intersector.overlaps(ghostActor.getRect(),itemActor.getRect())){
                // While the ghost is transparent, an overlapping item is left alone, and the
                // off-screen branch is skipped until the overlap ends.
                if (itemActor.getName().equals("ball")&&ghostActor.getVisibleGhost()){
                    main.vibration(GameSettingsAndData.getVibrationOn());
                    // Pre-increment makes the label show the new total, so 4 becomes 5.
                    scoreLabel.setText(++score);
                    iterator.remove();
                    itemsGroup.removeActor(itemActor);
                }else if (itemActor.getName().equals("it_bad")&&ghostActor.getVisibleGhost()){
                    main.setScreen(new EndGameScreen(main,score));
                    // Stops further spawns from this screen's timer.
                    timerSpawnItems.clear();
                }
            }else if (itemActor.getY()+itemActor.getHeight()<0){
                iterator.remove();
                itemsGroup.removeActor(itemActor);
            }
        }
    }
}
