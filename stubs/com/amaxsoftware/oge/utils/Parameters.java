// Stand-in: OGE's parameters.
package com.amaxsoftware.oge.utils;

public class Parameters extends java.util.HashMap<String, String> {
	public float getFloat(String name) { return Float.parseFloat(get(name)); }
}
