package com.a.http;

/**
 * Whoever a request's result is handed to.
 */
public interface DataCallback
{
}
