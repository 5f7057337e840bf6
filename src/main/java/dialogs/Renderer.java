package dialogs;

import app.draw.DrawParams;

import dots.DotPoint;

import java.util.List;

/**
 * Draws the colour wheel into params.canvas and keeps the dots it drew.
 */
public interface Renderer {
    void draw();

    DrawParams getParams();

    void init(DrawParams params);

    /**
     * The dots kept from drawing, each with its position and colour.
     */
    List<DotPoint> getItems();
}
