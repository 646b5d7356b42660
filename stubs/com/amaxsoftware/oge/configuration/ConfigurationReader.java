// Stand-in: OGE's configuration reader.
package com.amaxsoftware.oge.configuration;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.lights.Lights;
import com.amaxsoftware.oge.objects.*;
import com.amaxsoftware.oge.objects.sprite.*;
import com.amaxsoftware.oge.utils.*;
import lombok.*;
import org.xmlpull.v1.XmlPullParser;

@RequiredArgsConstructor
public class ConfigurationReader {
	private final OGEContext c;

	public void readContextConfigurationFromAssets(String file) { read(file); }
	public void readResourcesConfigurationFromAssets(String file) { read(file); }
	public void readSceneConfigurationFromAssets(String file) { read(file); }

	@SneakyThrows
	public void readResourcesSceneDir(String dir) {
		for (String file : c.getContext().getAssets().list(dir))
			c.getResources().textures.put(file.substring(0, file.lastIndexOf('.')),
					GLESUitls.loadTextureFromAssets(c.getContext(), dir + "/" + file));
	}

	@SneakyThrows
	private void read(String file) {
		XmlPullParser parser = android.util.Xml.newPullParser();
		parser.setInput(c.getContext().getAssets().open(file), null);
		while (parser.next() != XmlPullParser.END_DOCUMENT) {
			if (parser.getEventType() != XmlPullParser.START_TAG || parser.getDepth() != 2)
				continue;
			Parameters p = new Parameters();
			for (int i = 0; i < parser.getAttributeCount(); i++)
				p.put(parser.getAttributeName(i), parser.getAttributeValue(i));
			add(parser.getName(), p);
		}
	}

	private void add(String element, Parameters p) throws Exception {
		Lights.DirectionalLight light = c.getLights().getDirectionalLight();
		IDrawer drawer = c.getResources().getDrawer(p.get("drawer"));
		switch (element) {
			case "eye" -> set(c.getEye().getPosition(), p);
			case "ambientLight" -> set(c.getLights().getAmbientColor(), p);
			case "lightDirection" -> set(light.getDirection(), p);
			case "lightColor" -> set(light.getColor(), p);
			case "drawer" -> {
				drawer = (IDrawer) Class.forName(p.get("class")).getConstructor().newInstance();
				drawer.init(c.getContext(), c, p);
				c.getResources().drawers.put(p.get("name"), drawer);
			}
			case "sprite" -> {
				Sprite sprite = new Sprite(c, SpriteModelFactory.createModel(2, 2, 0, 0, 0, 1, 1, 1, 1), drawer);
				sprite.position[2] = p.getFloat("z");
				sprite.scale = p.getFloat("scale");
				sprite.setScaleMultiplier(p.getFloat("scaleMultiplier"));
				c.getObjects().put(p.get("name"), sprite);
			}
			default -> {
				Object configurator = Class.forName(p.get("configurator"))
						.getConstructor(Parameters.class, OGEContext.class).newInstance(p, c);
				c.getRandomObjects().put(p.get("name"), new OGEContext.Group((AObjectConfigurator) configurator, drawer, p));
			}
		}
	}

	private static void set(float[] target, Parameters p) {
		String[] values = p.get("value").split(" ");
		for (int i = 0; i < 3; i++)
			target[i] = Float.parseFloat(values[i]);
	}
}
