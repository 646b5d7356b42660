// Stand-in: OGE's touch behaviour.
package com.amaxsoftware.oge.context;

import com.amaxsoftware.oge.OGEContext;

public abstract class AOnTouchBehaviour {
	public AOnTouchBehaviour(com.amaxsoftware.oge.utils.Parameters behaviourParameters) {}

	public abstract void onTouch(android.view.MotionEvent event, OGEContext c, float[] nearScreenPoint, float[] farScreenPoint);
}
