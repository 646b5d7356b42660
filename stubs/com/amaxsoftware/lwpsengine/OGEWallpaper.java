// Stand-in: lwpsengine's wallpaper service.
package com.amaxsoftware.lwpsengine;

import android.opengl.Matrix;
import android.os.*;
import android.service.wallpaper.WallpaperService;
import android.view.*;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.context.AOnTouchBehaviour;

public abstract class OGEWallpaper extends WallpaperService {
	public abstract WallpaperRenderer getNewRenderer(OGEWallpaper service);

	public Engine onCreateEngine() { return new OGEEngine(); }

	public class OGEEngine extends Engine implements Runnable {
		public final WallpaperRenderer renderer = getNewRenderer(OGEWallpaper.this);
		private final OGEContext c = renderer.getOgeContext();
		private final Handler handler = new Handler(Looper.getMainLooper());
		private float width, height;
		private long lastFrameTime;

		public void run() {
			long now = System.currentTimeMillis();
			c.dt(now, (int) (now - lastFrameTime));
			lastFrameTime = now;
			handler.postDelayed(this, 16);
		}

		public void onSurfaceCreated(SurfaceHolder holder) {
			renderer.initialize(c);
			renderer.update();
			lastFrameTime = System.currentTimeMillis();
		}

		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			this.width = width;
			this.height = height;
			Matrix.perspectiveM(c.getProjectionMatrix(), 0, 45, this.width / height, 1, 5000);
		}

		public void onVisibilityChanged(boolean visible) {
			handler.removeCallbacks(this);
			if (visible) {
				renderer.update();
				handler.post(this);
			}
		}

		public void onDestroy() { handler.removeCallbacks(this); }

		public void onTouchEvent(MotionEvent event) {
			float[] inverse = new float[16], near = new float[4], far = new float[4];
			Matrix.multiplyMM(inverse, 0, c.getProjectionMatrix(), 0, c.getViewMatrix(), 0);
			Matrix.invertM(inverse, 0, inverse, 0);
			float x = 2 * event.getX() / width - 1, y = 1 - 2 * event.getY() / height;
			Matrix.multiplyMV(near, 0, inverse, 0, new float[] {x, y, -1, 1}, 0);
			Matrix.multiplyMV(far, 0, inverse, 0, new float[] {x, y, 1, 1}, 0);
			for (int i = 0; i < 3; i++) {
				near[i] /= near[3];
				far[i] /= far[3];
			}
			for (AOnTouchBehaviour behaviour : c.getOnTouchBehaviours())
				behaviour.onTouch(event, c, near, far);
		}
	}
}
