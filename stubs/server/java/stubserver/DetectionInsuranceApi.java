/*
 * Backend stand-in endpoints of vehicle inspection and insurance: station times, insurance goods, agents, rebate applications.
 */
package stubserver;

final class DetectionInsuranceApi {

    private DetectionInsuranceApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;
    }
}
