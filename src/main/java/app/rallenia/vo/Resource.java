/*
 * Pairs a payload with a Status and an optional message. The factories fix the status and leave
 * the message null except for error(), and data may be null with any status.
 */
package app.rallenia.vo;

import app.rallenia.util.StringUtils;

/**
 * A value with its loading status. Equal status, message and data make equal resources.
 */
public class Resource<T> {
    public final Status status;
    public final T data;
    public final String message;

    public Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String msg, T data) {
        return new Resource<>(Status.ERROR, data, msg);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means an instance of a subclass never equals a plain Resource,
        // even with the same three fields.
        if (o == null || getClass() != o.getClass()) return false;
        Resource<?> resource = (Resource<?>) o;
        return status == resource.status
                && StringUtils.areEqual(message, resource.message)
                && StringUtils.areEqual(data, resource.data);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals(), so equal resources hash alike. status is
        // dereferenced directly, so hashing needs a non-null status, while a null message or data
        // counts as 0.
        int result = status.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }
}
