/*
 * Empty package-private class with no fields, constructors or methods.
 */
package com.obraren.main.wallpaper;

class WallpaperPlaceholder {
}
