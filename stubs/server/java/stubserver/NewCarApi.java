/*
 * Backend stand-in endpoints of new cars: brands, series, cars, dealers.
 */
package stubserver;

final class NewCarApi {

    private NewCarApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;
    }
}
