/*
 * Player figure built from two stacked images, and only one of them is shown at a time. The
 * visibleGhost flag records which one is shown, and getRect supplies the bounds for collision
 * checks, so callers use both to decide whether an item counts as hit.
 */
package com.selnedor.soccerplay.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class GhostActor extends Group {
    private final Image imageGhostWhite;
    private final Image imageGhostTransparent;
    private final Rectangle rect;
    /**
     * True while the white image is the one shown.
     */
    private boolean visibleGhost;

    public GhostActor(Image imageGhostWhite, Image imageGhostTransparent, float x, float y) {
        rect = new Rectangle();
        visibleGhost = true;
        this.imageGhostWhite = imageGhostWhite;
        this.imageGhostTransparent = imageGhostTransparent;
        addActor(imageGhostWhite);
        addActor(imageGhostTransparent);
        // Hides the transparent image at the start, so the visible images agree with visibleGhost
        // being true.
        imageGhostTransparent.setVisible(false);
        // Size comes from the white image, so both images are expected to share it.
        setBounds(x,y,imageGhostWhite.getWidth(),imageGhostWhite.getHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }
    public Rectangle getRect(){
        // Refills and returns one shared Rectangle, so the next call overwrites it; copy it if it
        // must be kept.
        return rect.set(getX(),getY(),getWidth(),getHeight());
    }

    public void setVisibleGhost(boolean visibleGhost) {
        // Shows exactly one of the two images, always the opposite of the other.
        imageGhostWhite.setVisible(visibleGhost);
        imageGhostTransparent.setVisible(!visibleGhost);
        this.visibleGhost=visibleGhost;
    }

    public boolean getVisibleGhost() {
        return visibleGhost;
    }
}
