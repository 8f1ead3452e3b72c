/*
 * Item that falls from above the top edge at a fixed speed and is named either ball or it_bad, so
 * a collision check can tell the two apart. Its image is drawn by hand instead of being added as a
 * child.
 */
package com.selnedor.soccerplay.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.selnedor.soccerplay.Main;

public class ItemActor extends Actor {
    private final Image image;
    public float width;
    public float height;
    public float speed;
    private  final Rectangle rect;
    public ItemActor(Skin skin,float speed) {
        rect =new Rectangle();
        // The bounds are inclusive, so 0..2 picks one of three bad sprites and 3..5 picks the
        // ball, which gives each kind a half chance.
        int type = MathUtils.random(0, 5);
        if (type >= 0 && type <= 2) {
            image = new Image(skin, "it_bad" + type);
            setName("it_bad");
        } else {
            image = new Image(skin, "ball");
            setName("ball");
        }
        width = image.getWidth();
        height = image.getHeight();
        this.speed=speed;
        // Random left edge that keeps the whole item between x 342 and 459; an item 40 wide lands
        // at 342..419.
        setX(MathUtils.random(342, 459 - width));
        // Starts just above the visible area, so it slides in from the top.
        setY(Main.SCREEN_HEIGHT);
        setSize(width,height);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The image is not a child, so each frame the actor's position, size, origin, rotation and
        // scale are copied onto it.
        image.setBounds(getX(),getY(),getWidth(),getHeight());
        image.setOrigin(getOriginX(),getOriginY());
        image.setRotation(getRotation());
        image.setScale(getScaleX(),getScaleY());
        image.draw(batch,parentAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Moves downward at speed units per second; at speed 100 and delta 0.016 it drops 1.6
        // units.
        moveBy(0,-speed*delta);
    }
    public Rectangle getRect(){
        return rect.set(getX(),getY(),getWidth(),getHeight());
    }
}
