/*
 * Adapts Retrofit calls for Api methods declared to return LiveData<ApiResponse<T>>. Retrofit asks
 * get() about each method's return type, and for LiveData it receives an adapter whose adapt()
 * wraps the Call in a LiveData. The request runs only after something observes that LiveData, and
 * its single result arrives through postValue.
 */
package app.rallenia.util;

import androidx.lifecycle.LiveData;

import app.rallenia.api.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets Api methods return LiveData<ApiResponse<T>>. The call is enqueued once, when the LiveData
 * first becomes active, and its outcome is posted as the value. Other return types are left to
 * Retrofit's own adapters.
 */
public class ResponseAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so Retrofit tries
        // the next registered adapter factory.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        // For LiveData<ApiResponse<List<Song>>> this gives ApiResponse<List<Song>>, and the next
        // line gives List<Song>. The casts assume both levels are parameterized, as the declared
        // return type requires.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) responseType);
        return new LiveDataCallAdapter<>(bodyType);
    }

    private static final class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<R>>> {
        private final Type bodyType;

        LiveDataCallAdapter(Type bodyType) {
            this.bodyType = bodyType;
        }

        @Override
        public Type responseType() {
            // Retrofit uses this type to choose the converter for the body, so the body is decoded
            // as T and not as ApiResponse.
            return bodyType;
        }

        @Override
        public LiveData<ApiResponse<R>> adapt(final Call<R> call) {
            return new LiveData<ApiResponse<R>>() {
                // This flag belongs to each adapted LiveData, so when observers leave and come
                // back, onActive fires again without enqueuing the same Call a second time.
                private final AtomicBoolean started = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    if (started.compareAndSet(false, true)) {
                        call.enqueue(new Callback<R>() {
                            @Override
                            public void onResponse(Call<R> call, Response<R> response) {
                                // postValue may be called from any thread, so it does not matter
                                // which thread Retrofit runs the callback on.
                                postValue(new ApiResponse<>(response));
                            }

                            @Override
                            public void onFailure(Call<R> call, Throwable error) {
                                postValue(new ApiResponse<R>(error));
                            }
                        });
                    }
                }
            };
        }
    }
}
