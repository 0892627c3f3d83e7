/*
 * Backend stand-in endpoints of regions of Jiangsu: provinces, cities and districts for the address pickers.
 */
package stubserver;

final class RegionApi {

    private RegionApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;
    }
}
