package org.ralrevio.javaconnect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/*=====================================================
 Class: SmalltalkInvocationHandler
======================================================
    A Smalltalk Java Proxy. This just contains a smalltalk object table id, all the methods are sent to that object in the
    smalltalk heap.
    The invocation itself is implemented in native code.
======================================================*/
public class SmalltalkInvocationHandler implements InvocationHandler {

    // ===================================================
    // DO: Instance Creation
    // ===================================================

    /*=====================================================
         Constructor:   SmalltalkInvocationHandler(id)
    ======================================================
        Store the id in the proxy
    ======================================================*/
    public SmalltalkInvocationHandler(int id_) {
        // This id is all the handler holds: every call on the proxy goes to the object at this
        // table entry in the smalltalk heap. Any int is accepted, with no check here.
        id = id_;
    }

    // ===================================================
    // DO: Target Callin
    //    Native code called directly from the target
    // ===================================================
    @Override
    public native Object invoke(Object theProxy, Method theMethod, Object[] theArgs) throws Throwable;


    // ===================================================
    // HAVE: Instance Variables
    // ===================================================
    public int id; //  Object table entry for the proxied smalltalk object.
	 
}
