package app.rallenia.api;

import java.io.IOException;

import retrofit2.Response;

/**
 * Result of one call: the body when it succeeded, the error message when it did not. The server
 * names the next page of a paged answer in the X-Next-Page header.
 */
public class ApiResponse<T> {
    private static final String NEXT_PAGE_HEADER = "X-Next-Page";

    private final int code;
    public final T body;
    public final String errorMessage;
    private final String nextPage;

    public ApiResponse(Throwable error) {
        code = 500;
        body = null;
        errorMessage = error.getMessage();
        nextPage = null;
    }

    public ApiResponse(Response<T> response) {
        code = response.code();
        nextPage = response.headers().get(NEXT_PAGE_HEADER);
        if (response.isSuccessful()) {
            body = response.body();
            errorMessage = null;
        } else {
            String message = null;
            if (response.errorBody() != null) {
                try {
                    message = response.errorBody().string();
                } catch (IOException ignored) {
                }
            }
            if (message == null || message.trim().isEmpty()) {
                message = response.message();
            }
            body = null;
            errorMessage = message;
        }
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    /**
     * The next page number, or null when this was the last page.
     */
    public Integer getNextPage() {
        return nextPage == null ? null : Integer.valueOf(nextPage);
    }
}
