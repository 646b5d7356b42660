// Stand-in: OGE's collision helpers.
package com.amaxsoftware.oge.utils;

public class CollisionDetector {
	public static float[] getCollisionPointWithZPlane(float[] a, float[] b, float planeZ) {
		float t = (planeZ - a[2]) / (b[2] - a[2]);
		return new float[] {a[0] + t * (b[0] - a[0]), a[1] + t * (b[1] - a[1]), planeZ};
	}
}
