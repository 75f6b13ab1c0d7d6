// Part of the local API server stand-in (see ApiServer): its in-memory data, seeded from
// the files of stubs/seed/ (one per area of the API, each a JSON object whose top-level parts are
// merged into one tree); each area reads and changes its own part of the tree.
package localapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;

public final class Store {
    public final JsonObject data;

    Store(JsonObject data) {
        this.data = data;
    }

    static Store seeded() throws IOException {
        JsonObject data = new JsonObject();
        File[] files = new File(System.getProperty("torlanix.seed", "stubs/seed")).listFiles();
        Arrays.sort(files);
        for (File file : files) {
            InputStream in = new FileInputStream(file);
            try {
                for (Map.Entry<String, JsonElement> part : new JsonParser().parse(ApiServer.readAll(in)).getAsJsonObject().entrySet()) {
                    data.add(part.getKey(), part.getValue());
                }
            } finally {
                in.close();
            }
        }
        return new Store(data);
    }

    public JsonObject section(String name) {
        return data.getAsJsonObject(name);
    }
}
