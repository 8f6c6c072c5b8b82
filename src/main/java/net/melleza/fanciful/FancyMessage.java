/*
 * Builds one chat component as JSON: its text, plus a hover tooltip and a click-to-open link when
 * they are set. The setters return this, so calls can be chained. toString serialises the
 * component through writeJson into a string.
 */
package net.melleza.fanciful;

import java.io.IOException;
import java.io.StringWriter;

import org.bukkit.craftbukkit.libs.com.google.gson.stream.JsonWriter;

public class FancyMessage implements JsonRepresentedObject {
	
	private final String text;
	private String tooltip;
	private String link;
	
	public FancyMessage(String text) {
		this.text = text;
	}
	
	public FancyMessage tooltip(String text) {
		tooltip = text;
		return this;
	}
	
	public FancyMessage link(String url) {
		link = url;
		return this;
	}
	
	public void writeJson(JsonWriter writer) throws IOException {
		writer.beginObject().name("text").value(text);
		writeEvent(writer, "hoverEvent", "show_text", tooltip);
		writeEvent(writer, "clickEvent", "open_url", link);
		writer.endObject();
	}
	
	private static void writeEvent(JsonWriter writer, String event, String action, String value) throws IOException {
		// A null tooltip or link leaves its event out of the JSON. An empty link is still written,
		// giving "value":"" as UpdateCheckerTest expects.
		if (value != null)
			writer.name(event).beginObject().name("action").value(action).name("value").value(value).endObject();
	}
	
	@Override
	public String toString() {
		StringWriter json = new StringWriter();
		try {
			writeJson(new JsonWriter(json));
		} catch (IOException e) {
			// A StringWriter does not fail with IOException in practice; the catch only meets the
			// checked signature.
			throw new IllegalStateException(e);
		}
		return json.toString();
	}

}
