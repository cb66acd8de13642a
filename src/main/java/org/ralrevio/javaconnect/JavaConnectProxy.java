package org.ralrevio.javaconnect;

/** Interface shared by all the Javaconnect proxy objects (builtin ones such as the wrappers and ones that correspond to
 * classes in the smalltalk system). Exposes finalize() and toString() on every proxy.
 */
public interface JavaConnectProxy {
    /**
     * Object.finalize() is protected; declaring it public here exposes it through the proxy
     * interface.
     */
    public void finalize() throws Throwable;
    public String toString();
}
