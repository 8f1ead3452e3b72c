/*
 * Each test starts from a fresh install through Device.start and drives the game with taps in
 * world units of the 800x360 panel. It checks the shown screen, the visible label texts in stage
 * order, the stored flags and whether the music is playing.
 */
package com.selnedor.soccerplay;

import com.selnedor.soccerplay.data.GameSettingsAndData;
import com.selnedor.soccerplay.screens.GameScreen;
import com.selnedor.soccerplay.screens.MainMenuScreen;
import com.selnedor.soccerplay.screens.ScoreScreen;
import com.selnedor.soccerplay.screens.SettingsScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The start, the menu and the settings, tapped as a player would. */
@RunWith(RobolectricTestRunner.class)
public class MenuAndSettingsTest {
    /**
     * JUnit makes a new instance for every test method, so every test gets its own launch with the
     * preferences cleared.
     */
    private final Device device = new Device().start();

    @Test
    public void startShowsMenuWithMusicUnlessStoredOff() throws Exception {
        assertEquals(MainMenuScreen.class, device.screen().getClass());
        assertTrue(device.musicPlaying());
        // The flag is stored before launch(false), which keeps the preferences, so Main.create
        // reads it as off and pauses the music.
        GameSettingsAndData.setMusicOn(false);
        device.launch(false);
        assertEquals(MainMenuScreen.class, device.screen().getClass());
        assertFalse(device.musicPlaying());
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        // (67, 302) lies inside the settings screen's menu button (x 43 to 91, y 270 to 335), and
        // each screen is left through it before the next one is opened.
        assertEquals(SettingsScreen.class, device.tap(268, 137).screen().getClass());
        assertEquals(MainMenuScreen.class, device.tap(67, 302).screen().getClass());
        assertEquals(ScoreScreen.class, device.tap(519, 137).screen().getClass());
        assertEquals(MainMenuScreen.class, device.tap(67, 302).screen().getClass());
        assertEquals(GameScreen.class, device.tap(397, 242).screen().getClass());
    }

    @Test
    public void settingsSwitchMusicAndVibrationAtOnce() throws Exception {
        device.tap(268, 137);
        // The labels come back in the order they were added, music first, then vibration.
        assertEquals(List.of("ON", "ON"), device.labels());
        device.tap(350, 220); // MUSIC
        assertEquals(List.of("OFF", "ON"), device.labels());
        assertFalse(GameSettingsAndData.getMusicOn());
        assertFalse(device.musicPlaying());
        device.tap(350, 130); // VIBRATION
        assertEquals(List.of("OFF", "OFF"), device.labels());
        assertFalse(GameSettingsAndData.getVibrationOn());
        device.tap(350, 220);
        assertTrue(GameSettingsAndData.getMusicOn());
        assertTrue(device.musicPlaying());

        // Vibration was switched off at the VIBRATION tap, so tapping WHITE does not vibrate.
        // Setting the flag directly then makes the same tap vibrate, which shows the flag is read
        // at tap time.
        device.tap(67, 302).tap(397, 242).tap(91, 126); // MENU, START, WHITE
        assertEquals(GameScreen.class, device.screen().getClass());
        assertFalse(device.vibrated());
        GameSettingsAndData.setVibrationOn(true);
        device.tap(91, 126);
        assertTrue(device.vibrated());
    }
}
