/*
 * Backend stand-in endpoints of the user's own pages: profile, cars and violations, driving licences, collects, income, rebates, notices, uploads.
 */
package stubserver;

final class MineApi {

    private MineApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;
    }
}
