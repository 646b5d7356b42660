/*
 * Runs the wallpaper, launcher and settings screens under Robolectric and checks how settings
 * reach the scene and the water touches. Before each test, startWallpaper clears the settings that
 * API keeps and reads them again. It then creates an engine on a 4000 by 1000 surface, makes it
 * visible and lets 100 ms of main-looper time pass. Tests read the shader's static touch stack
 * directly, and several change static flags or settings items in place.
 */
package com.fentetra.leaves3d;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.ads.GPSAdsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.SceneObject;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/**
	 * An alias of the shader's static stack, so reads always see its current entries.
	 */
	private final List<WaterShader.Touch> touches = WaterShader.touches.touches;
	private List<SettingsManager.Item> items;
	private OGEWallpaper.OGEEngine engine;
	private OGEContext c;

	/** Makes API read settings.xml and the saved values again. */
	private void restartSettings() throws Exception {
		// Reflection clears the private static field, with a null target because the field is
		// static, so the next getSettings call builds a fresh manager.
		Field shared = API.class.getDeclaredField("settings");
		shared.setAccessible(true);
		shared.set(null, null);
		items = API.getSettings(RuntimeEnvironment.getApplication()).items;
	}

	@Before
	public void startWallpaper() throws Exception {
		restartSettings();
		engine = (OGEWallpaper.OGEEngine) Robolectric.setupService(Wallpaper.class).onCreateEngine();
		engine.onSurfaceCreated(null);
		// The left edge of this wide surface is off the background.
		engine.onSurfaceChanged(null, 0, 4000, 1000);
		engine.onVisibilityChanged(true);
		c = engine.renderer.getOgeContext();
		// Lets the posted frame work run before any test looks at the scene.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void launcherOpensSettings() {
		Launcher launcher = Robolectric.setupActivity(Launcher.class);
		// Shows that the launcher chose to display ads.
		assertTrue(launcher.adsManager instanceof GPSAdsManager);
		((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertEquals(Settings.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void settingsScreenSavesAChange() throws Exception {
		ViewGroup content = Robolectric.setupActivity(Settings.class).findViewById(android.R.id.content);
		ViewGroup list = (ViewGroup) content.getChildAt(0);
		// Each item adds a title and a view, so 16 children means 8 items.
		assertEquals(16, list.getChildCount());
		assertEquals("Water effect", ((TextView) list.getChildAt(4)).getText());
		// Wave power (item 6) 1..20 at progress 4 is 5.
		ViewGroup power = (ViewGroup) list.getChildAt(13);
		((SeekBar) power.getChildAt(0)).setProgress(4);
		assertEquals("50%", ((TextView) power.getChildAt(1)).getText());
		// Reading the settings again proves that the value reached the saved preferences and was
		// not only held by the item.
		restartSettings();
		assertEquals("5", items.get(6).value);
	}

	@Test
	public void framesSpawnConfiguredPetals() {
		List<SceneObject> petals = c.getRandomObjects().getGroup("petals").objects;
		// More than one petal exists after the startup frames.
		assertTrue(petals.size() > 1);
		for (SceneObject petal : petals)
			assertEquals(c.getResources().getTexture("leaf.1.bump"), petal.lParam2);
		assertEquals(c.getResources().getTexture("petal.rose"), PetalConfigurator.textures[1]);
	}

	private WaterShader.Touch touch(int action, float x) {
		// A y of 500 is the vertical middle of the 1000-pixel surface.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 500, 0));
		return touches.get(0);
	}

	@Test
	public void aTapOnTheBackgroundAddsARipple() throws Exception {
		WaterShader.Touch before = touches.get(0);
		// A move adds no touch.
		assertSame(before, touch(MotionEvent.ACTION_MOVE, 2000));
		assertSame(before, touch(MotionEvent.ACTION_DOWN, 0));
		Thread.sleep(100);
		WaterShader.Touch tap = touch(MotionEvent.ACTION_DOWN, 2000);
		// The surface centre, x 2000 of 4000 and y 500 of 1000, lands at texture point 0.5, 0.5.
		assertEquals(0.5f, tap.x(), 0.001f);
		assertEquals(0.5f, tap.y(), 0.001f);
		// A second down 100 px away at once leaves the same touch at index 0.
		assertSame(tap, touch(MotionEvent.ACTION_DOWN, 2100));
	}

	@Test
	public void randomDropsFallOnlyWhileEnabled() {
		WaterShader.Touch drop = touches.get(0);
		// A time above 0 tells a real drop apart from padding touches, which have time 0.
		assertTrue(drop.time() > 0 && Math.abs(drop.x() - 0.5f) <= 0.35f && Math.abs(drop.y() - 0.5f) <= 0.35f);
		RandomDropsSceneBehaviour.ENABLED = false;
		// Runs a frame 9999 ms after the drop with drops turned off.
		new RandomDropsSceneBehaviour(null).dt(c, drop.time() + 9999, 16, 0.016f);
		assertSame(drop, touches.get(0));
	}

	@Test
	public void settingsChangeTheSceneAndWaterPoints() {
		SceneObject bg = c.getObjects().get("bg");
		int oldBg = bg.getModel().getTexture();
		WaterShader.Touch newest = touches.get(0);
		// Items 0 to 7 in order: the scene, the petals (none), three switches, the water points,
		// the wave power and the grid size.
		String[] values = {"dusk", "", "false", "false", "false", "2", "20", "16"};
		for (int i = 0; i < 8; i++)
			items.get(i).value = values[i];
		// The visibility change makes the engine apply the edited items.
		engine.onVisibilityChanged(true);
		assertNotEquals(oldBg, bg.getModel().getTexture());
		// No petal selected stops the group.
		assertFalse(c.getRandomObjects().getGroup("petals").enabled);
		assertNotSame(c.getResources().getDrawer("waterDrawer"), bg.modelDrawer);
		assertFalse(Renderer.WATER_EFFECT_ONLY_ON_TAP || RandomDropsSceneBehaviour.ENABLED);
		// Two water points keep indices 0 and 1 of the stack.
		assertEquals(List.of(newest, touches.get(1)), touches);
		assertEquals(1.0f, WaterShader.WAVE_POWER, 0.0001f);
		// A grid of 16 by 16 cells with two triangles each gives 512.
		assertEquals(16 * 16 * 2, bg.getModel().getTrianglesCount());
	}
}
