/*
 * Backend stand-in endpoints of settings: version check, feedback, password change, linked accounts.
 */
package stubserver;

final class SettingsApi {

    private SettingsApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;
    }
}
