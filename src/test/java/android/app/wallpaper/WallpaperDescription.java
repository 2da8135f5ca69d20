package android.app.wallpaper;

/** Test host only: Robolectric 4.18.1's wallpaper shadow names this API 36 class. */
public final class WallpaperDescription {
}
