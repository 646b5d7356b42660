/*
 * Scene behaviour that, while ENABLED, adds a simulated water drop every PERIODICITY milliseconds.
 * dt compares the frame's system time with the last drop, then pushes a Touch at a random texture
 * position to the front of WaterShader's shared touch list, the same list Renderer's touch handler
 * writes to.
 */
package com.fentetra.leaves3d;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.context.ASceneBehaviour;
import com.amaxsoftware.oge.utils.Parameters;

public class RandomDropsSceneBehaviour extends ASceneBehaviour {

    public static boolean ENABLED = true;
    public static int PERIODICITY = 2500;

    protected long lastDropTime = 0;

    public RandomDropsSceneBehaviour(Parameters behaviourParameters) {
        super(behaviourParameters);
    }

    @Override
    public void dt(OGEContext c, long systemTimeMillis, int elapsedMillis, float tpf) {
        if (!ENABLED)
            return;

        if ((systemTimeMillis - lastDropTime) > PERIODICITY) {
            lastDropTime = systemTimeMillis;
            // trying to get some random touch points on texture
            WaterShader.touches.touches.add(0, new WaterShader.Touch(c.getRandom().nextFloat() * 0.7f + 0.15f
                    , c.getRandom().nextFloat() * 0.7f + 0.15f
                    , systemTimeMillis
                )
            );
            // Each insertion is paired with a pop, so the list does not grow with every drop.
            WaterShader.touches.touches.pop();
        }
    }
}
