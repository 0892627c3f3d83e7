/*
 * Backend stand-in endpoints of used-car valuation: brands, series, models, provinces, cities, the estimate.
 */
package stubserver;

final class ValuationApi {

    private ValuationApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;
    }
}
