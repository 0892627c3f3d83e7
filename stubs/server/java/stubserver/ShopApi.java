/*
 * Backend stand-in endpoints of shops and their goods: agencies and maintenance shops, categories, one shop, one item to order.
 */
package stubserver;

final class ShopApi {

    private ShopApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;
    }
}
