// Stand-in: OGE's scene behaviour.
package com.amaxsoftware.oge.context;

import com.amaxsoftware.oge.OGEContext;

public abstract class ASceneBehaviour {
	public ASceneBehaviour(com.amaxsoftware.oge.utils.Parameters behaviourParameters) {}

	public abstract void dt(OGEContext c, long systemTimeMillis, int elapsedMillis, float tpf);
}
