/* Stand-in of the Smalltalk system: an object table of strings and the native invoke. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define J(f, ...) (*env)->f(env, __VA_ARGS__)
#define N 65536
static jobject table[N];
static jint size;

JNIEXPORT jint JNICALL Java_smalltalk_Smalltalk_put(JNIEnv *env, jclass c, jstring s) {
    jint id = __sync_fetch_and_add(&size, 1);
    if (id >= N) abort();
    table[id] = J(NewGlobalRef, s);
    return id;
}

JNIEXPORT jobject JNICALL Java_org_ralrevio_javaconnect_SmalltalkInvocationHandler_invoke(
        JNIEnv *env, jobject self, jobject proxy, jobject method, jobjectArray args) {
    jint id = J(GetIntField, self, J(GetFieldID, J(GetObjectClass, self), "id", "I"));
    jstring n = J(CallObjectMethod, method,
            J(GetMethodID, J(GetObjectClass, method), "getName", "()Ljava/lang/String;"));
    const char *name = J(GetStringUTFChars, n, NULL);
    jobject s = id >= 0 && id < N ? table[id] : NULL, r = NULL;
    jclass c;
    if (s && !strcmp(name, "toString")) {
        r = J(NewLocalRef, s);
    } else if (s && !strcmp(name, "finalize")) {
        table[id] = NULL;
        J(DeleteGlobalRef, s);
    } else if (s && args && !strcmp(name, "apply")) {
        c = J(FindClass, "java/lang/String");
        r = J(CallObjectMethod, s, J(GetMethodID, c, "concat", "(Ljava/lang/String;)Ljava/lang/String;"),
                J(CallStaticObjectMethod, c, J(GetStaticMethodID, c, "valueOf",
                "(Ljava/lang/Object;)Ljava/lang/String;"), J(GetObjectArrayElement, args, 0)));
    } else {
        char e[256];
        snprintf(e, sizeof e, "%s doesNotUnderstand: #%s", s ? "a String" : "nil", name);
        jstring d = J(NewStringUTF, e);
        c = J(FindClass, "org/ralrevio/javaconnect/WrappedSmalltalkException");
        J(Throw, J(NewObject, c, J(GetMethodID, c, "<init>", "(Ljava/lang/String;I)V"),
                d, Java_smalltalk_Smalltalk_put(env, NULL, d)));
    }
    J(ReleaseStringUTFChars, n, name);
    return r;
}
