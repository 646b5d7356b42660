/*
 * Sets up the leaves scene and turns screen touches into water ripples. initialize loads the
 * context, resources and scene XML assets and the "leaves" resource dir, seeds PetalConfigurator's
 * static textures, registers the touch handler and adds the random-drop behaviour. update
 * reapplies every stored setting to the OGE context through the shared settings manager.
 */
package com.fentetra.leaves3d;

import android.content.Context;
import android.view.MotionEvent;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.configuration.ConfigurationReader;
import com.amaxsoftware.oge.context.AOnTouchBehaviour;
import com.amaxsoftware.oge.utils.CollisionDetector;

public class Renderer extends WallpaperRenderer {

    public static boolean WATER_EFFECT_ONLY_ON_TAP = true;

    /**
     * Touches closer together than 75 ms are ignored.
     */
    long minTouchPeriod = 75;
    long lastTouchTime = 0;

    public Renderer(Context context, OGEWallpaper service) {
        super(context, service);
    }

    @Override
    public void initialize(OGEContext c) {
        ConfigurationReader rd = new ConfigurationReader(c);
        rd.readContextConfigurationFromAssets("context.xml");
        rd.readResourcesConfigurationFromAssets("resources.xml");
        rd.readSceneConfigurationFromAssets("scene.xml");
        rd.readResourcesSceneDir("leaves");

        PetalConfigurator.bumpTexture = c.getResources().getTexture("leaf.1.bump");
        PetalConfigurator.textures = new int[]{c.getResources().getTexture("leaf.1"), c.getResources().getTexture("leaf.2")};

        c.getOnTouchBehaviours().add(new AOnTouchBehaviour(null) {
            @Override
            public void onTouch(MotionEvent event, OGEContext c, float[] nearScreenPoint, float[] farScreenPoint) {
                // With the only-on-tap setting, moves and releases are dropped and only the
                // initial press makes a ripple.
                if (WATER_EFFECT_ONLY_ON_TAP && event.getAction() != MotionEvent.ACTION_DOWN)
                    return;
                if ((System.currentTimeMillis() - lastTouchTime) > minTouchPeriod) {
                    // map the touch onto the water texture
                    float[] coords = CollisionDetector.getCollisionPointWithZPlane(nearScreenPoint, farScreenPoint, -500);
                    if (Math.abs(coords[0]) < 512 && Math.abs(coords[1]) < 512) {
                        // x maps to (x + 512) / 1024 and y is flipped, so a hit at (256, -256)
                        // becomes (0.75, 0.75).
                        WaterShader.Touch touch = new WaterShader.Touch((coords[0] + 512) / 1024, 1 - (coords[1] + 512) / 1024, System.currentTimeMillis());
                        WaterShader.touches.touches.add(0, touch);
                        WaterShader.touches.touches.pop();
                    }
                    // The timer resets even when the hit falls outside the square, so a miss still
                    // blocks touches for the next 75 ms.
                    lastTouchTime = System.currentTimeMillis();
                }
            }
        });

        c.getSceneBehaviours().add(new RandomDropsSceneBehaviour(null));

    }

    @Override
    public void update() {
        API.getSettings(getContext()).apply(getOgeContext());
    }
}
