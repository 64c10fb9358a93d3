// Stand-in for the klgouwu HTTP library (types only): the callback types of a request.
package com.klgouwu.common;

public interface XbUtilsCallback {

    interface XbCallbackInterface<ResultType> extends XbUtilsCallback {
        void onSuccess(ResultType result);

        void onError(Throwable ex, boolean isOnCallback);

        void onCancelled(CancelledException cex);

        void onFinished();
    }

    class CancelledException extends RuntimeException {
    }
}
