// Stand-in: lwpsengine's settings reader.
package com.amaxsoftware.lwpsengine.settings;

import android.content.Context;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.reflection.PureJavaReflectionProvider;
import java.io.IOException;
import lombok.Setter;

@Setter
public class SettingsReader {
	private Class<?>[] additionalClassesWithAnnonations;

	public SettingsManager getConfiguredSM(Context context, String file) throws IOException {
		XStream xstream = new XStream(new PureJavaReflectionProvider());
		xstream.alias("settings", SettingsManager.class);
		xstream.addImplicitCollection(SettingsManager.class, "items");
		for (Class<?> type : new Class[] {String.class, int.class, boolean.class})
			xstream.useAttributeFor(type);
		xstream.processAnnotations(additionalClassesWithAnnonations);
		xstream.allowTypes(additionalClassesWithAnnonations);
		xstream.allowTypes(new Class[] {SettingsManager.class});
		SettingsManager manager = (SettingsManager) xstream.fromXML(context.getAssets().open(file));
		manager.preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		return manager;
	}
}
