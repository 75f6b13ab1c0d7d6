// Part of the local API server stand-in (see ApiServer): its in-memory data, seeded from
// stubs/seed.json; each area of the API reads and changes its own part of the tree.
package localapi;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class Store {
    public final JsonObject data;

    Store(JsonObject data) {
        this.data = data;
    }

    static Store seeded() throws IOException {
        InputStream in = new FileInputStream(new File(System.getProperty("torlanix.seed", "stubs/seed.json")));
        try {
            return new Store(new JsonParser().parse(ApiServer.readAll(in)).getAsJsonObject());
        } finally {
            in.close();
        }
    }

    public JsonObject section(String name) {
        return data.getAsJsonObject(name);
    }
}
