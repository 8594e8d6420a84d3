package com.jalnenor.common_repository.base;

/**
 * The cloud API's reply: {"code": 0|200 on success or an error status, "message": ..., "data": ...}.
 * Also the base of the states an IStateObserver tells apart (Start, Success, Empty, Failure).
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseResponse{code=" + code + ", message='" + message + "', data=" + data + '}';
    }
}
