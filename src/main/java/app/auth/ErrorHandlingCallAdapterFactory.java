/*
 * Wraps Retrofit's RxJava call adapter so that errors from the adapted Observables reach
 * subscribers as RetrofitException values built by RetrofitExceptions, while UnauthorisedException
 * passes through unchanged. get asks the RxJava factory for an adapter and wraps whatever it
 * returns. The wrapper's adapt adds an onErrorResumeNext step to the delegate's Observable, and
 * responseType is forwarded to the delegate.
 */
package app.auth;

import com.welrozo.data.api.RetrofitException;
import com.welrozo.data.api.RetrofitExceptions;
import com.welrozo.data.api.UnauthorisedException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import rx.functions.Func1;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

public class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    private final RxJavaCallAdapterFactory rxAdapterFactory;

    private ErrorHandlingCallAdapterFactory() {
        rxAdapterFactory = RxJavaCallAdapterFactory.create();
    }

    public static CallAdapter.Factory create() {
        return new ErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // When the RxJava factory declines the return type, null is returned so that Retrofit
        // tries its next registered factory; only types the RxJava factory accepts get wrapped.
        CallAdapter<?, ?> adapter = rxAdapterFactory.get(returnType, annotations, retrofit);
        if (adapter != null) {
            return new ErrorHandlingCallAdapter(retrofit, adapter);
        } else {
            return null;
        }
    }

    private static class ErrorHandlingCallAdapter implements CallAdapter {
        private final Retrofit retrofit;
        private final CallAdapter delegate;

        public ErrorHandlingCallAdapter(Retrofit retrofit, CallAdapter delegate) {
            this.retrofit = retrofit;
            this.delegate = delegate;
        }

        @Override
        public Object adapt(final Call call) {
            // Errors are replaced and never swallowed: every branch re-emits Observable.error, so
            // subscribers still end in onError.
            return ((Observable) delegate.adapt(call)).onErrorResumeNext(new Func1<Throwable, Observable>() {
                @Override
                public Observable call(Throwable throwable) {
                    if (throwable instanceof UnauthorisedException) {
                        return Observable.error(throwable);
                    } else {
                        return Observable.error(toRetrofitException(throwable));
                    }
                }
            });
        }

        private RetrofitException toRetrofitException(Throwable throwable) {
            // The order of the checks sets the error kind. For example, a 500 reply arrives as an
            // HttpException and becomes an HTTP error carrying the request URL, the response and
            // retrofit. A failed connection is an IOException and becomes a network error, and
            // anything else becomes an unexpected error.
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                Response response = httpException.response();
                return RetrofitExceptions.httpError(response.raw().request().url().toString(), response, retrofit);
            }
            if (throwable instanceof IOException) {
                return RetrofitExceptions.networkError((IOException) throwable);
            }
            return RetrofitExceptions.unexpectedError(throwable);
        }

        @Override
        public Type responseType() {
            // Forwarding this lets Retrofit convert the body into the same type the wrapped RxJava
            // adapter expects.
            return delegate.responseType();
        }
    }
}
