/*
 * Builds one shared settings manager from the settings.xml asset and defines the setting items it
 * can hold, each of which pushes its value into the running scene when applied. getSettings
 * creates the manager on its first call and caches it in a static field, so the settings screen
 * and the renderer share one instance. Each nested item class carries an XStream alias equal to
 * its class name and is handed to the reader. The items act on the OGE context: they swap
 * textures, drawers and models on the "bg" object, or write static fields read by Renderer,
 * WaterShader, PetalConfigurator and RandomDropsSceneBehaviour.
 */
package com.fentetra.leaves3d;

import android.content.Context;
import android.util.Log;

import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsReader;
import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;
import com.amaxsoftware.lwpsengine.settings.items.SeekbarItem;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.sprite.Sprite;
import com.amaxsoftware.oge.objects.sprite.SpriteModelFactory;
import com.amaxsoftware.oge.resources.Resources;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.GLESUitls;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.IOException;
import java.util.List;

public class API {

    protected static String bg;
    protected static String sign;
    protected static boolean waterEffectEnabled = true;

    /**
     * Filled on the first getSettings call; later calls return the same instance.
     */
    private static SettingsManager settings;

    public static SettingsManager getSettings(Context context) {
        if (settings == null) {
            try {
                SettingsReader reader = new SettingsReader();
                // Each nested item class is listed here so its XStreamAlias annotation reaches the
                // reader; a new item type needs adding to this array as well.
                reader.setAdditionalClassesWithAnnonations(new Class[] {Bg.class, Petals.class
                        , WaterEffectOnlyOnTap.class
                        , WaterEffectEnabled.class
                        , WaterEffectDetalizationLevel.class
                        , WaterEffectWavePower.class
                        , WaterPoints.class
                        , WaterEffectRandomDrops.class});
                settings = reader.getConfiguredSM(context, "settings.xml");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Work type and init are set once, right after loading and before the manager is
            // returned to any caller.
            settings.setWorkType(EWorkType.PRO);
            settings.init();
        }
        return settings;
    }

    @XStreamAlias("Bg")
    public static class Bg extends OptionsListItem {

        @Override
        public void apply(OGEContext c) {
            // Only the first selected key is used, as an asset name: key "1" loads "bgs/1.jpg".
            String texture = getSelectedKeys().get(0);
            SceneObject bgObject = c.getObjects().get("bg");
            // A texture id above zero means a background is already loaded, so its GL texture is
            // deleted before the new one replaces it on the sprite.
            if (bgObject.getModel().getTexture() > 0)
                GLESUitls.deleteTexture(bgObject.getModel().getTexture());
            try {
                ((Sprite)bgObject).setTexture(GLESUitls.loadTextureFromAssets(c.getContext(), "bgs/" + texture + ".jpg"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @XStreamAlias("Petals")
    public static class Petals extends OptionsListItem {

        @Override
        public void apply(OGEContext c) {
            List<String> keys = getSelectedKeys();
            // With no petal type selected, the whole "petals" random-object group is turned off
            // instead of leaving an empty texture list.
            if (keys.size() == 0)
                c.getRandomObjects().getGroup("petals").setEnabled(false);
            else {
                c.getRandomObjects().getGroup("petals").setEnabled(true);
                // The array is rebuilt from the selection and replaces the defaults set in
                // Renderer.initialize: keys ["a", "b"] give textures "petal.a" and "petal.b",
                // which PetalConfigurator picks from at random.
                PetalConfigurator.textures = new int[keys.size()];
                for (int i = 0; i < keys.size(); i++) {
                    PetalConfigurator.textures[i] = c.getResources().getTexture("petal." + keys.get(i));
                }
            }
        }
    }

    @XStreamAlias("WaterEffectOnlyOnTap")
    public static class WaterEffectOnlyOnTap extends CheckBoxItem {

        @Override
        public void apply(OGEContext c) {
            // Read by the touch handler in Renderer, which then ignores every action except
            // ACTION_DOWN.
            Renderer.WATER_EFFECT_ONLY_ON_TAP = getState();
        }
    }

    @XStreamAlias("WaterEffectEnabled")
    public static class WaterEffectEnabled extends CheckBoxItem {

        public WaterEffectEnabled() {
            setTitle("@lwps_RGEnabled");
            setKey("waterEffect.enabled");
        }

        @Override
        public void apply(OGEContext c) {
            // Switches the background between the "waterDrawer" shader and the engine's default
            // sprite drawer, so turning the effect off draws the plain texture.
            c.getObjects().get("bg").setModelDrawer(
                    getState() ? c.getResources().getDrawer("waterDrawer") : c.getResources().getDefaultDrawer(Resources.EDefaultDrawers.SPRITE));
        }
    }

    @XStreamAlias("WaterPoints")
    public static class WaterPoints extends SeekbarItem {

        @Override
        public void apply(OGEContext c) {
            WaterShader drawer = (WaterShader)c.getResources().getDrawer("waterDrawer");
            // The shader is only rebuilt when the point count changes; a failed build is logged,
            // not thrown.
            if (getValue() != drawer.getWaterPointsCount()) {
                if (!drawer.setWaterPoints(getValue())) {
                    Log.e("GPU ERROR", "Unable to compile shader for " + getValue() + " points");
                }
            }
        }
    }

    @XStreamAlias("WaterEffectDetalizationLevel")
    public static class WaterEffectDetalizationLevel extends OptionsListItem {

        @Override
        public void apply(OGEContext c) {
            Sprite bg = (Sprite)c.getObjects().get("bg");
            // The selected key must parse as an integer and is passed as both of the last two
            // arguments, so key "32" passes 32 twice; a non-numeric key throws
            // NumberFormatException.
            int detalization = Integer.parseInt(getSelectedKeys().get(0));
            Model model = SpriteModelFactory.createModel(2f, 2f, 0, 0, 0, 1, 1, detalization, detalization);
            bg.setModel(model);
            bg.setScaleMultiplier(5120);
        }
    }

    @XStreamAlias("WaterEffectRandomDrops")
    public static class WaterEffectRandomDrops extends CheckBoxItem {

        @Override
        public void apply(OGEContext c) {
            // Read by RandomDropsSceneBehaviour.dt, which returns at once while it is false.
            RandomDropsSceneBehaviour.ENABLED = getState();
        }
    }

    @XStreamAlias("WaterEffectWavePower")
    public static class WaterEffectWavePower extends SeekbarItem {

        @Override
        public void updateSeekbarDescription(int value) {
            // Shows the raw seekbar value times ten as a percentage: value 4 displays "40%".
            setSeekBarDescription((10 * value) + "%");
        }

        @Override
        public void apply(OGEContext c) {
            // Each seekbar step adds 0.05 to the wave power, so value 4 gives 0.2, the same step
            // shown above as 40%.
            WaterShader.WAVE_POWER = getValue() * 0.05f;
        }
    }

}
