package com.teltezo.tp.remote;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Takes the String body of an Api call, parses it with Gson into the type argument that the
 * subclass gives T, and hands it to onSuccess; the dialog hooks run around the request.
 */
public abstract class XGsonSubscriber<T> implements Subscriber<String> {

    protected Context context;

    public XGsonSubscriber() {
    }

    public abstract void onSuccess(T t);

    public void showDialog() {
    }

    public void closeDialog() {
    }

    @Override
    public void onSubscribe(Subscription s) {
        showDialog();
        // Asks for every item at once, so no backpressure applies.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(String body) {
        T t;
        try {
            // T is read from the direct superclass, so callers must subclass with a concrete type
            // argument. Otherwise the cast or the lookup throws.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // Gson returns null for an empty body, and onSuccess then gets null.
            t = new Gson().fromJson(body, type);
        } catch (RuntimeException e) {
            // A body that doesn't parse as T goes to onError instead of onSuccess.
            onError(e);
            return;
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        closeDialog();
        Log.e("XGsonSubscriber", "request failed", e);
    }

    @Override
    public void onComplete() {
        closeDialog();
    }
}
