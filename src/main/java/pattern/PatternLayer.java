package pattern;

import app.draw.DrawParams;

import dialogs.Renderer;

import dots.DotPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the wheel renderers: the draw settings and the dots of the last pass.
 */
public abstract class PatternLayer implements Renderer {
    public DrawParams params;
    public final List<DotPoint> items = new ArrayList<>();

    @Override
    public final DrawParams getParams() {
        // Created lazily, so callers always get a settings object.
        if (this.params == null) {
            this.params = new DrawParams();
        }
        return this.params;
    }

    @Override
    public final void init(DrawParams params) {
        this.params = params;
        // Dots from the previous pass are dropped before the next one.
        this.items.clear();
    }

    @Override
    public final List<DotPoint> getItems() {
        return this.items;
    }
}
