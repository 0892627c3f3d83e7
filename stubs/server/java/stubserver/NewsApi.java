/*
 * Backend stand-in endpoints of news: list, article, comments, likes.
 */
package stubserver;

final class NewsApi {

    private NewsApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;
    }
}
