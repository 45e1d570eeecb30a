package com.selbetia.shoppingguide.net;

/**
 * The envelope of the API's answers (as ResponseGetCouponTimes): status 0 is success; data holds
 * the answer; lists are paged by page, size and total.
 */
public class ApiResponse<T> {

    private int status;
    private String msg;
    private T data;
    private int page;
    private int size;
    private int total;
    private long server_time;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public long getServer_time() {
        return server_time;
    }
}
