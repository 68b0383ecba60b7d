package com.om.fullmovie.network;

import android.os.Handler;
import android.os.Looper;

import com.om.fullmovie.MyApplication;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One request of the API clients. enqueue reports on the main thread: the parsed body to
 * success, an HTTP error status or an I/O failure to failure as an Error with its message.
 */
public class ApiCall<T> {

    /**
     * What enqueue reports to. Each client's own Callback extends it.
     */
    public interface Callback<T> {
        void success(T t);

        void failure(Error e);
    }

    private final Call<T> call;

    ApiCall(Call<T> call) {
        this.call = call;
    }

    public void enqueue(Callback<T> callback) {
        call.enqueue(new retrofit2.Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    callback.success(response.body());
                } else {
                    callback.failure(new Error("HTTP " + response.code() + " " + response.message()));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.failure(new Error(t.getMessage(), t));
            }
        });
    }

    /**
     * A Retrofit for the base URL held in that string resource, parsing JSON with Gson. Retrofit
     * does not detect Android on every host, so its callbacks are posted to the main looper here.
     */
    static Retrofit retrofit(int baseUrlId) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(MyApplication.getAppContext().getString(baseUrlId))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build();
    }
}
