// Stands in for the native half of Fresco's NativeMemoryChunk (libimagepipeline.so, built for Android
// only: a JVM can't load it), where the image pipeline keeps each downloaded picture's bytes: the
// same off-heap memory, allocated, copied and freed through the JVM's own Unsafe.
package com.calvaria;

import com.facebook.imagepipeline.memory.NativeMemoryChunk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import sun.misc.Unsafe;

/** Set in robolectric.properties: the memory chunks of Fresco's pipeline (pictures from the network). */
@Implements(NativeMemoryChunk.class)
public class ShadowNativeMemoryChunk {
    private static final Unsafe UNSAFE = org.robolectric.util.ReflectionHelpers.getStaticField(Unsafe.class, "theUnsafe");

    /** The library's loading of libimagepipeline.so. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static long nativeAllocate(int size) {
        return UNSAFE.allocateMemory(size);
    }

    @Implementation
    protected static void nativeFree(long address) {
        UNSAFE.freeMemory(address);
    }

    @Implementation
    protected static void nativeCopyToByteArray(long address, byte[] array, int offset, int count) {
        UNSAFE.copyMemory(null, address, array, Unsafe.ARRAY_BYTE_BASE_OFFSET + offset, count);
    }

    @Implementation
    protected static void nativeCopyFromByteArray(long address, byte[] array, int offset, int count) {
        UNSAFE.copyMemory(array, Unsafe.ARRAY_BYTE_BASE_OFFSET + offset, null, address, count);
    }

    @Implementation
    protected static void nativeMemcpy(long to, long from, int count) {
        UNSAFE.copyMemory(from, to, count);
    }

    @Implementation
    protected static byte nativeReadByte(long address) {
        return UNSAFE.getByte(address);
    }
}
