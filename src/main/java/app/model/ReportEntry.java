/*
 * A stored report: an id and raw bytes, which toRequestBody decodes as UTF-8 and parses into a
 * Gson JsonObject.
 */
package app.model;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

import app.vungle.cache.Payload;

/** A stored ad report: its bytes hold the report's JSON. */
public class ReportEntry implements Payload {
    public final String id;
    public final byte[] bytes;

    public ReportEntry(String id, byte[] bytes) {
        this.id = id;
        this.bytes = bytes;
    }

    @Override
    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Throws when the text is not valid JSON or its top level is not an object.
     */
    public JsonObject toRequestBody() {
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
