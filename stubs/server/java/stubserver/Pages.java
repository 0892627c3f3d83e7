/*
 * The small HTML pages that the app's WebViews load from the backend stand-in: the record named by
 * the page and its id, with links in the conventions that the activities intercept.
 */
package stubserver;

import com.google.gson.JsonObject;

final class Pages {

    private Pages() {
    }

    static String page(Store store, String name, StubServer.Req req) {
        String id = req.get("id");
        StringBuilder body = new StringBuilder();
        switch (name) {
            case "html_detail_advDetail":
                JsonObject ad = store.byId("ads", id);
                body.append(ad == null ? "" : "<h3>" + Store.str(ad, "ggmc") + "</h3><p>" + Store.str(ad, "ggxq") + "</p>");
                break;
            default:
                body.append("<p>").append(name).append(' ').append(id).append("</p>");
                break;
        }
        return "<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }
}
