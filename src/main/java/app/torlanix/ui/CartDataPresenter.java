/*
 * Base presenter that loads, syncs and fetches shipping data for the cart through the API client.
 * It keeps every request subscription in one composite so that all of them can be cancelled
 * together. The load and sync subscribers both store the response JSON in CartCache and the parsed
 * cart in the cart field. syncCart reads that cached JSON, so CartCache.cartJson must be filled
 * before it runs. loadShipping only forwards the shipping result to its callback.
 */
package app.torlanix.ui;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

/**
 * @description: 抽出的基本動作:
 *  1. loadCart: 呼叫api取得回傳進行cart填充。
 *  2. syncCart: 使用cartjson中的Data呼叫api同步，以回傳填充cart物件。
 *  3. clearSubscriptions: 取消subscription.
 */
public abstract class CartDataPresenter extends BasePresenter implements CartDataSource, CartSync {

    /**
     * Holds the last cart parsed from a load or sync response, written by CartLoadSubscriber or
     * CartRefreshSubscriber.
     */
    ShoppingCartV4 cart;

    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public final void loadCart(CartLoadListener callback) {
        // The fixed shop id and the decoded, interned text go with the request. The subscription
        // is kept so that onStop or clearSubscriptions can cancel it.
        subscriptions.add(TorlaNixApiClient.getShoppingCart(1457, decodeText(0, (byte) 0, 0).intern()).subscribe(new CartLoadSubscriber(this, callback)));
    }

    public final void loadShipping(ShippingCallback callback) {
        subscriptions.add(TorlaNixApiClient.getShopShipping(1457, decodeText(0, (byte) 0, 0).intern()).subscribe(new ShippingSubscriber(this, callback)));
    }

    @Override
    public final void syncCart(CartLoadListener callback) {
        CartCache cartCache = CartCache.getInstance();
        JsonParser parser = new JsonParser();
        // The cached text must parse to a JSON object that holds a Data object, or getAsJsonObject
        // throws before any request is made.
        JsonObject rootObject = parser.parse(cartCache.cartJson).getAsJsonObject();
        JsonObject dataObject = rootObject.get("Data").getAsJsonObject();
        // Only the Data part is re-serialized and sent, not the whole cached envelope.
        String json = ApiConfig.gson.toJson(dataObject);
        subscriptions.add(TorlaNixApiClient.syncShoppingCart(json, decodeText(0, (byte) 0, 0).intern()).subscribe(new CartRefreshSubscriber(this, callback)));
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear unsubscribes every pending request but, unlike unsubscribe, leaves the composite
        // usable for later requests.
        subscriptions.clear();
    }

    @Override
    public final void clearSubscriptions() {
        subscriptions.clear();
    }

    private static int    counter           = 0;
    private static int    state             = 1;
    private static final byte[] encodedBytes      = { 34, -128, 20, 113, -3,
            4, 9, -10, 9 };

    // Decodes the obfuscated string constant from encodedBytes.
    private static String decodeText(int unused1, byte unused2, int unused3) {
        // The arguments are ignored. The loop writes a first byte of 50, then derives each
        // following byte from the previous one and the next table entry, reading from index 4 on,
        // until six bytes are filled. new String(bytes, 0) makes one char per byte.
        byte[] table = encodedBytes;
        int startIndex  = 3;
        int byteCounter = 0;
        int currentByte = 0 + 50;
        byte[] byteArray = new byte[6];
        while (true) {
            byteArray[byteCounter] = (byte) currentByte;
            startIndex++;
            if (byteCounter == 5) {
                String decoded = new String(byteArray, 0);
                return decoded;
            }
            byte nextByte = table[startIndex];
            byteCounter++;
            // These writes to state do not affect the returned string.
            state = (counter + 75) % 128;
            currentByte = nextByte + currentByte - 1;
            state = (counter + 9) % 128;
        }
    }
}
