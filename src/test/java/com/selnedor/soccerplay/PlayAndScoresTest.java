/*
 * Play runs under fixed random seeds, so the kinds of items come in a known order. Each test waits
 * real time for items to fall and reads the outcome from the labels, the visible ItemActors and
 * the three stored best scores. Timings below follow the class comment: spawns at 1, 4, 7 s after
 * START, each reaching the ghost's top 1.74 s later.
 */
package com.selnedor.soccerplay;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selnedor.soccerplay.actors.ItemActor;
import com.selnedor.soccerplay.data.GameSettingsAndData;
import com.selnedor.soccerplay.screens.EndGameScreen;
import com.selnedor.soccerplay.screens.GameScreen;
import com.selnedor.soccerplay.screens.MainMenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Play, game over, best scores and what stays stored. Items spawn 1 s after
 * START and every 3 s, and reach the ghost's top 1.74 s after they spawn.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayAndScoresTest {
    private final Device device = new Device().start();

    /**
     * Device.actors walks only visible actors, depth first, so hidden items are not counted and
     * the list is in stage order.
     */
    private List<ItemActor> items() {
        List<ItemActor> items = new ArrayList<>();
        for (Actor actor : device.actors()) if (actor instanceof ItemActor) items.add((ItemActor) actor);
        return items;
    }

    private List<Integer> stored() {
        return List.of(GameSettingsAndData.getMax3Scores(0), GameSettingsAndData.getMax3Scores(1),
                GameSettingsAndData.getMax3Scores(2));
    }

    @Test
    public void whiteGhostScoresBallsAndEndsOnBadItemsTransparentLetsThemPass() throws Exception {
        // The wait reaches 3.2 s, past the first item's arrival at 1 + 1.74 = 2.74 s, so the ball
        // has been scored.
        MathUtils.random.setSeed(11); // a ball, then bad items
        device.tap(397, 242).waitSeconds(3.2f);
        assertEquals("1", device.labels().get(0));
        assertTrue(device.vibrated());

        // The wait ends at 3.2 + 6.3 = 9.5 s. The item spawned at 4 s reached the ghost at 5.74 s,
        // passed and fell off. The item spawned at 7 s arrived at 8.74 s and is still there, and
        // the next spawn at 10 s has not come yet, hence exactly one item.
        device.tap(708, 126).waitSeconds(6.3f); // TRANSPARENT: the first bad item passes and falls off
        assertEquals(GameScreen.class, device.screen().getClass());
        List<ItemActor> items = items();
        assertEquals(1, items.size());
        assertEquals("it_bad", items.get(0).getName());
        assertTrue(items.get(0).getX() >= 342 && items.get(0).getX() + items.get(0).getWidth() <= 459);

        // Turning WHITE while a bad item overlaps ends the game at once. The end screen shows the
        // score of the one ball.
        device.tap(91, 126); // WHITE while the second bad item touches the ghost
        assertEquals(EndGameScreen.class, device.screen().getClass());
        assertEquals(List.of("1"), device.labels());
    }

    @Test
    public void gameOverStoresTheScoreAmongTheBestThreeAndMenuReturns() throws Exception {
        MathUtils.random.setSeed(4); // a ball, then a bad item
        // With no ghost change, the ball from 1 s scores at 2.74 s and the bad item from 4 s ends
        // the game at 5.74 s, so by 6.5 s the end screen is showing.
        device.tap(397, 242).waitSeconds(6.5f);
        assertEquals(List.of("1"), device.labels());
        // A fresh install stores zeros, so the single score 1 lands in slot 0.
        assertEquals(List.of(1, 0, 0), stored());
        assertEquals(MainMenuScreen.class, device.tap(67, 302).screen().getClass());
    }

    @Test
    public void scoresMergeSortedAndDistinct() {
        GameSettingsAndData.setMax3Scores(0, 3);
        GameSettingsAndData.setMax3Scores(1, 1);
        device.main().setScreen(new EndGameScreen(device.main(), 1));
        // A score of 1 is already stored, so it is not added again and the slots stay 3, 1, 0.
        assertEquals(List.of(3, 1, 0), stored());
        device.main().setScreen(new EndGameScreen(device.main(), 2));
        // 2 goes between 3 and 1, and the 0 drops out of the three slots.
        assertEquals(List.of(3, 2, 1), stored());
    }

    @Test
    public void bestScoresShowsTheStoredThreeHighestLeft() {
        GameSettingsAndData.setMax3Scores(0, 9);
        GameSettingsAndData.setMax3Scores(1, 5);
        GameSettingsAndData.setMax3Scores(2, 2);
        device.tap(519, 137);
        assertEquals(List.of("9", "5", "2"), device.labels());
    }

    @Test
    public void scoresAndSettingsStayForTheNextLaunch() throws Exception {
        // Showing an EndGameScreen for 4 stores it among the best three.
        device.main().setScreen(new EndGameScreen(device.main(), 4));
        device.tap(67, 302).tap(268, 137).tap(350, 220).tap(350, 130); // MENU, SETTINGS, MUSIC, VIBRATION
        // The relaunch keeps the preferences, so the stored score and both switched-off flags must
        // still be in effect.
        device.launch(false);
        assertFalse(device.musicPlaying());
        assertEquals(List.of("4", "0", "0"), device.tap(519, 137).labels());
        assertEquals(List.of("OFF", "OFF"), device.tap(67, 302).tap(268, 137).labels());
        device.tap(67, 302).tap(397, 242).tap(91, 126);
        assertFalse(device.vibrated());
    }
}
