/*
 * Backend stand-in endpoints of cart, orders and payment: cart goods, making orders, order lists and states, refunds, pay.
 */
package stubserver;

final class OrderApi {

    private OrderApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;
    }
}
