// Stand-in for OkGo's GetRequest: a GET of the url with the shared request settings.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.RequestBody;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected RequestBody createBody() {
        return null;
    }

    @Override
    protected void method(okhttp3.Request.Builder builder, RequestBody body) {
        builder.get();
    }
}
