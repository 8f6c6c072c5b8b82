// Stand-in for the copy of gson that CraftBukkit bundles: hands on to gson's own JsonWriter.
package org.bukkit.craftbukkit.libs.com.google.gson.stream;

import java.io.Writer;

public class JsonWriter extends com.google.gson.stream.JsonWriter {

	public JsonWriter(Writer out) {
		super(out);
	}
}
