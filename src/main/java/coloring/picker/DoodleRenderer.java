/*
 * The constructor copies the mask's pixels into a GeneratorState and seeds the history with the
 * base bitmap. paintAt turns a touch, given as fractions of the image, into a pixel and
 * scanline-fills the mask region above the threshold. It scatters white sparkles, places star
 * images in non-overlapping squares inside the fill and pushes the result as a new layer.
 * composite flattens the base and all layers for display. The images list must be set before
 * paintAt can place a star.
 */
package coloring.picker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

import viewmodel.BitmapHistory;

/**
 * Fills the region around a touch with the paint's colour and scatters random sparkles and star
 * images over it. Each result is stacked as a layer in a bitmap history.
 */
public final class DoodleRenderer {

    public final Bitmap baseBitmap;

    /**
     * Shared with paintAt: mask pixels and size, fill threshold, random source and the sparkle and
     * star tuning values.
     */
    public final GeneratorState state;

    public final BitmapHistory history;

    /**
     * Star bitmaps picked at random; it must hold at least one bitmap when a candidate is placed,
     * since nextInt needs a positive bound.
     */
    public ArrayList images;

    /**
     * paintAt reads only its colour, as the fill colour.
     */
    public final Paint paint;

    /**
     * The mask decides the fill area and its size. A mask pixel is fillable when it exceeds
     * threshold as a signed ARGB int, so any pixel with alpha 0xFF is negative.
     */
    public DoodleRenderer(Bitmap bitmap, Bitmap maskBitmap, int threshold) {
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(5.0f);
        // -1 is opaque white, the fill colour until a caller sets another.
        paint.setColor(-1);
        this.baseBitmap = bitmap;
        GeneratorState state = new GeneratorState();
        // Sparkle chance per filled pixel, star diameters from 150 up to 250, and the share of
        // candidates tried: nextInt(100) above 100-90=10 passes, 89 in 100.
        state.density = 10;
        state.maxRadius = 250;
        state.minRadius = 150;
        state.skipPercent = 90;
        state.random = new Random();
        int width = maskBitmap.getWidth();
        state.width = width;
        int height = maskBitmap.getHeight();
        state.height = height;
        state.pixels = new int[(width * height)];
        state.threshold = threshold;
        maskBitmap.getPixels(state.pixels, 0, width, 0, 0, width, height);
        this.state = state;
        BitmapHistory history = new BitmapHistory();
        history.entries = new ArrayList();
        this.history = history;
        // The base itself becomes the first history entry.
        history.addSnapshot(bitmap);
    }

    /**
     * Draws a copy of the first history entry onto the base only when the history holds exactly
     * five entries.
     */
    public final void refreshPreview() {
        BitmapHistory history = this.history;
        if (history.entries.size() == 5) {
            new Canvas(this.baseBitmap).drawBitmap(((Bitmap) history.entries.get(0)).copy(Bitmap.Config.ARGB_8888, true), 0.0f, 0.0f, null);
        }
    }

    /**
     * Maps fractions of the base bitmap's size to a pixel, rounding and clamping to the last
     * column or row; e.g. 1.0 on a 200-wide bitmap rounds to 200 and is clamped to 199.
     */
    public final Point toPixel(double fractionX, double fractionY) {
        Bitmap bitmap = this.baseBitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        double scaledWidth = (double) width;
        Double.isNaN(scaledWidth);
        int roundX = (int) Math.round(scaledWidth * fractionX);
        double scaledHeight = (double) height;
        Double.isNaN(scaledHeight);
        int roundY = (int) Math.round(scaledHeight * fractionY);
        if (roundX >= width) {
            roundX = width - 1;
        }
        if (roundY >= height) {
            roundY = height - 1;
        }
        return new Point(roundX, roundY);
    }

    /**
     * Draws every history layer, in order, over a mutable copy of the base, so the base itself is
     * left as it was. A copied list is iterated, so the history itself is not walked while drawing.
     */
    public final Bitmap composite() {
        Bitmap createBitmap = this.baseBitmap.copy(this.baseBitmap.getConfig(), true);
        Canvas canvas = new Canvas(createBitmap);
        BitmapHistory history = this.history;
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(history.entries);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            canvas.drawBitmap((Bitmap) it.next(), 0.0f, 0.0f, null);
        }
        return createBitmap;
    }

    public final void paintAt(double fractionX, double fractionY) {
        Point point = toPixel(fractionX, fractionY);
        // Runs before the new layer is added, so the five-entry check sees the history as it was
        // before this call.
        refreshPreview();
        ArrayList images = this.images;
        GeneratorState state = this.state;
        int width = state.width;
        int height = state.height;
        int size = width * height;
        // Fresh arrays for each call: visited marks filled pixels, and outputPixels starts all
        // zeros, fully transparent.
        state.visited = new boolean[size];
        state.outputPixels = new int[size];
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        ArrayList spans = new ArrayList();
        ArrayList placed = new ArrayList();
        ArrayList candidates = new ArrayList();
        // Queue of seed points for spans still to fill; the touched pixel is the first seed.
        LinkedList linkedList = new LinkedList();
        Random random = state.random;
        // Scanline flood fill; each span keeps its centre index in x and its length in y.
        do {
            Point span = new Point();
            int y = point.y;
            int x = point.x;
            // Walks left to the start of the run of mask pixels above the threshold.
            while (x > 0 && state.pixelAt(x - 1, y) > state.threshold) {
                x--;
            }
            // These flags keep a continuous run of fillable pixels above or below from being
            // queued more than once; a flag resets when that run breaks.
            int aboveQueued = 0;
            int belowQueued = 0;
            while (true) {
                // The span ends at the right edge or at the first pixel that is already visited or
                // not above the threshold.
                if (x >= width || !state.isFillable(x, y)) {
                    break;
                }
                int index = (state.width * y) + x;
                state.visited[index] = true;
                span.y++;
                // The region takes the paint's colour; sparkles below go over it.
                state.outputPixels[index] = paint.getColor();
                // With density 10, a nextInt(100) of 90 to 99 makes a sparkle, 10 in 100 filled
                // pixels.
                if (random.nextInt(100) >= 100 - state.density) {
                    // White with random alpha 0 to 254. Spread is 0 to 2, and only a spread of 2
                    // also colours the four neighbours at distance 1.
                    int argb = Color.argb(random.nextInt(255), 255, 255, 255);
                    int spread = random.nextInt(3);
                    state.outputPixels[index] = argb;
                    Point[] directions = {new Point(0, 1), new Point(0, -1), new Point(1, 0), new Point(-1, 0)};
                    for (int step = 1; step < spread; step++) {
                        for (int dir = 0; dir < 4; dir++) {
                            Point direction = directions[dir];
                            // A neighbour is coloured only if its index is inside the array and
                            // its mask pixel is above the threshold; it is not marked visited.
                            int target = ((direction.y * step + y) * width) + direction.x * step + x;
                            if (target > 0 && target < size && state.pixels[target] > state.threshold) {
                                state.outputPixels[target] = argb;
                            }
                        }
                    }
                }
                if (aboveQueued == 0 && y > 0 && state.isFillable(x, y - 1)) {
                    linkedList.add(new Point(x, y - 1));
                    aboveQueued = 1;
                } else if (aboveQueued != 0 && y > 0 && !state.isFillable(x, y - 1)) {
                    aboveQueued = 0;
                }
                if (belowQueued == 0 && y < height - 1 && state.isFillable(x, y + 1)) {
                    linkedList.add(new Point(x, y + 1));
                    belowQueued = 1;
                } else if (belowQueued != 0 && y < height - 1 && !state.isFillable(x, y + 1)) {
                    belowQueued = 0;
                }
                x++;
            }
            // Turns x from the end of the span into its centre index: a span from x=10 to 19 on
            // row 3 of width 100 ends at x=20 with length 10, giving 20-5+300=315.
            span.x = x - (span.y / 2) + (y * state.width);
            spans.add(span);
            // Takes the next queued seed, and the loop ends when the queue is empty. A seed
            // already filled by an earlier span gives a span of length 0, which is still recorded.
            point = (Point) linkedList.poll();
        } while (point != null);
        // Pick a random square in each long enough span that lies wholly inside the filled area.
        Iterator it = spans.iterator();
        while (it.hasNext()) {
            Point span = (Point) it.next();
            // Only spans longer than minRadius get a square. The diameter is minRadius plus a
            // random value below the length minus minRadius, capped at maxRadius. For a span of
            // length 400 the range is 250, so the diameter falls between 150 and 399 and is capped
            // at 250.
            int range = span.y - state.minRadius;
            if (range > 0) {
                int diameter = random.nextInt(range) + state.minRadius;
                int maxRadius = state.maxRadius;
                if (diameter > maxRadius) {
                    diameter = maxRadius;
                }
                int half = diameter / 2;
                int length = span.y;
                // The span's start plus half the diameter plus a random offset below
                // length-diameter keeps the centre on the span; since diameter < length, the bound
                // is at least 1.
                int center = (span.x - (length / 2)) + half + random.nextInt(length - diameter);
                int centerX = center % width;
                int centerY = center / width;
                // A square of side diameter+1 around the centre must lie inside the bitmap and be
                // wholly visited.
                boolean fits = true;
                for (int row = centerY - half; row <= centerY + half; row++) {
                    if (row < 0 || row >= height) {
                        fits = false;
                        break;
                    }
                    for (int col = centerX - half; col <= centerX + half; col++) {
                        if (col < 0 || col >= width || !state.visited[(width * row) + col]) {
                            fits = false;
                            break;
                        }
                    }
                    if (!fits) {
                        break;
                    }
                }
                if (fits) {
                    // A candidate stores its centre index in x and its diameter in y.
                    candidates.add(new Point(center, diameter));
                }
            }
        }
        // The fill and sparkles become the layer's pixels before stars are drawn over them.
        createBitmap.setPixels(state.outputPixels, 0, state.width, 0, 0, state.width, state.height);
        Canvas canvas = new Canvas(createBitmap);
        Iterator it2 = candidates.iterator();
        while (it2.hasNext()) {
            Point candidate = (Point) it2.next();
            if (random.nextInt(100) > 100 - state.skipPercent) {
                int index = candidate.x;
                int candidateX = index % width;
                int candidateY = index / width;
                Iterator it3 = placed.iterator();
                while (true) {
                    if (it3.hasNext()) {
                        Point other = (Point) it3.next();
                        int otherIndex = other.x;
                        int otherX = otherIndex % width;
                        int otherY = otherIndex / width;
                        // A candidate is dropped when its centre is closer to any placed star than
                        // the sum of their diameters.
                        if (Math.sqrt(Math.pow((double) (otherX - candidateX), 2.0d) + Math.pow((double) (otherY - candidateY), 2.0d)) < ((double) (other.y + candidate.y))) {
                            break;
                        }
                    } else {
                        // No placed star is too close, so a random image is scaled to fit a
                        // diameter-sized square with its aspect kept, then centred on the point.
                        // For example, a 100x50 image with diameter 200 scales by min(2, 4)=2 to
                        // 200x100.
                        Bitmap bitmap = (Bitmap) images.get(random.nextInt(images.size()));
                        float f = (float) candidate.y;
                        float min = Math.min(f / ((float) bitmap.getWidth()), f / ((float) bitmap.getHeight()));
                        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(((float) bitmap.getWidth()) * min), Math.round(((float) bitmap.getHeight()) * min), true);
                        canvas.drawBitmap(createScaledBitmap, (float) (candidateX - (createScaledBitmap.getWidth() / 2)), (float) (candidateY - (createScaledBitmap.getHeight() / 2)), null);
                        placed.add(new Point(candidate.x, candidate.y));
                        break;
                    }
                }
            }
        }
        // Both working arrays are null between calls.
        state.outputPixels = null;
        state.visited = null;
        this.history.addSnapshot(createBitmap);
    }
}
