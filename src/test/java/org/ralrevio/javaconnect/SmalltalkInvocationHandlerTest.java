/*
 * Checks that a Function proxy over a Smalltalk string forwards Java calls to that object, fails
 * after finalize releases it, and turns Smalltalk errors into WrappedSmalltalkException.
 */
package org.ralrevio.javaconnect;

import static org.junit.Assert.*;
import static smalltalk.Smalltalk.*;

import java.util.function.Function;
import org.junit.Test;

public class SmalltalkInvocationHandlerTest {
    /**
     * JUnit 4 builds a new instance for each test, so the finalize in one test leaves the other
     * tests' proxies usable.
     */
    private final Function f = proxy(Function.class, put("Hello, "));

    @Test
    public void callRunsOnTheSmalltalkObject() {
        assertEquals("Hello, world", f.apply("world"));
        assertEquals("Hello, 42", f.apply(42));
        assertEquals("Hello, ", f.toString());
    }

    @Test
    public void finalizeReleasesTheObject() throws Throwable {
        ((JavaConnectProxy) f).finalize();
        assertThrows(WrappedSmalltalkException.class, () -> f.apply("world"));
    }

    @Test
    public void smalltalkErrorIsWrapped() {
        // Even andThen, a default method of Function, goes to Smalltalk instead of running in
        // Java.
        WrappedSmalltalkException e = assertThrows(WrappedSmalltalkException.class, () -> f.andThen(f));
        assertEquals("a String doesNotUnderstand: #andThen", e.getMessage());
        // exception_id names a Smalltalk object whose printString equals the message.
        assertEquals(e.getMessage(), proxy(Runnable.class, e.exception_id()).toString());
    }
}
