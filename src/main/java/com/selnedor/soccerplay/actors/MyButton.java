/*
 * Invisible hit area for click listeners, placed over the artwork; passing debug true outlines it.
 */
package com.selnedor.soccerplay.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class MyButton extends Actor {
    public MyButton(float x, float y, float width, float height, boolean debug) {
        setBounds(x,y,width,height);
        setDebug(debug);
    }
}
