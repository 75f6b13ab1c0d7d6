// Local API stand-in (see ApiServer): its in-memory data, the top-level parts of the stubs/seed/
// files merged into one tree; each area reads and changes its own part.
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
    private final JsonObject data = new JsonObject();

    static Store seeded() throws IOException {
        Store store = new Store();
        File[] files = new File("stubs/seed").listFiles();
        Arrays.sort(files);
        for (File file : files) {
            InputStream in = new FileInputStream(file);
            try {
                for (Map.Entry<String, JsonElement> part : new JsonParser().parse(ApiServer.readAll(in)).getAsJsonObject().entrySet()) {
                    store.data.add(part.getKey(), part.getValue());
                }
            } finally {
                in.close();
            }
        }
        return store;
    }

    public JsonObject section(String name) {
        return data.getAsJsonObject(name);
    }
}
