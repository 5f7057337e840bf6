package android.app.wallpaper;

/**
 * Test host only: Robolectric 4.18 shadows name this SDK 36 class, so WallpaperManager fails to
 * load on SDK 35 without it.
 */
public final class WallpaperDescription {
}
