package com.yl.lovestudy.rx.exception;

/**
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
public class IMException extends RuntimeException {

    public IMException(String message) {
        super(message);
    }
}
