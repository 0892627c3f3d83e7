/*
 * Registers every endpoint of the backend stand-in, one handler per address that the app's URLAPI
 * names (the address's last path segment).
 */
package stubserver;

final class Apis {

    private Apis() {
    }

    static void register(StubServer s) {
        HomeApi.register(s);
        AccountApi.register(s);
        SettingsApi.register(s);
        RegionApi.register(s);
        NewsApi.register(s);
        NewCarApi.register(s);
        ValuationApi.register(s);
        UsedCarApi.register(s);
        ShopApi.register(s);
        DetectionInsuranceApi.register(s);
        OrderApi.register(s);
        MineApi.register(s);
    }
}
