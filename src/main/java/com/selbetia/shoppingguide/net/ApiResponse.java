package com.selbetia.shoppingguide.net;

/**
 * The envelope of the API's answers (as ResponseGetCouponTimes): status 0 is success; data holds
 * the answer; a paged list also tells its total.
 */
public class ApiResponse<T> {

    private int status;
    private T data;
    private int total;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
