/*
 * Drives one cached-then-network load as a MediatorLiveData of Resource values. The constructor
 * emits loading, loads from the database and, on the first database value, asks shouldFetch
 * whether to call the network. Without a fetch, database values are republished as success; with
 * one, they are republished as loading until the response arrives. A successful response is
 * processed and saved on the disk executor, then the database is read again on the main thread and
 * its values are published as success. A failed response turns later database values into errors
 * carrying the response's message.
 */
package app.rallenia.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.rallenia.AppExecutors;
import app.rallenia.api.ApiResponse;
import app.rallenia.util.StringUtils;
import app.rallenia.vo.Resource;

/**
 * A generic class that can provide a resource backed by the sqlite database.
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {

  private final AppExecutors executors;
  private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

  NetworkBoundResource(AppExecutors executors) {
    this.executors = executors;
    result.setValue(Resource.loading(null));
    LiveData<ResultType> dbSource = loadFromDb();
    // Only the first database value decides; handleLocalResult detaches this source before acting
    // on it.
    result.addSource(dbSource, data -> handleLocalResult(dbSource, data));
  }

  private void fetchFromNetwork(LiveData<ResultType> dbSource) {
    LiveData<ApiResponse<RequestType>> apiResponse = createCall();
    result.addSource(dbSource, data -> postLoading(data));
    result.addSource(apiResponse,
        response -> handleResponse(dbSource, apiResponse, response));
  }

  private void handleResponse(final LiveData<ResultType> dbSource,
      final LiveData<ApiResponse<RequestType>> apiSource,
      final ApiResponse<RequestType> response) {
    // Both sources are detached first, so the loading observer stops and a later emission of the
    // call cannot run this again.
    result.removeSource(dbSource);
    result.removeSource(apiSource);
    if (response.isSuccessful()) {
      executors.getDiskIO().execute(() -> saveNetworkResult(response));
    } else {
      onFetchFailed();
      result.addSource(dbSource, data -> setError(response, data));
    }
  }

  private void handleLocalResult(LiveData<ResultType> dbSource, ResultType data) {
    result.removeSource(dbSource);
    if (shouldFetch(data)) {
      fetchFromNetwork(dbSource);
    } else {
      result.addSource(dbSource, this::postSuccess);
    }
  }

  private void saveNetworkResult(
      final ApiResponse<RequestType> response) {

    saveCallResult(processResponse(response));

    // Switches back to the main thread because addSource and setValue on the mediator must run
    // there.
    executors.getMainThread().execute(this::reloadFromDb);
  }

  protected RequestType processResponse(ApiResponse<RequestType> response) {
    return response.body;
  }

  private void setError(ApiResponse<RequestType> response, ResultType data) {
    setResult(Resource.error(response.errorMessage, data));
  }

  private void setResult(Resource<ResultType> newValue) {
    // Only sets a value that StringUtils.areEqual reports as different, so observers are not
    // notified again for an equal value.
    if (!StringUtils.areEqual(result.getValue(), newValue)) {
      result.setValue(newValue);
    }
  }

  private void postSuccess(ResultType data) {
    setResult(Resource.success(data));
  }

  private void postLoading(ResultType data) {
    setResult(Resource.loading(data));
  }

  private void reloadFromDb() {
    LiveData<ResultType> dbSource = loadFromDb();
    result.addSource(dbSource, this::postSuccess);
  }

  protected abstract boolean shouldFetch(ResultType data);

  protected abstract LiveData<ResultType> loadFromDb();

  protected abstract LiveData<ApiResponse<RequestType>> createCall();

  protected void onFetchFailed() {
  }

  protected abstract void saveCallResult(RequestType item);

  public LiveData<Resource<ResultType>> asLiveData() {
    return result;
  }
}
