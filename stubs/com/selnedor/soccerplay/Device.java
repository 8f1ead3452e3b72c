/*
 * Time in waitSeconds is wall-clock: it sleeps 16 ms between frames until the span ends, so the
 * game sees real deltas. Taps turn world points into surface pixels with y flipped: (67, 302)
 * becomes (134, 720 - 604) = (134, 116).
 */
package com.selnedor.soccerplay;

import android.content.Context;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selnedor.soccerplay.data.GameSettingsAndData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the phone: starts AndroidLauncher under Robolectric, gives it a landscape
 * 1600x720 surface, draws frames at 60 a second, plays music through ShadowMediaPlayer and turns
 * a tap at a world point into touch events on the GL view. As the start it plays the steps given
 * in -Dsteps ("tap X Y", "wait S", "seed N" for MathUtils.random, "launch": a new launch on the same
 * stored preferences).
 */
@RunWith(RobolectricTestRunner.class)
public class Device {
    private static final int WIDTH = 1600, HEIGHT = 720;
    /**
     * A device GL10 runs each call on the driver, but this proxy does nothing and returns null for
     * every method except glGetString, which it hands to GLES20.
     */
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? GLES20.glGetString((Integer) args[0]) : null);
    private ActivityController<AndroidLauncher> controller;
    private AndroidGraphics graphics;

    /** A new install: nothing stored yet. */
    public Device start() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        return launch(true);
    }

    /**
     * Launches the game again; fresh empties the preferences, which GameSettingsAndData keeps open
     * from its first use for the whole JVM, before Main starts.
     */
    public Device launch(boolean fresh) {
        if (controller != null) controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        graphics = (AndroidGraphics) controller.get().getGraphics();
        if (fresh) GameSettingsAndData.clear();
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
        frame();
        vibrated();
        return this;
    }

    private void frame() {
        graphics.onDrawFrame(gl);
    }

    public Device waitSeconds(float seconds) throws InterruptedException {
        for (long end = System.nanoTime() + (long) (seconds * 1e9); System.nanoTime() < end; frame()) {
            Thread.sleep(16);
        }
        return this;
    }

    public Device tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        return this;
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x * WIDTH / Main.SCREEN_WIDTH,
                HEIGHT - y * HEIGHT / Main.SCREEN_HEIGHT, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
        frame();
    }

    public Main main() {
        return (Main) Gdx.app.getApplicationListener();
    }

    public Screen screen() {
        return main().getScreen();
    }

    /** The shown screen's stage, which each screen makes the input processor. */
    public List<Actor> actors() {
        List<Actor> actors = new ArrayList<>();
        collect(((Stage) Gdx.input.getInputProcessor()).getRoot(), actors);
        return actors;
    }

    private static void collect(Group group, List<Actor> actors) {
        for (Actor actor : group.getChildren()) {
            if (!actor.isVisible()) continue;
            actors.add(actor);
            if (actor instanceof Group) collect((Group) actor, actors);
        }
    }

    public List<String> labels() {
        List<String> texts = new ArrayList<>();
        for (Actor actor : actors()) if (actor instanceof Label) texts.add(((Label) actor).getText().toString());
        return texts;
    }

    /** Whether the device vibrated since the last call. */
    public boolean vibrated() {
        Vibrator vibrator = (Vibrator) controller.get().getSystemService(Context.VIBRATOR_SERVICE);
        boolean vibrated = shadowOf(vibrator).getMilliseconds() > 0;
        ShadowVibrator.reset();
        return vibrated;
    }

    public boolean musicPlaying() throws ReflectiveOperationException {
        Field music = Main.class.getDeclaredField("music");
        music.setAccessible(true);
        return ((Music) music.get(main())).isPlaying();
    }

    public void report(String step) throws ReflectiveOperationException {
        System.out.println("== " + step + " ==");
        System.out.println("screen: " + screen().getClass().getSimpleName());
        for (Actor actor : actors()) {
            Vector2 at = actor.localToStageCoordinates(new Vector2());
            System.out.printf("  %s %s at %.0f,%.0f size %.0fx%.0f%s%n", actor.getClass().getSimpleName(),
                    actor.getName() == null ? "" : actor.getName(), at.x, at.y, actor.getWidth(), actor.getHeight(),
                    actor instanceof Label ? " text \"" + ((Label) actor).getText() + "\""
                            : actor instanceof Image ? " drawable " + ((Image) actor).getDrawable() : "");
        }
        System.out.println("vibrated: " + (vibrated() ? "yes" : "no") + ", music: " + (musicPlaying() ? "playing" : "stopped"));
    }

    @Test
    public void play() throws Exception {
        start().report("start");
        String[] words = System.getProperty("steps", "").replace(';', ' ').trim().split("\\s+");
        for (int i = 0; i < words.length; i++) {
            String step = words[i];
            if (step.equals("tap")) tap(Float.parseFloat(words[++i]), Float.parseFloat(words[i + 1])).report("tap " + words[i] + " " + words[++i]);
            else if (step.equals("wait")) waitSeconds(Float.parseFloat(words[++i])).report("wait " + words[i]);
            else if (step.equals("launch")) launch(false).report("launch");
            else if (step.equals("seed")) MathUtils.random.setSeed(Long.parseLong(words[++i]));
            else if (!step.isEmpty()) throw new IllegalArgumentException("unknown step: " + step);
        }
    }
}
