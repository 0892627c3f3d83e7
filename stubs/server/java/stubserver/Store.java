/*
 * The backend stand-in's in-memory store: named tables of JSON records (field names as the app's
 * vo beans read them), seeded from stubs/server/seed.json, plus login tokens and uploaded files.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private long nextId = 1000;

    /** Reads the seed file (system property "ncheche.seed", default stubs/server/seed.json). */
    public static Store load() throws IOException {
        String path = System.getProperty("ncheche.seed", "stubs/server/seed.json");
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
        Store store = new Store();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<JsonObject> rows = store.table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
        }
        return store;
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    public JsonObject byId(String table, String id) {
        List<JsonObject> rows = where(table, r -> id.equals(str(r, "id")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds the record with a new id and returns it. */
    public synchronized JsonObject add(String table, JsonObject row) {
        row.addProperty("id", String.valueOf(nextId++));
        table(table).add(row);
        return row;
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    public synchronized JsonObject userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : byId("users", id);
    }

    /** One page of rows as {isSuccess, total, page: {page, size, total, totalPage}, records}. */
    public static JsonObject page(List<JsonObject> rows, int page, int size) {
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            records.add(rows.get(i));
        }
        JsonObject info = new JsonObject();
        info.addProperty("page", page);
        info.addProperty("size", size);
        info.addProperty("total", rows.size());
        info.addProperty("totalPage", (rows.size() + size - 1) / size);
        JsonObject out = new JsonObject();
        out.addProperty("isSuccess", true);
        out.addProperty("total", rows.size());
        out.add("page", info);
        out.add("records", records);
        return out;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(row);
        }
        return out;
    }

    public static String str(JsonObject row, String key) {
        JsonElement v = row.get(key);
        return v == null || v.isJsonNull() ? "" : (v.isJsonPrimitive() ? v.getAsString() : v.toString());
    }
}
