/*
 * Adapts Retrofit calls to RxJava 1 observables. `get` returns null for a return type it cannot
 * handle, so Retrofit tries the next factory. For a handled type it builds an `Adapter`, which
 * knows the body type and whether to emit the whole `Response`. `adapt` wraps the call in an
 * `OnSubscribe` and builds the requested observable class around it. A plain `Observable` and
 * `el.h_2` are built directly; any other class is built through a constructor taking an
 * `OnSubscribe`.
 */
package api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import rx.Observable;
import rx.Subscriber;

/**
 * Lets Retrofit interfaces return an rx.Observable or one of its subclasses (el.h_2,
 * network.ApiCall ...): each subscription runs the call once and emits the body, or the whole
 * Response when the element type is Response. A non-2xx answer ends in an HttpException.
 */
public final class RxCallAdapterFactory extends CallAdapter.Factory {

    public static RxCallAdapterFactory create() {
        return new RxCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(returnType);
        if (!Observable.class.isAssignableFrom(raw)) {
            return null;
        }
        // A raw `Observable` without a type argument gets `Object` as its element type.
        Type element = returnType instanceof ParameterizedType
                ? getParameterUpperBound(0, (ParameterizedType) returnType) : Object.class;
        // `Observable<Response<User>>` gives `wholeResponse` true and `bodyType` `User`.
        // `Observable<User>` gives false and `User`.
        boolean wholeResponse = getRawType(element) == Response.class;
        Type bodyType = wholeResponse && element instanceof ParameterizedType
                ? getParameterUpperBound(0, (ParameterizedType) element) : element;
        return new Adapter(raw, bodyType, wholeResponse);
    }

    static final class Adapter implements CallAdapter<Object, Object> {
        final Class<?> observableClass;
        final Type bodyType;
        final boolean wholeResponse;

        Adapter(Class<?> observableClass, Type bodyType, boolean wholeResponse) {
            this.observableClass = observableClass;
            this.bodyType = bodyType;
            this.wholeResponse = wholeResponse;
        }

        @Override
        public Type responseType() {
            // Retrofit converts the body to this type, never to `Response` itself.
            return bodyType;
        }

        @Override
        public Object adapt(final Call<Object> call) {
            Observable.OnSubscribe<Object> onSubscribe = new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    // A Retrofit `Call` can run only once, so each subscriber runs its own clone.
                    // Resubscribing repeats the request.
                    Call<Object> request = call.clone();
                    try {
                        // `execute` is synchronous and blocks whatever thread subscribes, unless
                        // the caller moves the subscription elsewhere.
                        Response<Object> response = request.execute();
                        // A subscriber that left during the request gets no events.
                        if (subscriber.isUnsubscribed()) {
                            return;
                        }
                        if (wholeResponse) {
                            // In this mode non-2xx answers are emitted too; the caller must check
                            // `isSuccessful`.
                            subscriber.onNext(response);
                        } else if (response.isSuccessful()) {
                            subscriber.onNext(response.body());
                        } else {
                            subscriber.onError(new HttpException(response));
                            // Returning here keeps `onCompleted` from following `onError`.
                            return;
                        }
                        subscriber.onCompleted();
                    } catch (Throwable t) {
                        // Network and conversion failures end the stream here, unless the
                        // subscriber has already left.
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onError(t);
                        }
                    }
                }
            };
            if (observableClass == Observable.class) {
                return Observable.create(onSubscribe);
            }
            if (observableClass == el.h_2.class) {
                return el.h_2.from(Observable.create(onSubscribe));
            }
            try {
                // A subclass with no `OnSubscribe` constructor fails when the call is adapted, not
                // when the interface is created.
                Constructor<?> constructor = observableClass.getDeclaredConstructor(Observable.OnSubscribe.class);
                constructor.setAccessible(true);
                return constructor.newInstance(onSubscribe);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No (OnSubscribe) constructor on " + observableClass, e);
            }
        }
    }
}
