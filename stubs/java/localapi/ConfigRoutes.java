// Local API stand-in (see ApiServer): the shop's configuration entries.
package localapi;

final class ConfigRoutes {

    static void register(ApiServer server) {
        server.route("/webapi/AppConfig/GetConfig", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                return store.section("config").getAsJsonObject(call.param("shopId"));
            }
        });
    }
}
