// Stand-in of the Smalltalk system: its object table and the proxies it hands Java.
package smalltalk;

import java.lang.reflect.Proxy;
import java.util.function.Function;
import org.ralrevio.javaconnect.JavaConnectProxy;
import org.ralrevio.javaconnect.SmalltalkInvocationHandler;

public class Smalltalk {
    static {
        System.load(new java.io.File("target/libsmalltalk.so").getAbsolutePath());
    }

    public static native int put(String object);

    public static <T> T proxy(Class<T> type, int id) {
        return type.cast(Proxy.newProxyInstance(Smalltalk.class.getClassLoader(),
                new Class<?>[] {type, JavaConnectProxy.class}, new SmalltalkInvocationHandler(id)));
    }

    public static void main(String[] args) {
        Function f = proxy(Function.class, put(args[0]));
        for (int i = 1; i < args.length; i++) {
            System.out.println(f.apply(args[i]));
        }
    }
}
