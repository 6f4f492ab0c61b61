package com.talnobex.cn.net.util;

/**
 * Turns a failed request's Throwable into the one error type the presenters handle.
 */
public class ExceptionHandle {

    public static ResponeThrowable handleException(Throwable e) {
        return new ResponeThrowable(e);
    }

    public static class ResponeThrowable extends Exception {

        public ResponeThrowable(Throwable cause) {
            super(cause);
        }
    }
}
