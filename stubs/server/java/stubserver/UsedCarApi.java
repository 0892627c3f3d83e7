/*
 * Backend stand-in endpoints of used cars: browse, filter, details, the user's cars for sale, publishing and editing.
 */
package stubserver;

final class UsedCarApi {

    private UsedCarApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;
    }
}
