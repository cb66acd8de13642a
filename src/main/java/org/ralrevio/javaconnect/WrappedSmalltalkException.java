package org.ralrevio.javaconnect;

/** An exception object to hold a smalltalk Exception and report it to java. By subclassing RuntimeException we get out of
 * having to declare the exception in every method that might cause it.
 */
public class WrappedSmalltalkException extends RuntimeException {
    private static final long serialVersionUID = -3045515820800539016L;

    public WrappedSmalltalkException(String message,int id) 
    { 
        super(message);
        // Keeps the smalltalk exception's id with the message, so exception_id() can return it.
        exception_id=id;
    }
    int exception_id;
    
    public int exception_id() { return exception_id; }
}
