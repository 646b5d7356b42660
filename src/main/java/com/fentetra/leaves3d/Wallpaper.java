/*
 * Wallpaper service whose engine renders through a new Renderer bound to this service.
 */
package com.fentetra.leaves3d;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;

public class Wallpaper extends OGEWallpaper {

    @Override
    public WallpaperRenderer getNewRenderer(OGEWallpaper service) {
        return new Renderer(this, service);
    }

}
