/*
 * Sets up each petal scene object: picks one of the shared petal textures at random, attaches the
 * shared bump texture and adds a Rotation behaviour with random values. Renderer.initialize fills
 * the static fields and API.Petals replaces the array; PetalDrawer later binds the two stored
 * textures.
 */
package com.fentetra.leaves3d;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.AObjectConfigurator;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.behaviours.Rotation;
import com.amaxsoftware.oge.utils.Parameters;

import java.util.Random;

public class PetalConfigurator extends AObjectConfigurator {

    public static int bumpTexture;
    /**
     * Must hold at least one id when configurate runs, since nextInt(0) throws
     * IllegalArgumentException.
     */
    public static int[] textures;

    public PetalConfigurator(Parameters objectParameters, OGEContext context) {
        super(objectParameters, context);
    }

    @Override
    public void configurate(SceneObject object, OGEContext context) {
        Random random = context.getRandom();
        object.setlParam1(textures[random.nextInt(textures.length)]);
        object.setlParam2(bumpTexture);
        // The first and third values fall in [30, 120), the second in [0, 20).
        object.getBehaviours().add(new Rotation(new float[]{random.nextFloat() * 90 + 30, random.nextFloat() * 20, random.nextFloat() * 90 + 30}, context));
    }

    @Override
    public AObjectConfigurator copy() {
        return null;
    }
}
