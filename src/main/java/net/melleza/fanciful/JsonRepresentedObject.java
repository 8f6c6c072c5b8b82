/*
 * Contract for types that write themselves as JSON through Gson's JsonWriter.
 */
package net.melleza.fanciful;

import java.io.IOException;

import org.bukkit.craftbukkit.libs.com.google.gson.stream.JsonWriter;

interface JsonRepresentedObject {
    public void writeJson(JsonWriter writer) throws IOException;
}
